/*
 * Carries one pulse enumeration value as a model object made of an optional id, a Details record
 * for owner, group and permissions, and a String value. Reads and writes of details and value
 * first call errorIfUnloaded through preGetter/preSetter, so after unload() nulls them every such
 * access throws, while the unguarded id keeps identifying the object. retrieve and putAt map the
 * three key constants onto those accessors and keep any other key in a side map, and acceptFilter
 * passes each field through a Filter and stores the result.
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
 * Pulse enumeration value.
 */
public class Pulse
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
    public final static String OWNER_FILTER = "pulse_owner_filter";

    /**
     * Constant for filtering this class.
     */
    public final static String GROUP_FILTER = "pulse_group_filter";

    /**
     * Constant for filtering this class.
     */
    public final static String EVENT_FILTER = "pulse_event_filter";

    /**
     * Constant for filtering this class.
     */
    public final static String PERMS_FILTER = "pulse_perms_filter";

    // ~ Types
    // =========================================================================

    private static final long serialVersionUID = 3221229761L;

    /**
     * Keys shared by retrieve, putAt, acceptFilter and the pre/post callbacks; each is the class
     * name, an underscore and the field name, e.g. Pulse_value.
     */
    public final static String ID = "Pulse_id";

    public final static String DETAILS = "Pulse_details";

    public final static String VALUE = "Pulse_value";

    public final static Set FIELDS;

    static {
        Set temp = new HashSet();
        temp.add("Pulse_id");
        temp.add("Pulse_details");
        temp.add("Pulse_value");
        FIELDS = Collections.unmodifiableSet(temp);
    }

    // ~ Instance fields
    // =========================================================================

    protected Map _dynamicFields;

    // ~ Constructors
    // =========================================================================

    /** default constructor */
    public Pulse() {
    }

    /**
     * Order matters: setId first, then getDetails, whose loaded check passes because _loaded
     * starts true; the default Details then gets this object as its context.
     */
    public Pulse(Long id) {
        setId(id);
        getDetails().setContext( this );
    }

    /**
     * With loaded false the object is unloaded right after construction, leaving only the id;
     * retrieve(Pulse.ID) still works but retrieve(Pulse.VALUE) throws IllegalStateException.
     */
    public Pulse(Long id, boolean loaded) {
        this(id);
        if (!loaded) {
            this.unload();
        }
    }

    // ~ Property pre/post callbacks
    // =========================================================================


    protected void preGetter(String field)
    {
        errorIfUnloaded();
    }

    protected void postGetter(String field) {

    }

    protected void preSetter(String field, Object newValue)
            {
        // Setters are blocked on an unloaded object too; setId, and putAt with the ID key that
        // calls it, skip this check.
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
        // The finally block runs postGetter after a normal return and also after preGetter throws;
        // both hooks are protected and can be overridden by subclasses.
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

    /**
     * Any String, including null, is accepted; the only check made is on the loaded state.
     */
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
    public Pulse(String value) {
        setValue( value );
    }

    /**
     * Validates this instance and returns true if no errors were found.
     */
    public boolean isValid(){
        // Calls Validator.validate again on every call and keeps only the boolean; call validate()
        // to keep the Validation object itself.
        return Validator.validate( this ).isValid();
    }

    /**
     * Populates a {@link Validation} by processing the structure of the instance.
     */
    public Validation validate(){
        return Validator.validate( this );
    }

    public Filterable newInstance(){
        // Returns a fresh loaded instance with no id, no value and no Details context taken from
        // this one.
        return new Pulse();
    }

    public boolean acceptFilter(Filter __filter)
    {
        id = (Long) __filter.filter( ID, id );
        details = (Details) __filter.filter(DETAILS, details );
        value = (String) __filter.filter( VALUE, value );
        // Always true; the filter's replacements are stored directly, bypassing the setters and
        // their loaded check.
        return true;
    }

    @Override
    public String toString(){
        return Pulse.class.getSimpleName()
                + (getId() == null ? ":Hash_"+hashCode() : ":Id_"+getId());
    }


    // ~ Properties
    //
    // =========================================================================

    public Set fields(){
        return FIELDS;
    }

    public Object retrieve( String field ){
        // A null key gives null; details and value are read through the guarded getters, so those
        // keys throw on an unloaded object.
        if (field == null) return null;
        if (field.equals( ID )) return getId();
        if (field.equals( DETAILS )) return getDetails();
        if (field.equals( VALUE )) return getValue();
        if (_dynamicFields != null) return _dynamicFields.get(field);
        return null;
    }

    public void putAt( String field, Object value )
    {
        if (field == null) return;
        if (field.equals(ID)){
            // The cast throws ClassCastException when the value has the wrong type for the key,
            // e.g. an Integer for Pulse_id.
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
        // Leaves id and dynamic fields in place; nothing in this class sets _loaded back to true.
        this._loaded = false;

        this.details = null;
        this.value = null;

    }
    protected void errorIfUnloaded()
    {
        if (!_loaded){
            // The message is built with toString, which reads only the id, so it cannot re-enter
            // this check.
            throw new IllegalStateException("Object unloaded:"+this);
        }
    }

    /**
     * Transient, so it is skipped during serialization and is null again after readObject until
     * getGraphHolder rebuilds it.
     */
    private transient GraphHolder _graphHolder;
    public final GraphHolder getGraphHolder()
    {
        if (_graphHolder == null){
            _graphHolder = new GraphHolder();
        }
        return _graphHolder;
    }

    private void readObject(ObjectInputStream s) throws IOException,
        ClassNotFoundException {
        s.defaultReadObject();
    }

}
