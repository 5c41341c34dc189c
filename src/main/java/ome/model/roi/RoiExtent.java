package ome.model.roi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ome.model.IObject;
import ome.model.internal.Details;
import ome.util.CBlock;
import ome.util.Filter;

/** 
 * Model object for the extent of an ROI, with validation
 * and filtering support.
 */
public class RoiExtent implements ome.model.IMutable, ome.model.IObject, java.io.Serializable
{
    /** Identifies the "owner" filter of the filter system on the user. */
    public final static String OWNER_FILTER = "roiextent_owner_filter";

    /** Identifies the "group" filter of the filter system on the group. */
    public final static String GROUP_FILTER = "roiextent_group_filter";

    /** Identifies the "created" filter of the filter system on the event. */
    public final static String EVENT_FILTER = "roiextent_event_filter";

    /** Identifies the "permissions" filter of the filter system. */
    public final static String PERMS_FILTER = "roiextent_perms_filter";

    /** Identifies the "owner" filter of the filter system on the user. */
    public final static String OWNER_FILTER_SHAPES = "roiextent_owner_filter_SHAPES";
    /** Identifies the "group" filter of the filter system on the group. */
    public final static String GROUP_FILTER_SHAPES = "roiextent_group_filter_SHAPES";
    /** Identifies the "created" filter of the filter system on the event. */
    public final static String EVENT_FILTER_SHAPES = "roiextent_event_filter_SHAPES";
    /** Identifies the "permissions" filter of the filter system. */
    public final static String PERMS_FILTER_SHAPES = "roiextent_perms_filter_SHAPES";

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
     * Index of the first time point covered by this ROI.
     */

    private java.lang.Integer tindexMin;

    /**
     * Link to the 5d Roi.
     */

    private Roi5D roi5d;

    /**
     * Index of the last time point covered by this ROI.
     */

    private java.lang.Integer tindexMax;

    /**
     * ShapeArea objects which describe the ROI.
     * Inverse of ShapeArea.extent.
     */

    private Set shapes = new HashSet(0);

    /**
     * Index of the first channel covered by this ROI.
     */

    private java.lang.Integer cindexMin;

    /**
     * Index of the first slice covered by this ROI.
     */

    private java.lang.Integer zindexMin;

    /**
     * Index of the last channel covered by this ROI.
     */

    private java.lang.Integer cindexMax;

    /**
     * Index of the last slice covered by this ROI.
     */

    private java.lang.Integer zindexMax;

    /** default serial version id */
    private static final long serialVersionUID = 3221229761L;

    /** RoiExtent_id field name. */
    public static final String ID = "RoiExtent_id";

    /** RoiExtent_details field name. */
    public static final String DETAILS = "RoiExtent_details";

    /** RoiExtent_version field name. */
    public static final String VERSION = "RoiExtent_version";

    /** RoiExtent_tindexMin field name. */
    public static final String TINDEXMIN = "RoiExtent_tindexMin";

    /** RoiExtent_roi5d field name. */
    public static final String ROI5D = "RoiExtent_roi5d";

    /** RoiExtent_tindexMax field name. */
    public static final String TINDEXMAX = "RoiExtent_tindexMax";

    /** RoiExtent_shapes field name. */
    public static final String SHAPES = "RoiExtent_shapes";

    /** RoiExtent_cindexMin field name. */
    public static final String CINDEXMIN = "RoiExtent_cindexMin";

    /** RoiExtent_zindexMin field name. */
    public static final String ZINDEXMIN = "RoiExtent_zindexMin";

    /** RoiExtent_cindexMax field name. */
    public static final String CINDEXMAX = "RoiExtent_cindexMax";

    /** RoiExtent_zindexMax field name. */
    public static final String ZINDEXMAX = "RoiExtent_zindexMax";

    /** The set of all fields of RoiExtent */
    public static final java.util.Set FIELDS;

    /**
     * Empty constructor.
     */
    public RoiExtent()
    {}

    /** constructor which takes the {@link #id} identifiable field. */
    public RoiExtent(java.lang.Long id)
    {
        this.setId(id);
        this.getDetails().setContext(this);
    }

    /** constructor which takes the {@link #id} identifiable field and unloaded flag.  */
    public RoiExtent(java.lang.Long id, boolean loaded)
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
            this.preGetter("RoiExtent_details");
            return this.details;
        }
        finally
        {
            this.postGetter("RoiExtent_details");
        }
    }

    /**
     * The {@link Details} of this {@link IObject}.
     */
    public void setDetails(ome.model.internal.Details details)
    {
        try
        {
            this.preSetter("RoiExtent_details", details);
            this.details = details;
        }
        finally
        {
            this.postSetter("RoiExtent_details", details);
        }
    }

    /**
     * The version of this entity.
     */
    public java.lang.Integer getVersion()
    {
        try
        {
            this.preGetter("RoiExtent_version");
            return this.version;
        }
        finally
        {
            this.postGetter("RoiExtent_version");
        }
    }

    /**
     * The version of this entity.
     */
    public void setVersion(java.lang.Integer version)
    {
        try
        {
            this.preSetter("RoiExtent_version", version);
            this.version = version;
        }
        finally
        {
            this.postSetter("RoiExtent_version", version);
        }
    }

    /**
     * Index of the first time point covered by this ROI.
     */
    public java.lang.Integer getTindexMin()
    {
        try
        {
            this.preGetter("RoiExtent_tindexMin");
            return this.tindexMin;
        }
        finally
        {
            this.postGetter("RoiExtent_tindexMin");
        }
    }

    /**
     * Index of the first time point covered by this ROI.
     */
    public void setTindexMin(java.lang.Integer tindexMin)
    {
        try
        {
            this.preSetter("RoiExtent_tindexMin", tindexMin);
            this.tindexMin = tindexMin;
        }
        finally
        {
            this.postSetter("RoiExtent_tindexMin", tindexMin);
        }
    }

    /**
     * Link to the 5d Roi.
     */
    public Roi5D getRoi5d()
    {
        try
        {
            this.preGetter("RoiExtent_roi5d");
            return this.roi5d;
        }
        finally
        {
            this.postGetter("RoiExtent_roi5d");
        }
    }

    /**
     * Link to the 5d Roi.
     */
    public void setRoi5d(Roi5D roi5d)
    {
        try
        {
            this.preSetter("RoiExtent_roi5d", roi5d);
            this.roi5d = roi5d;
        }
        finally
        {
            this.postSetter("RoiExtent_roi5d", roi5d);
        }
    }

    /**
     * Index of the last time point covered by this ROI.
     */
    public java.lang.Integer getTindexMax()
    {
        try
        {
            this.preGetter("RoiExtent_tindexMax");
            return this.tindexMax;
        }
        finally
        {
            this.postGetter("RoiExtent_tindexMax");
        }
    }

    /**
     * Index of the last time point covered by this ROI.
     */
    public void setTindexMax(java.lang.Integer tindexMax)
    {
        try
        {
            this.preSetter("RoiExtent_tindexMax", tindexMax);
            this.tindexMax = tindexMax;
        }
        finally
        {
            this.postSetter("RoiExtent_tindexMax", tindexMax);
        }
    }

    /**
     * ShapeArea objects which describe the ROI.
     * Inverse of ShapeArea.extent.
     */
    protected Set getShapes()
    {
        try
        {
            this.preGetter("RoiExtent_shapes");
            return this.shapes;
        }
        finally
        {
            this.postGetter("RoiExtent_shapes");
        }
    }

    /**
     * ShapeArea objects which describe the ROI.
     * Inverse of ShapeArea.extent.
     */
    protected void setShapes(Set shapes)
    {
        try
        {
            this.preSetter("RoiExtent_shapes", shapes);
            this.shapes = shapes;
        }
        finally
        {
            this.postSetter("RoiExtent_shapes", shapes);
        }
    }

    /**
     * Number of ShapeArea objects, or -1 if the collection is unloaded.
     */
    public int sizeOfShapes()
    {
        try
        {
            this.preGetter("RoiExtent_shapes");
            return (this.shapes == null ? -1 : this.shapes.size());
        }
        finally
        {
            this.postGetter("RoiExtent_shapes");
        }
    }

    /**
     * ShapeArea objects which describe the ROI.
     * Inverse of ShapeArea.extent.
     */
    public java.util.Iterator iterateShapes()
    {
        try
        {
            this.preGetter("RoiExtent_shapes");
            if (this.getShapes() == null)
            {
                return new ome.util.EmptyIterator();
            }
            return this.getShapes().iterator();
        }
        finally
        {
            this.postGetter("RoiExtent_shapes");
        }
    }

    /**
     * ShapeArea objects which describe the ROI.
     * Inverse of ShapeArea.extent.
     */
    public List collectShapes(CBlock block)
    {
        try
        {
            this.preGetter("RoiExtent_shapes");
            List result = new ArrayList();
            Iterator it = iterateShapes();
            while (it.hasNext())
            {
                IObject obj = (IObject) it.next();
                if (block != null)
                {
                    result.add(block.call(obj));
                }
                else
                {
                    result.add(obj);
                }
            }
            return result;
        }
        finally
        {
            this.postGetter("RoiExtent_shapes");
        }
    }

    /**
     * ShapeArea objects which describe the ROI.
     * Inverse of ShapeArea.extent.
     */
    public void addShapeArea(ShapeArea target)
    {
        try
        {
            this.preSetter("RoiExtent_shapes", target);
            if (this.getShapes() == null)
            {
                this.throwNullCollectionException("Shapes");

            }
            this.getShapes().add(target);
            target.setExtent(this);
        }
        finally
        {
            this.postSetter("RoiExtent_shapes", target);
        }
    }

    /**
     * ShapeArea objects which describe the ROI.
     * Inverse of ShapeArea.extent.
     */
    public void addShapeAreaSet(Set targets)
    {
        try
        {
            this.preSetter("RoiExtent_shapes", targets);
            if (this.getShapes() == null)
            {
                this.throwNullCollectionException("Shapes");
            }

            this.getShapes().addAll(targets);
            Iterator it = targets.iterator();
            while (it.hasNext())
            {
                ShapeArea target = (ShapeArea) it.next();
                target.setExtent(this);
            }
        }
        finally
        {
            this.postSetter("RoiExtent_shapes", targets);
        }
    }

    /**
     * ShapeArea objects which describe the ROI.
     * Inverse of ShapeArea.extent.
     */
    public void removeShapeArea(ShapeArea target)
    {
        try
        {
            this.preSetter("RoiExtent_shapes", target);
            if (this.getShapes() == null)
            {
                this.throwNullCollectionException("Shapes");
            }
            this.getShapes().remove(target);
            target.setExtent(null);
        }
        finally
        {
            this.postSetter("RoiExtent_shapes", target);
        }
    }

    /**
     * ShapeArea objects which describe the ROI.
     * Inverse of ShapeArea.extent.
     */
    public void removeShapeAreaSet(Set targets)
    {
        try
        {
            this.preSetter("RoiExtent_shapes", targets);
            if (this.getShapes() == null)
            {
                this.throwNullCollectionException("Shapes");
            }
            this.getShapes().removeAll(targets);
            Iterator it = targets.iterator();
            while (it.hasNext())
            {
                ShapeArea target = (ShapeArea) it.next();
                target.setExtent(null);
            }
        }
        finally
        {
            this.postSetter("RoiExtent_shapes", targets);
        }
    }

    /**
     * ShapeArea objects which describe the ROI.
     * Inverse of ShapeArea.extent.
     */
    public void clearShapes()
    {
        try
        {
            this.preSetter("RoiExtent_shapes", null);
            if (this.getShapes() == null)
            {
                this.throwNullCollectionException("Shapes");
            }
            // unlink the shapes before the set is emptied
            Iterator it = iterateShapes();
            while (it.hasNext())
            {
                ShapeArea target = (ShapeArea) it.next();
                target.setExtent(null);
            }
            this.getShapes().clear();
        }
        finally
        {
            this.postSetter("RoiExtent_shapes", null);
        }
    }

    /**
     * Index of the first channel covered by this ROI.
     */
    public java.lang.Integer getCindexMin()
    {
        try
        {
            this.preGetter("RoiExtent_cindexMin");
            return this.cindexMin;
        }
        finally
        {
            this.postGetter("RoiExtent_cindexMin");
        }
    }

    /**
     * Index of the first channel covered by this ROI.
     */
    public void setCindexMin(java.lang.Integer cindexMin)
    {
        try
        {
            this.preSetter("RoiExtent_cindexMin", cindexMin);
            this.cindexMin = cindexMin;
        }
        finally
        {
            this.postSetter("RoiExtent_cindexMin", cindexMin);
        }
    }

    /**
     * Index of the first slice covered by this ROI.
     */
    public java.lang.Integer getZindexMin()
    {
        try
        {
            this.preGetter("RoiExtent_zindexMin");
            return this.zindexMin;
        }
        finally
        {
            this.postGetter("RoiExtent_zindexMin");
        }
    }

    /**
     * Index of the first slice covered by this ROI.
     */
    public void setZindexMin(java.lang.Integer zindexMin)
    {
        try
        {
            this.preSetter("RoiExtent_zindexMin", zindexMin);
            this.zindexMin = zindexMin;
        }
        finally
        {
            this.postSetter("RoiExtent_zindexMin", zindexMin);
        }
    }

    /**
     * Index of the last channel covered by this ROI.
     */
    public java.lang.Integer getCindexMax()
    {
        try
        {
            this.preGetter("RoiExtent_cindexMax");
            return this.cindexMax;
        }
        finally
        {
            this.postGetter("RoiExtent_cindexMax");
        }
    }

    /**
     * Index of the last channel covered by this ROI.
     */
    public void setCindexMax(java.lang.Integer cindexMax)
    {
        try
        {
            this.preSetter("RoiExtent_cindexMax", cindexMax);
            this.cindexMax = cindexMax;
        }
        finally
        {
            this.postSetter("RoiExtent_cindexMax", cindexMax);
        }
    }

    /**
     * Index of the last slice covered by this ROI.
     */
    public java.lang.Integer getZindexMax()
    {
        try
        {
            this.preGetter("RoiExtent_zindexMax");
            return this.zindexMax;
        }
        finally
        {
            this.postGetter("RoiExtent_zindexMax");
        }
    }

    /**
     * Index of the last slice covered by this ROI.
     */
    public void setZindexMax(java.lang.Integer zindexMax)
    {
        try
        {
            this.preSetter("RoiExtent_zindexMax", zindexMax);
            this.zindexMax = zindexMax;
        }
        finally
        {
            this.postSetter("RoiExtent_zindexMax", zindexMax);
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

    /** creates an empty instance of this class with the class literal "new ome.model.roi.RoiExtent()" */
    public ome.util.Filterable newInstance()
    {
        return new ome.model.roi.RoiExtent();
    }

    /** checks all fields of this instance using the provided Filter according to {@link Filter#filter(String, Object)} style. */
    public boolean acceptFilter(ome.util.Filter __filter)
    {
        this.id = (java.lang.Long) __filter.filter(ID, this.id);
        this.details = (ome.model.internal.Details) __filter.filter(DETAILS, this.details);
        this.version = (java.lang.Integer) __filter.filter(VERSION, this.version);
        this.tindexMin = (java.lang.Integer) __filter.filter(TINDEXMIN, this.tindexMin);
        this.roi5d = (ome.model.roi.Roi5D) __filter.filter(ROI5D, this.roi5d);
        this.tindexMax = (java.lang.Integer) __filter.filter(TINDEXMAX, this.tindexMax);
        this.shapes = (java.util.Set) __filter.filter(SHAPES, this.shapes);
        this.cindexMin = (java.lang.Integer) __filter.filter(CINDEXMIN, this.cindexMin);
        this.zindexMin = (java.lang.Integer) __filter.filter(ZINDEXMIN, this.zindexMin);
        this.cindexMax = (java.lang.Integer) __filter.filter(CINDEXMAX, this.cindexMax);
        this.zindexMax = (java.lang.Integer) __filter.filter(ZINDEXMAX, this.zindexMax);
        return true;
    }

    /** returns the class name with the id, or with the hash code if there is no id. */
    public String toString()
    {
        return "RoiExtent" + (this.getId() == null ? ":Hash_" + hashCode() : ":Id_" + this.getId());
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

        if (field.equals("RoiExtent_id"))
        {
            return getId();
        }
        if (field.equals("RoiExtent_details"))
        {
            return getDetails();
        }
        if (field.equals("RoiExtent_version"))
        {
            return getVersion();
        }
        if (field.equals("RoiExtent_tindexMin"))
        {
            return getTindexMin();
        }
        if (field.equals("RoiExtent_roi5d"))
        {
            return getRoi5d();
        }
        if (field.equals("RoiExtent_tindexMax"))
        {
            return getTindexMax();
        }
        if (field.equals("RoiExtent_shapes"))
        {
            return getShapes();
        }
        if (field.equals("RoiExtent_cindexMin"))
        {
            return getCindexMin();
        }
        if (field.equals("RoiExtent_zindexMin"))
        {
            return getZindexMin();
        }
        if (field.equals("RoiExtent_cindexMax"))
        {
            return getCindexMax();
        }
        if (field.equals("RoiExtent_zindexMax"))
        {
            return getZindexMax();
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

        if (field.equals("RoiExtent_id"))
        {
            setId((java.lang.Long) value);
        }
        else if (field.equals("RoiExtent_details"))
        {
            setDetails((ome.model.internal.Details) value);
        }
        else if (field.equals("RoiExtent_version"))
        {
            setVersion((java.lang.Integer) value);
        }
        else if (field.equals("RoiExtent_tindexMin"))
        {
            setTindexMin((java.lang.Integer) value);
        }
        else if (field.equals("RoiExtent_roi5d"))
        {
            setRoi5d((ome.model.roi.Roi5D) value);
        }
        else if (field.equals("RoiExtent_tindexMax"))
        {
            setTindexMax((java.lang.Integer) value);
        }
        else if (field.equals("RoiExtent_shapes"))
        {
            setShapes((java.util.Set) value);
        }
        else if (field.equals("RoiExtent_cindexMin"))
        {
            setCindexMin((java.lang.Integer) value);
        }
        else if (field.equals("RoiExtent_zindexMin"))
        {
            setZindexMin((java.lang.Integer) value);
        }
        else if (field.equals("RoiExtent_cindexMax"))
        {
            setCindexMax((java.lang.Integer) value);
        }
        else if (field.equals("RoiExtent_zindexMax"))
        {
            setZindexMax((java.lang.Integer) value);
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
        temp.add("RoiExtent_id");
        temp.add("RoiExtent_details");
        temp.add("RoiExtent_version");
        temp.add("RoiExtent_tindexMin");
        temp.add("RoiExtent_roi5d");
        temp.add("RoiExtent_tindexMax");
        temp.add("RoiExtent_shapes");
        temp.add("RoiExtent_cindexMin");
        temp.add("RoiExtent_zindexMin");
        temp.add("RoiExtent_cindexMax");
        temp.add("RoiExtent_zindexMax");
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
        this.tindexMin = null;
        this.roi5d = null;
        this.tindexMax = null;
        this.shapes = null;
        this.cindexMin = null;
        this.zindexMin = null;
        this.cindexMax = null;
        this.zindexMax = null;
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

} /* end of class RoiExtent */
