/*
 * Represents one enumeration value for an overlay's kind: a nullable id, a Details object and its
 * string value, with no version. The details and value accessors check the loaded flag first and
 * throw IllegalStateException after unload, while id is never checked. retrieve and putAt
 * translate the FIELDS keys into those accessors and keep other keys in a lazily created map.
 * acceptFilter replaces each field with what a Filter returns.
 */
package ome.model.enums;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import ome.model.IEnum;
import ome.model.IObject;
import ome.model.internal.Details;
import ome.model.internal.GraphHolder;
import ome.util.Filter;
import ome.util.Filterable;
import ome.util.Validation;
import ome.util.Validator;

/**
 * OverlayType enumeration value: the kind of an Overlay.
 */
public class OverlayType
        implements IEnum, IObject, Serializable

{

    private   Long id;

    private   Details details = new Details();

    private   String value;

    private static final long serialVersionUID = 3221229761L;

    public final static String ID = "OverlayType_id";

    public final static String DETAILS = "OverlayType_details";

    public final static String VALUE = "OverlayType_value";

    public final static Set FIELDS;

    static {
        // The set is filled with literal strings rather than the constants, so if a constant's
        // text changes this block must change with it. Otherwise fields() would stop listing that
        // key.
        Set temp = new HashSet();
        temp.add("OverlayType_id");
        temp.add("OverlayType_details");
        temp.add("OverlayType_value");
        FIELDS = Collections.unmodifiableSet(temp);
    }

    protected Map _dynamicFields;

    public OverlayType() {
    }

    /**
     * Field initializers have already set _loaded to true, so getDetails succeeds here. The
     * Details is then given this object as its context.
     */
    public OverlayType(Long id) {
        setId(id);
        getDetails().setContext( this );
    }

    public OverlayType(Long id, boolean loaded) {
        this(id);
        if (!loaded) {
            this.unload();
        }
    }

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

    public Long getId( ) {
        return this.id;
    }

    public void setId( Long id ) {
        this.id = id;
    }

    public Details getDetails() {
        try {
            preGetter( DETAILS );
            return this.details;
        } finally {
            postGetter( DETAILS );
        }
    }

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

    /**
     * Builds a value-only instance, as the example does with "arrow". The id stays null, and the
     * Details is created by its initializer but is not given this object as its context.
     */
    public OverlayType(String value) {
        setValue( value );
    }

    public boolean isValid(){
        return Validator.validate( this ).isValid();
    }

    public Validation validate(){
        return Validator.validate( this );
    }

    public Filterable newInstance(){
        return new OverlayType();
    }

    /**
     * Writes the fields directly and bypasses preSetter, so it works on an unloaded object. A
     * filter that returns a value of the wrong type makes the cast throw ClassCastException.
     */
    public boolean acceptFilter(Filter __filter)
    {
        id = (Long) __filter.filter( ID, id );
        details = (Details) __filter.filter(DETAILS, details );
        value = (String) __filter.filter( VALUE, value );
        return true;
    }

    /**
     * Reads only getId, which has no loaded check, so it also works on unloaded objects.
     * errorIfUnloaded needs this, since it builds its message from toString. An object without an
     * id prints as OverlayType:Hash_ followed by its hash code.
     */
    @Override
    public String toString(){
        return OverlayType.class.getSimpleName()
                + (getId() == null ? ":Hash_"+hashCode() : ":Id_"+getId());
    }

    public Set fields(){
        return FIELDS;
    }

    public Object retrieve( String field ){
        if (field == null) return null;
        if (field.equals( ID )) return getId();
        if (field.equals( DETAILS )) return getDetails();
        if (field.equals( VALUE )) return getValue();
        if (_dynamicFields != null) return _dynamicFields.get(field);
        return null;
    }

    /**
     * Returns right after each known key instead of chaining else-if, with the same effect. Known
     * keys go through the setters, so for DETAILS and VALUE an unloaded object throws.
     */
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
        if (_dynamicFields == null) _dynamicFields = new HashMap();
        _dynamicFields.put(field,value);
    }

    protected boolean _loaded = true;
    public boolean isLoaded()
    {
        return _loaded;
    }
    /**
     * Clears details and value but keeps id and any dynamic fields. The dynamic fields stay
     * reachable through retrieve, which checks no flag for them.
     */
    public void unload()
    {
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
        if (_graphHolder == null){
            _graphHolder = new GraphHolder();
        }
        return _graphHolder;
    }

}
