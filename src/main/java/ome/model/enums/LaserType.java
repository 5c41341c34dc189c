/*
 * LaserType is a persistent enumeration entry storing an id, a Details object and a string value,
 * set up for generic handling by framework code. The typed getters and setters for details and
 * value refuse use after unload(), while retrieve and putAt translate the FIELDS key strings into
 * those same calls and keep extra keys in a side map. acceptFilter gives a Filter each field by
 * key and stores its reply, and getGraphHolder hands out one holder per live instance.
 */
package ome.model.enums;

public class LaserType implements ome.model.IEnum, ome.model.IObject,
        java.io.Serializable {

    private java.lang.Long id;

    private ome.model.internal.Details details = new ome.model.internal.Details();

    private java.lang.String value;

    /**
     * Per-type filter names: the lower-case type name, then owner, group, event or perms, then a
     * filter suffix.
     */
    public static final java.lang.String OWNER_FILTER = "lasertype_owner_filter";

    public static final java.lang.String GROUP_FILTER = "lasertype_group_filter";

    public static final java.lang.String EVENT_FILTER = "lasertype_event_filter";

    public static final java.lang.String PERMS_FILTER = "lasertype_perms_filter";

    private static final long serialVersionUID = 3221229761L;

    public static final java.lang.String ID = "LaserType_id";

    public static final java.lang.String DETAILS = "LaserType_details";

    public static final java.lang.String VALUE = "LaserType_value";

    /**
     * Holds the same three strings as ID, DETAILS and VALUE, so code can compare keys against
     * either.
     */
    public static final java.util.Set FIELDS;
    static {
        final java.util.Set raw = new java.util.HashSet();
        raw.add("LaserType_id");
        raw.add("LaserType_details");
        raw.add("LaserType_value");
        FIELDS = java.util.Collections.unmodifiableSet(raw);
    }

    protected java.util.Map _dynamicFields;

    public LaserType() {
    }

    public LaserType(java.lang.Long id) {
        this.setId(id);
        // Requires a loaded object, since getDetails would throw otherwise; this is why the
        // two-argument constructor unloads only afterwards.
        this.getDetails().setContext(this);
    }

    public LaserType(java.lang.Long id, boolean loaded) {
        this(id);
        // When loaded is false, the result keeps only its id; details and value are null and their
        // accessors throw.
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
     * Decides by the loaded flag alone, whatever newValue is.
     */
    protected void preSetter(String field, Object newValue) {
        this.errorIfUnloaded();
    }

    protected void postSetter(String field, Object newValue) {
    }

    protected void throwNullCollectionException(String propertyName) {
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
        // The try/finally pairs each preGetter with a postGetter call, even when the guard throws.
        try {
            this.preGetter("LaserType_details");
            return this.details;
        } finally {
            this.postGetter("LaserType_details");
        }
    }

    public void setDetails(ome.model.internal.Details details) {
        try {
            this.preSetter("LaserType_details", details);
            this.details = details;
        } finally {
            this.postSetter("LaserType_details", details);
        }
    }

    public java.lang.String getValue() {
        try {
            this.preGetter("LaserType_value");
            return this.value;
        } finally {
            this.postGetter("LaserType_value");
        }
    }

    public void setValue(java.lang.String value) {
        // For an unloaded object preSetter throws and the field stays null; postSetter still runs
        // from finally.
        try {
            this.preSetter("LaserType_value", value);
            this.value = value;
        } finally {
            this.postSetter("LaserType_value", value);
        }
    }

    public LaserType(java.lang.String value) {
        this.setValue(value);
    }

    public boolean isValid() {
        return ome.util.Validator.validate(this).isValid();
    }

    public ome.util.Validation validate() {
        // Returns the full Validation from a fresh Validator run; isValid reduces it to a boolean.
        return ome.util.Validator.validate(this);
    }

    public ome.util.Filterable newInstance() {
        // A blank loaded instance of the same type; id, value and dynamic fields are not carried
        // over.
        return new LaserType();
    }

    public boolean acceptFilter(ome.util.Filter __filter) {
        // Each field is replaced by the filter's return for its key, with no loaded check; the
        // method returns true every time.
        this.id = (java.lang.Long) __filter.filter("LaserType_id",
                this.id);
        this.details = (ome.model.internal.Details) __filter.filter(
                "LaserType_details", this.details);
        this.value = (java.lang.String) __filter.filter(
                "LaserType_value", this.value);
        return true;
    }

    @Override
    public java.lang.String toString() {
        // With id 12 this gives LaserType:Id_12; with no id it shows :Hash_ followed by Object's
        // hash code.
        return "LaserType"
                + ((this.getId() == null) ? ":Hash_" + this.hashCode()
                        : ":Id_" + this.getId());
    }

    public java.util.Set fields() {
        return FIELDS;
    }

    public java.lang.Object retrieve(java.lang.String field) {
        // Returns null for a null key rather than throwing; known keys go to the getters, so
        // details and value throw on unloaded objects.
        if (field == null) {
            return null;
        }
        if (field.equals("LaserType_id")) {
            return this.getId();
        }
        if (field.equals("LaserType_details")) {
            return this.getDetails();
        }
        if (field.equals("LaserType_value")) {
            return this.getValue();
        }
        if (_dynamicFields != null) {
            return _dynamicFields.get(field);
        }
        return null;
    }

    public void putAt(java.lang.String field, java.lang.Object value) {
        if (field == null) {
            return;
        }
        // Known keys are cast to Long, Details and String, so a mismatched type throws
        // ClassCastException.
        if (field.equals("LaserType_id")) {
            this.setId((java.lang.Long) value);
        } else if (field.equals("LaserType_details")) {
            this.setDetails((ome.model.internal.Details) value);
        } else if (field.equals("LaserType_value")) {
            this.setValue((java.lang.String) value);
        } else {
            // unknown fields are kept in a lazily created map
            if (_dynamicFields == null) {
                // Allocated only on the first unknown key; later puts to the same key overwrite
                // the earlier value.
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
        _loaded = false;
        this.details = null;
        this.value = null;
    }

    protected void errorIfUnloaded() {
        // Checked by preGetter and preSetter; the message is built from toString, which still
        // works while the object is unloaded.
        if (!_loaded) {
            throw new IllegalStateException("Object unloaded:" + this);
        }
    }

    public final ome.model.internal.GraphHolder getGraphHolder() {
        // The holder is transient, so after deserialization this branch runs once to rebuild it.
        if (_graphHolder == null) {
            _graphHolder = new ome.model.internal.GraphHolder();
        }
        return _graphHolder;
    }

    private void readObject(final java.io.ObjectInputStream s)
            throws java.io.IOException, ClassNotFoundException {
        // A plain default read: _loaded, id, details, value and the dynamic map come back as
        // written, but the holder does not.
        s.defaultReadObject();
    }

}
