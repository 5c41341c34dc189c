package ome.model.roi;

import java.util.HashMap;
import java.util.Map;

import ome.model.IObject;
import ome.model.internal.Details;
import ome.util.Filter;

/** 
 * Link object between a RoiSet parent and a Roi5D child, with
 * validation and filtering support.
 */
public class RoiMap implements ome.model.IMutable, ome.model.ILink, java.io.Serializable
{
    /** Identifies the "owner" filter of the filter system on the user. */
    public final static String OWNER_FILTER = "roimap_owner_filter";

    /** Identifies the "group" filter of the filter system on the group. */
    public final static String GROUP_FILTER = "roimap_group_filter";

    /** Identifies the "created" filter of the filter system on the event. */
    public final static String EVENT_FILTER = "roimap_event_filter";

    /** Identifies the "permissions" filter of the filter system. */
    public final static String PERMS_FILTER = "roimap_perms_filter";

    /**
     * The unique identifier of this {@link IObject}.
     */

    private Long id;

    /**
     * The {@link Details} of this {@link IObject}.
     */

    private ome.model.internal.Details details = new ome.model.internal.Details();

    /**
     * The version of this entity.
     */

    private Integer version = new Integer(0);

    /**
     * The linked child, a Roi5D.
     */

    private IObject child = null;

    /**
     * The linking parent, a RoiSet.
     */

    private IObject parent = null;

    /** default serial version id */
    private static final long serialVersionUID = 3221229761L;

    /** RoiMap_id field name. */
    public static final String ID = "RoiMap_id";

    /** RoiMap_details field name. */
    public static final String DETAILS = "RoiMap_details";

    /** RoiMap_version field name. */
    public static final String VERSION = "RoiMap_version";

    /** RoiMap_child field name. */
    public static final String CHILD = "RoiMap_child";

    /** RoiMap_parent field name. */
    public static final String PARENT = "RoiMap_parent";

    /** The set of all fields of RoiMap */
    public static final java.util.Set FIELDS;

    /**
     * Empty constructor.
     */
    public RoiMap()
    {}

    /** constructor which takes the {@link #id} identifiable field. */
    public RoiMap(java.lang.Long id)
    {
        this.setId(id);
        this.getDetails().setContext(this);
    }

    /** constructor which takes the {@link #id} identifiable field and unloaded flag.  */
    public RoiMap(java.lang.Long id, boolean loaded)
    {
        this(id);
        if (!loaded)
        {
            unload();
        }
    }

    // Hooks around every getter and setter which subclasses may
    // override; by default they only check that this object is loaded.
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
        throw new ome.conditions.ApiUsageException("Error updating collection:" + propertyName + "\n" + "Collection is currently null. This can be seen\n"
                + "by testing \"sizeOf" + propertyName + " < 0\". This implies\n" + "that this collection was unloaded. Please refresh this object\n"
                + "in order to update this collection.\n");
    }

    /**
     * The unique identifier of this {@link IObject}.
     */
    public java.lang.Long getId()
    {
        return this.id;
    }

    /**
     * The unique identifier of this {@link IObject}.
     */
    public void setId(java.lang.Long id)
    {
        this.id = id;
    }

    /**
     * The {@link Details} of this {@link IObject}.
     */
    public ome.model.internal.Details getDetails()
    {
        try
        {
            this.preGetter("RoiMap_details");
            return this.details;
        }
        finally
        {
            this.postGetter("RoiMap_details");
        }
    }

    /**
     * The {@link Details} of this {@link IObject}.
     */
    public void setDetails(ome.model.internal.Details details)
    {
        try
        {
            this.preSetter("RoiMap_details", details);
            this.details = details;
        }
        finally
        {
            this.postSetter("RoiMap_details", details);
        }
    }

    /**
     * The version of this entity.
     */
    public java.lang.Integer getVersion()
    {
        try
        {
            this.preGetter("RoiMap_version");
            return this.version;
        }
        finally
        {
            this.postGetter("RoiMap_version");
        }
    }

    /**
     * The version of this entity.
     */
    public void setVersion(java.lang.Integer version)
    {
        try
        {
            this.preSetter("RoiMap_version", version);
            this.version = version;
        }
        finally
        {
            this.postSetter("RoiMap_version", version);
        }
    }

    /**
     * The linked child, a Roi5D.
     */
    public IObject getChild()
    {
        try
        {
            this.preGetter("RoiMap_child");
            return this.child;
        }
        finally
        {
            this.postGetter("RoiMap_child");
        }
    }

    /**
     * The linked child, a Roi5D.
     */
    public void setChild(IObject child)
    {
        try
        {
            this.preSetter("RoiMap_child", child);
            this.child = child;
        }
        finally
        {
            this.postSetter("RoiMap_child", child);
        }
    }

    /**
     * The linking parent, a RoiSet.
     */
    public IObject getParent()
    {
        try
        {
            this.preGetter("RoiMap_parent");
            return this.parent;
        }
        finally
        {
            this.postGetter("RoiMap_parent");
        }
    }

    /**
     * The linking parent, a RoiSet.
     */
    public void setParent(IObject parent)
    {
        try
        {
            this.preSetter("RoiMap_parent", parent);
            this.parent = parent;
        }
        finally
        {
            this.postSetter("RoiMap_parent", parent);
        }
    }

    /** convenience setter which links the given instances. */
    public void link(RoiSet parent, Roi5D child)
    {
        try
        {
            this.preSetter("RoiMap_parent", null);
            this.setParent(parent);
            this.setChild(child);
        }
        finally
        {
            this.postSetter("RoiMap_parent", null);
        }
    }

    /** convenience method to return the parent in the correct type. */
    public RoiSet parent()
    {
        try
        {
            this.preGetter("RoiMap_parent");
            return (RoiSet) this.getParent();
        }
        finally
        {
            this.postGetter("RoiMap_parent");
        }
    }

    /** convenience method to return the child in the correct type. */
    public Roi5D child()
    {
        try
        {
            this.preGetter("RoiMap_parent");
            return (Roi5D) this.getChild();
        }
        finally
        {
            this.postGetter("RoiMap_parent");
        }
    }

    /** tests if this object is valid by calling Validator.validate() */
    public boolean isValid()
    {
        return ome.util.Validator.validate(this).isValid();
    }

    /** calls Validator.validate(this) */
    public ome.util.Validation validate()
    {
        return ome.util.Validator.validate(this);
    }

    /** creates an empty instance of this class with the class literal "new ome.model.roi.RoiMap()" */
    public ome.util.Filterable newInstance()
    {
        return new ome.model.roi.RoiMap();
    }

    /** checks all fields of this instance using the provided Filter according to {@link Filter#filter(String, Object)} style. */
    public boolean acceptFilter(ome.util.Filter __filter)
    {
        this.id = (java.lang.Long) __filter.filter(ID, this.id);
        this.details = (ome.model.internal.Details) __filter.filter(DETAILS, this.details);
        this.version = (java.lang.Integer) __filter.filter(VERSION, this.version);
        this.child = (ome.model.IObject) __filter.filter(CHILD, this.child);
        this.parent = (ome.model.IObject) __filter.filter(PARENT, this.parent);
        return true;
    }

    /** returns the class name with the id, or with the hash code if there is no id. */
    public String toString()
    {
        return "RoiMap" + (this.getId() == null ? ":Hash_" + hashCode() : ":Id_" + this.getId());
    }

    /** returns the immutable set of all fields of this class. */
    public java.util.Set fields()
    {
        return FIELDS;
    }

    /** returns the value of the named field, or of a dynamic field. */
    public Object retrieve(String field)
    {
        if (field == null)
        {
            return null;
        }

        if (field.equals("RoiMap_id"))
        {
            return getId();
        }
        if (field.equals("RoiMap_details"))
        {
            return getDetails();
        }
        if (field.equals("RoiMap_version"))
        {
            return getVersion();
        }
        if (field.equals("RoiMap_child"))
        {
            return getChild();
        }
        if (field.equals("RoiMap_parent"))
        {
            return getParent();
        }
        if (this._dynamicFields != null)
        {
            return this._dynamicFields.get(field);
        }
        return null;
    }

    /** uses the fields of this class to modify fields. */
    public void putAt(String field, Object value)
    {
        if (field == null)
        {
            return;
        }

        if (field.equals("RoiMap_id"))
        {
            setId((java.lang.Long) value);
        }
        else if (field.equals("RoiMap_details"))
        {
            setDetails((ome.model.internal.Details) value);
        }
        else if (field.equals("RoiMap_version"))
        {
            setVersion((java.lang.Integer) value);
        }
        else if (field.equals("RoiMap_child"))
        {
            setChild((ome.model.IObject) value);
        }
        else if (field.equals("RoiMap_parent"))
        {
            setParent((ome.model.IObject) value);
        }
        else
        {
            if (this._dynamicFields == null)
            {
                this._dynamicFields = new HashMap();
            }
            _dynamicFields.put(field, value);
        }
    }

    /**
     * Values stored under field names not known to this class.
     */
    protected Map _dynamicFields;

    /** Loaded flag for proxies */
    protected boolean _loaded = true;

    /** transient holder of state information on a per/graph level. */
    private transient ome.model.internal.GraphHolder _graphHolder;

    static
    {
        java.util.Set temp = new java.util.HashSet();
        temp.add("RoiMap_id");
        temp.add("RoiMap_details");
        temp.add("RoiMap_version");
        temp.add("RoiMap_child");
        temp.add("RoiMap_parent");
        FIELDS = java.util.Collections.unmodifiableSet(temp);
    }

    /** {@inheritDoc} */
    public boolean isLoaded()
    {
        return this._loaded;
    }

    /** {@inheritDoc} */
    public void unload()
    {
        _loaded = false;
        this.details = null;
        this.version = null;
        this.child = null;
        this.parent = null;
    }

    protected void errorIfUnloaded()
    {
        if (!_loaded)
        {
            throw new java.lang.IllegalStateException("Object unloaded:" + this);
        }
    }

    /** returns the GraphHolder which is the state holding object, creating it on first use. */
    public final ome.model.internal.GraphHolder getGraphHolder()
    {
        if (this._graphHolder == null)
        {
            this._graphHolder = new ome.model.internal.GraphHolder();
        }
        return this._graphHolder;
    }

    private void readObject(java.io.ObjectInputStream s) throws java.io.IOException, ClassNotFoundException
    {
        s.defaultReadObject();
    }

} /* end of class RoiMap */
