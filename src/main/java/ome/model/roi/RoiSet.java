/*
 * Holds a set of Roi5D objects through RoiMap link objects, plus a source type and a source id,
 * alongside an id, a Details object and a version. Each property accessor wraps its work in
 * preGetter/postGetter or preSetter/postSetter, and the pre hooks throw once unload() has cleared
 * the state. getId, setId, toString and acceptFilter skip these hooks, so they keep working on an
 * unloaded instance. Link changes go through addRoiMap and removeRoiMap, which can also update the
 * child's side when that child is loaded. The string keys in FIELDS let retrieve and putAt reach
 * properties by name, and unknown names go to a lazily built map.
 */
package ome.model.roi;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import ome.conditions.ApiUsageException;
import ome.model.IMutable;
import ome.model.IObject;
import ome.model.internal.Details;
import ome.model.internal.GraphHolder;
import ome.util.CBlock;
import ome.util.EmptyIterator;
import ome.util.Filter;
import ome.util.Filterable;
import ome.util.Validation;
import ome.util.Validator;

/**
 * The ROI 5D set. This class has specific <code>link</code>,
 * <code>addRoiMap</code>, <code>removeRoiMap</code>, etc. methods
 * which ensure that the <em>inverse</em> relationship is also updated
 * when you change one side.
 */
public class RoiSet implements IMutable, IObject , Serializable
{
	/**
	 * Filter names for this type. No code in this class reads these constants.
	 */
	public final static String OWNER_FILTER = "roiset_owner_filter";
	public final static String GROUP_FILTER = "roiset_group_filter";
	public final static String EVENT_FILTER = "roiset_event_filter";
	public final static String PERMS_FILTER = "roiset_perms_filter";
	
	/**
	 * Filter names for the roiMaps collection. Like the ones above, none of them is read within
	 * this class.
	 */
	public final static String OWNER_FILTER_ROIMAPS = "roiset_owner_filter_ROIMAPS";
	public final static String GROUP_FILTER_ROIMAPS = "roiset_group_filter_ROIMAPS";
	public final static String EVENT_FILTER_ROIMAPS = "roiset_event_filter_ROIMAPS";
	public final static String PERMS_FILTER_ROIMAPS = "roiset_perms_filter_ROIMAPS";
	

	/** 
     * serial version uid.
     */
    private static final long serialVersionUID = 3221229761L;

	/**
	 * Property keys. Each one appears in FIELDS and picks a branch in retrieve, putAt and
	 * acceptFilter.
	 */
	public final static String ID = "RoiSet_id";

	public final static String DETAILS = "RoiSet_details";

	public final static String VERSION = "RoiSet_version";

	public final static String ROIMAPS = "RoiSet_roiMaps";

	public final static String SOURCETYPE = "RoiSet_sourceType";

	public final static String SOURCEID = "RoiSet_sourceId";

	/**
	 * Unmodifiable set of the six property keys. It is built once in the static block and returned
	 * as-is by fields().
	 */
	public final static Set FIELDS;

    /**
     * Name/value pairs that putAt stores for names not in FIELDS. It stays null until the first
     * such call, so retrieve checks it before use.
     */
    protected Map _dynamicFields;

	static {
		Set temp = new HashSet();
		temp.add("RoiSet_id");
		temp.add("RoiSet_details");
		temp.add("RoiSet_version");
		temp.add("RoiSet_roiMaps");
		temp.add("RoiSet_sourceType");
		temp.add("RoiSet_sourceId");
		FIELDS = Collections.unmodifiableSet(temp);
    }

	public RoiSet()
	{
	}

	public RoiSet(Long id)
	{
		// setId bypasses the loaded check. getDetails must run here, before any unload, because
		// afterwards it would throw IllegalStateException.
		setId(id);
		getDetails().setContext(this);
	}
	
	public RoiSet(Long id , boolean loaded)
	{
		// Calls the id constructor first, so the Details context is set while the object is still
		// loaded. unload then clears every property but the id. For example, new RoiSet(5L, false)
		// has getId() equal to 5, while getVersion() throws.
		this(id);
		if(!loaded)
			unload();
	}



    public boolean isLoaded()
    {
        return _loaded;
    }

    /**
     * Every guarded getter calls this first. If it throws, the finally block in that getter still
     * runs postGetter before the exception propagates.
     */
    protected void preGetter(String field)
    {
        errorIfUnloaded();
    }

    protected void postGetter(String field)
    {
    }

    protected void preSetter(String field, Object value)
    {
        errorIfUnloaded();
    }

    protected void postSetter(String field, Object value)
    {
    }

    /**
     * Raised by the link mutators when roiMaps is null. The message points callers to
     * sizeOfRoiMaps, which returns -1 in that state.
     */
    protected void throwNullCollectionException(String propertyName)
    {
        throw new ApiUsageException("Error updating collection:" + propertyName +"\n" + 
                                                   "Collection is currently null. This can be seen\n"+
                                                   "by testing \"sizeOf" + propertyName + " < 0\". This implies\n" +
                                                   "that this collection was unloaded. Please refresh this object\n" + 
                                                   "in order to update this collection.\n");   
    }


	/** 
     * unload the current state of this RoiSet.
     */
    public void unload()
    {
        // Clearing the flag first makes every guarded accessor throw from now on. The id is left
        // in place, so getId and toString still identify the object.
        _loaded = false;

		 details = null; 
		 version = null; 
		 roiMaps = null; 
		 sourceType = null; 
		 sourceId = null; 

    }

    protected void errorIfUnloaded()
    {
        // The message concatenates this, whose toString reads only the unguarded getId, so
        // building the message does not throw a second time.
        if (!_loaded) throw new IllegalStateException("Object unloaded:" + this);
    }

    /** the identifier property */
	private Long id;

	/**
	 * Not guarded by preGetter, so the id stays readable after unload.
	 */
	public Long getId()
	{
		return this.id;
	}

	public void setId(Long id)
	{
		this.id = id;
	}

	/**
	 * the {@link Details} instance of this object
	 */
	private Details details = new Details();

	public Details getDetails()
	{
		try {
            preGetter(DETAILS);
		return this.details;
		} finally {
            postGetter(DETAILS);
        }
	}

	public void setDetails(Details details)
	{
        try {
            preSetter(DETAILS, details);
		this.details = details;
		} finally {
            postSetter(DETAILS, details);
        }
	}
	
	/**
	 * the version property.
	 */
	private Integer version = new Integer(0);

	public Integer getVersion()
	{
		try {
            preGetter(VERSION);
		return this.version;
		} finally {
            postGetter(VERSION);
        }
	}

	public void setVersion(Integer version)
	{
        try {
            preSetter(VERSION, version);
		this.version = version;
		} finally {
            postSetter(VERSION, version);
        }
	}
	 

	/**
	 * simple property: RoiMaps
	 */
	private Set roiMaps = new HashSet(0);

	/**
     * Simple property for RoiSet.RoiMaps
     */
	protected Set getRoiMaps()
	{
        try {
            preGetter(ROIMAPS);
		// Returns the live set, not a copy. Subclass code that changes it directly bypasses the
		// bidirectional helpers.
		return this.roiMaps;
		} finally {
            postGetter(ROIMAPS);
        }
	}

	/**
	 * Simple property for RoiSet.RoiMaps.
	 */
	protected void setRoiMaps( Set roiMaps )
	{
        try {
            preSetter(ROIMAPS, roiMaps);
           // Replaces the whole set without touching any child's side of the links. A null set
           // makes the link mutators throw ApiUsageException.
           this.roiMaps = roiMaps; 
		} finally {
            postSetter(ROIMAPS, roiMaps);
        }
	}

	/**
	 * returns the size of the "RoiMaps" collection, or -1 if it is unloaded
	 */
	public int sizeOfRoiMaps()
	{
		try {
            preGetter(ROIMAPS);
		// Returns -1 only when roiMaps was set to null while the object is still loaded. On an
		// unloaded object, preGetter throws before this line runs.
		return roiMaps==null? -1: roiMaps.size();
		} finally {
            postGetter(ROIMAPS);
        }
	}

	/**
	 * iterator method "RoiMaps" set.
	 */
	public Iterator iterateRoiMaps()
	{
        try {
            preGetter(ROIMAPS);
           // A null set yields an EmptyIterator. Otherwise the set's own iterator is returned, so
           // removing through it changes roiMaps directly without updating any child.
           if (this.getRoiMaps()==null)
               return new EmptyIterator();
           else
		return this.getRoiMaps().iterator();
		} finally {
            postGetter(ROIMAPS);
        }

	}


  /**
   * Builds a new list in the set's iteration order. With a null block the list holds the RoiMap
   * objects themselves; otherwise it holds what block.call returns for each. For example, two maps
   * and a block returning ids give a list of two ids.
   */
  public List collectRoiMaps(CBlock block)
  {
        try {
            preGetter(ROIMAPS);
    List result = new ArrayList();
		for ( Iterator iter = iterateRoiMaps(); iter.hasNext(); )
		{
		      IObject _value = (IObject) iter.next();
           
		     if ( block != null )
				{
					result.add( block.call(_value) );
				}
				else
				{
					result.add( _value );
				}
			}
			return result;
		} finally {
            postGetter(ROIMAPS);
        }
	}



	/**
     * Links the given Roi5D to this set through a new RoiMap,
     * updating both sides.
	 */
	public void linkRoi5D(Roi5D addition)
    {
        try {
            preSetter(ROIMAPS, addition);
			// A new RoiMap is built on every call, rather than reusing one that findRoiMap could
			// find.
			RoiMap link = new RoiMap();
			link.link(this,addition);
			// Passing true also records the link on the Roi5D side, when that object is loaded.
			addRoiMap(link,true);
		} finally {
            postSetter(ROIMAPS, addition);
        }
	}

	/**
	 * simple add for bidirectional associations.
	 */
	public void addRoiMap(RoiMap link, boolean bothSides)
    {
        try {
            preSetter(ROIMAPS, link);
           if (this.getRoiMaps()==null)
               throwNullCollectionException("RoiMaps");
		// Follows HashSet rules: adding a link the set already holds by equals leaves it
		// unchanged.
		this.getRoiMaps().add(link);
		
		// bidirectional
		if ( bothSides && link.child().isLoaded() )
		{
			link.child().addRoiMap(link, false);
		}
		} finally {
            postSetter(ROIMAPS, link);
        }
	}

	/**
	* Iterates over the Roi5D children of the RoiMaps.
	*/
   public Iterator linkedRoi5DIterator()
   {
        try {
            preGetter(ROIMAPS);
       if(this.getRoiMaps()==null)
           return new EmptyIterator();
       else {
	   // The returned iterator walks the live roiMaps and yields each link's child. Changing
	   // roiMaps while iterating follows HashSet's fail-fast rule, so next typically throws
	   // ConcurrentModificationException.
	   final Iterator it = getRoiMaps().iterator(); 
       return new Iterator() {
       	public boolean hasNext()
		{ 
		     return it == null? false: it.hasNext();
	    }
		
		public Object next() 
		{
		     if ( it == null ) throw new NoSuchElementException("roiMaps is null; no elements.");
		     RoiMap link = (RoiMap) it.next();
		     return link.child();
		}
		
		public void remove()
		{ 
		  // Removal here would skip removeRoiMap and its update of the child side, so it is
		  // refused.
		  throw new UnsupportedOperationException("Cannot call remove on this iterator.");
		 }
	};
       }} finally {
            postGetter(ROIMAPS);
        }
	}
	   
   
	public Set findRoiMap(Roi5D target)
	{
        try {
            preGetter(ROIMAPS);
        Iterator it = iterateRoiMaps();
		Set<RoiMap> result = new HashSet();
		while ( it.hasNext() )
		{
			RoiMap link = (RoiMap) it.next();
			// Matches by reference with ==, so a distinct Roi5D instance with the same id is not
			// found. When nothing matches, the result is an empty set, never null.
			if ( link.child() == target )
			{
				result.add(link);
			}
		}
		return result;
		} finally {
            postGetter(ROIMAPS);
        }
	}

	/**
	* Simple list views.
	*/
    public List linkedRoi5DList()
   {
        try {
            preGetter(ROIMAPS);
      Iterator it = linkedRoi5DIterator();
	   List list = new ArrayList();
	   while(it.hasNext()) list.add(it.next());
	   return list;
	} finally {
        postGetter(ROIMAPS);
    }
    }
  
  /**
   * Works like collectRoiMaps, but over the Roi5D children rather than the links. With a null
   * block it returns the children themselves.
   */
  public List eachLinkedRoi5D(CBlock block)
  {
        try {
            preGetter(ROIMAPS);
    List result = new ArrayList();
		for ( Iterator iter = linkedRoi5DIterator(); iter.hasNext(); )
		{
		      IObject _value = (IObject) iter.next();
           
		     if ( block != null )
				{
					result.add( block.call(_value) );
				}
				else
				{
					result.add( _value );
				}
			}
			return result;
		} finally {
            postGetter(ROIMAPS);
        }
	}

	/**
	 * Removes every RoiMap that links this set to the given Roi5D.
	 */
	public void unlinkRoi5D(Roi5D removal)
	{
        try {
            preSetter(ROIMAPS,removal);
	   // Matching links are gathered into a separate set first, because removing from roiMaps
	   // while iterating it would break that iterator. If no link matches, nothing is removed.
	   Set toRemove = findRoiMap(removal);
	   Iterator it = toRemove.iterator();
	   while(it.hasNext())
	   {
	   	removeRoiMap((RoiMap) it.next(),true);
	   }
	} finally {
        postSetter(ROIMAPS,removal);
    }
	}


	/**
     * simple remove for bidirectional associations.
	 */
	public void removeRoiMap(RoiMap link, boolean bothSides)
    {
        try {
            preSetter(ROIMAPS, link);
           if (this.getRoiMaps()==null)
               throwNullCollectionException("RoiMaps");
		// Removing a link that is not present changes nothing on this side. With bothSides set,
		// the loaded child is still asked to remove it.
		this.getRoiMaps().remove(link);
		
		// bidirectional
		if ( bothSides && link.child().isLoaded() )
		{
			link.child().removeRoiMap(link, false);
		}
		} finally {
            postSetter(ROIMAPS, link);
        }
	}
	
	public void clearRoi5DLinks()
	{
        try {
            preSetter(ROIMAPS, null);
           if (this.getRoiMaps()==null)
               throwNullCollectionException("RoiMaps");
	   // Iterates over a copy, because removeRoiMap shrinks roiMaps during the loop. Each link is
	   // removed with true, so loaded children lose it as well.
	   List list = new ArrayList(getRoiMaps());
	   Iterator it = list.iterator();
	   while(it.hasNext())
	   {
	   	RoiMap link = (RoiMap) it.next();
		removeRoiMap(link,true);
	   }
	} finally {
        postSetter(ROIMAPS, null);
    }
	}


	/**
	 * simple property: SourceType
	 */
	private String sourceType;

	/**
     * Simple property for RoiSet.SourceType
     */
	public String getSourceType()
	{
        try {
            preGetter(SOURCETYPE);
		return this.sourceType;
		} finally {
            postGetter(SOURCETYPE);
        }
	}

	/**
	 * Simple property for RoiSet.SourceType.
	 */
	public void setSourceType( String sourceType )
	{
        try {
            preSetter(SOURCETYPE, sourceType);
           
		this.sourceType = sourceType;
		} finally {
            postSetter(SOURCETYPE, sourceType);
        }
	}
	 

	/**
	 * simple property: SourceId
	 */
	private Integer sourceId;

	/**
     * Simple property for RoiSet.SourceId
     */
	public Integer getSourceId()
	{
        try {
            preGetter(SOURCEID);
		return this.sourceId;
		} finally {
            postGetter(SOURCEID);
        }
	}

	/**
	 * Simple property for RoiSet.SourceId.
	 */
	public void setSourceId( Integer sourceId )
	{
        try {
            preSetter(SOURCEID, sourceId);
           
		this.sourceId = sourceId;
		} finally {
            postSetter(SOURCEID, sourceId);
        }
	}
	 

	public boolean isValid()
	{
		// Both validation methods delegate to Validator. isValid reads only the result's flag.
		return Validator.validate(this).isValid();
	}
	
	public Validation validate()
	{
		return Validator.validate(this);
	}

  public Filterable newInstance()
  {
    // Returns a fresh, loaded instance with no id and an empty link set, not a copy of this one.
    return new RoiSet(); 
  }

    /**
     * {@link Filterable} - passes every field through the filter and
     * always returns true.
     */
  public boolean acceptFilter(Filter __filter)
   {
     // Assigns fields directly instead of calling the setters, so it skips preSetter and works
     // even on an unloaded object. Each field becomes whatever the filter returns, null included.
     id = (Long) __filter.filter(ID, id); 
     details = (Details) __filter.filter(DETAILS, details); 
     version = (Integer) __filter.filter(VERSION, version); 
     roiMaps = (Set) __filter.filter(ROIMAPS, roiMaps); 
     sourceType = (String) __filter.filter(SOURCETYPE, sourceType); 
     sourceId = (Integer) __filter.filter(SOURCEID, sourceId); 
     return true; 
   }

     public String toString()
    {
        // Falls back to the identity hash when no id is set. For example, it gives RoiSet:Id_7
        // once the id is 7.
        return "RoiSet" + (getId() == null ? ":Hash_" + hashCode() : ":Id_" + getId());
    }
      public Set fields()
       {
         return FIELDS;
       }
       public Object retrieve(String field)
       {
         // A null name returns null. Known names go through the guarded getters, so on an unloaded
         // object all except ID throw. Any other name is looked up in _dynamicFields.
         if ( field == null ) return null; 
         if(field.equals(ID))
         {
            return getId(); 
         }
         if(field.equals(DETAILS))
         {
            return getDetails(); 
         }
         if(field.equals(VERSION))
         {
            return getVersion(); 
         }
         if(field.equals(ROIMAPS))
         {
            // Goes through the protected getter, so callers receive the live set.
            return getRoiMaps(); 
         }
         if(field.equals(SOURCETYPE))
         {
            return getSourceType(); 
         }
         if(field.equals(SOURCEID))
         {
            return getSourceId(); 
         }
         if ( _dynamicFields != null )
         {
            return _dynamicFields.get(field);
         }
         return null; 
       }
       public void putAt(String field, Object value)
       {
         // Values for known names are cast to the property's type, so a value of the wrong type
         // throws ClassCastException. Unknown names go into _dynamicFields, which is created on
         // first use.
         if ( field == null ) return; 
         if(field.equals(ID))
         {
            setId((Long) value); 
         }
        else if(field.equals(DETAILS))
         {
            setDetails((Details) value); 
         }
        else if(field.equals(VERSION))
         {
            setVersion((Integer) value); 
         }
        else if(field.equals(ROIMAPS))
         {
            setRoiMaps((Set) value); 
         }
        else if(field.equals(SOURCETYPE))
         {
            setSourceType((String) value); 
         }
        else if(field.equals(SOURCEID))
         {
            setSourceId((Integer) value); 
         }
         else { if (_dynamicFields == null ) { _dynamicFields = new HashMap(); } _dynamicFields.put(field,value); }
       }
       
      /**
       * if true, then all properties are filled.
       */
      protected boolean _loaded = true;



    /** 
     * graph holder does not survive serialization; it is created
     * lazily by getGraphHolder().
     */
    private transient GraphHolder _graphHolder;

    /**
     * Creates the holder on the first call, including the first call after deserialization, and
     * returns that same holder afterwards.
     */
    public final GraphHolder getGraphHolder(){
        if ( _graphHolder == null ){
            _graphHolder = new GraphHolder();
        }
        return _graphHolder;
    }

private void readObject(ObjectInputStream s)
         throws IOException, ClassNotFoundException
  {
     // Only the default field restoration happens here, so _graphHolder stays null until
     // getGraphHolder is called.
     s.defaultReadObject();
  }

}
