package welredex.message.repository;

import welredex.common.ExecutionEnvironment;
import welredex.message.MessageBean;
import welredex.objrepos.ObjectRepositoryException;
import welredex.objrepos.ObjectRepositoryInitializationException;
import welredex.objrepos.dbbean.PropertiesDBBean;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Message properties are inserted one at a time.  If an insert attempt
 * fails and the property is already in the database, it is ignored.
 * Properties that are known to be in the database are cached so that
 * most of the time the db isn't even checked.
 */
public class MessagePropertyRepositoryBean extends BaseRepositoryImpl implements
	PropertiesDBBean, MessagePropertyRepository, RepositoryConfigProperties
{
	// BaseRepositoryImpl abstracts all basic db operations
	// such as adding, updating, and deleting.
	// therefore this class needs to only worry about
	// specifying the name and type of bean it deals with

	private Class beanClass = MessagePropertyBean.class;

	// caching of mp's known to be in the db
	// the map associates the message property key with the property name
	private static Map addedProps = Collections
	    .synchronizedMap( new HashMap() );
	// use sets to store the soft references so that they can be
	// removed
	private static Set cachedRefs = Collections
	    .synchronizedSet( new HashSet() );
    // cleared soft references are queued here so the cached mp keys
    // and reference sets can be cleaned up
    private static ReferenceQueue msgPropKeys =
	new ReferenceQueue();

    public MessagePropertyRepositoryBean() {
		super();
    }


   // management
    public void initialize( ExecutionEnvironment env )
	    throws ObjectRepositoryInitializationException {
		super.initialize(
		    env.getProperties().getProperty(
			"welredex.qa.db.repository.msgprop",
			"ml_qa_repository_props" ),
		    "mpr",
		    beanClass, emptySet, emptySet, env,
		    new String[] { "MSGID",
			"NAME" } );
    }

    public void add(MessagePropertyBean bean)
	    throws ObjectRepositoryException {
    	dr.add( bean );
    }

    public void update(MessagePropertyBean bean)
	    throws ObjectRepositoryException {
		dr.update( new Object[] { bean.getMsgId(),
		    bean.getName() }, bean );
    }

    public void add(MessageBean bean)
	throws ObjectRepositoryException {
	add( bean, null, null );
    }

    public void add(MessageBean bean, HashSet includeKeys, HashSet excludeKeys )
	    throws ObjectRepositoryException {
		Object val;
		MessagePropertyBean propBean;
		byte[] props = bean.getProps();
		if ( props == null || props.length == 0) {
		    return;
		}
		HashMap map = new HashMap();
		try {
		    FlattenPrimitiveHelper.unflattenMappings( props, map );
		} catch(FlattenPrimitiveException fpe) {
		    throw new ObjectRepositoryException( fpe.getMessage() );
		}
		propBean = new MessagePropertyBean();
		propBean.setMsgId( bean.getMsgId() );
		String key;
		Set mappings = map.entrySet();
		for ( Iterator i = mappings.iterator();
		    i.hasNext(); ) {
		    Map.Entry entry = (Map.Entry) i.next();
		    key = (String) entry.getKey();

			// include using included keys if necessary
		    if ( includeKeys != null
			    && !includeKeys.contains( key.toUpperCase() ) )
			continue;
		    else if ( excludeKeys != null
			    && excludeKeys.contains( key.toUpperCase() ) )
			continue;

			// save some time in exceptions if the mp is already in the db
		    if ( isMessagePropertyAdded( bean, key ) ) {
			continue;
		    }
		    propBean.setName( key );
		    val = entry.getValue();
		    propBean.setValue( null );
		    if ( val != null ) {
			if ( val instanceof Boolean ) {
			    if ( ((Boolean) val).booleanValue() )
				propBean.setValue( "1" );
			    else
				propBean.setValue( "0" );
			}
			else
			    propBean.setValue( val.toString() );
		    }
		    try {
		    	add( propBean );
		    } catch ( ObjectRepositoryException e ) {
		    	// could be an exception caused by a key violation
		    	// check to see if the mp is already in the db
                                // @@@@TODO check exception code for db code meaning "key violation"
				// @@@@swallow other messages
				Object[] oArr = dr.getFieldsByCondition( "1",
				    "msgid = ? and name = ?", 
				    new Object[] { bean.getMsgId(), key }, 
				    null, 1);
                if ( oArr == null || oArr.length != 1 ) {
				    // an unknown error has occured, it's not
				    // an insertion error
				    throw e;
				}
				else {
				    // this mp is in the db, it can be ignored
				    // mark it added so other messages will not
				    // insert it again.
				    messagePropertyAdded( bean, key );
				}
		    } // catch
		} // for

		cleanupMessagePropertyKeys();

    }

    public MessagePropertyBean getByName(String msgId,
	    String name) throws ObjectRepositoryException {
		Object[] beans = dr.getByCondition( "msgid = ? and name = ?",
			new Object[] { msgId, name }, null, 1 );
		return ( beans != null && beans.length != 0 ) ? (MessagePropertyBean) beans[0]
			: null;
    }    
    
    
    public MessagePropertyBean getByValue(String name,
	    String value) throws ObjectRepositoryException {
		Object[] beans = dr.getByCondition( "name = ? and value = ?",
			new Object[] { name, value }, null, 1 );
		return ( beans != null && beans.length != 0 ) ? (MessagePropertyBean) beans[0]
			: null;
    }
    
    // message property cacheing helper functions
    // key is message id + name pair.  The key structure is as follows:
    // message id|property name
	private static boolean isMessagePropertyAdded(MessageBean bean, String name ) {
	    return addedProps.containsKey( makeMessagePropertyKey( bean, name )
	       );
	}

	private static void messagePropertyAdded(MessageBean bean, String name ) {
	   String msgPropKey = makeMessagePropertyKey( bean, name
			);
	    addedProps.put( msgPropKey, name );
	    // the referent is only softly reachable, so the cache entry is
	    // dropped once the garbage collector clears it
	    cachedRefs.add( new CacheReference(new Integer(1), msgPropKeys,
		msgPropKey) );
	}

    private static String makeMessagePropertyKey(MessageBean bean, String name ) {
	   return bean.getMsgId() + '|' + name.toLowerCase();
    }

    private static void cleanupMessagePropertyKeys() {
	   CacheReference ref;
    while ( ( ref = (CacheReference) msgPropKeys.poll() ) != null )
	{
	    cachedRefs.remove( ref );
	    addedProps.remove( ref.getMessagePropertyKey() );
	}
    
    }


    // soft reference associated with a message property key.
    // when the referent is cleared, the reference is enqueued onto the
    // reference queue passed to the constructor so that the key can be
    // removed from the cache
    static class CacheReference extends java.lang.ref.SoftReference
    {
	private String msgPropKey;

		public CacheReference(Object referent, ReferenceQueue queue, String key) {
			super(referent, queue);
			msgPropKey = key;
		}

    public String getMessagePropertyKey() {
		return msgPropKey;
    }
    }

} // class
