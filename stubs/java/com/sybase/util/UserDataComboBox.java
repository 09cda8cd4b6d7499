/*
 * Stand-in for the widget library's combo box that keeps a user-data object beside each shown item.
 */
package com.sybase.util;

import java.util.ArrayList;
import java.util.Objects;

public class UserDataComboBox extends SybComboBox
{
    private final ArrayList<Object> _userData = new ArrayList<>();

    public UserDataComboBox( Object[] items, Object[] userData )
    {
        for (int i = 0; i < items.length; i++)
            addItem( items[i], userData[i] );
    }

    public void addItem( Object item, Object userData )
    {
        _userData.add( userData );
        super.addItem( item );
    }

    @Override
    public void removeAllItems()
    {
        _userData.clear();
        super.removeAllItems();
    }

    public Object getUserData( int index )
    {
        return index < 0  ||  index >= _userData.size() ? null : _userData.get( index );
    }

    public void setSelectedByUserData( Object userData )
    {
        for (int i = 0; i < _userData.size(); i++)
            if (Objects.equals( _userData.get( i ), userData )) {
                setSelectedIndex( i );
                return;
            }
    }
}
