/*
 * Stand-in for the help library's exception: the help viewer failed.
 */
package com.sybase.helpManager;

public class HelpViewerException extends Exception
{
}
