/*
 * Stand-in for the console host's editor syntax: marks an editor's text as SQL (the stand-in does no
 * highlighting).
 */
package com.sybase.central.editor;

public class WsqlParser {
}
