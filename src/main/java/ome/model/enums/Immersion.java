/*
 * Immersion is a persistent enumeration entry holding an id, a Details object and a string value.
 * Reads and writes of details and value pass through preGetter and preSetter, so they throw
 * IllegalStateException once unload() has run, while the id stays reachable. retrieve and putAt
 * give access by string key: the three keys in FIELDS map to the typed accessors, and any other
 * key goes to a lazily created map. acceptFilter lets a Filter replace all three fields directly,
 * and the transient GraphHolder is made on first request.
 */
package ome.model.enums;

public class Immersion implements ome.model.IEnum, ome.model.IObject,
        java.io.Serializable {

    private java.lang.Long id;

    private ome.model.internal.Details details = new ome.model.internal.Details();

    private java.lang.String value;

    public static final java.lang.String OWNER_FILTER = "immersion_owner_filter";

    public static final java.lang.String GROUP_FILTER = "immersion_group_filter";

    public static final java.lang.String EVENT_FILTER = "immersion_event_filter";

    public static final java.lang.String PERMS_FILTER = "immersion_perms_filter";

    private static final long serialVersionUID = 3221229761L;

    public static final java.lang.String ID = "Immersion_id";

    public static final java.lang.String DETAILS = "Immersion_details";

    public static final java.lang.String VALUE = "Immersion_value";

    /**
     * Holds the same strings as ID, DETAILS and VALUE; because it is unmodifiable, any add or
     * remove on it throws UnsupportedOperationException.
     */
    public static final java.util.Set FIELDS;
    static {
        final java.util.Set raw = new java.util.HashSet();
        raw.add("Immersion_id");
        raw.add("Immersion_details");
        raw.add("Immersion_value");
        FIELDS = java.util.Collections.unmodifiableSet(raw);
    }

    /**
     * Pairs stored by putAt under keys outside FIELDS; it stays null until the first such put, and
     * it is not transient, so it is serialized with the object.
     */
    protected java.util.Map _dynamicFields;

    public Immersion() {
    }

    public Immersion(java.lang.Long id) {
        this.setId(id);
        // Runs while the object is still loaded and details is the instance made by the field
        // initializer, so getDetails passes its check; the two-argument constructor calls unload
        // only after this.
        this.getDetails().setContext(this);
    }

    public Immersion(java.lang.Long id, boolean loaded) {
        this(id);
        if (!loaded) {
            this.unload();
        }
    }

    /**
     * Guard shared by the details and value accessors; getId and setId never call it.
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
        // postGetter sits in finally, so it runs even when preGetter throws for an unloaded
        // object, and the exception still reaches the caller.
        try {
            this.preGetter("Immersion_details");
            return this.details;
        } finally {
            this.postGetter("Immersion_details");
        }
    }

    public void setDetails(ome.model.internal.Details details) {
        try {
            this.preSetter("Immersion_details", details);
            this.details = details;
        } finally {
            this.postSetter("Immersion_details", details);
        }
    }

    public java.lang.String getValue() {
        try {
            this.preGetter("Immersion_value");
            return this.value;
        } finally {
            this.postGetter("Immersion_value");
        }
    }

    public void setValue(java.lang.String value) {
        try {
            this.preSetter("Immersion_value", value);
            this.value = value;
        } finally {
            this.postSetter("Immersion_value", value);
        }
    }

    public Immersion(java.lang.String value) {
        this.setValue(value);
    }

    public boolean isValid() {
        return ome.util.Validator.validate(this).isValid();
    }

    public ome.util.Validation validate() {
        return ome.util.Validator.validate(this);
    }

    public ome.util.Filterable newInstance() {
        return new Immersion();
    }

    /**
     * Assigns the fields directly instead of through the setters, so it also works on an unloaded
     * instance; each field takes whatever the filter returns for its key, and the result is always
     * true.
     */
    public boolean acceptFilter(ome.util.Filter __filter) {
        this.id = (java.lang.Long) __filter.filter(
                "Immersion_id", this.id);
        this.details = (ome.model.internal.Details) __filter
                .filter(
                        "Immersion_details", this.details);
        this.value = (java.lang.String) __filter.filter(
                "Immersion_value", this.value);
        return true;
    }

    @Override
    public java.lang.String toString() {
        // Uses getId, which has no loaded check, so errorIfUnloaded can put this into its message;
        // an id of 5 gives Immersion:Id_5, and a null id gives Immersion:Hash_ followed by
        // Object's hash code.
        return "Immersion" + ((this.getId() == null) ? ":Hash_"
                + this.hashCode() : ":Id_" + this.getId());
    }

    public java.util.Set fields() {
        return FIELDS;
    }

    /**
     * A null key, or an unknown key while the map is still null, returns null just as a stored
     * null would; the details and value keys go through the getters, so they throw once the object
     * is unloaded.
     */
    public java.lang.Object retrieve(java.lang.String field) {
        if (field == null) {
            return null;
        }
        if (field.equals("Immersion_id")) {
            return this.getId();
        }
        if (field.equals("Immersion_details")) {
            return this.getDetails();
        }
        if (field.equals("Immersion_value")) {
            return this.getValue();
        }
        if (_dynamicFields != null) {
            return _dynamicFields.get(field);
        }
        return null;
    }

    /**
     * A wrongly typed value fails the cast with ClassCastException, while null passes; putting an
     * unknown key twice replaces the first entry.
     */
    public void putAt(java.lang.String field, java.lang.Object value) {
        if (field == null) {
            return;
        }
        if (field.equals("Immersion_id")) {
            this.setId((java.lang.Long) value);
        } else
            if (field.equals("Immersion_details")) {
                this.setDetails((ome.model.internal.Details) value);
            } else
                if (field.equals("Immersion_value")) {
                    this.setValue((java.lang.String) value);
                } else {
                    // unknown fields are kept in a lazily created map
                    if (_dynamicFields == null) {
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
        // Nothing in this class sets _loaded back to true; id is kept while details and value are
        // dropped.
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
        // Because the holder is transient, it is null after deserialization, and a fresh one is
        // created here on the next call.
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
