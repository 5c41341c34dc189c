/*
 * XYZCTtoXYZTLink connects one XYZCT parent with one XYZT child and carries an id, details and
 * version. All accessors except those for id pass through preGetter or preSetter, and so through
 * errorIfUnloaded. After unload clears everything but the id, they throw IllegalStateException.
 * link assigns both ends in a single guarded call, and parent and child return them cast to XYZCT
 * and XYZT. retrieve, putAt, acceptFilter and fields give string-keyed access to the same five
 * fields. Keys outside them land in a dynamic map that putAt creates when first needed.
 */
package ome.model.uroi;

import java.util.HashMap;
import java.util.Map;

import ome.model.IObject;

/** 
 * Link object between an XYZCT parent and an XYZT child.
 */
public class XYZCTtoXYZTLink implements ome.model.IMutable, ome.model.ILink, java.io.Serializable
{
    /**
     * Left unguarded in getId, setId and toString, so it remains usable after unload.
     */
    private Long id;

    private ome.model.internal.Details details = new ome.model.internal.Details();

    /**
     * Begins at 0 for a new link and becomes null on unload.
     */
    private Integer version = new Integer(0);

    private IObject child = null;

    private IObject parent = null;

    private static final long serialVersionUID = 3221229761L;

    public static final String ID = "XYZCTtoXYZTLink_id";

    public static final String DETAILS = "XYZCTtoXYZTLink_details";

    public static final String VERSION = "XYZCTtoXYZTLink_version";

    public static final String CHILD = "XYZCTtoXYZTLink_child";

    public static final String PARENT = "XYZCTtoXYZTLink_parent";

    public static final java.util.Set FIELDS;

    public XYZCTtoXYZTLink()
    {}

    /**
     * By the time this body runs, _loaded is true from its initializer, which lets the guarded
     * getDetails pass.
     */
    public XYZCTtoXYZTLink(java.lang.Long id)
    {
        this.setId(id);
        this.getDetails().setContext(this);
    }

    /**
     * Passing false keeps the id only, and the guarded accessors throw from then on.
     */
    public XYZCTtoXYZTLink(java.lang.Long id, boolean loaded)
    {
        this(id);
        if (!loaded)
        {
            unload();
        }
    }

    /**
     * Every guarded getter and setter calls this first, so an unloaded link fails immediately
     * instead of exposing nulled fields; the post hooks do nothing.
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

    public java.lang.Long getId()
    {
        return this.id;
    }

    public void setId(java.lang.Long id)
    {
        this.id = id;
    }

    public ome.model.internal.Details getDetails()
    {
        try
        {
            this.preGetter(DETAILS);
            return this.details;
        }
        finally
        {
            this.postGetter(DETAILS);
        }
    }

    public void setDetails(ome.model.internal.Details details)
    {
        try
        {
            this.preSetter(DETAILS, details);
            this.details = details;
        }
        finally
        {
            this.postSetter(DETAILS, details);
        }
    }

    public java.lang.Integer getVersion()
    {
        try
        {
            this.preGetter(VERSION);
            return this.version;
        }
        finally
        {
            this.postGetter(VERSION);
        }
    }

    public void setVersion(java.lang.Integer version)
    {
        try
        {
            this.preSetter(VERSION, version);
            this.version = version;
        }
        finally
        {
            this.postSetter(VERSION, version);
        }
    }

    public IObject getChild()
    {
        try
        {
            this.preGetter(CHILD);
            return this.child;
        }
        finally
        {
            this.postGetter(CHILD);
        }
    }

    public void setChild(IObject child)
    {
        try
        {
            this.preSetter(CHILD, child);
            this.child = child;
        }
        finally
        {
            this.postSetter(CHILD, child);
        }
    }

    public IObject getParent()
    {
        try
        {
            this.preGetter(PARENT);
            return this.parent;
        }
        finally
        {
            this.postGetter(PARENT);
        }
    }

    public void setParent(IObject parent)
    {
        try
        {
            this.preSetter(PARENT, parent);
            this.parent = parent;
        }
        finally
        {
            this.postSetter(PARENT, parent);
        }
    }

    /** convenience setter which links the given instances. */
    public void link(XYZCT parent, XYZT child)
    {
        try
        {
            // Fails on an unloaded link before either end is touched. The parent is set ahead of
            // the child, and both setters check again.
            this.preSetter(PARENT, null);
            this.setParent(parent);
            this.setChild(child);
        }
        finally
        {
            this.postSetter(PARENT, null);
        }
    }

    /** convenience method to return the parent in the correct type. */
    public XYZCT parent()
    {
        try
        {
            this.preGetter(PARENT);
            // ClassCastException results if setParent or putAt stored an IObject that is not an
            // XYZCT.
            return (XYZCT) this.getParent();
        }
        finally
        {
            this.postGetter(PARENT);
        }
    }

    /** convenience method to return the child in the correct type. */
    public XYZT child()
    {
        try
        {
            this.preGetter(CHILD);
            // Likewise fails when the stored child is not an XYZT.
            return (XYZT) this.getChild();
        }
        finally
        {
            this.postGetter(CHILD);
        }
    }

    public boolean isValid()
    {
        return ome.util.Validator.validate(this).isValid();
    }

    public ome.util.Validation validate()
    {
        return ome.util.Validator.validate(this);
    }

    public ome.util.Filterable newInstance()
    {
        return new XYZCTtoXYZTLink();
    }

    public boolean acceptFilter(ome.util.Filter __filter)
    {
        // Direct field writes, so the filter also runs on unloaded links, in the order id,
        // details, version, child, parent.
        this.id = (java.lang.Long) __filter.filter(ID, this.id);
        this.details = (ome.model.internal.Details) __filter.filter(DETAILS, this.details);
        this.version = (java.lang.Integer) __filter.filter(VERSION, this.version);
        this.child = (ome.model.IObject) __filter.filter(CHILD, this.child);
        this.parent = (ome.model.IObject) __filter.filter(PARENT, this.parent);
        return true;
    }

    public String toString()
    {
        // Reads the id without the guard, so it works after unload and can serve errorIfUnloaded's
        // message. For example, id 3 prints XYZCTtoXYZTLink:Id_3; a null id prints the hash code
        // instead.
        return "XYZCTtoXYZTLink" + (this.getId() == null ? ":Hash_" + hashCode() : ":Id_" + this.getId());
    }

    public java.util.Set fields()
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
        if (field.equals(DETAILS))
        {
            return getDetails();
        }
        if (field.equals(VERSION))
        {
            return getVersion();
        }
        if (field.equals(CHILD))
        {
            return getChild();
        }
        if (field.equals(PARENT))
        {
            return getParent();
        }
        // Keys outside FIELDS read the dynamic map: null if it does not exist or has no entry. ID
        // is the only known key that still answers after unload.
        if (this._dynamicFields != null)
        {
            return this._dynamicFields.get(field);
        }
        return null;
    }

    public void putAt(String field, Object value)
    {
        if (field == null)
        {
            return;
        }

        if (field.equals(ID))
        {
            setId((java.lang.Long) value);
        }
        else if (field.equals(DETAILS))
        {
            setDetails((ome.model.internal.Details) value);
        }
        else if (field.equals(VERSION))
        {
            setVersion((java.lang.Integer) value);
        }
        else if (field.equals(CHILD))
        {
            setChild((ome.model.IObject) value);
        }
        else if (field.equals(PARENT))
        {
            setParent((ome.model.IObject) value);
        }
        else
        {
            // Made on the first unknown key; such keys stay out of fields().
            if (this._dynamicFields == null)
            {
                this._dynamicFields = new HashMap();
            }
            _dynamicFields.put(field, value);
        }
    }

    protected Map _dynamicFields;

    protected boolean _loaded = true;

    /**
     * Transient, so serialization skips it and getGraphHolder recreates it lazily.
     */
    private transient ome.model.internal.GraphHolder _graphHolder;

    static
    {
        java.util.Set temp = new java.util.HashSet();
        temp.add(ID);
        temp.add(DETAILS);
        temp.add(VERSION);
        temp.add(CHILD);
        temp.add(PARENT);
        FIELDS = java.util.Collections.unmodifiableSet(temp);
    }

    public boolean isLoaded()
    {
        return this._loaded;
    }

    public void unload()
    {
        // Leaves the id and dynamic fields intact. No method here resets _loaded to true.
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

    public final ome.model.internal.GraphHolder getGraphHolder()
    {
        if (this._graphHolder == null)
        {
            this._graphHolder = new ome.model.internal.GraphHolder();
        }
        return this._graphHolder;
    }

}
