/*
 * Stand-in for the customization library's host of settings pages (the stand-in dialog needs nothing of it).
 */
package com.sybase.customization;

public interface CustomizerHost
{
}
