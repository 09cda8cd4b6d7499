package welredex.ml.design.generate.velocity.context;

import welredex.ml.design.generate.velocity.directives.RegisterGlobal;

import java.util.Collections;
import java.util.HashMap;
import java.util.Stack;

import org.apache.velocity.app.event.EventCartridge;
import org.apache.velocity.context.Context;
import org.apache.velocity.context.InternalContextAdapter;
import org.apache.velocity.runtime.resource.Resource;
import org.apache.velocity.util.introspection.IntrospectionCacheData;

/**
 * An <code>InternalContextAdapter</code> that forwards all
 * <code>Global scoped</code> calls on to the wrapped
 * <code>InternalContextAdapter</code> and stores all local scoped values in a
 * shadow context.  This way, only those values that are global get committed to
 * the parent context and all local values are only visible through this
 * wrapper.
 * <p>
 * The template name stack of the parent context is copied when the wrapper is
 * constructed; the names copied from the parent cannot be popped.
 * <p>
 * An <code>ImmutableContextWrapper</code> is NOT thread safe.
 * <p>
 * @see RegisterGlobal
 */
public class ImmutableContextWrapper
    implements InternalContextAdapter
{
    /**
     * Constructs a new <code>ImmutableContextWrapper</code> to protect any
     * nonglobal values placed in it from polluting the parent context.
     * 
     * @param ctx
     *     The parent context whose global values may be accessed and updated.
     */
    public ImmutableContextWrapper(InternalContextAdapter ctx) {
        // Only global values reach this parent; local values live in the maps below and go away
        // with the wrapper.
        _context = ctx;
        _virtualContext = new HashMap();
        _virtualIntrospectionCache = new HashMap();
        
        // Attach a clone of the template name stack.
        _templateNames = new Stack();
        // The parent's names are copied so that pushes and pops here never change the parent's
        // stack.
        Collections.addAll(_templateNames, ctx.getTemplateNameStack());

        // This marks the boundary that popCurrentTemplateName will not cross. For example, if the
        // parent holds 2 names and one is pushed here, the size is 3; one pop succeeds and the
        // next throws.
        _templateNamesInitialSize = _templateNames.size();
    }

    /*
     * (non-Javadoc)
     * @see org.apache.velocity.context.Context#attachEventCartridge(
     *     org.apache.velocity.app.event.EventCartridge)
     */
    public EventCartridge attachEventCartridge(EventCartridge cartridge)
    {
        throw new UnsupportedOperationException("Method Not Implemented");
    }

    /*
     * (non-Javadoc)
     * @see org.apache.velocity.context.Context#containsKey(java.lang.Object)
     */
    public boolean containsKey(Object key)
    {
        // containsKey, get, put, remove and the icache methods all share this routing: a global
        // key goes to the parent, any other key goes to the shadow maps.
        if(this.isGlobal(key))
        {
            return this._context.containsKey(key);
        }

        return this._virtualContext.containsKey(key);
    }

    /**
     * Determines whether a given value is a <code>String</code> that is
     * registered as a Global identifier.
     * 
     * @param value
     *     The value to analyze for "globalness".
     * @return
     *     <code>true</code> if the <code>value</code> is a <code>String</code>,
     *     signifying an identifier, that is registered as a global identifier,
     *     otherwise <code>false</code> is returned.
     * @see RegisterGlobal
     */
    private boolean isGlobal(Object value) {
        // Null and non-String keys are never global, so they always stay local.
        if(value == null) return false;
        
        if(value instanceof String) {
            // Globalness is checked on every call. A key registered as global after a local put is
            // then read from the parent, and the local value is no longer visible.
            return RegisterGlobal.isGlobal(this, (String) value);
        }
        else {
            return false;
        }
    }

    /*
     * (non-Javadoc)
     * @see org.apache.velocity.context.Context#get(java.lang.String)
     */
    public Object get(String key)
    {
        if(this.isGlobal(key))
        {
            return this._context.get(key);
        }
        else
        {
            return this._virtualContext.get(key);
        }
    }

    /*
     * (non-Javadoc)
     * @see org.apache.velocity.context.InternalContextAdapter#getBaseContext()
     */
    public InternalContextAdapter getBaseContext()
    {
        // These accessors delegate straight to the parent; the wrapper keeps no shadow copy for
        // them.
        return this._context.getBaseContext();
    }

    /*
     * (non-Javadoc)
     * @see org.apache.velocity.context.InternalContextAdapter#getCurrentResource()
     */
    public Resource getCurrentResource()
    {
        return this._context.getCurrentResource();
    }

    /*
     * (non-Javadoc)
     * @see org.apache.velocity.context.InternalContextAdapter#getCurrentTemplateName()
     */
    public String getCurrentTemplateName()
    {
        if(this._templateNames.empty())
        {
            // This placeholder is returned when no template name is on the stack.
            return "<undef>";
        }
        
        return (String) this._templateNames.peek();
    }

    /*
     * (non-Javadoc)
     * @see org.apache.velocity.context.InternalContextAdapter#getEventCartridge()
     */
    public EventCartridge getEventCartridge()
    {
        return this._context.getEventCartridge();
    }

    /*
     * (non-Javadoc)
     * @see org.apache.velocity.context.InternalContextAdapter
     *      #getInternalUserContext()
     */
    public Context getInternalUserContext()
    {
        return this._context.getInternalUserContext();
    }

    /*
     * (non-Javadoc)
     * @see org.apache.velocity.context.Context#getKeys()
     */
    public Object[] getKeys()
    {
        throw new UnsupportedOperationException("Method Not Implemented");
    }

    /*
     * (non-Javadoc)
     * @see org.apache.velocity.context.InternalContextAdapter
     *      #getTemplateNameStack()
     */
    public Object[] getTemplateNameStack()
    {
        // The array reflects the copied parent names plus anything pushed here.
        return this._templateNames.toArray();
    }

    /*
     * (non-Javadoc)
     * @see org.apache.velocity.context.InternalContextAdapter#icacheGet(
     *      java.lang.Object)
     */
    public IntrospectionCacheData icacheGet(Object key)
    {
        if(this.isGlobal(key))
        {
            return this._context.icacheGet(key);
        }

        // A non-String key always uses the local cache, even when the parent holds an entry for
        // it.
        return this._virtualIntrospectionCache.get(key);
    }

    /*
     * (non-Javadoc)
     * @see org.apache.velocity.context.InternalContextAdapter#icachePut(
     *      java.lang.Object, org.apache.velocity.util.introspection
     *          .IntrospectionCacheData)
     */
    public void icachePut(Object key, IntrospectionCacheData icd)
    {
        if(this.isGlobal(key))
        {
            this._context.icachePut(key, icd);
        }
        else
        {
            this._virtualIntrospectionCache.put(key, icd);
        }
    }

    /*
     * (non-Javadoc)
     * @see org.apache.velocity.context.InternalContextAdapter
     *      #popCurrentTemplateName()
     */
    public void popCurrentTemplateName()
    {
        // Using >= means the stack can never shrink below the size copied from the parent.
        if(this._templateNamesInitialSize >= this._templateNames.size()) {
            throw new UnsupportedOperationException(
                "Cannot execute popCurrentTemplateName(), "
                    + "removing another template would modify the "
                    + "parent context.");
        }
        
        this._templateNames.pop();
    }

    /*
     * (non-Javadoc)
     * @see org.apache.velocity.context.InternalContextAdapter
     *      #pushCurrentTemplateName(java.lang.String)
     */
    public void pushCurrentTemplateName(String name)
    {
        // Pushed names are visible only through this wrapper.
        this._templateNames.push(name);
    }

    /*
     * (non-Javadoc)
     * @see org.apache.velocity.context.Context
     *      #put(java.lang.String, java.lang.Object)
     */
    public Object put(String key, Object value)
    {
        if(this.isGlobal(key))
        {
            // This returns the parent's previous value for the key.
            return this._context.put(key, value);
        }

        return this._virtualContext.put(key, value);
    }

    /*
     * (non-Javadoc)
     * @see org.apache.velocity.context.Context#remove(java.lang.Object)
     */
    public Object remove(Object key)
    {
        if(this.isGlobal(key))
        {
            return this._context.remove(key);
        }

        return this._virtualContext.remove(key);
    }

    /*
     * (non-Javadoc)
     * @see org.apache.velocity.context.InternalContextAdapter
     *      #setCurrentResource(org.apache.velocity.runtime.resource.Resource)
     */
    public void setCurrentResource(Resource resource)
    {
        throw new UnsupportedOperationException("Method Not Implemented");
    }
    
    /**
     * The context to which all global scope variables are persisted and
     * from which they are retrieved.
     */
    private InternalContextAdapter _context;
    
    /**
     * The shadow context into which all non global scope variables are put.
     */
    private HashMap<String, Object> _virtualContext;
    
    /**
     * The shadow introspection cache.  The values here are similar to but
     * do not affect those in the parent <code>Context</code>.
     */
    private HashMap<Object, IntrospectionCacheData> _virtualIntrospectionCache;
    
    /**
     * The names of the templates that are currently being rendered.
     */
    private Stack _templateNames;
    
    /**
     * The initial size of the current template names stack.  Any changes
     * that cause this size to decrease would mean that a parent context's
     * data is being messed with.
     */
    private int _templateNamesInitialSize;
}
