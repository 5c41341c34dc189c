/*
 * Overlay is a persisted model object that adds six fields (color, grouped, type, plane, text,
 * filled) on top of Specification. Each typed getter and setter runs through a pre-hook that
 * throws IllegalStateException once the object is unloaded. Name-based access through retrieve and
 * putAt is keyed by the string constants and falls back to Specification for other names.
 * acceptFilter passes each field through a Filter. unload clears all six fields and marks the
 * object unloaded, so later typed or named access fails until a fresh instance is used.
 */
package ome.model.uroi;

public class Overlay extends ome.model.uroi.Specification implements ome.model.IMutable,
        ome.model.IObject, java.io.Serializable {
    private String color;

    private String grouped;

    private ome.model.enums.OverlayType type;

    private XY plane;

    private String text;

    private Boolean filled;

    public static final String OWNER_FILTER = "overlay_owner_filter";

    public static final String GROUP_FILTER = "overlay_group_filter";

    public static final String EVENT_FILTER = "overlay_event_filter";

    public static final String PERMS_FILTER = "overlay_perms_filter";

    private static final long serialVersionUID = 3221229761L;

    public static final String COLOR = "Overlay_color";

    public static final String GROUPED = "Overlay_grouped";

    public static final String TYPE = "Overlay_type";

    public static final String PLANE = "Overlay_plane";

    public static final String TEXT = "Overlay_text";

    public static final String FILLED = "Overlay_filled";

    /**
     * Holds this class's six keys plus Specification.FIELDS. Because it is a HashSet, the repeated
     * addAll calls add no duplicates, and the set is wrapped so callers cannot modify it.
     */
    public static final java.util.Set FIELDS;
    static {
        java.util.Set fieldSet = new java.util.HashSet();
        fieldSet.add(COLOR);
        fieldSet.addAll(ome.model.uroi.Specification.FIELDS);
        fieldSet.add(GROUPED);
        fieldSet.addAll(ome.model.uroi.Specification.FIELDS);
        fieldSet.add(TYPE);
        fieldSet.addAll(ome.model.uroi.Specification.FIELDS);
        fieldSet.add(PLANE);
        fieldSet.addAll(ome.model.uroi.Specification.FIELDS);
        fieldSet.add(TEXT);
        fieldSet.addAll(ome.model.uroi.Specification.FIELDS);
        fieldSet.add(FILLED);
        fieldSet.addAll(ome.model.uroi.Specification.FIELDS);
        FIELDS = java.util.Collections.unmodifiableSet(fieldSet);
    }

    /**
     * Leaves every field null and sets no id.
     */
    public Overlay() {

    }

    public Overlay(Long id) {
        setId(id);
        // Passes this instance to its details object as the context, after the id is set.
        getDetails().setContext(this);
    }

    /**
     * With loaded false, this builds a bare reference carrying only the id. unload then clears the
     * fields and marks it unloaded, so any getter or setter throws.
     */
    public Overlay(Long id, boolean loaded) {
        this(id);
        if (!loaded) {
            unload();
        }
    }

    /**
     * The name is ignored. Every field getter fails the same way on an unloaded object.
     */
    protected void preGetter(String name) {
        errorIfUnloaded();
    }

    /**
     * An empty hook, called from the finally block of every getter, so it runs even when preGetter
     * has thrown.
     */
    protected void postGetter(String name) {

    }

    protected void preSetter(String name, Object newValue) {
        errorIfUnloaded();
    }

    protected void postSetter(String name, Object newValue) {

    }

    /**
     * Throws ApiUsageException. The message tells the caller that a null collection means it was
     * unloaded and the object must be refreshed before the collection can be updated.
     */
    protected void throwNullCollectionException(String name) {
        throw new ome.conditions.ApiUsageException("Error updating collection:" + name + "\n"
                + "Collection is currently null. This can be seen\n"
                + "by testing \"sizeOf" + name + " < 0\". This implies\n"
                + "that this collection was unloaded. Please refresh this object\n"
                + "in order to update this collection.\n");
    }

    /**
     * All six accessors share one pattern: check loaded state first, then read or write the field,
     * with the post-hook in finally.
     */
    public String getColor() {
        try {
            preGetter(COLOR);
            return this.color;
        } finally {
            postGetter(COLOR);
        }
    }

    public void setColor(String color) {
        try {
            preSetter(COLOR, color);
            this.color = color;
        } finally {
            postSetter(COLOR, color);
        }
    }

    public String getGrouped() {
        try {
            preGetter(GROUPED);
            return this.grouped;
        } finally {
            postGetter(GROUPED);
        }
    }

    public void setGrouped(String grouped) {
        try {
            preSetter(GROUPED, grouped);
            this.grouped = grouped;
        } finally {
            postSetter(GROUPED, grouped);
        }
    }

    public ome.model.enums.OverlayType getType() {
        try {
            preGetter(TYPE);
            return this.type;
        } finally {
            postGetter(TYPE);
        }
    }

    public void setType(ome.model.enums.OverlayType type) {
        try {
            preSetter(TYPE, type);
            this.type = type;
        } finally {
            postSetter(TYPE, type);
        }
    }

    public XY getPlane() {
        try {
            preGetter(PLANE);
            return this.plane;
        } finally {
            postGetter(PLANE);
        }
    }

    public void setPlane(XY plane) {
        try {
            preSetter(PLANE, plane);
            this.plane = plane;
        } finally {
            postSetter(PLANE, plane);
        }
    }

    public String getText() {
        try {
            preGetter(TEXT);
            return this.text;
        } finally {
            postGetter(TEXT);
        }
    }

    public void setText(String text) {
        try {
            preSetter(TEXT, text);
            this.text = text;
        } finally {
            postSetter(TEXT, text);
        }
    }

    public Boolean getFilled() {
        try {
            preGetter(FILLED);
            return this.filled;
        } finally {
            postGetter(FILLED);
        }
    }

    public void setFilled(Boolean filled) {
        try {
            preSetter(FILLED, filled);
            this.filled = filled;
        } finally {
            postSetter(FILLED, filled);
        }
    }

    /**
     * Runs the full Validator pass and keeps only the pass/fail flag. Use validate() to get the
     * details.
     */
    public boolean isValid() {
        return ome.util.Validator.validate(this).isValid();
    }

    public ome.util.Validation validate() {
        return ome.util.Validator.validate(this);
    }

    /**
     * Returns a fresh empty Overlay, not a copy. Its fields are null and no id is set.
     */
    public ome.util.Filterable newInstance() {
        return new Overlay();
    }

    /**
     * Writes each filtered value straight into the field, bypassing the setters and their unloaded
     * check. A filter that returns a value of the wrong type causes a ClassCastException at the
     * cast. The result comes from the superclass filter.
     */
    public boolean acceptFilter(ome.util.Filter filter) {
        this.color = (String) filter.filter(COLOR, this.color);
        this.grouped = (String) filter.filter(GROUPED, this.grouped);
        this.type = (ome.model.enums.OverlayType) filter.filter(TYPE, this.type);
        this.plane = (XY) filter.filter(PLANE, this.plane);
        this.text = (String) filter.filter(TEXT, this.text);
        this.filled = (Boolean) filter.filter(FILLED, this.filled);
        return super.acceptFilter(filter);
    }

    /**
     * Yields, for example, "Overlay:Id_5" when the id is 5, or "Overlay:Hash_<hashCode>" when no
     * id is set yet. errorIfUnloaded uses this text in its message.
     */
    public String toString() {
        return "Overlay" + (getId() == null ? ":Hash_" + hashCode() : ":Id_" + getId());
    }

    public java.util.Set fields() {
        return FIELDS;
    }

    /**
     * A null name yields null. Known names go through the getters, so an unloaded object throws,
     * and other names are delegated to Specification.
     */
    public Object retrieve(String field) {
        if (field == null) {
            return null;
        }
        if (field.equals(COLOR)) {
            return this.getColor();
        } else if (field.equals(GROUPED)) {
            return this.getGrouped();
        } else if (field.equals(TYPE)) {
            return this.getType();
        } else if (field.equals(PLANE)) {
            return this.getPlane();
        } else if (field.equals(TEXT)) {
            return this.getText();
        } else if (field.equals(FILLED)) {
            return this.getFilled();
        }
        return super.retrieve(field);
    }

    /**
     * A null name is silently ignored. The value is cast to the field's type, so a mismatched
     * object throws ClassCastException before the setter runs.
     */
    public void putAt(String field, Object obj) {
        if (field == null) {
            return;
        }
        if (field.equals(COLOR)) {
            this.setColor((java.lang.String) obj);
        } else if (field.equals(GROUPED)) {
            this.setGrouped((java.lang.String) obj);
        } else if (field.equals(TYPE)) {
            this.setType((ome.model.enums.OverlayType) obj);
        } else if (field.equals(PLANE)) {
            this.setPlane((ome.model.uroi.XY) obj);
        } else if (field.equals(TEXT)) {
            this.setText((java.lang.String) obj);
        } else if (field.equals(FILLED)) {
            this.setFilled((java.lang.Boolean) obj);
        } else {
            super.putAt(field, obj);
        }
    }

    public boolean isLoaded() {
        return _loaded;
    }

    /**
     * Clears the flag and the six Overlay fields first, then lets Specification clear its own
     * state.
     */
    public void unload() {
        this._loaded = false;
        this.color = null;
        this.grouped = null;
        this.type = null;
        this.plane = null;
        this.text = null;
        this.filled = null;
        super.unload();
    }

    /**
     * Shared guard for all accessors. It reads the _loaded flag, which unload sets to false.
     */
    protected void errorIfUnloaded() {
        if (!_loaded) {
            throw new java.lang.IllegalStateException("Object unloaded:" + this);
        }
    }

    /**
     * Restores fields with default deserialization only; no extra state is rebuilt.
     */
    private void readObject(java.io.ObjectInputStream s)
            throws java.io.IOException, ClassNotFoundException {
        s.defaultReadObject();
    }
}
