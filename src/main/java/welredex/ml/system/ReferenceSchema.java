/*
 * Stores database schemas by version, taking each schema apart into a tree of parts and rebuilding
 * it on request. `init` wires one tree of nesters: `SchemaNester` splits a schema into tables and
 * procedures. Each table splits into columns, an info copy and triggers, and those split into
 * per-item keys. `insert` feeds a schema down that tree under a version. `firstPass`,
 * `secondPass`, `markExcluded` and `markMissing` compare a schema against the stored versions
 * through `ExamineResultImpl`. `retrieveSchema` rebuilds one version. Schema files given to
 * `setUnfinished` are loaded lazily by `finishLoading`, which the public query methods call first.
 */
package welredex.ml.system;

import welredex.ml.design.common.ObjectHelper;
import welredex.ml.design.jdbc.DatabaseKind;
import welredex.ml.design.schema.DColumn;
import welredex.ml.design.schema.DColumnImpl;
import welredex.ml.design.schema.DHashComparator;
import welredex.ml.design.schema.DHashKey;
import welredex.ml.design.schema.DObject;
import welredex.ml.design.schema.DPColumn;
import welredex.ml.design.schema.DProcedure;
import welredex.ml.design.schema.DSchema;
import welredex.ml.design.schema.DTable;
import welredex.ml.design.schema.DTrigger;
import welredex.ml.design.schema.Factory;
import welredex.ml.design.schema.asa.ASATable;

import java.io.IOException;
import java.io.InputStream;
import java.text.CollationKey;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamException;

// Reference of database schemas by version.  Each schema is shredded into
// nested parts: schema, then tables and procedures, then per table its
// columns, info and triggers, then the keys of those.

public class ReferenceSchema extends Reference.NestingReference<MLVersion>
{
	/******************************************************************
	 ******************************************************************
	 ******************************************************************
	 * Nester for a kind of schema object.
	 *****************************************************************/
	public interface ObjectNester extends Reference.Nester<MLVersion>
	{
		/**
		 * Returns the label reported as the object's type by `NesterMLObject.getType`; the key
		 * nesters give fixed labels such as "trigger", while table nesters derive it from the
		 * table.
		 */
		String getType(DObject obj);
	};

	/**
	 * Wraps one schema object with the versions it was found in, the nester that names and types
	 * it, and an optional parent wrapper. Name and type are computed on each call by delegating to
	 * the nester.
	 */
	public static class NesterMLObject extends MLObject.DeletionOrExtraneous
	{
		private DObject _object;
		private Collection<MLVersion> _versions;
		private ObjectNester _nester;
		private NesterMLObject _parent;
		public NesterMLObject(DObject obj, Collection<MLVersion> versions,
			ObjectNester nester, NesterMLObject parent)
		{
			_object = obj;
			// The versions are copied into a fresh list, so later changes to the caller's
			// collection do not show here; a null collection yields an empty list.
			_versions = new ArrayList<MLVersion>();
			if (versions != null)
				_versions.addAll(versions);
			_nester = nester;
			_parent = parent;
		}
		public Collection<MLVersion> getVersions()
			{ return _versions; }
		/**
		 * The name is the source string of the nester's collation key, so it is the object's own
		 * name text, not the collated form.
		 */
		public String getName()
			{ return _nester.getName(_object).getSourceString(); }
		public DObject getObject()
			{ return _object; }
		/**
		 * Always null: these wrappers are leaves and carry no nested objects of their own.
		 */
		public List<MLObject> getNested()
			{ return null; }
		public String getType()
			{ return _nester.getType(_object); }
		public MLObject getParent()
			{ return _parent; }
	};
	/******************************************************************
	 ******************************************************************
	 ******************************************************************
	 * Abstract base class which guarantees trivial operations.
	 *****************************************************************/
	public static abstract class AbstractNester
		implements ObjectNester, ExamineResultImpl.TallyHelper<MLVersion>
	{
		protected Collator _collator;
		protected Factory _factory;
		/**
		 * Position in the `createMLObject` path list of the object to use as parent; -1 means no
		 * parent is attached.
		 */
		protected int _pIndex;
		/**
		 * Nester used to name and type the parent object picked by `_pIndex`.
		 */
		protected ObjectNester _pNester;

		protected AbstractNester(Factory f, Collator c, int pi,
			ObjectNester parentNester)
		{
			_collator = c;
			_factory = f;
			_pIndex = pi;
			_pNester = parentNester;
		}

		//default implementation
		public int getSize(Object part)
			{ return 0; }
		//default implementation
		public Object hashKeySource(Object keyPart)
			{ return null; }
		//default implementation
		public Object makeHashKey(Object obj, boolean ordered)
			{ return null; }
		//default implementation
		public boolean isApprox(int threshold, int matches, MLVersion ver)
			{ return matches > 0; }
		//default implementation: most objects not shared.
		public MLObject createMLObject(Object baseObj,
			Collection<MLVersion> versions, int part, List<Object> path)
		{
			DObject obj = (DObject)baseObj;
			DObject parnt = null;
			NesterMLObject pobj = null;
			// A parent is wrapped only when the path is deep enough; otherwise the result has a
			// null parent.
			if (_pIndex >= 0  &&  _pIndex < path.size())
			{
				parnt = (DObject)path.get(_pIndex);
				// The parent wrapper gets no versions and no parent of its own, so only one level
				// of ancestry is recorded.
				pobj = new NesterMLObject(parnt, null, _pNester, null);
			}
			// The object's own name and type come from the nester of the given part, not from this
			// nester. For a column this is `ColumnKeyNester`, giving the type "table-column".
			return new NesterMLObject(obj, versions,
				(ObjectNester)getNext(part), pobj);
		}

		public String getType(DObject obj) { return null; }

		public ExamineResultImpl.TallyHelper<MLVersion> getTallyHelper()
			{ return this; }
	};
	/******************************************************************
	 ******************************************************************
	 ******************************************************************/
	public static abstract class AbstractSchemaNester extends AbstractNester
	{
		protected AbstractSchemaNester(Factory f, Collator c)
		{
			// Schema-level nesters never attach a parent, since -1 fails the path-index test in
			// `createMLObject`.
			super(f, c, -1, null);
		}

		// In a Schema Nest, all parts are on equal footing.
		public Reference<MLVersion> getReference(String value)
			{ return new Reference.NestingReference<MLVersion>(value); }
	};
	/******************************************************************
	 ******************************************************************
	 ******************************************************************
	 * Schema hierarchy.
	 *****************************************************************/
	public static class SchemaNester extends AbstractSchemaNester
	{
		/**
		 * Fixed part names under which the table array and the procedure array are stored;
		 * `TableNester` and `ProcedureNester` return these as their names.
		 */
		public static final String TABLE_NAME = "ta";
		public static final String PROCEDURE_NAME = "pr";

		public static final String NAMES[] =
		{
			TABLE_NAME, PROCEDURE_NAME
		};

		/**
		 * Children of a schema in part order: index 0 is the tables nester and index 1 the
		 * procedures nester, matching `getNested` and `createObject`.
		 */
		public final Reference.Nester _tableNester;
		public final Reference.Nester _procedureNester;

		public SchemaNester(Factory f, Collator c, Reference.Nester tableNester, Reference.Nester procNester)
		{
			super(f, c);
			_tableNester = tableNester;
			_procedureNester = procNester;
		}

		/**
		 * A schema is keyed by its name under this reference's collator, so names equal at the
		 * configured strength collapse together.
		 */
		public CollationKey getName(Object part)
		{
			DSchema sch = (DSchema)part;
			return _collator.getCollationKey(sch.getName());
		}
		public String getType(DObject obj) { return "schema"; }

		/**
		 * Returns a two-slot array in the part order of `getNext`: tables at 0, procedures at 1.
		 */
		public Object[] getNested(Object baseObj)
		{
			DSchema sch = (DSchema)baseObj;
			Object[] objs = new Object[2];
			DProcedure[] procs = sch.getProcedures();
			// A schema without procedures still gets an empty procedure array, so the procedure
			// part is always present.
			if (procs == null)
				objs[1] = _factory.createProcedureArray(0);
			else
				objs[1] = procs;
			// Tables are stored as returned by the schema, with no empty-array substitute.
			objs[0] = sch.getTables();
			return objs;
		}

		public Reference.Nester getNext(int index)
		{
			switch (index)
			{
				case 0: return _tableNester;
				case 1: return _procedureNester;
				default: return null;
			}
		}

		/**
		 * Reverses `getNested`: expects parts[0] to be a `DTable[]` and parts[1] a `DProcedure[]`,
		 * as built by the child nesters' `createArray`, and passes null for the third schema
		 * argument.
		 */
		public Object createObject(Object[] parts, String name)
		{
			DTable[] tables = (DTable[])parts[0];
			DProcedure[] procs = (DProcedure[])parts[1];
			return _factory.createSchema(name, tables, null, procs);
		}
		public Object[] createArray(int size)
			{ return new Object[size]; }

		/**
		 * Whole schemas are never reported as shared objects, so this returns null.
		 */
		public MLObject createMLObject(Object baseObj,
			Collection<MLVersion> versions, int part, List<Object> path)
			{ return null; }
	};
	/******************************************************************
	 ******************************************************************
	 ******************************************************************
	 * Holds all tables of a schema.
	 *****************************************************************/
	public static class TableNester extends AbstractSchemaNester
	{
		public final Reference.Nester _columnNester;

		public TableNester(Factory f, Collator c, Reference.Nester colNest)
		{
			super(f, c);
			_columnNester = colNest;
		}

		/**
		 * The table array is one part per schema, so a constant name keeps it matched across
		 * versions whatever the tables hold.
		 */
		public CollationKey getName(Object part)
		{
			DTable[] tabs = (DTable[])part;
			// Use simple value that will never change in a set.
			return _collator.getCollationKey(SchemaNester.TABLE_NAME);
		}
		public String getType(DObject obj) { return "table-schema"; }

		/**
		 * Each table in the array becomes one nested part, handed on to the `ColumnTriggerNester`.
		 */
		public Object[] getNested(Object baseObj)
			{ return (DTable[])baseObj; }

		public Reference.Nester getNext(int index)
			{ return _columnNester; }

		/**
		 * The cast holds only when parts was created by `createArray`, which asks the factory for
		 * a real `DTable[]`.
		 */
		public Object createObject(Object[] parts, String name)
		{
			return (DTable[])parts;
		}
		public Object[] createArray(int size)
			{ return _factory.createTableArray(size); }
	};
	/******************************************************************
	 ******************************************************************
	 ******************************************************************
	 * Holds all procedures of a schema.
	 *****************************************************************/
	public static class ProcedureNester extends AbstractSchemaNester
	{
		/**
		 * Each procedure in the array is nested through this nester, which is the `PColumnNester`
		 * in the tree built by `init`.
		 */
		public Reference.Nester _pcolumnNester;

		public ProcedureNester(Factory f, Collator c, Reference.Nester pcolNest)
		{
			super(f, c);
			_pcolumnNester = pcolNest;
		}

		public CollationKey getName(Object part)
		{
			return _collator.getCollationKey(SchemaNester.PROCEDURE_NAME);
		}

		public String getType(DObject obj) { return "procedure-schema"; }

		/**
		 * The procedure array itself is the list of nested parts, one per procedure.
		 */
		public Object[] getNested(Object baseObj)
		{
			DProcedure[] procs = (DProcedure[])baseObj;
			return procs;
		}

		public Reference.Nester getNext(int index)
			{ return _pcolumnNester; }

		public Object createObject(Object[] parts, String name)
			{ return (DProcedure[])parts; }

		public Object[] createArray(int size)
			{ return _factory.createProcedureArray(size); }
	};
	/******************************************************************
	 ******************************************************************
	 ******************************************************************
	 * Columns may be unique (if a key) but are normally not unique.
	 *****************************************************************/
	public static abstract class AbstractColumnNester extends AbstractNester
	{
		/**
		 * Key nester shared by every element; `getNext` returns it for any index.
		 */
		protected Reference.Nester _keyNester;

		protected AbstractColumnNester(Factory f, Collator c, Reference.Nester keyNest,
			int index, ObjectNester pNester)
		{
			super(f, c, index, pNester);
			_keyNester = keyNest;
		}

		// Always next is keys.
		public Reference.Nester getNext(int index)
			{ return _keyNester; }

		// In a Column Nest, all columns are on equal footing.
		public Reference<MLVersion> getReference(String value)
			{ return new Reference.ObjectReference<MLVersion>(value); }
	};
	/******************************************************************
	 ******************************************************************
	 ******************************************************************/
	public static class ColumnNester extends AbstractColumnNester
	{
		/**
		 * Parent index 1 in the path is named and typed through the shared
		 * `ColumnTriggerNester.INSTANCE`, so a column's parent is reported as a table.
		 */
		public ColumnNester(Factory f, Collator c, Reference.Nester keyNest)
			{ super(f, c, keyNest, 1, ColumnTriggerNester.INSTANCE); }

		/**
		 * Named "columns" so this part lines up with slot `COL` of the table's nested parts.
		 */
		public CollationKey getName(Object part)
		{
			DColumn[] cols = (DColumn[])part;
			// Use simple value that will never change in a set.
			return _collator.getCollationKey(ColumnTriggerNester.NAMES[ColumnTriggerNester.COL]);
		}

		public Object[] getNested(Object baseObj)
			{ return (DColumn[])baseObj; }

		public Object createObject(Object[] parts, String name)
			{ return (DColumn[])parts; }

		public Object[] createArray(int size)
			{ return _factory.createColumnArray(size); }
	};
	/******************************************************************
	 ******************************************************************
	 ******************************************************************/
	public static class TriggerNester extends AbstractColumnNester
	{
		/**
		 * Same parent setup as `ColumnNester`: path element 1 is treated as the owning table.
		 */
		public TriggerNester(Factory f, Collator c, Reference.Nester keyNest)
			{ super(f, c, keyNest, 1, ColumnTriggerNester.INSTANCE); }

		public CollationKey getName(Object part)
		{
			DTrigger[] trigs = (DTrigger[])part;
			// Named "triggers" to match slot `TRIG` of the table's nested parts.
			return _collator.getCollationKey(ColumnTriggerNester.NAMES[ColumnTriggerNester.TRIG]);
		}

		public Object[] getNested(Object baseObj)
			{ return (DTrigger[])baseObj; }

		public Object createObject(Object[] parts, String name)
			{ return (DTrigger[])parts; }

		public Object[] createArray(int size)
			{ return _factory.createTriggerArray(size); }
	};
	/******************************************************************
	 ******************************************************************
	 ******************************************************************
	 * Procedure columns may be unique (if a key) but are normally not unique.
	 *****************************************************************/
	public static class PColumnNester extends AbstractColumnNester
	{
		/**
		 * Uses path element 0 as the parent, and the `_pNester = this` below makes this nester
		 * name it as a procedure.
		 */
		public PColumnNester(Factory f, Collator c, Reference.Nester keyNest)
		{
			super(f, c, keyNest, 0, null);
			_pNester = this;
		}

		public CollationKey getName(Object part)
		{
			DProcedure obj = (DProcedure)part;
			return _collator.getCollationKey(obj.getProcedureName());
		}

		public String getType(DObject obj) { return "procedure"; }

		/**
		 * A procedure's nested parts are its procedure columns, each later keyed by
		 * `PColumnKeyNester`.
		 */
		public Object[] getNested(Object baseObj)
		{
			DProcedure obj = (DProcedure)baseObj;
			return obj.getPColumns();
		}

		/**
		 * Rebuilds a procedure from its name and columns only, passing null for the first two
		 * factory arguments.
		 */
		public Object createObject(Object[] parts, String name)
		{
			DPColumn[] cols = (DPColumn[])parts;
			// Only name and columns are set in this procedure.
			return _factory.createProcedure(null, null, name, cols);
		}

		public Object[] createArray(int size)
			{ return _factory.createPColumnArray(size); }
	};
	/******************************************************************
	 ******************************************************************
	 ******************************************************************
	 * Groups together all columns, triggers, and a table definition.
	 *****************************************************************/
	public static class ColumnTriggerNester extends AbstractSchemaNester
	{
		/**
		 * Part names of a table, indexed by `COL`, `INFO` and `TRIG`; `SIZE` is their count.
		 */
		public static final String[] NAMES = { "columns", "info", "triggers" };
		public static final int COL = 0;
		public static final int INFO = 1;
		public static final int TRIG = 2;
		public static final int SIZE = 3;
		/**
		 * Shared instance with no factory and the default collator, used only as the parent nester
		 * of columns and triggers. Only its naming and typing methods run on that path, and those
		 * need no factory.
		 */
		public static final ColumnTriggerNester INSTANCE = new ColumnTriggerNester(null,
			ReferenceSchema.DEFAULT_COLLATOR, null, null, null);

		public final Reference.Nester _columnNester;
		public final Reference.Nester _triggerNester; 
		public final Reference.Nester _otherNester;

		public ColumnTriggerNester(Factory f, Collator c, Reference.Nester colNest,
			Reference.Nester trigNest, Reference.Nester otherNest)
		{
			super(f, c);
			_columnNester = colNest;
			_triggerNester = trigNest;
			_otherNester = otherNest;
		}

		public CollationKey getName(Object part)
		{
			DTable obj = (DTable)part;
			return _collator.getCollationKey(obj.getTableName());
		}

		public String getType(DObject obj) { return ((DTable)obj).getType(); }

		/**
		 * Builds three parts when the table has triggers, or two (columns, info) when it has none.
		 */
		public Object[] getNested(Object baseObj)
		{
			DTable obj = (DTable)baseObj;
			// Without triggers only columns and info are nested.
			Object[] objs = new Object[SIZE];
			// Triggers are read first so the array size can be chosen before the other slots are
			// filled.
			objs[TRIG] = obj.getTriggers();
			if (objs[TRIG] == null)
				objs = new Object[2];
			objs[COL] = obj.getColumns();
			// A table without columns gets an empty column array, so the column part is always
			// present.
			if (objs[COL] == null)
				objs[COL] = _factory.createColumnArray(0);
			// Info is a copy of the table without columns or triggers.
			objs[INFO] = _factory.createTable(obj.getCatalog(), obj.getOwnerName(),
				obj.getTableName(), obj.getType(), null, null);
			// Example: a table with columns and no triggers yields {columns, info}, a length-2
			// array; with triggers it yields {columns, info, triggers}.
			return objs;
		}

		public Reference.Nester getNext(int index)
		{
			switch (index)
			{
				case COL:		return _columnNester;
				case INFO:		return _otherNester;
				case TRIG:		return _triggerNester;
			}
			// Any index other than 0, 1 or 2 is rejected, unlike `SchemaNester`, which returns
			// null.
			throw new IndexOutOfBoundsException("Allowed: 0-" + (SIZE - 1) + "; attempted: " + index);
		}

		/**
		 * Reverses `getNested`: catalog, owner and type come from the info copy, the name from the
		 * argument, and columns and triggers from their parts.
		 */
		public Object createObject(Object[] parts, String name)
		{
			DColumn[] cols = (DColumn[])parts[COL];
			DTable tab = (DTable)parts[INFO];
			// Null when no trigger part was stored, because `createArray` leaves slot `TRIG` null.
			DTrigger[] trigs = (DTrigger[])parts[TRIG];
			return _factory.createTable(tab.getCatalog(), tab.getOwnerName(),
				name, tab.getType(), cols, trigs);
		}

		/**
		 * Always three slots so `createObject` can read `TRIG` even for tables stored without
		 * triggers.
		 */
		public Object[] createArray(int size)
		{
			Object[] arr = new Object[SIZE];
			arr[TRIG] = null;
			return arr;
		}

		// The info part gets an object reference; the other parts nest.
		public Reference<MLVersion> getReference(String value)
		{
			// Compared by identity, so only the very `String` object in `NAMES[INFO]` selects an
			// object reference; any other value gets a nesting reference.
			if (value == NAMES[INFO])
				return new Reference.ObjectReference<MLVersion>(value);
			return new Reference.NestingReference<MLVersion>(value);
		}
		/**
		 * Whole tables are not reported as shared objects.
		 */
		public MLObject createMLObject(Object baseObj,
			Collection<MLVersion> versions, int part, List<Object> path)
			{ return null; }
	};
	/******************************************************************
	 ******************************************************************
	 ******************************************************************
	 * Class to support hashing on Column Keys.
	 *****************************************************************/
	public static class ColumnKeyNester extends AbstractKeyNester
	{
		/**
		 * Comparators passed to the column's hash-key maker: one for order-sensitive keys, one for
		 * order-free keys.
		 */
		protected DHashComparator _ordered;
		protected DHashComparator _unordered;

		public ColumnKeyNester(Collator c, DHashComparator ordered,
			DHashComparator unordered)
		{
			super(c);
			_ordered = ordered;
			_unordered = unordered;
		}

		public CollationKey getName(Object part)
		{
			DColumn col = (DColumn)part;
			return _collator.getCollationKey(col.getName());
		}

		/**
		 * Turns a column into a hash key under this reference's collator, choosing the comparator
		 * by the ordered flag.
		 */
		public Object makeHashKey(Object obj, boolean ordered)
		{
			DHashKey.DHashKeyMakerComp maker = (DHashKey.DHashKeyMakerComp)obj;
			if (ordered)
				return maker.asHashKey(_collator, _ordered);
			return maker.asHashKey(_collator, _unordered);
		}
		/**
		 * Maps a hash key back to the column it was made from.
		 */
		public Object hashKeySource(Object keyPart)
		{
			DHashKey key = (DHashKey)keyPart;
			return key.getSource();
		}
		public String getType(DObject obj) { return "table-column"; }
	};
	/******************************************************************
	 ******************************************************************
	 ******************************************************************
	 * Class to support hashing on Procedure Keys.
	 *****************************************************************/
	public static class PColumnKeyNester extends NullOrderKeyNester
	{
		public PColumnKeyNester(Collator c)
			{ super(c); }

		public CollationKey getName(Object part)
		{
			DPColumn col = (DPColumn)part;
			return _collator.getCollationKey(col.getName());
		}
		public String getType(DObject obj) { return "procedure-column"; }
	};
	/******************************************************************
	 ******************************************************************
	 ******************************************************************
	 * Class to support hashing on Trigger Keys
	 *****************************************************************/
	public static class TriggerKeyNester extends NullOrderKeyNester
	{
		public TriggerKeyNester(Collator c)
			{ super(c); }

		public CollationKey getName(Object part)
		{
			DTrigger trig = (DTrigger)part;
			return _collator.getCollationKey(trig.getName());
		}
		public String getType(DObject obj) { return "trigger"; }
	};
	/******************************************************************
	 ******************************************************************
	 ******************************************************************/
	public static abstract class NullOrderKeyNester extends AbstractKeyNester
	{
		public NullOrderKeyNester(Collator c)
			{ super(c); }

		/**
		 * Only ordered keys exist for these leaves: an unordered request returns null, so triggers
		 * and procedure columns take part only in order-sensitive matching.
		 */
		public Object makeHashKey(Object obj, boolean ordered)
		{
			DHashKey.DHashKeyMaker maker = (DHashKey.DHashKeyMaker)obj;
			if (ordered)
				return maker.asHashKey(_collator);
			return null;
		}
		public Object hashKeySource(Object keyPart)
		{
			DHashKey key = (DHashKey)keyPart;
			return key.getSource();
		}
	}
	/******************************************************************
	 ******************************************************************
	 ******************************************************************
	 * Class to support hashing on tables
	 *****************************************************************/
	public static class TableHashKey
	{
		/**
		 * Hash key for the table info part: two info parts match when their table types are equal,
		 * with `ASATable` as a special case.
		 */
		public final DTable _table;
		public TableHashKey(DTable obj) { _table = obj; }

		public int hashCode()
		{
			int base = 0;
			// Every `ASATable` key hashes to 0, so all of them fall into one bucket whatever their
			// type.
			if (_table instanceof ASATable)
				return base;
			// Other tables hash by their type string alone; name, catalog and owner play no part.
			base = ObjectHelper.hashCode(base, _table.getType());
			return base;
		}

		public boolean equals(Object obj)
		{
			if (obj == this)
				return true;
			if (obj == null)
				return false;
			if (!(obj instanceof TableHashKey))
				return false;
			// When this key wraps an `ASATable` it equals every `TableHashKey`, whatever the other
			// key wraps.
			if (_table instanceof ASATable)
				return true;
			TableHashKey key = (TableHashKey)obj;
			// Otherwise two keys are equal when the types of their tables are equal strings.
			return _table.getType().equals(key._table.getType()); 
		}
	};
	/******************************************************************
	 ******************************************************************
	 ******************************************************************/
	public static class TableInfoNester extends AbstractKeyNester
	{
		public TableInfoNester(Collator c)
			{ super(c); }

		/**
		 * Named "info" to match slot `INFO` of the table's nested parts.
		 */
		public CollationKey getName(Object part)
			{ return _collator.getCollationKey(ColumnTriggerNester.NAMES[ColumnTriggerNester.INFO]); }

		/**
		 * Only the true flag yields a key; with false the info part gets no key.
		 */
		public Object makeHashKey(Object obj, boolean keyPart)
		{
			if (keyPart)
			{
				DTable tab = (DTable)obj;
				return new TableHashKey(tab);
			}
			return null;
		}
		/**
		 * Returns the table the key was built from.
		 */
		public Object hashKeySource(Object keyPart)
			{ return ((TableHashKey)keyPart)._table; }

		/**
		 * Example: a table of type "TABLE" reports the type "TABLE-info".
		 */
		public String getType(DObject obj)
		{
			DTable tab = (DTable)obj;
			return tab.getType() + "-info";
		}
	}
	/******************************************************************
	 ******************************************************************
	 ******************************************************************
	 * Abstract base class which guarantees trivial operations.
	 *****************************************************************/
	public static abstract class AbstractKeyNester
		implements ObjectNester, ExamineResultImpl.TallyHelper<MLVersion>
	{
		/**
		 * Base for leaf nesters: each key counts with size 1 and has no nested parts, children,
		 * reference, shared objects or rebuilt objects. `AbstractNester`, by contrast, reports
		 * size 0.
		 */
		public final Collator _collator;

		public AbstractKeyNester(Collator c)
			{ _collator = c; }

		//default implementation
		public int getSize(Object part)
			{ return 1; }
		//default implementation
		public boolean isApprox(int threshold, int matches, MLVersion ver)
			{ return matches > 0; }
		//default implementation: no sharing of keys.
		public MLObject createMLObject(Object baseObj, Collection<MLVersion> versions,
			int part, List<Object> path)
			{ return null; }

		//default implementation: no second-level.
		public Reference.Nester getNext(int level)
			{ return null; }
		//default implementation: no reference.
		public Reference<MLVersion> getReference(String value)
			{ return null; }

		public ExamineResultImpl.TallyHelper<MLVersion> getTallyHelper()
			{ return this; }
		// Keys have no nested parts.
		public Object[] getNested(Object baseObj)
			{ return null; }
		/**
		 * Leaves are never rebuilt from parts, so this and `createArray` return null.
		 */
		public Object createObject(Object[] parsedParts, String toponymn)
			{ return null; }
		public Object[] createArray(int size)
			{ return null; }
	};
	/******************************************************************
	 ******************************************************************
	 ******************************************************************/
	public static final Collator DEFAULT_COLLATOR = Collator.getInstance();


	/**
	 * Per-version counts of tables and procedures, filled by `insert`.
	 */
	protected Attributes.AttributesImpl _attributes;

	/**
	 * Collator set to the strength given at construction and shared by every nester in the tree.
	 */
	private Collator _collator;
	private Factory _factory;
	// Schema files still to be loaded; null when all are done.
	private String[] _names;
	/**
	 * Pending schema streams; null once `finishLoading` has run, which makes later calls return at
	 * once.
	 */
	private InputStream[] _files;
	/**
	 * Next entry of `_files` to load; it persists across calls so loading continues from where it
	 * stopped.
	 */
	private int _index;
	/**
	 * Passed with each file name to `Utils.versionFromFilename` to derive the version.
	 */
	private String _abbrev;

	/**
	 * Root of the nester tree; every insert, pass, mark and retrieve starts here.
	 */
	private ObjectNester _schemaNester;

	/**
	 * `collateLevel` becomes the collator strength and must be a value `Collator.setStrength`
	 * accepts, or that call throws `IllegalArgumentException`.
	 */
	public ReferenceSchema(String name, Factory f, int collateLevel)
	{
		super(name);
		init(f, collateLevel);
	}

	/**
	 * Same as above, but starts from stored version data and attributes passed to the base class.
	 */
	public ReferenceSchema(String name, Factory f, int collateLevel,
		Map<MLVersion, Reference.VersionData> vers, Map atts)
	{
		super(name, vers, atts);
		init(f, collateLevel);
	}
	/**
	 * Resets the lazy-loading state and builds the nester tree from the leaves up, since each
	 * nester takes its children in its constructor.
	 */
	private void init(Factory f, int collateLevel)
	{
		_attributes = new Attributes.AttributesImpl();
		_abbrev = null;
		_names = null;
		_index = 0;
		_files = null;

		_factory = f;
		// A fresh collator instance is used so setting its strength does not change
		// `DEFAULT_COLLATOR`.
		_collator = Collator.getInstance();
		_collator.setStrength(collateLevel);
		ColumnKeyNester ckn = new ColumnKeyNester(_collator,
			DColumnImpl.ORDERED_COMPARATOR, DColumnImpl.UNORDERED_COMPARATOR);
		ColumnNester cn = new ColumnNester(f, _collator, ckn);
		TriggerKeyNester trn = new TriggerKeyNester(_collator);
		TriggerNester trign = new TriggerNester(f, _collator, trn);
		TableInfoNester tin = new TableInfoNester(_collator);
		ColumnTriggerNester ctn =
			new ColumnTriggerNester(f, _collator, cn, trign, tin);
		TableNester tn = new TableNester(f, _collator, ctn);
		PColumnKeyNester pckn = new PColumnKeyNester(_collator);
		PColumnNester pcn = new PColumnNester(f, _collator, pckn);
		ProcedureNester pn = new ProcedureNester(f, _collator, pcn);
		// Tree built above: schema to tables and procedures; table to columns, info and triggers;
		// columns, triggers and procedure columns to their key nesters.
		_schemaNester =
			new SchemaNester(f, _collator, tn, pn);
	}
	/**************************************************************
	 **************************************************************
	 * Return the attributes, after loading any pending schemas.
	 *************************************************************/
	public Attributes asAttributes()
	{
		// Loads pending files first so the counts include them.
		finishLoading();
		return _attributes;
	}
	/**************************************************************
	 **************************************************************
	 * Examine a schema against the known versions.
	 *************************************************************/
	public ExamineResult<MLVersion> firstPass(DSchema base)
	{
		// Pending files must be in place before matching, or their versions would be absent from
		// the result.
		finishLoading();
		return firstPassPrivate(base);
	}
	/**************************************************************
	 **************************************************************
	 * Mark what cannot match, then tally the exact matches.
	 *************************************************************/
	private ExamineResultImpl<MLVersion> firstPassPrivate(DSchema base)
	{
		// The result tallies through the root nester's helper, which is the nester itself.
		ExamineResultImpl<MLVersion> result =
			new ExamineResultImpl<MLVersion>(_schemaNester.getTallyHelper());
		List<Object> path = new LinkedList<Object>();
		// The path list starts empty and holds the ancestors of the part being visited, which
		// `createMLObject` reads by index.
		markImpossible(base, result, _schemaNester, path);
		// After impossible parts are marked, versions are tallied at exact match strength.
		result.tally(null, MatchStrength.EXACT);
		return result;
	}
	/**************************************************************
	 **************************************************************
	 * Return the current collation strength.
	 *************************************************************/
	 public int getCollationStrength()
	 	{ return _collator.getStrength(); }
	 /**************************************************************
	 **************************************************************
	 * Return the database kind of this schema.
	 *************************************************************/
	public DatabaseKind getDatabaseKind()
		{ return _factory.getDatabaseKind(); }
	/**************************************************************
	 **************************************************************
	 * Insert a schema as the given version.
	 *************************************************************/
	public void insert(DSchema base, MLVersion ver)
	{
		// Null tables or procedures count as zero for the attributes.
		DTable[] tabs = base.getTables();
		int tabLen = 0;
		DProcedure[] procs = base.getProcedures();
		int procLen = 0;

		if (tabs != null)
			tabLen = tabs.length;
		if (procs != null)
			procLen = procs.length;

		// Does not call `finishLoading`: that method calls this one while `_files` is still set,
		// so adding such a call here would re-enter the load loop at the same index.
		insert(base, ver, _schemaNester, 0);
		// Example: a schema with 12 tables and no procedure array records the pair (12, 0) for the
		// version.
		_attributes.insertPair(tabLen, procLen, ver);
	}
	/*****************************************************************
	 *****************************************************************
	 * Mark the parts of the schema that are extra against the given
	 * versions, and return them.
	 ****************************************************************/
	public Collection<Object> markExcluded(DSchema base,
		ExamineResult<MLVersion> result, Collection<MLVersion> versions)
	{
		// Reuses the given result when it is an `ExamineResultImpl`, otherwise runs a fresh first
		// pass.
		ExamineResultImpl<MLVersion> tres = repass(base, result);
		markExcluded(base, tres, _schemaNester, versions, new LinkedList<Object>());
		return tres.getAllExtra();
	}
	/*****************************************************************
	 *****************************************************************
	 * Rebuild the schema stored for a version.
	 ****************************************************************/
	public DSchema retrieveSchema(MLVersion ver)
		{ return (DSchema)retrieve(ver, _schemaNester); }
	/*****************************************************************
	 *****************************************************************
	 * Mark the parts of the given versions that are missing from the
	 * schema, and return them.
	 ****************************************************************/
	public Collection<Object> markMissing(DSchema base,
		ExamineResult<MLVersion> result, Collection<MLVersion> versions)
	{
		// Like `markExcluded`, this starts from a reused or fresh first-pass result.
		ExamineResultImpl<MLVersion> tres = repass(base, result);
		// No versions given means all versions.
		if (versions.size() == 0)
			versions = _versions.keySet();
		// The versions are compared against a fresh empty path, so marking starts at the schema
		// root.
		markMissing(base, tres, _schemaNester, versions, new LinkedList<Object>());
		return tres.getAllMissing();
	}
	/*****************************************************************
	 *****************************************************************
	 * Reuse the result of a first pass, or run one if there is none.
	 ****************************************************************/
	private ExamineResultImpl<MLVersion> repass(DSchema base,
		ExamineResult<MLVersion> result)
	{
		// Also runs for `secondPass`, `markExcluded` and `markMissing`, so each sees files still
		// pending.
		finishLoading();
		// A null result fails this test too, so null leads to a fresh first pass, treating the
		// schema as new.
		if (!(result instanceof ExamineResultImpl))
			result = firstPassPrivate(base);
		return (ExamineResultImpl<MLVersion>)result;
	}
	/*****************************************************************
	 *****************************************************************
	 * 'result' may be null, in which case 'base' is treated as 'new'
	 ****************************************************************/
	public ExamineResult<MLVersion> secondPass(DSchema base,
		ExamineResult<MLVersion> result, MatchStrength key)
	{
		ExamineResultImpl<MLVersion> provided = repass(base, result);
		// Adds a tally at the caller's strength on top of the first pass's exact tally.
		provided.tally(null, key);
		return provided;
	}
	/*****************************************************************
	 *****************************************************************
 	* Defer loading of the given schema files until they are needed.
 	***************************************************************/
	public void setUnfinished(int index, InputStream[] files,
		String[] names, String abbrev)
	{
		// Only records the state; nothing is read until a query method calls `finishLoading`.
		// `names` is indexed in step with `files`.
		_index = index;
		_files = files;
		_names = names;
		_abbrev = abbrev;
	}
	/*****************************************************************
	 *****************************************************************
 	* Finish loading any pending schema files.
 	***************************************************************/
	private void finishLoading()
	{
		// Null means there is nothing pending, or that loading already finished.
		if (_files == null)
			return;

		// Counts schemas read and closed without error, for the debug message.
		int loaded = 0;

		// Starts at the stored index, not 0, and advances the field itself so the position
		// survives the call.
		for (; _index < _files.length; ++_index)
		{
			DSchema schema = null;
			InputStream stream = _files[_index];

			// Null entries in `files` are skipped.
			if (stream != null)
			{
				try
				{
					// The stream is closed right after a successful load; failures are closed in
					// the finally block.
					schema = Utils.loadSchema(stream, _factory);
					stream.close();
					++loaded;
				}
				catch (XMLStreamException ex)
					{ schema = null; }
				catch (IOException ex)
					{ }
				finally
				{
					// Closes the stream when no schema was produced, ignoring any error from the
					// close.
					if (schema == null)
					{
						try { stream.close(); } catch (IOException e) { }
					}
				}
	
				// A file that failed to parse is skipped and loading moves on to the next file.
				if (schema != null)
					insert(schema, Utils.versionFromFilename(_names[_index], _abbrev));
			}
		}

		// Clearing `_files` marks loading as done; `_index` is left at the array length.
		_files = null;
		_names = null;
		_abbrev = null;
		// Reports how many schema files were read during this call.
		PackageLogger.logger.debug("loaded " + loaded + " schemas from files.");
	}
}
