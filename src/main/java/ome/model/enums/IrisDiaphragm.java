/*
 * IrisDiaphragm is a persistent enumeration entry with an id, a Details object and a string value.
 * Its constructors build it empty, by id, by id in unloaded form, or by value. The getters and
 * setters for details and value check the loaded flag first, and unload() clears both fields, so
 * an unloaded instance keeps only its id. Generic code reaches the fields by string key through
 * retrieve and putAt, and a Filter can rewrite them through acceptFilter.
 */
package ome.model.enums;

public class IrisDiaphragm implements ome.model.IEnum, ome.model.IObject,
        java.io.Serializable {

    private java.lang.Long id;

    private ome.model.internal.Details details = new ome.model.internal.Details();

    private java.lang.String value;

    /**
     * Filter names formed from the lower-case type name, then owner, group, event or perms, then a
     * filter suffix.
     */
    public static final java.lang.String OWNER_FILTER = "irisdiaphragm_owner_filter";

    public static final java.lang.String GROUP_FILTER = "irisdiaphragm_group_filter";

    public static final java.lang.String EVENT_FILTER = "irisdiaphragm_event_filter";

    public static final java.lang.String PERMS_FILTER = "irisdiaphragm_perms_filter";

    /**
     * A fixed value, so Java serialization checks streams against this number rather than a
     * computed one.
     */
    private static final long serialVersionUID = 3221229761L;

    public static final java.lang.String ID = "IrisDiaphragm_id";

    public static final java.lang.String DETAILS = "IrisDiaphragm_details";

    public static final java.lang.String VALUE = "IrisDiaphragm_value";

    public static final java.util.Set FIELDS;
    static {
        final java.util.Set raw = new java.util.HashSet();
        raw.add("IrisDiaphragm_id");
        raw.add("IrisDiaphragm_details");
        raw.add("IrisDiaphragm_value");
        FIELDS = java.util.Collections.unmodifiableSet(raw);
    }

    protected java.util.Map _dynamicFields;

    public IrisDiaphragm() {
    }

    public IrisDiaphragm(java.lang.Long id) {
        this.setId(id);
        this.getDetails().setContext(this);
    }

    public IrisDiaphragm(java.lang.Long id, boolean loaded) {
        // Delegates first so details gets its context while the object is still loaded; calling
        // unload before that would make getDetails throw.
        this(id);
        if (!loaded) {
            this.unload();
        }
    }

    protected void preGetter(String field) {
        this.errorIfUnloaded();
    }

    protected void postGetter(String field) {
    }

    /**
     * Blocks writes to details and value once the object is unloaded; the new value itself is not
     * inspected here.
     */
    protected void preSetter(String field, Object newValue) {
        this.errorIfUnloaded();
    }

    protected void postSetter(String field, Object newValue) {
    }

    protected void throwNullCollectionException(String propertyName) {
        // Always throws ApiUsageException, whose message names the property and tells the caller
        // to refresh the object.
        throw new ome.conditions.ApiUsageException(
                "Error updating collection:"
                        + propertyName
                        + "\n"
                        + "Collection is currently null. This can be seen\n"
                        + "by testing \"sizeOf"
                        + propertyName
                        + " < 0\". This implies\n"
                        + "that this collection was unloaded. Please refresh this object\n"
                        + "in order to update this collection.\n");
    }

    public java.lang.Long getId() {
        return this.id;
    }

    public void setId(java.lang.Long id) {
        this.id = id;
    }

    public ome.model.internal.Details getDetails() {
        try {
            this.preGetter("IrisDiaphragm_details");
            return this.details;
        } finally {
            this.postGetter("IrisDiaphragm_details");
        }
    }

    public void setDetails(ome.model.internal.Details details) {
        // preSetter runs before the assignment, so on an unloaded object details stays null;
        // postSetter in finally runs either way.
        try {
            this.preSetter("IrisDiaphragm_details", details);
            this.details = details;
        } finally {
            this.postSetter("IrisDiaphragm_details", details);
        }
    }

    public java.lang.String getValue() {
        try {
            this.preGetter("IrisDiaphragm_value");
            return this.value;
        } finally {
            this.postGetter("IrisDiaphragm_value");
        }
    }

    public void setValue(java.lang.String value) {
        try {
            this.preSetter("IrisDiaphragm_value", value);
            this.value = value;
        } finally {
            this.postSetter("IrisDiaphragm_value", value);
        }
    }

    /**
     * Only value is set; details keeps its initializer instance but gets no setContext call.
     */
    public IrisDiaphragm(java.lang.String value) {
        this.setValue(value);
    }

    public boolean isValid() {
        // Runs a fresh Validator pass on each call and keeps no result.
        return ome.util.Validator.validate(this).isValid();
    }

    public ome.util.Validation validate() {
        return ome.util.Validator.validate(this);
    }

    public ome.util.Filterable newInstance() {
        // Returns a blank, loaded instance with null id and value; nothing is copied from this
        // object.
        return new IrisDiaphragm();
    }

    /**
     * Bypasses the setters, so filtering works whether or not the object is loaded; fields are
     * visited in the order id, details, value.
     */
    public boolean acceptFilter(ome.util.Filter __filter) {
        this.id = (java.lang.Long) __filter.filter(
                "IrisDiaphragm_id", this.id);
        this.details = (ome.model.internal.Details) __filter
                .filter(
                        "IrisDiaphragm_details", this.details);
        this.value = (java.lang.String) __filter.filter(
                "IrisDiaphragm_value", this.value);
        return true;
    }

    @Override
    public java.lang.String toString() {
        // Uses only getId, which never throws, so this works on unloaded objects.
        return "IrisDiaphragm"
                + ((this.getId() == null) ? ":Hash_" + this.hashCode()
                        : ":Id_" + this.getId());
    }

    public java.util.Set fields() {
        return FIELDS;
    }

    public java.lang.Object retrieve(java.lang.String field) {
        if (field == null) {
            return null;
        }
        if (field.equals("IrisDiaphragm_id")) {
            return this.getId();
        }
        if (field.equals("IrisDiaphragm_details")) {
            return this.getDetails();
        }
        if (field.equals("IrisDiaphragm_value")) {
            return this.getValue();
        }
        // Keys outside FIELDS fall back to the dynamic map when it exists.
        if (_dynamicFields != null) {
            return _dynamicFields.get(field);
        }
        return null;
    }

    /**
     * A null key is ignored; the three known keys are cast and routed through the setters, so
     * setting details or value on an unloaded object throws.
     */
    public void putAt(java.lang.String field, java.lang.Object value) {
        if (field == null) {
            return;
        }
        if (field.equals("IrisDiaphragm_id")) {
            this.setId((java.lang.Long) value);
        } else
            if (field.equals("IrisDiaphragm_details")) {
                this.setDetails((ome.model.internal.Details) value);
            } else
                if (field.equals("IrisDiaphragm_value")) {
                    this.setValue((java.lang.String) value);
                } else {
                    // unknown fields are kept in a lazily created map
                    if (_dynamicFields == null) {
                        // Created on the first unknown key, so objects that never receive one
                        // carry no map.
                        _dynamicFields = new java.util.HashMap();
                    }
                    _dynamicFields.put(field, value);
                }
    }

    protected boolean _loaded = true;

    private transient ome.model.internal.GraphHolder _graphHolder;

    public boolean isLoaded() {
        return _loaded;
    }

    public void unload() {
        // Once this is false, every later details or value access fails in errorIfUnloaded.
        _loaded = false;
        this.details = null;
        this.value = null;
    }

    protected void errorIfUnloaded() {
        if (!_loaded) {
            // The message includes toString, for example Object unloaded:IrisDiaphragm:Id_7 for id
            // 7.
            throw new IllegalStateException("Object unloaded:" + this);
        }
    }

    public final ome.model.internal.GraphHolder getGraphHolder() {
        if (_graphHolder == null) {
            _graphHolder = new ome.model.internal.GraphHolder();
        }
        return _graphHolder;
    }

    private void readObject(final java.io.ObjectInputStream s)
            throws java.io.IOException, ClassNotFoundException {
        s.defaultReadObject();
    }

}
