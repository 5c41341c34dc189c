/*
 * Abstract base for a shape's area: it carries an id, a Details object, a version and a RoiExtent.
 * Each of these except the id sits behind accessors that call preGetter/postGetter or
 * preSetter/postSetter. The pre hooks throw IllegalStateException once unload() has set _loaded to
 * false and cleared everything but the id. The property names in FIELDS drive retrieve, putAt and
 * acceptFilter, and unknown names fall through to a lazily created map.
 */
package ome.model.roi;

import java.io.IOException;
import java.io.ObjectInputStream;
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
import ome.util.Validation;
import ome.util.Validator;

/** 
 * Base class representing the area of an ROI shape.
 */
public abstract class ShapeArea implements IMutable, IObject , Serializable
{
	/**
	 * Filter names for this type. No code in this class reads them.
	 */
	public final static String OWNER_FILTER = "shapearea_owner_filter";
	public final static String GROUP_FILTER = "shapearea_group_filter";
	public final static String EVENT_FILTER = "shapearea_event_filter";
	public final static String PERMS_FILTER = "shapearea_perms_filter";
  
	/** 
     * serial version uid.
     */
    private static final long serialVersionUID = 3221229761L;

	public final static String ID = "ShapeArea_id";

	public final static String DETAILS = "ShapeArea_details";

	public final static String VERSION = "ShapeArea_version";

	public final static String EXTENT = "ShapeArea_extent";

	/**
	 * Unmodifiable set of the four property keys, filled once by the static block.
	 */
	public final static Set FIELDS;

    /**
     * Holds values that putAt stores under names outside FIELDS. It stays null until the first
     * such call.
     */
    protected Map _dynamicFields;

	static {
		Set temp = new HashSet();
		temp.add("ShapeArea_id");
		temp.add("ShapeArea_details");
		temp.add("ShapeArea_version");
		temp.add("ShapeArea_extent");
		FIELDS = Collections.unmodifiableSet(temp);
    }

	public ShapeArea()
	{
	}

	public ShapeArea(Long id)
	{
		// getDetails is called while the object is still loaded. After unload it would throw.
		setId(id);
		getDetails().setContext(this);
	}
	
	public ShapeArea(Long id , boolean loaded)
	{
		// Runs the id constructor before any unload, so the Details context is already set when
		// unload clears details, version and extent.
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

    protected void throwNullCollectionException(String propertyName)
    {
        throw new ApiUsageException("Error updating collection:" + propertyName +"\n" + 
                                                   "Collection is currently null. This can be seen\n"+
                                                   "by testing \"sizeOf" + propertyName + " < 0\". This implies\n" +
                                                   "that this collection was unloaded. Please refresh this object\n" + 
                                                   "in order to update this collection.\n");   
    }


	/** 
     * unload the current state of this ShapeArea.
     */
    public void unload()
    {
        // The flag is cleared before the fields. From here on, every guarded accessor throws,
        // while the id stays readable.
        _loaded = false;

		 details = null; 
		 version = null; 
		 extent = null; 

    }

    protected void errorIfUnloaded()
    {
        // The message calls toString, which reads only the unguarded getId, so building it does
        // not throw again.
        if (!_loaded) throw new IllegalStateException("Object unloaded:" + this);
    }

    /** the identifier property */
	private Long id;

	/**
	 * Not guarded, so the id can be read and set on an unloaded object.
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
	 * simple property: Extent
	 */
	private RoiExtent extent;

	/**
     * Simple property for ShapeArea.Extent
     */
	public RoiExtent getExtent()
	{
        try {
            preGetter(EXTENT);
		// Returns the stored reference as-is. It may be null, because no constructor here sets an
		// extent.
		return this.extent;
		} finally {
            postGetter(EXTENT);
        }
	}

	/**
	 * Simple property for ShapeArea.Extent.
	 */
	public void setExtent( RoiExtent extent )
	{
        try {
            preSetter(EXTENT, extent);
           
		// Stores the reference it is given, null included. Nothing here checks the extent's
		// contents.
		this.extent = extent;
		} finally {
            postSetter(EXTENT, extent);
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

  
  public boolean acceptFilter(Filter __filter)
   {
     // Assigns fields directly, skipping preSetter, so filtering works on an unloaded object too.
     // Each field takes whatever the filter returns.
     id = (Long) __filter.filter(ID, id); 
     details = (Details) __filter.filter(DETAILS, details); 
     version = (Integer) __filter.filter(VERSION, version); 
     extent = (RoiExtent) __filter.filter(EXTENT, extent); 
     return true; 
   }

     public String toString()
    {
        // For example, this gives ShapeArea:Id_3 once the id is 3, and falls back to the identity
        // hash while the id is null.
        return "ShapeArea" + (getId() == null ? ":Hash_" + hashCode() : ":Id_" + getId());
    }
      public Set fields()
       {
         return FIELDS;
       }
       public Object retrieve(String field)
       {
         // A null name returns null. On an unloaded object, every known name except ID throws
         // through its guarded getter. Any other name is read from _dynamicFields when that map
         // exists.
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
         if(field.equals(EXTENT))
         {
            return getExtent(); 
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
         // throws ClassCastException. Any other name is stored in _dynamicFields.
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
        else if(field.equals(EXTENT))
         {
            setExtent((RoiExtent) value); 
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
     * Builds the holder on first use, including the first use after deserialization, and returns
     * the same holder afterwards.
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
     s.defaultReadObject();
  }

}
