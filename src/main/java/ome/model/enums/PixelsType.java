/*
 * Represents one pixel-type enumeration entry as a model object with an optional id, an
 * owner/group/permissions Details record and a String value. Accessors for details and value pass
 * through preGetter/preSetter, which throw once unload() has nulled those fields, while id stays
 * readable so an unloaded instance can still act as a reference. Generic code reads and writes the
 * same state by key through retrieve/putAt, and acceptFilter lets a Filter replace each field
 * directly.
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
 *  PixelsType class.
 *  Enumeration value describing the type of pixel data which
 *  a particular Pixels object stores.
 */
public class PixelsType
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
    public final static String OWNER_FILTER = "pixelstype_owner_filter";

    /**
     * Constant for filtering this class.
     */
    public final static String GROUP_FILTER = "pixelstype_group_filter";

    /**
     * Constant for filtering this class.
     */
    public final static String EVENT_FILTER = "pixelstype_event_filter";

    /**
     * Constant for filtering this class.
     */
    public final static String PERMS_FILTER = "pixelstype_perms_filter";

    // ~ Types
    // =========================================================================

    private static final long serialVersionUID = 3221229761L;

    public final static String ID = "PixelsType_id";

    public final static String DETAILS = "PixelsType_details";

    public final static String VALUE = "PixelsType_value";

    public final static Set FIELDS;

    static {
        Set temp = new HashSet();
        temp.add("PixelsType_id");
        temp.add("PixelsType_details");
        temp.add("PixelsType_value");
        // FIELDS holds the same three keys as ID, DETAILS and VALUE and is read-only; keys stored
        // later through putAt never appear in it.
        FIELDS = Collections.unmodifiableSet(temp);
    }

    // ~ Instance fields
    // =========================================================================

    protected Map _dynamicFields;

    // ~ Constructors
    // =========================================================================

    /** default constructor */
    public PixelsType() {
    }

    /**
     * getDetails passes its loaded check here because _loaded starts true, so the fresh Details
     * receives this object as its context.
     */
    public PixelsType(Long id) {
        setId(id);
        getDetails().setContext( this );
    }

    /**
     * Unloading comes after this(id), so the context is set and then dropped along with details;
     * new PixelsType(5L, false) still answers getId() with 5 but throws on getValue().
     */
    public PixelsType(Long id, boolean loaded) {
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

    /**
     * Called from the finally blocks, so it runs even when preGetter has thrown; it does nothing
     * here.
     */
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
     * Not guarded, unlike the other getters, so the id survives and stays readable after unload.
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
    public PixelsType(String value) {
        // Leaves id null and keeps the default Details without setting its context, unlike the id
        // constructor.
        setValue( value );
    }

    /**
     * Validates this instance and returns true if no errors were found.
     */
    public boolean isValid(){
        return Validator.validate( this ).isValid();
    }

    /**
     * Populates a {@link Validation} by processing the structure of the instance.
     */
    public Validation validate(){
        return Validator.validate( this );
    }

    public Filterable newInstance(){
        return new PixelsType();
    }

    public boolean acceptFilter(Filter __filter)
    {
        // Fields are assigned directly rather than through the setters, so filtering an unloaded
        // object does not throw; each result is cast back, so a filter returning the wrong type
        // raises ClassCastException.
        id = (Long) __filter.filter( ID, id );
        details = (Details) __filter.filter(DETAILS, details );
        value = (String) __filter.filter( VALUE, value );
        return true;
    }

    @Override
    public String toString(){
        // Reads only the unguarded id, so it also works inside the exception message of
        // errorIfUnloaded; e.g. PixelsType:Id_7 with an id, or PixelsType:Hash_ followed by the
        // hash code without one.
        return PixelsType.class.getSimpleName()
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
        // Other keys are looked up in the map filled by putAt; before the first such putAt the map
        // is null and so is the result.
        if (_dynamicFields != null) return _dynamicFields.get(field);
        return null;
    }

    public void putAt( String field, Object value )
    {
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
        // Unknown keys go into a map created on first use; they are not listed in FIELDS and
        // acceptFilter does not visit them.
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
        // Clears details and value but keeps id and any dynamic fields; nothing in this class sets
        // _loaded back to true.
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
        // Created lazily, which also covers an object just deserialized, since the field is
        // transient.
        if (_graphHolder == null){
            _graphHolder = new GraphHolder();
        }
        return _graphHolder;
    }

    private void readObject(ObjectInputStream s) throws IOException,
        ClassNotFoundException {
        // Restores only non-transient fields, so _graphHolder stays null until getGraphHolder
        // recreates it.
        s.defaultReadObject();
    }

}
