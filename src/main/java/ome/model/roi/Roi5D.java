/*
 * Models a versioned ROI that holds a set of RoiMap links besides its id, details and version.
 * Every field except id is read and written through pre and post hooks, which throw
 * IllegalStateException once unload has cleared the fields. addRoiMap and removeRoiMap change the
 * link set, and when asked, and the link's parent is loaded, they make the same change on that
 * parent with bothSides false, so the call does not bounce back. retrieve, putAt and acceptFilter
 * expose the same four fields by string key.
 */
package ome.model.roi;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import ome.conditions.ApiUsageException;
import ome.model.IMutable;
import ome.model.IObject;
import ome.model.internal.Details;
import ome.model.internal.GraphHolder;
import ome.util.Filter;
import ome.util.Filterable;
import ome.util.Validation;
import ome.util.Validator;

/**
 * The 5D ROI: the child side of the RoiMap links from a RoiSet.
 */
public class Roi5D implements IMutable, IObject , Serializable
{
    private static final long serialVersionUID = 3221229761L;

	public final static String ID = "Roi5D_id";

	public final static String DETAILS = "Roi5D_details";

	public final static String VERSION = "Roi5D_version";

	public final static String ROIMAPS = "Roi5D_roiMaps";

	public final static Set FIELDS;

    protected Map _dynamicFields;

	static {
		Set temp = new HashSet();
		temp.add("Roi5D_id");
		temp.add("Roi5D_details");
		temp.add("Roi5D_version");
		temp.add("Roi5D_roiMaps");
		FIELDS = Collections.unmodifiableSet(temp);
    }

	public Roi5D()
	{
	}

	public Roi5D(Long id)
	{
		setId(id);
		getDetails().setContext(this);
	}
	
	/**
	 * Passing false keeps only the id, because unload runs straight after the id constructor.
	 */
	public Roi5D(Long id , boolean loaded)
	{
		this(id);
		if(!loaded)
			unload();
	}



    public boolean isLoaded()
    {
        return _loaded;
    }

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
     * Always throws. It is only reached when the object is still loaded but its link set is null,
     * for example after setRoiMaps(null), after putAt with ROIMAPS and null, or after a filter
     * returned null. An unloaded object is stopped earlier by preSetter.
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
     * Setting the link set to null leaves the add and remove methods nothing to work on, but
     * preSetter already rejects them first because _loaded is false.
     */
    public void unload()
    {
        _loaded = false;

		 details = null; 
		 version = null; 
		 roiMaps = null; 

    }

    protected void errorIfUnloaded()
    {
        if (!_loaded) throw new IllegalStateException("Object unloaded:" + this);
    }

	private Long id;

	public Long getId()
	{
		return this.id;
	}

	public void setId(Long id)
	{
		this.id = id;
	}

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
	 * Starts empty rather than null, so a new object can take links at once. Being a HashSet,
	 * adding an equal link twice keeps one entry.
	 */
	private Set roiMaps = new HashSet(0);

	/**
	 * Protected, so outside code changes links through addRoiMap and removeRoiMap, or through
	 * putAt and acceptFilter, which reach the same field.
	 */
	protected Set getRoiMaps()
	{
        try {
            preGetter(ROIMAPS);
		return this.roiMaps;
		} finally {
            postGetter(ROIMAPS);
        }
	}

	protected void setRoiMaps( Set roiMaps )
	{
        try {
            preSetter(ROIMAPS, roiMaps);
           this.roiMaps = roiMaps; 
		} finally {
            postSetter(ROIMAPS, roiMaps);
        }
	}

	/**
	 * simple add for bidirectional associations.
	 */
	public void addRoiMap(RoiMap link, boolean bothSides)
    {
        // preSetter runs before the null check, so an unloaded object fails with
        // IllegalStateException, and finally still runs postSetter with the link.
        try {
            preSetter(ROIMAPS, link);
           if (this.getRoiMaps()==null)
               throwNullCollectionException("RoiMaps");
		this.getRoiMaps().add(link);
		
		// bidirectional
		if ( bothSides && link.parent().isLoaded() )
		{
			// The parent receives the same link with bothSides false, which stops the mirroring
			// after one step. An unloaded parent is skipped, since its own guarded methods would
			// throw.
			link.parent().addRoiMap(link, false);
		}
		} finally {
            postSetter(ROIMAPS, link);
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
		// Removing a link that is not in the set changes nothing here, but with bothSides true it
		// is still passed on to a loaded parent.
		this.getRoiMaps().remove(link);
		
		// bidirectional
		if ( bothSides && link.parent().isLoaded() )
		{
			link.parent().removeRoiMap(link, false);
		}
		} finally {
            postSetter(ROIMAPS, link);
        }
	}


	public boolean isValid()
	{
		return Validator.validate(this).isValid();
	}
	
	public Validation validate()
	{
		return Validator.validate(this);
	}

  public Filterable newInstance()
  {
    return new Roi5D(); 
  }

  /**
   * Replaces the link set with whatever the filter returns, including null. No hook is run, so
   * this also works on an unloaded object.
   */
  public boolean acceptFilter(Filter __filter)
   {
     id = (Long) __filter.filter(ID, id); 
     details = (Details) __filter.filter(DETAILS, details); 
     version = (Integer) __filter.filter(VERSION, version); 
     roiMaps = (Set) __filter.filter(ROIMAPS, roiMaps); 
     return true; 
   }

     public String toString()
    {
        return "Roi5D" + (getId() == null ? ":Hash_" + hashCode() : ":Id_" + getId());
    }
      public Set fields()
       {
         return FIELDS;
       }
       /**
        * For ROIMAPS this returns the set itself, not a copy. A caller that changes it alters this
        * object's links without any hook and without the parent mirroring.
        */
       public Object retrieve(String field)
       {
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
            return getRoiMaps(); 
         }
         if ( _dynamicFields != null )
         {
            return _dynamicFields.get(field);
         }
         return null; 
       }
       public void putAt(String field, Object value)
       {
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
         else { if (_dynamicFields == null ) { _dynamicFields = new HashMap(); } _dynamicFields.put(field,value); }
       }
       
      /**
       * Declared after the constructors, but initialized before any constructor body runs, so the
       * loaded check inside the constructors sees true.
       */
      protected boolean _loaded = true;



    private transient GraphHolder _graphHolder;

    /**
     * Made on first call. The field is transient, so a deserialized object starts without a holder
     * and gets a new one here.
     */
    public final GraphHolder getGraphHolder(){
        if ( _graphHolder == null ){
            _graphHolder = new GraphHolder();
        }
        return _graphHolder;
    }

}
