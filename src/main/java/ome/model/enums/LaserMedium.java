/*
 * LaserMedium is a persistent enumeration entry of id, Details and string value whose state moves
 * one way, from loaded to unloaded: unload() drops details and value and sets a flag that makes
 * their getters and setters throw IllegalStateException. The id has no such guard, which keeps
 * toString and error messages working on unloaded objects. Fields can also be reached by string
 * key, with unknown keys kept in a side map, and acceptFilter hands each field to a Filter that
 * may replace it.
 */
package ome.model.enums;

public class LaserMedium implements ome.model.IEnum, ome.model.IObject,
        java.io.Serializable {

    private java.lang.Long id;

    /**
     * Created eagerly so the id constructor can call setContext on it without a null check.
     */
    private ome.model.internal.Details details = new ome.model.internal.Details();

    private java.lang.String value;

    public static final java.lang.String OWNER_FILTER = "lasermedium_owner_filter";

    public static final java.lang.String GROUP_FILTER = "lasermedium_group_filter";

    public static final java.lang.String EVENT_FILTER = "lasermedium_event_filter";

    public static final java.lang.String PERMS_FILTER = "lasermedium_perms_filter";

    private static final long serialVersionUID = 3221229761L;

    public static final java.lang.String ID = "LaserMedium_id";

    public static final java.lang.String DETAILS = "LaserMedium_details";

    public static final java.lang.String VALUE = "LaserMedium_value";

    /**
     * Built once when the class loads; fields() returns this same shared set.
     */
    public static final java.util.Set FIELDS;
    static {
        final java.util.Set raw = new java.util.HashSet();
        raw.add("LaserMedium_id");
        raw.add("LaserMedium_details");
        raw.add("LaserMedium_value");
        FIELDS = java.util.Collections.unmodifiableSet(raw);
    }

    protected java.util.Map _dynamicFields;

    public LaserMedium() {
    }

    /**
     * Leaves value null; in this class only this path and the two-argument one link details back
     * to this object.
     */
    public LaserMedium(java.lang.Long id) {
        this.setId(id);
        this.getDetails().setContext(this);
    }

    public LaserMedium(java.lang.Long id, boolean loaded) {
        this(id);
        if (!loaded) {
            this.unload();
        }
    }

    /**
     * Each details or value getter calls this before reading, so a read on an unloaded object
     * fails before anything is returned.
     */
    protected void preGetter(String field) {
        this.errorIfUnloaded();
    }

    protected void postGetter(String field) {
    }

    protected void preSetter(String field, Object newValue) {
        this.errorIfUnloaded();
    }

    protected void postSetter(String field, Object newValue) {
    }

    protected void throwNullCollectionException(String propertyName) {
        // Never returns normally; the message names the property twice, once in the error line and
        // once in the suggested sizeOf test.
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
            this.preGetter("LaserMedium_details");
            return this.details;
        } finally {
            this.postGetter("LaserMedium_details");
        }
    }

    public void setDetails(ome.model.internal.Details details) {
        try {
            this.preSetter("LaserMedium_details", details);
            this.details = details;
        } finally {
            this.postSetter("LaserMedium_details", details);
        }
    }

    public java.lang.String getValue() {
        // Same guard pattern as getDetails; on an unloaded object this throws instead of returning
        // null.
        try {
            this.preGetter("LaserMedium_value");
            return this.value;
        } finally {
            this.postGetter("LaserMedium_value");
        }
    }

    public void setValue(java.lang.String value) {
        try {
            this.preSetter("LaserMedium_value", value);
            this.value = value;
        } finally {
            this.postSetter("LaserMedium_value", value);
        }
    }

    public LaserMedium(java.lang.String value) {
        // Goes through setValue, which passes its check because a new instance starts loaded.
        this.setValue(value);
    }

    public boolean isValid() {
        // Returns only the isValid verdict of a fresh Validator run; validate() returns the whole
        // Validation.
        return ome.util.Validator.validate(this).isValid();
    }

    public ome.util.Validation validate() {
        return ome.util.Validator.validate(this);
    }

    public ome.util.Filterable newInstance() {
        return new LaserMedium();
    }

    public boolean acceptFilter(ome.util.Filter __filter) {
        // Writes go straight to the fields, so the loaded flag is neither checked nor changed; a
        // filter that returns null clears that field.
        this.id = (java.lang.Long) __filter.filter(
                "LaserMedium_id", this.id);
        this.details = (ome.model.internal.Details) __filter
                .filter(
                        "LaserMedium_details", this.details);
        this.value = (java.lang.String) __filter.filter(
                "LaserMedium_value", this.value);
        return true;
    }

    @Override
    public java.lang.String toString() {
        return "LaserMedium"
                + ((this.getId() == null) ? ":Hash_" + this.hashCode()
                        : ":Id_" + this.getId());
    }

    public java.util.Set fields() {
        return FIELDS;
    }

    public java.lang.Object retrieve(java.lang.String field) {
        // Tests the known keys in the order id, details, value before the map; a key that matches
        // none of them and is absent from the map gives null.
        if (field == null) {
            return null;
        }
        if (field.equals("LaserMedium_id")) {
            return this.getId();
        }
        if (field.equals("LaserMedium_details")) {
            return this.getDetails();
        }
        if (field.equals("LaserMedium_value")) {
            return this.getValue();
        }
        if (_dynamicFields != null) {
            return _dynamicFields.get(field);
        }
        return null;
    }

    public void putAt(java.lang.String field, java.lang.Object value) {
        // Null keys are dropped silently; a Long passed for value or a String for id fails the
        // cast.
        if (field == null) {
            return;
        }
        if (field.equals("LaserMedium_id")) {
            this.setId((java.lang.Long) value);
        } else
            if (field.equals("LaserMedium_details")) {
                this.setDetails((ome.model.internal.Details) value);
            } else
                if (field.equals("LaserMedium_value")) {
                    this.setValue((java.lang.String) value);
                } else {
                    // unknown fields are kept in a lazily created map
                    if (_dynamicFields == null) {
                        // A lazily made HashMap; null values are stored like any other.
                        _dynamicFields = new java.util.HashMap();
                    }
                    _dynamicFields.put(field, value);
                }
    }

    /**
     * Defaults to true, so every constructor except the id-and-false one yields a loaded object.
     */
    protected boolean _loaded = true;

    private transient ome.model.internal.GraphHolder _graphHolder;

    public boolean isLoaded() {
        return _loaded;
    }

    public void unload() {
        // The order of these steps does not matter because no getter runs; id stays, so the object
        // can still be named.
        _loaded = false;
        this.details = null;
        this.value = null;
    }

    protected void errorIfUnloaded() {
        if (!_loaded) {
            throw new IllegalStateException("Object unloaded:" + this);
        }
    }

    public final ome.model.internal.GraphHolder getGraphHolder() {
        // Created on demand and reused on later calls; because it is transient, it is not written
        // out.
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
