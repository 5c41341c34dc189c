/*
 * Provides the shared base for the uroi types that extend it: a nullable id, a Details object and
 * a version. Details and version are guarded by pre and post hooks that throw
 * IllegalStateException once unload has cleared them. The hooks are protected, so subclasses can
 * override them to act on each access. retrieve and putAt map the three FIELDS keys onto the
 * accessors and store other keys in a lazily created map. acceptFilter replaces each field with
 * the filter's result, and Validator does the validation.
 */
package ome.model.uroi;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import ome.model.IMutable;
import ome.model.IObject;
import ome.model.internal.Details;
import ome.model.internal.GraphHolder;

public abstract class Specification implements IMutable, IObject, Serializable
{
    //-- Fields

    /** nullable persistent id */
    private Long id;

    /** persistent field */
    private Details details = new Details();

    /** persistent field */
    private Integer version = new Integer(0);

    // Hooks for subclasses

    protected void preGetter(String property)
    {
        // Every guarded getter calls this before reading. An override that skips errorIfUnloaded
        // lets an unloaded object be read, returning the nulls that unload left behind.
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


    //-- Property accessors

    /** [java.lang.Long]id property */
    public Long getId()
    {
        // No hook on id, so it survives unload and can always be read, which toString depends on.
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
        // Writes the private fields directly, so subclass hook overrides are not run. Any fields a
        // subclass adds are not passed to the filter by this method.
        this.id = (Long) filter.filter(ID, this.id);
        this.details = (ome.model.internal.Details) filter.filter(DETAILS, this.details);
        this.version = (Integer) filter.filter(VERSION, this.version);
        return true;
    }

    //-- to string

    public String toString()
    {
        // the runtime class names subclasses that have no toString of their own
        return getClass().getSimpleName() + (getId() == null ? ":Hash_" + this.hashCode() : ":Id_" + getId());
    }

    //-- retrieve methods

    public static final String ID = "Specification_id";

    /**
     * The keys carry the Specification prefix for every subclass, so retrieve with ID works the
     * same on any of them.
     */
    public static final String DETAILS = "Specification_details";

    public static final String VERSION = "Specification_version";

    public static final Set FIELDS;
    static
    {
        Set temp = new HashSet();
        temp.add(ID);
        temp.add(DETAILS);
        temp.add(VERSION);
        FIELDS = Collections.unmodifiableSet(temp);
    }
    protected java.util.Map _dynamicFields;
    
    public Set fields()
    {
        return FIELDS;
    }

    /**
     * Unless a subclass overrides this method, any key other than the three listed falls through
     * to the dynamic map and yields the stored value or null.
     */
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
        else if (_dynamicFields!=null)
        {
            return _dynamicFields.get(field);
        }
        else
        {
            return null;
        }
    }
    
    /**
     * Known keys go through the setters, so an unloaded object throws for DETAILS and VERSION but
     * still accepts ID and unknown keys.
     */
    public  void  putAt(String field, Object value)
    {
        if (field == null)
        {
            return;
        }
        
        if (field.equals(ID))
        {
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
        else
        {
            if (_dynamicFields == null)
            {
                _dynamicFields = new HashMap();            
            }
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
    /**
     * Keeps id, so toString still shows :Id_ followed by the id. The dynamic map is also kept and
     * stays readable through retrieve.
     */
    public void unload()
    {
        _loaded = false;

        this.details = null;
        this.version = null;
    }


    protected void errorIfUnloaded()
    {
        // The message comes from toString, which reads only the id, so building it does not call
        // back into this check.
        if (!_loaded)
        {
            throw new IllegalStateException("Object unloaded:" + this);
        }
    }


    // ~ GraphHolder
    //=================================================================

    private transient GraphHolder _graphHolder;  

    /**
     * final, so every subclass uses this lazy creation. The field is transient, which means a
     * deserialized object gets a new holder on its next call.
     */
    public final GraphHolder getGraphHolder()
    {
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
