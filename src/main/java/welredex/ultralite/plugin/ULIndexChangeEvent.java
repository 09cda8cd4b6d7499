package welredex.ultralite.plugin;

import java.util.EventObject;

/**
 * An event that carries the number of selected columns along with its source.
 */
public class ULIndexChangeEvent extends EventObject
{
	//-----------------------------------------------------------------
    /**
	    Constructs a prototypical Event.

	    @param source    The object on which the Event initially occurred.
		@throws IllegalArgumentException  if source is null.
	*/
	//-----------------------------------------------------------------
    public ULIndexChangeEvent(
    	Object source,
    	int selectedColumnsCount){ 
        super(source);
        _selectedColumnsCount = selectedColumnsCount;
	}
    
    /**
     * This is a public field that listeners read directly, since there is no getter.
     */
    public int _selectedColumnsCount;  
        
    
}
