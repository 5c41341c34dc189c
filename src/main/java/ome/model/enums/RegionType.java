/*
 * Stores one region-type enumeration entry as a model object: an optional id, a Details record for
 * owner, group and permissions, and a String value. The guarded accessors for details and value
 * consult _loaded through preGetter/preSetter and throw after unload() has cleared them; id has no
 * guard, so an unloaded instance keeps its identity. retrieve and putAt expose the same fields
 * under the string keys in FIELDS plus free-form extra keys, and acceptFilter hands each field to
 * a Filter and stores what comes back.
 */
package ome.model.enums;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import ome.conditions.ApiUsageException;
import ome.model.IEnum;
import ome.model.IObject;
import ome.model.internal.Details;
import ome.model.internal.GraphHolder;
import ome.util.Filter;
import ome.util.Filterable;
import ome.util.Validation;
import ome.util.Validator;

/**
 * Defines the type of a Region.
 */
public class RegionType
        implements IEnum, IObject, Serializable

{

    /**
     * field ID; may be <code>null</code>.
     */
    private   Long id;

    /**
     * The details of the owner/group/permissions of the given
     * element.
     */
    private   Details details = new Details();

    /**
     * field value.
     */
    private   String value;

    /**
     * Constant for filtering this class.
     */
    public final static String OWNER_FILTER = "regiontype_owner_filter";

    /**
     * Constant for filtering this class.
     */
    public final static String GROUP_FILTER = "regiontype_group_filter";

    /**
     * Constant for filtering this class.
     */
    public final static String EVENT_FILTER = "regiontype_event_filter";

    /**
     * Constant for filtering this class.
     */
    public final static String PERMS_FILTER = "regiontype_perms_filter";

    // ~ Types
    // =========================================================================

    private static final long serialVersionUID = 3221229761L;

    public final static String ID = "RegionType_id";

    public final static String DETAILS = "RegionType_details";

    public final static String VALUE = "RegionType_value";

    public final static Set FIELDS;

    static {
        Set temp = new HashSet();
        temp.add("RegionType_id");
        temp.add("RegionType_details");
        temp.add("RegionType_value");
        // The set is read-only and returned as-is by fields() on every instance; adding to it
        // throws UnsupportedOperationException.
        FIELDS = Collections.unmodifiableSet(temp);
    }

    // ~ Instance fields
    // =========================================================================

    protected Map _dynamicFields;

    // ~ Constructors
    // =========================================================================

    /** default constructor */
    public RegionType() {
    }

    /**
     * getDetails succeeds here because _loaded is still true; the Details created with the object
     * gets this instance as its context.
     */
    public RegionType(Long id) {
        setId(id);
        getDetails().setContext( this );
    }

    /**
     * this(id) must run before unload so the object is built normally; afterwards details and
     * value are null, getId() and toString() still answer, while getValue() throws.
     */
    public RegionType(Long id, boolean loaded) {
        this(id);
        if (!loaded) {
            this.unload();
        }
    }

    // ~ Property pre/post callbacks
    // =========================================================================


    protected void preGetter(String field)
    {
        // Throws IllegalStateException for an unloaded object before any guarded field is read.
        errorIfUnloaded();
    }

    protected void postGetter(String field) {

    }

    protected void preSetter(String field, Object newValue)
            {
        errorIfUnloaded();
    }

    protected void postSetter(String field, Object newValue) {

    }

    // ~ Property accessors
    // =========================================================================


    protected void throwNullCollectionException( String propertyName )
    {
        throw new ApiUsageException( "Error updating collection:"+
                propertyName+"\n"+
                "Collection is currently null. This can be seen\n"+
                "by testing \"sizeOf"+propertyName+" < 0\". This implies\n"+
                "that this collection was unloaded. Please refresh this object\n"+
                "in order to update this collection.\n"
        );
    }

    /**
     * Has no loaded check, so the id can be read even after unload.
     */
    public Long getId( ) {
        return this.id;
    }

    public void setId( Long id ) {
        this.id = id;
    }

    /**
     * Get the details of the owner/group/permissions of the given
     * element.
     * 
     * @return the details of the given element.
     */
    public Details getDetails() {
        try {
            preGetter( DETAILS );
            return this.details;
        } finally {
            postGetter( DETAILS );
        }
    }

    /**
     * Set the details of the owner/group/permissions of the given element.
     * 
     * @param details
     *            The details to set.
     */
    public void setDetails(Details details) {
        try {
            preSetter( DETAILS, details );
            this.details = details;
        } finally {
            postSetter( DETAILS, details );
        }
    }


    public String getValue( ) {
        try {
            preGetter( VALUE );
            return this.value;
        } finally {
            postGetter( VALUE );
        }
    }

    public void setValue( String value ) {
        try {
            preSetter( VALUE, value );
            this.value = value;
        } finally {
            postSetter( VALUE, value );
        }
    }

    // ~ Helpers
    // =========================================================================
    /**
     * value-constructor for when {@link #getId()} is <code>null</code>
     * @param value {@link #getValue()}
     */
    public RegionType(String value) {
        // Sets only the value; id stays null and the default Details gets no context.
        setValue( value );
    }

    /**
     * Validates this instance and returns true if no errors were found.
     */
    public boolean isValid(){
        // Each call runs Validator.validate anew and discards everything but the boolean result.
        return Validator.validate( this ).isValid();
    }

    /**
     * Populates a {@link Validation} by processing the structure of the instance.
     */
    public Validation validate(){
        return Validator.validate( this );
    }

    public Filterable newInstance(){
        return new RegionType();
    }

    public boolean acceptFilter(Filter __filter)
    {
        // Direct assignment bypasses the setters and their loaded check, so unloaded objects can
        // be filtered; each filtered value is cast, so a wrong type from the filter throws
        // ClassCastException.
        id = (Long) __filter.filter( ID, id );
        details = (Details) __filter.filter(DETAILS, details );
        value = (String) __filter.filter( VALUE, value );
        return true;
    }

    @Override
    public String toString(){
        // Uses only the unguarded id, so it works on unloaded objects and inside errorIfUnloaded,
        // e.g. RegionType:Id_3, or Hash_ plus the hash code when id is null.
        return RegionType.class.getSimpleName()
                + (getId() == null ? ":Hash_"+hashCode() : ":Id_"+getId());
    }


    // ~ Properties
    //
    // =========================================================================

    public Set fields(){
        return FIELDS;
    }

    public Object retrieve( String field ){
        if (field == null) return null;
        if (field.equals( ID )) return getId();
        if (field.equals( DETAILS )) return getDetails();
        if (field.equals( VALUE )) return getValue();
        // Keys other than the three constants fall through to the putAt map; while that map is
        // null the result is null.
        if (_dynamicFields != null) return _dynamicFields.get(field);
        return null;
    }

    public void putAt( String field, Object value )
    {
        // A null key is ignored without error.
        if (field == null) return;
        if (field.equals(ID)){
            setId( (java.lang.Long) value);
            return;
        }
        if (field.equals(DETAILS)){
            setDetails( (ome.model.internal.Details) value);
            return;
        }
        if (field.equals(VALUE)){
            setValue( (java.lang.String) value);
            return;
        }
        // The map is created on first use; its keys are not added to FIELDS and acceptFilter skips
        // them.
        if (_dynamicFields == null) _dynamicFields = new HashMap();
        _dynamicFields.put(field,value);
    }

    // ~ IObject
    // =========================================================================

    protected boolean _loaded = true;
    public boolean isLoaded()
    {
        return _loaded;
    }
    public void unload()
    {
        // id and any dynamic fields are kept; nothing in this class resets _loaded to true.
        this._loaded = false;

        this.details = null;
        this.value = null;

    }
    protected void errorIfUnloaded()
    {
        if (!_loaded){
            throw new IllegalStateException("Object unloaded:"+this);
        }
    }

    private transient GraphHolder _graphHolder;
    public final GraphHolder getGraphHolder()
    {
        // Built lazily, which also rebuilds it after deserialization because the field is
        // transient.
        if (_graphHolder == null){
            _graphHolder = new GraphHolder();
        }
        return _graphHolder;
    }

    private void readObject(ObjectInputStream s) throws IOException,
        ClassNotFoundException {
        // Restores the non-transient fields; _graphHolder comes back null.
        s.defaultReadObject();
    }

}
