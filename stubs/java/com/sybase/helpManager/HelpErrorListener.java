/*
 * Stand-in for the help library's listener of help errors (the stand-in viewer reports its errors itself).
 */
package com.sybase.helpManager;

public interface HelpErrorListener
{
}
