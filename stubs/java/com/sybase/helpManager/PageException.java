/*
 * Stand-in for the help library's exception: a help page could not be shown.
 */
package com.sybase.helpManager;

public class PageException extends Exception
{
}
