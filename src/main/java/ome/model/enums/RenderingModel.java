/*
 * Represents one rendering-model enumeration entry as a model object with an optional id, a
 * Details record for owner, group and permissions, and a String value. Details and value sit
 * behind preGetter/preSetter, which throw once unload() has nulled them, while id bypasses those
 * hooks so an unloaded object remains identifiable. Key-based access goes through retrieve and
 * putAt, which dispatch the ID, DETAILS and VALUE constants to the accessors and keep other keys
 * in a lazily made map; acceptFilter runs each field through a Filter.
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
 * defines the algorithm to be used when rendering a given Pixels
 * set.
 */
public class RenderingModel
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
    public final static String OWNER_FILTER = "renderingmodel_owner_filter";

    /**
     * Constant for filtering this class.
     */
    public final static String GROUP_FILTER = "renderingmodel_group_filter";

    /**
     * Constant for filtering this class.
     */
    public final static String EVENT_FILTER = "renderingmodel_event_filter";

    /**
     * Constant for filtering this class.
     */
    public final static String PERMS_FILTER = "renderingmodel_perms_filter";

    // ~ Types
    // =========================================================================

    private static final long serialVersionUID = 3221229761L;

    /**
     * Field keys used by retrieve, putAt, acceptFilter and the callbacks, e.g.
     * RenderingModel_value for the value.
     */
    public final static String ID = "RenderingModel_id";

    public final static String DETAILS = "RenderingModel_details";

    public final static String VALUE = "RenderingModel_value";

    public final static Set FIELDS;

    static {
        Set temp = new HashSet();
        temp.add("RenderingModel_id");
        temp.add("RenderingModel_details");
        temp.add("RenderingModel_value");
        FIELDS = Collections.unmodifiableSet(temp);
    }

    // ~ Instance fields
    // =========================================================================

    protected Map _dynamicFields;

    // ~ Constructors
    // =========================================================================

    /** default constructor */
    public RenderingModel() {
    }

    /**
     * The loaded check inside getDetails passes because _loaded starts true, so the default
     * Details takes this object as its context.
     */
    public RenderingModel(Long id) {
        setId(id);
        getDetails().setContext( this );
    }

    /**
     * For example, new RenderingModel(2L, false) is built loaded and then unloaded: getId()
     * returns 2 while getDetails() throws IllegalStateException.
     */
    public RenderingModel(Long id, boolean loaded) {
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
     * No loaded check, so the id stays readable after unload.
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

    /**
     * Null is accepted; only the loaded state is checked.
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
    public RenderingModel(String value) {
        // id stays null and the default Details is left without a context.
        setValue( value );
    }

    /**
     * Validates this instance and returns true if no errors were found.
     */
    public boolean isValid(){
        // Every call runs Validator.validate again; only the boolean of the resulting Validation
        // is kept.
        return Validator.validate( this ).isValid();
    }

    /**
     * Populates a {@link Validation} by processing the structure of the instance.
     */
    public Validation validate(){
        return Validator.validate( this );
    }

    public Filterable newInstance(){
        // A new loaded instance carrying none of this object's state.
        return new RenderingModel();
    }

    public boolean acceptFilter(Filter __filter)
    {
        // Fields are written directly, skipping the setters, so filtering works on unloaded
        // objects; a filter returning the wrong type causes ClassCastException.
        id = (Long) __filter.filter( ID, id );
        details = (Details) __filter.filter(DETAILS, details );
        value = (String) __filter.filter( VALUE, value );
        // The result is always true.
        return true;
    }

    @Override
    public String toString(){
        // Reads just the unguarded id, so it works on unloaded objects and inside errorIfUnloaded;
        // prints RenderingModel:Id_4, or Hash_ and the hash code when id is null.
        return RenderingModel.class.getSimpleName()
                + (getId() == null ? ":Hash_"+hashCode() : ":Id_"+getId());
    }


    // ~ Properties
    //
    // =========================================================================

    public Set fields(){
        return FIELDS;
    }

    public Object retrieve( String field ){
        // A null key returns null; the details and value keys call guarded getters and throw on an
        // unloaded object.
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
            setId( (java.lang.Long) value);
            return;
        }
        if (field.equals(DETAILS)){
            // The cast throws ClassCastException if the value's type does not match the key.
            setDetails( (ome.model.internal.Details) value);
            return;
        }
        if (field.equals(VALUE)){
            setValue( (java.lang.String) value);
            return;
        }
        // Extra keys go into a map created on first use; FIELDS does not list them.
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
        // Keeps id and dynamic fields; nothing in this class sets _loaded back to true.
        this._loaded = false;

        this.details = null;
        this.value = null;

    }
    protected void errorIfUnloaded()
    {
        // The message calls toString, which reads only the id, so it cannot recurse into this
        // check.
        if (!_loaded){
            throw new IllegalStateException("Object unloaded:"+this);
        }
    }

    private transient GraphHolder _graphHolder;
    public final GraphHolder getGraphHolder()
    {
        // Lazily created; the field is transient, so it is null again after deserialization.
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
