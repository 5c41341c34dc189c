/*
 * Abstract base for objects holding an id, a Details object, a version starting at 0 and a
 * reference to one USlice. Every property but id is read and written through preGetter and
 * preSetter, which throw IllegalStateException after unload, with post hooks run in finally
 * blocks. retrieve and putAt map the keys ID, DETAILS, VERSION and USLICE onto those accessors and
 * keep any other key in a lazily created map. acceptFilter lets a Filter replace each field in
 * turn, and getGraphHolder supplies a GraphHolder made on first use and not serialized.
 */
package ome.model.uroi;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import ome.conditions.ApiUsageException;
import ome.model.IMutable;
import ome.model.IObject;
import ome.model.internal.Details;
import ome.model.internal.GraphHolder;

public abstract class UShape implements IMutable, IObject, Serializable
{
    //-- Fields

    /** nullable persistent id */
    private Long id;

    /** persistent field */
    private Details details = new Details();

    /** persistent field */
    private Integer version = new Integer(0);

    /** persistent field */
    private USlice uslice;

    //-- Filter names
    public static final String OWNER_FILTER = "ushape_owner_filter";

    public static final String GROUP_FILTER = "ushape_group_filter";

    public static final String EVENT_FILTER = "ushape_event_filter";

    public static final String PERMS_FILTER = "ushape_perms_filter";

    //-- Constructors
public UShape() { }

    /** constructor with identifier */
    public UShape(Long id)
    {
        setId(id);
        // getDetails passes its loaded check because _loaded starts true and field initializers
        // run before this body, so the new Details gets this object as its context.
        getDetails().setContext(this);

    }

    /** constructor with identifier and loaded status */
    public UShape(Long id, boolean loaded)
    {
        // The id constructor runs first, and unload leaves id untouched, so an unloaded instance
        // keeps its id.
        this(id);
        if (!loaded)
        {
            unload();
        }
    }
    // Hooks for subclasses

    protected void preGetter(String property)
    {
        errorIfUnloaded();
    }
    protected void postGetter(String property)
    {
    }
    protected void preSetter(String property, Object value)
    {
        errorIfUnloaded();
    }
    protected void postSetter(String property, Object value)
    {
    }


    // Non-null collection exception
    protected void throwNullCollectionException(String propertyName)
    {
        throw new ApiUsageException(
            "Error updating collection:" + propertyName + "\n"
                + "Collection is currently null. This can be seen\n"
                + "by testing \"sizeOf" + propertyName + " < 0\". This implies\n"
                + "that this collection was unloaded. Please refresh this object\n"
                + "in order to update this collection.\n");
    }


    //-- Property accessors

    /** [java.lang.Long]id property */
    public Long getId()
    {
        // Unguarded, unlike the other accessors: the id can be read and set after unload, e.g. by
        // toString.
        return id;
    }
    /** [java.lang.Long]id property */
    public void setId( Long id)
    {
        this.id = id;
    }

    /** [Details]details property */
    public Details getDetails()
    {
        try
        {
            preGetter(DETAILS);
            return details;
        }
        finally
        {
            postGetter(DETAILS);
        }
    }
    /** [Details]details property */
    public void setDetails( Details details)
    {
        try
        {
            preSetter(DETAILS, details);
            this.details = details;
        }
        finally
        {
            postSetter(DETAILS, details);
        }
    }

    /** [java.lang.Integer]version property */
    public Integer getVersion()
    {
        try
        {
            preGetter(VERSION);
            return version;
        }
        finally
        {
            postGetter(VERSION);
        }
    }
    /** [java.lang.Integer]version property */
    public void setVersion( Integer version)
    {
        try
        {
            preSetter(VERSION, version);
            this.version = version;
        }
        finally
        {
            postSetter(VERSION, version);
        }
    }

    /** [USlice]uslice property */
    public USlice getUslice()
    {
        try
        {
            preGetter(USLICE);
            return uslice;
        }
        finally
        {
            postGetter(USLICE);
        }
    }
    /** [USlice]uslice property */
    public void setUslice( USlice uslice)
    {
        try
        {
            preSetter(USLICE, uslice);
            this.uslice = uslice;
        }
        finally
        {
            postSetter(USLICE, uslice);
        }
    }





    //-- Validation methods

    public boolean isValid()
    {
        return ome.util.Validator.validate(this).isValid();
    }

    public ome.util.Validation validate()
    {
        return ome.util.Validator.validate(this);
    }


    // Filterable
    public boolean acceptFilter(ome.util.Filter filter)
    {
        // Each field is replaced by the filter's result without the loaded check; the method
        // returns true whatever the filter did.
        this.id = (Long) filter.filter(ID, this.id);
        this.details = (ome.model.internal.Details) filter.filter(DETAILS, this.details);
        this.version = (Integer) filter.filter(VERSION, this.version);
        this.uslice = (USlice) filter.filter(USLICE, this.uslice);
        return true;

        
    }

    //-- to string

    public String toString()
    {
        // Example: an id of 12 gives "UShape:Id_12".
        return "UShape" + (getId() == null ? ":Hash_" + this.hashCode() : ":Id_" + getId());
    }

    //-- retrieve methods

    public static final String ID = "UShape_id";

    public static final String DETAILS = "UShape_details";

    public static final String VERSION = "UShape_version";

    public static final String USLICE = "UShape_uslice";

    public static final Set FIELDS;
    static
    {
        Set temp = new HashSet();
        temp.add(ID);
        temp.add(DETAILS);
        temp.add(VERSION);
        temp.add(USLICE);
        // Only the four built-in names; keys stored in the dynamic map through putAt are not
        // listed.
        FIELDS = Collections.unmodifiableSet(temp);
    }
    /**
     * Holds values for keys that are not built-in fields; stays null until putAt first stores such
     * a key.
     */
    protected java.util.Map _dynamicFields;
    
    public Set fields()
    {
        return FIELDS;
    }

    public Object retrieve(String field)
    {
        if (field == null)
        {
            return null;
        }
        
        if (field.equals(ID))
        {
            return getId();
        }
        else if (field.equals(DETAILS))
        {
            return getDetails();
        }
        else if (field.equals(VERSION))
        {
            return getVersion();
        }
        else if (field.equals(USLICE))
        {
            return getUslice();
        }
        else if (_dynamicFields!=null)
        {
            // Example: after putAt("extra", 5), retrieve("extra") returns 5; an unknown key before
            // any such put returns null.
            return _dynamicFields.get(field);
        }
        else
        {
            return null;
        }
    }
    
    public  void  putAt(String field, Object value)
    {
        if (field == null)
        {
            return;
        }
        
        if (field.equals(ID))
        {
            // A value of the wrong type makes the cast throw ClassCastException; setDetails,
            // setVersion and setUslice also throw IllegalStateException when unloaded, while setId
            // does not.
            setId( (Long) value);
        }
        else if (field.equals(DETAILS))
        {
            setDetails( (Details) value);
        }
        else if (field.equals(VERSION))
        {
            setVersion( (Integer) value);
        }
        else if (field.equals(USLICE))
        {
            setUslice( (USlice) value);
        }
        else
        {
            if (_dynamicFields == null)
            {
                _dynamicFields = new HashMap();            
            }
            // A later put under the same key overwrites the earlier value.
            _dynamicFields.put(field,value);
        }
    }
    
    // ~ Loaded pattern implementation
    //=================================================================

    protected boolean _loaded = true;
    public boolean isLoaded()
    {
        return _loaded;
    }
    public void unload()
    {
        // id and the dynamic map are kept; details, version and uslice become null, but the
        // guarded getters throw before they could be read.
        _loaded = false;

        this.details = null;
        this.version = null;
        this.uslice = null;
    }


    /**
     * Called before field access; throws an
     * {@link java.lang.IllegalStateException} if this object has been
     * unloaded.
     */
    protected void errorIfUnloaded()
    {
        if (!_loaded)
        {
            throw new IllegalStateException("Object unloaded:" + this);
        }
    }

    private void readObject(java.io.ObjectInputStream ois) throws java.io.IOException, java.lang.ClassNotFoundException
    {
        ois.defaultReadObject();
        
    }
  

    // ~ GraphHolder
    //=================================================================

    private transient GraphHolder _graphHolder;  

    public final GraphHolder getGraphHolder()
    {
        // The field is transient, so after deserialization it is null and a new holder is created
        // on the first call.
        if (_graphHolder == null)
        {
            _graphHolder = new GraphHolder();
        }
        
        return _graphHolder;
    }


    //~ Serialization
    //=====================================================================

    private static final long serialVersionUID = 3221229761L;

}
