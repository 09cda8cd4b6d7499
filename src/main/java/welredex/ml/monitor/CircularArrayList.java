package welredex.ml.monitor;

import java.lang.reflect.Array;
import java.util.AbstractList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class CircularArrayList
extends AbstractList
{
    CircularArrayList( int maxSize, boolean buffered )
    {

        _maxSize = maxSize;

        if( INITIAL_SIZE <= _maxSize )
            _data = new Object[INITIAL_SIZE];
        else
            _data = new Object[_maxSize];
        
        _firstIndex = 0;
        _nextIndex = 0;
        _buffered = buffered;
        _pending = new LinkedList<ArrayOperation>();
        _size = 0;
        _listeners = new LinkedList<CircularArrayListener>();
    }
    
    // Overridden methods
    public boolean add( Object o )
    {
        if( _buffered )
        {
            _pending.addLast( 
                new ArrayOperation( OperationType.ADD, o) );
            return true;
        }

        return addNow( o );
    }

    public boolean addAll( Collection c )
    {
        for( Object o : c )
        {
            if( !add( o ) )
                return false;
        }    
        return true;    
    }

    public void clear()
    {
        _firstIndex = 0;
        _nextIndex = 0;
        _size = 0;
        _pending.clear();
    }
    
    public boolean contains( Object o )
    {
        return indexOf( o ) >= 0;
    }
    
    public Object get( int index )
    {
        if( index < 0 || index >= size() )
            throw new IndexOutOfBoundsException( Integer.toString(index) );            

        int i = indexToInternal( index );
        return _data[i];
    }
    
    public int indexOf( Object o )
    {
        if( o != null )
        {
            for( int i = 0; i < size(); ++i )
            {
                if( o.equals( get( i ) ) )
                    return i;
            }
        }
        else
        {
            for( int i = 0; i < size(); ++i )
            {
                if( get( i ) == null )
                    return i;
            }
        }

        return -1;
    }
    
    public boolean isEmpty()
    {
        return size() == 0;
    }

    public int lastIndexOf( Object o )
    {
        for( int i = size() - 1; i >= 0; --i )
        {    
            Object obj = get( i );

            if( obj != null )
            {
                if( obj.equals( o ) )
                    return i;
            }
            else
            {
                if( o == null )
                    return i;
            }
        }

        return -1;
    }

    public Object remove( int index )
    {
        if( _buffered )
        {
            _pending.addLast( 
                new ArrayOperation( OperationType.REMOVE_INDEX, index ) );
        }
        else
        {
            return removeNow( index );
        }

        return null;
    }

    public boolean remove( Object o )
    {
        if( _buffered )
        {
            _pending.addLast( 
                new ArrayOperation( OperationType.REMOVE_OBJECT, o ) );
        }
        else
        {
            int index = indexOf( o );
            if( index == -1 )
                return false;
            
            try
            {
                remove( index );
                return true;
            }
            catch( Exception e )
            {
                return false;
            }
        }

        return true;
    }

    public Object set( int index, Object newElem )
    {
        if( _buffered )
        {
            _pending.addLast( 
                new ArrayOperation( OperationType.SET, index, newElem ) );
        }
        else
        {
            return setNow( index, newElem );
        }

        return null;
    }
    
    public int size()
    {
        return _size;
    }
    
    public Object[] toArray()
    {
        return toArray( new Object[size()] );
    }
    
    public Object[] toArray( Object a[] )
    {
        int si = size();
        
        if( a.length < si )
            a = (Object[])Array.newInstance( a.getClass().getComponentType(), si );
        else
        {
            for( int i = si; i < a.length; ++i )
                a[i] = null;
        }

        if( si == 0 )
            return a;
        
        int first = indexToInternal( 0 );
        int last = indexToInternal( size() - 1 );

        if( first <= last )
            System.arraycopy( _data, first, a, 0, last - first + 1 );
        else
        {
            // The elements wrap around the end of the data array
            int cnt1 = _maxSize - first;
            int cnt2 = size() - cnt1;
            
            System.arraycopy( _data, first, a, 0, cnt1 );
            System.arraycopy( _data, 0, a, cnt1, cnt2 );
        }

        return a;
    }
    

    // Supported new operations

    // Update the array if we're in buffered mode
    public boolean update()
    {   
        try
        {
            while( !_pending.isEmpty() )
            {
                ArrayOperation op = _pending.removeFirst();
                if( op.getType() == OperationType.ADD )
                {
                    if( !addNow( op.getObject() ) )
                    {
                        _pending.clear();
                        return false;
                    }
                }
                else if( op.getType() == OperationType.REMOVE_INDEX )
                {
                    removeNow( op.getIndex() );
                }
                else if( op.getType() == OperationType.REMOVE_OBJECT )
                {
                    int index = indexOf( op.getObject() );
                    if( index >= 0 )
                        removeNow( index );
                }
                else if( op.getType() == OperationType.SET )
                {
                    setNow( op.getIndex(), op.getObject() );
                }
            }
        }
        catch( Exception e )
        {
            _pending.clear();
            return false;
        }
        
        fireArrayUpdated();

        return true;
    }
    
    public void setBuffered( boolean buffered )
    {
        if( _buffered != buffered )
        {
            // If we're leaving buffered mode, apply the pending operations
            if( _buffered && !update() )
                throw new IllegalArgumentException( 
                    "Illegal argument to buffered array operation" );
        }
  
        _buffered = buffered;
    }
    
    public boolean isBuffered()
    {
        return _buffered;
    }

    public int getMaxSize()
    {
        return _maxSize;
    }
    
    public boolean setMaxSize( int maxSize )
    {
        if( !update() )
            throw new IllegalArgumentException( 
                "Illegal argument to buffered array operation" );
            
        if( maxSize == _maxSize )
            return true;
        
        // Remember the current max size
        int oldMaxSize = _maxSize;
        
        // If the array hasn't grown to the max size yet, only resize it
        // when it holds more elements than the new max size allows.
        if( _data.length < _maxSize )
        {
            if( size() > maxSize || _nextIndex >= maxSize ) 
                resize( maxSize );
        }
        else
        {
            resize( Math.min( maxSize, oldMaxSize * RESIZE_SCALE ) );
            if( maxSize < oldMaxSize )
                _size = Math.min( maxSize, _size );
        }

        _maxSize = maxSize;
        return true;
    }
    
    public void addCircularArrayListener( CircularArrayListener l )
    {
        _listeners.add( l );
    }
    
    public void removeCircularArrayListener( CircularArrayListener l )
    {
        _listeners.remove( l );
    }

    private void fireElementReplaced( Object o )
    {
        for( CircularArrayListener l : _listeners )
            l.elementReplaced( o );
    }

    private void fireArrayUpdated()
    {
        for( CircularArrayListener l : _listeners )
            l.arrayUpdated();
    }
  
    private boolean addNow( Object o )
    {
        Object oldObj;
        boolean replacing = false;
        
        ensureCapacity();

        // If this new object is going to overwrite a current object,
        // save the current object.
        oldObj = _data[_nextIndex];

        // Store the new object at the next index.
        _data[_nextIndex] = o;
        
        // Adding this element will cause an overwrite if we're at the
        // beginning capacity.  Shift the index of the first item if
        // this is a wrap around condition.
        if( _nextIndex == _firstIndex && _size != 0 )
        {
            replacing = true;

            _firstIndex = mod( _firstIndex + 1, _maxSize );
        }

        // Increment the current size of the array (but don't go beyond
        // the capacity of the array)
        if( _size < _maxSize )
            ++_size;
        
        // Calculate the location of the next physical element
        _nextIndex = mod( _nextIndex + 1, _maxSize );       
        
        // If we overwrote, fire an event with the old data
        if( replacing )
            fireElementReplaced( oldObj );
        
        return true;
    }
    
    private Object removeNow( int index )
    {
        // Only removing from the beginning and the end is supported.
        
        // Calculate the index into the data array for the element to
        // remove.
        
        if( ( index == 0 || index == size() - 1 ) && !isEmpty() )
        {
            int internalIndex = indexToInternal( index );
            
            // By calculating the index of the item before the
            // nextIndex, we totally handle all cases where there are
            // too many items in the array.  This index is valid.
            int lastIndex = mod( _nextIndex - 1, _maxSize );
            
            Object c = _data[internalIndex];
            
            _data[internalIndex] = null;
            
            if( internalIndex == _firstIndex )
            {
                // We removed the first element.  Advance the first
                // index.
                _firstIndex = mod( _firstIndex + 1, _maxSize );
            }
            
            else if( internalIndex == lastIndex )
            {
                // We removed the last element.  Decrease the next
                // index.
                _nextIndex = lastIndex;
                
            }
            
            --_size;
            
            if( size() == 0 )
            {
                // If all of the elements were removed, just start
                // back from 0
                _firstIndex = 0;
                _nextIndex = 0;
            }
            
            
            return c;
        }
        else
            throw new IndexOutOfBoundsException( "Invalid index: " + 
                                                  index );
    }
    
    private Object setNow( int index, Object newElem )
    {
        if( index >= 0 && index < size() )
        {
            int i = indexToInternal( index );
            
            Object o = _data[i];
            
            _data[i] = newElem;
            
            return o;
        }
        else
        {
            throw new IndexOutOfBoundsException();
        }
    }

    private void resize( int newSize )
    {
        Object newArray[] = new Object[newSize];

        Object oldArray[] = _data;
        
        int minSize = Math.min( _maxSize, newSize );
        int firstValid = Math.min( size(), minSize );
        
        // Figure out how many elements we have (and where they are in
        // the current array) and how many entries are available in the
        // new array.
        int x1 = indexToInternal( size() - 1 );
        int x2 = indexToInternal( size() - firstValid );
                
        if( x2 <= x1 )
            System.arraycopy( oldArray, x2, newArray, 0, firstValid );
        else
        {
            int l1 = _maxSize - x2;
            int l2 = firstValid - l1;

            System.arraycopy( oldArray, x2, newArray, 0, l1 );
            System.arraycopy( oldArray, 0, newArray, l1, l2 );     
        }
        
        _size = Math.min( newSize, _size );
        _firstIndex = 0;
        _nextIndex = mod( _size, newSize );
        
        // Setup the new state...
        _data = newArray;

    }
    
    private void ensureCapacity()
    {
        int len = _data.length;
     
        // If nextIndex has reached the end of the data array, resize
        // the array if there is more room to occupy.
        if( _nextIndex == len && 
            _data.length < _maxSize )
        {
            Object[] newMap = 
                new Object[Math.min( _data.length * RESIZE_SCALE, _maxSize )];
            System.arraycopy( _data, 0, newMap, 0, len );
            _data = newMap;
        }
    }
    
    private int mod( int value, int modulus )
    {
        if( value < 0 )
        {
            return value % modulus + modulus;
        }
        if( value < modulus )
        {
            return value;
        }
        else
        {
            return value % modulus;
        }
    }
    
    private int indexToInternal( int i )
    {
        return mod( _firstIndex + i, _maxSize );
    }
        
    private static class OperationType
    {
        private OperationType( int type )
        {
            _type = type;
        }
        
        public static final OperationType ADD = new OperationType(0);
        public static final OperationType REMOVE_INDEX = new OperationType(1);
        public static final OperationType REMOVE_OBJECT = new OperationType(2);
        public static final OperationType SET = new OperationType(3);
        
        private final int _type;
    }
    
    private static class ArrayOperation
    {
        ArrayOperation( OperationType op, int index, Object o )
        {
            _opType = op;
            _index = index;
            _o = o;
        }

        ArrayOperation( OperationType op, Object o )
        {
            _opType = op;
            _index = -1;
            _o = o;
        }

        ArrayOperation( OperationType op, int index )
        {
            _opType = op;
            _index = index;
            _o = null;
        }

        public OperationType getType() { return _opType; }
        
        public int getIndex() { return _index; }
        
        public Object getObject() { return _o; }
        
        public void setObject( Object o ) { _o = o; }

        private final OperationType _opType;
        private final int _index;
        private Object _o;
    }
    
    private static final int RESIZE_SCALE = 2;
    private static final int INITIAL_SIZE = 1000;
    
    List<CircularArrayListener> _listeners;
    boolean _buffered;
    int _nextIndex;
    int _firstIndex;
    int _size;
    
    int _maxSize;
    
    Object[] _data;
    
    LinkedList<ArrayOperation> _pending;
}
