/*
 * Stand-in for the widget library's focus order that hands every question to another focus order;
 * subclasses change some answers.
 */
package com.sybase.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;

public class DelegatingFocusTraversalPolicy extends FocusTraversalPolicy
{
    private final FocusTraversalPolicy _delegate;

    public DelegatingFocusTraversalPolicy( FocusTraversalPolicy delegate )
    {
        _delegate = delegate;
    }

    public Component getComponentAfter( Container root, Component c )
    {
        return _delegate.getComponentAfter( root, c );
    }

    public Component getComponentBefore( Container root, Component c )
    {
        return _delegate.getComponentBefore( root, c );
    }

    public Component getFirstComponent( Container root )
    {
        return _delegate.getFirstComponent( root );
    }

    public Component getLastComponent( Container root )
    {
        return _delegate.getLastComponent( root );
    }

    public Component getDefaultComponent( Container root )
    {
        return _delegate.getDefaultComponent( root );
    }
}
