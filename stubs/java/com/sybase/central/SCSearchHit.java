/*
 * Stand-in for the console host's plug-in API: a search hit, which can show itself in the viewer.
 */
package com.sybase.central;

import javax.swing.Icon;

public interface SCSearchHit {
    Icon getIcon();

    String getName();

    String getType();

    /** The names of the containers above the hit, from the top. */
    String[] getContext();

    boolean show();
}
