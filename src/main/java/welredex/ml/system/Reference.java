package welredex.ml.system;

import java.text.CollationKey;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Priority;

/**
 * A Reference is how the system represents an object in the database lists.
 * References have one type parameter: Ver. 
 * Ver represents the different versions of the referenced objects that can
 * be referenced onto.
 */
public abstract class Reference<Ver> 
{
	/**
	 * Name of this object.
	 */
	protected String _name;

	/**
	 * Mapping of all of versions that are included here.
	 */
	protected Map<Ver, VersionData> _versions;
	
	/**
	 * Returns true if the system should explicitly tag nested items as
	 * excluded when their parent object is excluded.
	 */
	public final boolean _doMarkExcluded;

	/**
	 * Constructor that takes an indicator to determine if the Reference class
	 * should mark nested field as excluded explicitly or leave implicitly
	 * when the parent field is marked as excluded.
	 * 
	 * @param name Name of this object.
	 * @param doMarkExcluded True if the system should explicitly mark nested
	 * 	fields as excluded.
	 */
	public Reference( String name, boolean doMarkExcluded )
	{
		// Each Reference built this way starts with its own empty version map.
		this( name, doMarkExcluded, new HashMap<Ver, VersionData>() );
	}
	
	/**
	 * Constructor that takes an indicator to determine if the Reference class
	 * should mark nested field as excluded explicitly or leave implicitly
	 * when the parent field is marked as excluded. Additionally, this
	 * constructor provides a base set of versions for the Reference so that
	 * data may be quantified with previous insertions.
	 * 
	 * @param name Name of this object.
	 * @param doMarkExcluded True if the system should explicitly mark nested
	 * 	fields as excluded.
	 * @param versions Set of versions already added to the Reference
	 */
	public Reference( String name, boolean doMarkExcluded, Map<Ver, VersionData> versions  )
	{
		_name = name;
		// The map is stored as given, so a caller-supplied map sees every later insert, which
		// writes straight into it.
		_versions = versions;
		_doMarkExcluded = doMarkExcluded;
	}

	/**
	 * Standard getter for the name of this object.
	 * @return This object's name.
	 */
	public String getName()
	{
		return _name;
	}
	
	/**
	 * Standard getter for the version map.
	 * @return This references's versions map.
	 */
	public Map<Ver, VersionData> getVersions()
	{
		return _versions;
	}
	
	/**
	 * Add an object to this Reference.  Creates the appropriate nested
	 * References as necessary and updates the set of versions contained
	 * within this set.
	 * 
	 * @param object Object to insert into this reference.
	 * @param version Version that this object represents.
	 * @param nester Object containing the functionality required to allow
	 * 	this class to understand how the object works.
	 * @param index The index of this reference within the parent object
	 * 			(only used at insert time). 
	 * @return The size of this object.
	 */
	public abstract int insert( 
			Object object, 
			Ver version,
			Nester<Ver> nester,
			int index );
	
	/**
	 * For the given collection of versions which do not contain this Reference
	 * mark all nested fields within this Reference as being excluded.
	 * 
	 * Types of exclusions:
	 * explicit - A field is explicitly excluded if it is not permitted to be
	 *  included by a checker and the value of that field differs from the
	 *  value if the field were blank (NULL), regardless of what the default
	 *  value actually is.
	 * implicit - A field is implicitly excluded if any of its parents are
	 * 	excluded (and this field is not an explicit exclusion)
	 * 
	 * If Reference._doMarkExcluded is true then each object will be passed
	 * in here will be marked as explicitly excluded and each of its nested
	 * fields will be given a chance to examine the given
	 * versions set. Their descendants will be then marked as implicitly
	 * excluded.
	 * The sub-objects will have their results marked as implicitly excluded
	 * (laterpresumably by the ResultReducer to reduce the number of explicitly
	 * defined results).
	 * 
	 * Implicit exclusions are not reported to ExamineResultImpl directly.
	 * If Reference._doMarkExcluded is true the sub-objects will have their results
	 * marked as implicitly excluded (later presumably by the ResultReducer
	 * to reduce the number of explicitly defined results).
	 * 
	 * @param object The object that is to be marked as excluded.
	 * @param result Result associated with this object.
	 * @param nester To be used to create nested objects to determine if they
	 * 	are also excluded.
	 * @param excludedVersions Set of versions to which this Reference does not
	 * 		belong.
	 * @param trail List of objects (in order from top of result tree)
	 * 	used to create all required error message data structures.
	 */
	public void markExcluded(
			Object object,
			ExamineResultImpl<Ver> result,
			Nester<Ver> nester,
			Collection<Ver> excludedVersions,
			List<Object> trail )
	{
		// Default method does nothing
	}
	
	/**
	 * For the given object which is imported for the specified versions mark
	 * all fields which differ from the default values for those fields as
	 * being incompatible these versions.
	 * 
	 * The sub-objects will have their results marked as implicitly excluded
	 * (later presumably by the ResultReducer to reduce the number of explicitly
	 * defined results).
	 * 
	 * @param object The object that is to be marked as excluded.
	 * @param result Result associated with this object.
	 * @param nester To be used to create nested objects to determine if they
	 * 	are also excluded since the top level one is.
	 * @param trail List of objects (in order from top of result tree)
	 * 	used to create all required error message data structures.
	 */
	public abstract void markImpossible(
			Object object,
			ExamineResultImpl<Ver> result,
			Nester<Ver> nester,
			List<Object> trail );
	
	/**
	 * For the given object which is imported for the specified versions mark
	 * all fields which belong to this current reference as being missing
	 * from the other versions contained in this reference.
	 * 
	 * @param object The object that is to be marked as missing.
	 * @param result Result associated with this object.
	 * @param nester To be used to create nested objects to determine if they
	 * 	are also missing since the top level one is.
	 * @param presentVersions Set of versions to which this Reference belongs.
	 * @param trail List of objects (in order from top of result tree)
	 * 	used to create all required error message data structures.
	 */
	public abstract void markMissing(
			Object object,
			ExamineResultImpl<Ver> result,
			Nester<Ver> nester,
			Collection<Ver> presentVersions,
			List<Object> trail );
	
	/**
	 * Constructs a version of the Object referenced by this version
	 * of the Object.
	 * 
	 * @param version Version for which is to be constructed.
	 * @param nester To be used to construct the object.
	 * @return An object describing this reference for this version.
	 */
	public abstract Object retrieve( Ver version, Nester<Ver> nester );

	/**
	 * Determines if two collections (inputs) contain a common element.
	 * The second collection decides membership via its contains method.
	 * 
	 * @param a Collection of objects to compare.
	 * @param b Different collection of objects to compare.
	 * @return Returns an object which is contained in both collections.
	 * 				This object comes from Collection "a".
	 */
	public static <E> E commonElement( Collection<E> a, Set<E> b )
	{
		// Elements of a are tried in a's own iteration order, so the result depends on that order.
		// An empty a, or no shared element, gives null.
		for( Object o : a )
		{
			if( b.contains( o ) )
			{
				// The cast only restores the element type of a, since o was taken from a.
				return (E)o;
			}
		}
		return null;
	}
	
	/**
	 * Structure containing all of the information that is needed to describe
	 * a particular version's use in this object.
	 * 
	 * It contains the total number of nested references, the size of the
	 * data for this version, and the index within the parent in which this
	 * object exists.
	 */
	public static class VersionData extends ExamineResultImpl.SetVersionData
	{
		public final int _index;
		
		public VersionData( int total, int size, int index )
		{
			super( total, size );
			_index = index;
		}

		@Override
		public boolean equals( Object obj )
		{
			if( obj == this )
			{
				return true;
			}
			if( obj == null )
			{
				return false;
			}
			if( !(obj instanceof VersionData ) )
			{
				return false;
			}
			
			VersionData vd = (VersionData)obj;
			return this._total == vd._total &&
				this._size == vd._size &&
				this._index == vd._index;
		}
		
		@Override
		public int hashCode()
		{
			// Uses the same three fields as equals, so equal objects hash alike. For example,
			// total 2, size 30 and index 1 give 4000 + 300 + 1 = 4301. Different triples can share
			// a hash value, and equals tells them apart.
			return this._total * 2000 + _size * 10 + _index;
		}
		
		@Override
		public String toString()
		{
			return "Reference.VersionData c:" + this._total +
				"s:" + this._size + " i:" + this._index;
		}
	}

	/**
	 * This subclass of reference represents a single object reference which has
	 * no nested fields contained within it.
	 * If multiple objects are provided, then they are separated based on
	 * their similarity.
	 */
	protected static class ObjectReference<Ver> extends Reference<Ver>
	{
		/**
		 * The map stored in the reference is a map from the sub-object to
		 * the versions that contain this object.
		 */
		protected Map<Object, Set<Ver>> _objects;

		/**
		 * The index of this reference in its parent object.
		 */
		protected int _index;
		
		/**
		 * Constructor that simply stores all relevant data.
		 */
		public ObjectReference( 
				String name,
				Map<Ver, VersionData> versions,
				Map objects,
				int index )
		{
			// An ObjectReference never marks exclusions itself, so the parent neither descends
			// into it in markExcluded nor hands it a field nester in markMissing.
			super( name, false, versions );
			// The raw map must map each hash key to the set of versions stored under it, as insert
			// builds it.
			_objects = objects;
			_index = index;
		}
		
		/**
		 * Constructor that simply stores all relevant data.
		 */
		public ObjectReference( 
				String name )
		{
			super( name, false );
			_objects = new HashMap<Object, Set<Ver>>();
			_index = 0;
		}

		public int getIndex()
		{
			return _index;
		}

		public Map<Object, Set<Ver>> getObjects()
		{
			return _objects;
		}

		public int insert( 
				Object object, 
				Ver version,
				Nester<Ver> nester,
				int index )
		{
			// Overwritten on every insert, so the last insert wins here. The per-version index
			// survives in the VersionData stored below.
			_index = index;
			
			// Store the object under both its low and high verbosity keys.
			boolean useHighVerbosity = false;
			// The loop body runs exactly twice, first for the low verbosity key and then the high
			// one. A null key is skipped, and a key shared by both passes holds the version once
			// because the set ignores duplicates.
			do
			{
				// Get the appropriate key and then add this object to the
				// collection.
				Object key = nester.makeHashKey( object, useHighVerbosity );
				if( key != null )
				{
					Set<Ver> vers = _objects.get( key );
					if( vers == null )
					{
						vers = new HashSet<Ver>();
						_objects.put( key, vers );
					}
					vers.add( version );
				}
				
				// If this was the first time through these lines then redo
				// for the a more verbose version of this object.
				if( useHighVerbosity )
				{
					break;
				}
				useHighVerbosity = true;
			} while( true );
				
			// Add this version to the mapping
			int size = nester.getSize( object );
			// A leaf counts as one entry. A second insert of the same version replaces its
			// VersionData, while the keys from the earlier insert keep listing that version.
			VersionData vd = new VersionData( 1, size, index );
			this._versions.put( version, vd );
			
			// Return the size of this object.
			return size;
		}

		public void markImpossible(
				Object object,
				ExamineResultImpl<Ver> result,
				Nester<Ver> nester,
				List<Object> trail )
		{
			int size = nester.getSize( object );
			// The versions are set on the result before anything is recorded against them.
			result.setVersions( _versions );
			
			// Locate all of the versions in which this object is used
			// Check both the low and high verbosity objects to make sure
			// the version data is found thoroughly.
			boolean useHighVerbosity = false;
			do
			{
				// Get the appropriate key and then look up the versions
				// stored under it.
				Object key = nester.makeHashKey( object, useHighVerbosity );
				if( key != null )
				{
					// A key with no stored versions is only logged at debug level. Nothing is
					// recorded for that verbosity pass.
					Set<Ver> vers = _objects.get( key );
					if( vers == null )
					{
						PackageLogger.logger.log( 
								Priority.DEBUG,
								"Database object does not match any known version: " + object );
					}
					else
					{
						// Low and high verbosity matches are recorded separately and told apart by
						// the flag.
						result.record( vers, useHighVerbosity, size );
					}
				}
				
				// If we reached here having looked at the high verbosity
				// version then we are done.
				if( useHighVerbosity )
				{
					break;
				}
				useHighVerbosity = true;
			} while( true );
		}

		public void markMissing(
				Object object,
				ExamineResultImpl<Ver> result,
				Nester<Ver> nester,
				Collection<Ver> presentVersions,
				List<Object> trail )
		{
			// Nothing is missing if an exact match exists in one of the
			// present versions.
			if( commonElement( presentVersions, result.getMatchRange( new InclusiveRange<MatchStrength>( MatchStrength.EXACT, MatchStrength.EXACT ) ).keySet() ) != null )
			{
				return;
			}
			
			// This leaf receives its parent's nester (see NestingReference.markMissing), so it
			// derives the field nester itself from _index, the index given by the most recent
			// insert.
			Nester<Ver> nextNester = nester.getNext( _index );
			
			// Add this object to the map so it is not iterated again.
			Map<Object, Object> toRemove = new IdentityHashMap<Object, Object>();
			toRemove.put( object, null );

			for( Map.Entry<Object, Set<Ver>> me : _objects.entrySet() )
			{
				// Only check an object if it hasn't yet been added to the
				// removal list.
				Object inputObject = nextNester.hashKeySource( me.getKey() );
				if( !toRemove.containsKey( inputObject ) )
				{
					Ver numVers = commonElement( presentVersions, me.getValue() );
					if( numVers != null )
					{
						// We should add the object.  It is entirely missing
						// from the imported version!  Create that object and
						// verify that it is valid.
                        int versionIndex = _versions.get( numVers )._index;
						MLObject newObject = nester.createMLObject( 
								inputObject,
								me.getValue(),
								versionIndex,
								trail );
						if( newObject != null )
						{
							result.insertAddition( newObject );
						}
						
						// Add this object to the map so it definitely isn't
						// added again.
						toRemove.put( inputObject, null );
					}
				}
			}
		}
		
		public Object retrieve( Ver version, Nester<Ver> nester )
		{
			// The first key in map iteration order whose set holds the version wins. When both
			// verbosity keys hold it, either may be the one decoded. Returns null for a version
			// never inserted.
			for( Map.Entry<Object, Set<Ver>> me : _objects.entrySet() )
			{
				if( me.getValue().contains( version ) )
				{
					return nester.hashKeySource( me.getKey() );
				}
			}

			return null;
		}
	}
	
	/**
	 * This subclass of reference represents an object reference which has 
	 * nested fields
	 * 
	 * The map stored in the reference is a map from the name of each nested
	 * field to the Reference for that field.
	 */
	public static class NestingReference<Ver> extends Reference<Ver>
	{
		/**
		 * Mapping of the names to the objects contained within those names.
		 */
		protected Map<CollationKey, Reference<Ver>> _nested;

		/**
		 * Constructor that simply stores all relevant data.
		 */
		public NestingReference( 
				String name,
				Map<Ver, VersionData> versions,
				Map nested )
		{
			// Nested fields are walked by markExcluded, and markMissing passes each child its own
			// field nester.
			super( name, true, versions );
			_nested = nested;
		}
		/**
		 * Constructor that simply stores all relevant data.
		 */
		public NestingReference( 
				String name )
		{
			super( name, true );
			_nested = new HashMap<CollationKey, Reference<Ver>>();
		}

		public Map<CollationKey, Reference<Ver>> getNested()
		{
			return _nested;
		}
		
		public int insert( 
				Object object, 
				Ver version,
				Nester<Ver> nester,
				int index )
		{
			// Checked before any nested insert, so a rejected call leaves the nested references
			// and the size totals unchanged.
			if( _versions.get( version ) != null )
			{
				throw new IllegalArgumentException( "Can't insert the same version twice into the same Reference object: " + version );
			}

			// Add all of the nested objects.
			Object[] nestedObjects = nester.getNested( object );
			int totalSize = 0;
			for( int i = 0; i < nestedObjects.length; i++ )
			{
				// Look for the nested object (or create it if it doesn't yet
				// exist) and then add this object to it.
				// Add the size of this object to the total size.
				Nester<Ver> nextNester = nester.getNext( i );
				CollationKey key = nextNester.getName( nestedObjects[i] );
				Reference<Ver> nest = _nested.get( key );
				if( nest == null )
				{
					// A child reference is created the first time its name is seen. Later versions
					// reuse it through the collation key, so one child gathers the same field
					// across versions.
					nest = nester.getReference( key.getSourceString() );
					_nested.put( key, nest );
				}

				// Each child keeps its position i in this version's array as its index, which
				// retrieve later uses to rebuild the array. For example, children of size 4 and 6
				// plus an own size of 2 give a totalSize of 12 and a VersionData total of 2.
				totalSize += nest.insert( nestedObjects[i], version, nextNester, i );
			}
			
			// Add the size of this object
			totalSize += nester.getSize( object );
			
			// Add this version as being included in this object.
			VersionData vd = new VersionData( nestedObjects.length, totalSize, index );
			_versions.put( version,  vd );
			
			// Return the size of this object so the parent can update its records.
			return totalSize;
		}
		
		@Override
		public void markExcluded(
				Object object,
				ExamineResultImpl<Ver> result,
				Nester<Ver> nester,
				Collection<Ver> excludedVersions,
				List<Object> trail )
		{	
			// Create each of the nested objects and go through a validation on
			// them.
			Object[] nestedObjects = nester.getNested( object );
			// Prepending keeps the innermost object at trail[0]. Every normal path through the
			// loop reaches the matching removal after it, including the continue after
			// setDeletion.
			trail.add( 0, object );
			for( int i = 0; i < nestedObjects.length; i++ )
			{
				// Get the key associated with the object.
				Nester<Ver> nextNester = nester.getNext( i );
				CollationKey key = nextNester.getName( nestedObjects[i] );
				
				// Get the Reference object associated with this ExamineResult.
				Reference<Ver> nestedRef = _nested.get( key );
				
				// If an appropriate nesting object can be found examine it.
				if( nestedRef != null )
				{
					// The nested results read here are the ones markImpossible creates with
					// makeNested for each key it meets.
					ExamineResultImpl<Ver> resultNest = result.getNested( key );
					// When the nested object is extra for the excluded versions and can be
					// created, it becomes a deletion and its subtree is not visited. In every
					// other case any deletion flag is cleared and the walk may descend.
					if( resultNest.isExtra( excludedVersions ) )
					{
						// Create a nested object.
						MLObject nested = nester.createMLObject( 
								nestedObjects[i], 
								nestedRef.getVersions().keySet(), 
								i, 
								trail );
						
						// If validation occurs then mark the result as a
						// deletion.  Otherwise, remove the deletion flag
						// from this result.
						if( nested != null )
						{
							resultNest.setDeletion( nested );
							continue;
						}
					}
					resultNest.removeDeletion();
					
					// Only references that mark exclusions are descended. For an ObjectReference
					// the default markExcluded does nothing anyway.
					if( nestedRef._doMarkExcluded )
					{
						nestedRef.markExcluded( 
								nestedObjects[i],
								resultNest,
								nextNester,
								excludedVersions,
								trail );
					}
				}
			}
			trail.remove( 0 );
		}
		
		/**
		 * For the given object (in this reference) which is imported for the
		 * specified versions mark
		 * all fields which differ from the default values for those fields as
		 * being incompatible these versions.
		 * 
		 * The sub-objects will have their results marked as implicitly excluded
		 * (later presumably by the ResultReducer to reduce the number of explicitly
		 * defined results).
		 * 
		 * @param object The object that is to be marked as excluded.
		 * @param result Result associated with this object.
		 * @param nester To be used to create nested objects to determine if they
		 * 	are also excluded since the top level one is.
		 * @param trail List of objects (in order from top of result tree)
		 * 	used to create all required error message data structures.
		 */
		public void markImpossible(
				Object object,
				ExamineResultImpl<Ver> result,
				Nester<Ver> nester,
				List<Object> trail )
		{
			// Compare nested objects if the imported version is included in 
			// this reference
			Object[] nestedObjects = nester.getNested( object );
			trail.add( 0, object );
		
			// Versions are set and the nested container made before the loop, because every nested
			// object below gets a nested result, including extraneous ones.
			result.setVersions( _versions );
			result.makeNested();
			for( int i = 0; i < nestedObjects.length; i++ )
			{
				Nester<Ver> nextNester = nester.getNext( i );
				ExamineResultImpl<Ver> resultNest;
				CollationKey key = nextNester.getName( nestedObjects[i] );
			
				Reference<Ver> nestedRef = _nested.get( key );
				resultNest = result.makeNested( key, nextNester.getTallyHelper() );
				
				// If no reference object could be found then this is an
				// extraneous object.  Report that this should be removed
				// from imported versions.
				if( nestedRef == null )
				{
					MLObject mlo = nester.createMLObject( 
							nestedObjects[i], 
							null, 
							i, 
							trail );
					if( mlo != null )
					{
						resultNest.setExtraneous( mlo );
					}
					// The extraneous entry is added to the parent even when createMLObject
					// returned null. Only setExtraneous requires a created object.
					result.addNestedExtraneous( mlo );
					continue;
				}
				
				nestedRef.markImpossible( 
						nestedObjects[i], 
						resultNest, 
						nextNester, 
						trail );				
			}
			trail.remove( 0 );
		}
			
		@Override
		public void markMissing(
				Object object,
				ExamineResultImpl<Ver> result,
				Nester<Ver> nester,
				Collection<Ver> presentVersions,
				List<Object> trail )
		{
			// Compare nested objects if the imported version is included in 
			// this reference
			Object[] nestedObjects = nester.getNested( object );
			
			// This is a copy, so removing matched keys never changes _nested. The keys left after
			// the loop are the fields that this object lacks.
			Collection<CollationKey> keysToUse = 
				new ArrayList<CollationKey>( _nested.keySet() );
			
			trail.add( 0, object );
			for( int i = 0; i < nestedObjects.length; i++ )
			{
				// Locate the appropriate reference
				Nester<Ver> nextNester = nester.getNext( i );
				CollationKey key = nextNester.getName( nestedObjects[i] );
				Reference<Ver> nestedRef = _nested.get( key );
				
				// If the nested object could be found (it should be in all
				// objects except for extraneous one) then check it
				if( nestedRef != null )
				{
					keysToUse.remove( key );
					
					// Get the next nester.  Only use the next nester if
					// the reference actually requires a different nester.
					Nester<Ver> nestNester = nester;
					// A reference that does not mark exclusions (an ObjectReference) is handed
					// this level's nester and calls getNext on its own index. A nesting reference
					// is handed the field nester for position i.
					if( nestedRef._doMarkExcluded )
					{
						nestNester = nester.getNext( i );
					}
					
					ExamineResultImpl<Ver> resultNest = result.getNested( key );
					nestedRef.markMissing( 
							nestedObjects[i], 
							resultNest, 
							nestNester, 
							presentVersions, 
							trail );
				}
			}
			
			
			// Now, look for missing objects.  Add the additions into the
			// list of available result objects.
			for( CollationKey key : keysToUse )
			{
				Reference<Ver> ref = _nested.get( key );
				// The first present version, in the order of presentVersions, that holds the field
				// decides both the nester and the index used to rebuild it.
				Ver version = commonElement( 
						presentVersions, 
						ref.getVersions().keySet() );
				
				// If a included version and present version exist, simply
				// add all missing objects.
				if( version != null )
				{
                    int versionIndex = ref._versions.get( version )._index;
					Nester<Ver> tempNester = nester.getNext( versionIndex );
					// The rebuilt field is created with every version the field appears in, not
					// only the present version that was picked.
					MLObject newMLO = nester.createMLObject( 
							ref.retrieve( version, tempNester ), 
							ref._versions.keySet(),
							versionIndex,
							trail );
					if( newMLO != null )
					{
						result.insertAddition( newMLO );
					}
				}
			}
			trail.remove( 0 );
		}
		
		@Override
		public Object retrieve( Ver version, Nester<Ver> nester )
		{
			// Get the set of data that has been allocated.
			Object[] dest = nester.createArray( _versions.get( version )._total );
			for( Reference<Ver> nestRef : _nested.values() )
			{
				// Locate this reference for this object.
				VersionData vd = nestRef._versions.get( version );
				// Children that never held this version are skipped and write no slot.
				if( vd == null )
				{
					continue;
				}
				
				// Construct the data in the appropriate spot in the destination
				// array.
				int index = vd._index;
				Nester<Ver> fieldNester = nester.getNext( index );
				// The child's index in this version places it where it sat when that version was
				// inserted, regardless of the iteration order of _nested.
				dest[index] = nestRef.retrieve( version, fieldNester );				
			}
			
			// Construct a collection of values from this set.
			return nester.createObject( dest, _name );
		}
	}

	/**
	 * Interface that allows this class to understand how it should handle
	 * objects. This allows for an object to be nested using this static class.
	 * Therefore, I shouldn't have to do anything to an object in order to 
	 * support it.
	 * 
	 * @param <Ver> Version type
	 */
	public interface Nester<Ver>
	{
		/**
		 * Get the collation key that represents the name of the passed in
		 * object.
		 * @param object The object.
		 * @return The name's collation key.
		 */
		public CollationKey getName( Object object );
		
		/**
		 * Retrieve all nested objects within the specified object.
		 * 
		 * @param object Object to be searched for.
		 * @return All of the nested objects contained in object.
		 */
		public Object[] getNested( Object object );
		
		/**
		 * Get the Reference that correctly matches the specified type.
		 * 
		 * @param name of the object.
		 * @return The appropriate Reference object for this object type.
		 */
		public Reference<Ver> getReference( String name );
		
		/**
		 * Get the size of the specified object.
		 * @param object Object to check.
		 * @return The size of the object required for the given version.
		 */
		public int getSize( Object object );
		
		/**
		 * Create an object that represents the specified Object for this
		 * version level.
		 * 
		 * @param object Object to check.
		 * @return A MLObject that can be used by the result object or null if
		 * 	no valid object exists for these records.
		 */
		public MLObject createMLObject( 
				Object object, 
				Collection<Ver> versions, 
				int verIndex,
				List<Object> trail );
		
		/**
		 * Create an array of the specified size.  This array is then filled
		 * with the data of the nested objects.
		 * 
		 * @param size Number of objects to construct.
		 * @return Empty array of the given size.
		 */
		public Object[] createArray( int size );
		
		/**
		 * Construct an object that is of the type specified by the given name.
		 * 
		 * @param data Data to be included in this object.  Objects may be
		 * 			created using the Nester interface.
		 * @param name Textual description of this object..
		 * @return A newly created version of the object.
		 */
		public Object createObject( Object[] data, String name );
		
		/**
		 * Creates a hash key for the given object, or rather creates an object
		 * which represents the given entry. If null is returned then the
		 * object is ignored for these purposes.
		 * 
		 * @param object Object for which we want a name.
		 * @param verbose True if the key retreived here should represent all
		 *  			details of the given object.
		 * @return An object that represents the given object unless null is
		 *  returned.
		 */
		public Object makeHashKey( Object object, boolean verbose );
		
		/**
		 * Retrieves the source object responsible for the given hash key.
		 *  
		 * @param key Key used to locate objects in the Reference objects.
		 * @return The source object(s) from which the key is built.
		 */
		public Object hashKeySource( Object key );
		
		/**
		 * This gets the nester that should be used for all nested objects of
		 * the particular index (or field from a list of database fields).
		 * 
		 * @param index Index of the nested object (or table column).
		 * @return A nester appropriate for objects contained at the specified
		 * 	index.
		 */
		public Nester<Ver> getNext( int index );
		
		/**
		 * Supplies the tally helper that markImpossible passes to makeNested when creating each
		 * field's nested result.
		 */
		public ExamineResultImpl.TallyHelper<Ver> getTallyHelper();
	}
}
