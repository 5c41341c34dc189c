/*
 * Stores a transmittance value and four integer cut-in and cut-out bounds with tolerances, plus
 * id, Details and version, as a serializable model object. Every field except id goes through
 * accessors that first call errorIfUnloaded, so once unload() has cleared the fields, any guarded
 * read or write throws IllegalStateException. Fields can also be reached by string key through
 * retrieve and putAt, with unknown keys falling back to a lazily created map. acceptFilter lets a
 * Filter visit and replace each field in turn, validation delegates to Validator, and the
 * GraphHolder is created on demand and kept out of serialization.
 */
package ome.model.acquisition;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import ome.conditions.ApiUsageException;
import ome.model.IMutable;
import ome.model.IObject;
import ome.model.internal.Details;
import ome.model.internal.GraphHolder;
import ome.util.Filter;
import ome.util.Filterable;
import ome.util.Validation;
import ome.util.Validator;

public  class TransmittanceRange 
   implements IMutable
, IObject
, Serializable
{ 

  /**
   * The id is the one field outside the loaded check and the one field unload leaves in place, so
   * an unloaded instance still carries its identity.
   */
  private  Long id;

   private  Details details = new Details();

   /**
    * New instances start at version 0, and unload sets the version to null.
    */
   private  Integer version = new Integer(0);

   private  Float transmittance;

   private  Integer cutOutTolerance;

   private  Integer cutOut;

   private  Integer cutInTolerance;

   private  Integer cutIn;



	public TransmittanceRange() { }

	 /**
	  * getDetails runs while _loaded is still true, so the guard passes and the fresh Details
	  * receives this object as its context; the no-argument constructor never makes this call.
	  */
	 public TransmittanceRange (Long id) {
	 	this.setId(id);
		getDetails().setContext(this);
	 }
 
 	 /**
 	  * this(id) must run before unload, because unload nulls details and clears _loaded, after
 	  * which the getDetails call in the id constructor would throw. Example: new
 	  * TransmittanceRange(5L, false) yields id 5, isLoaded() false and every other field null.
 	  */
 	 public TransmittanceRange (Long id, boolean loaded) {
	 	this(id);
	 	if (! loaded )
	 		unload();
	 }

    /**
     * Each guarded accessor calls its pre hook inside try, so the matching post hook in finally
     * still runs when this check throws. Both post hooks are empty here, and all four hooks are
     * protected, so a subclass can override them.
     */
    protected void preGetter(String fieldName){
    	errorIfUnloaded();
    }
    protected void postGetter(String fieldName){}
    protected void preSetter(String fieldName, Object newValue) { 
    	errorIfUnloaded();
    }
    protected void postSetter(String fieldName, Object newValue) {}
	
	protected void throwNullCollectionException(String propertyName){
		throw new ApiUsageException(
			"Error updating collection:"+propertyName+"\n"+
			"Collection is currently null. This can be seen\n"+
			"by testing \"sizeOf"+propertyName+" < 0\". This implies\n"+
			"that this collection was unloaded. Please refresh this object\n"+
			"in order to update this collection.\n"
		);
	}

	 public  Long getId(){
	    return this.id;
	    
	 }
	 
	 /**
	  * Unlike every other setter, this one skips preSetter, so an id can be assigned even on an
	  * unloaded object.
	  */
	 public  void setId(Long id){
	    this.id = id;
	 }
	   
    
    public Details getDetails() 
    { 
        try {
            preGetter(DETAILS);
            return this.details; 
        } finally {
            postGetter(DETAILS);
        }
    }
    
    public void setDetails(Details details) 
    { 
        try {
            preSetter(DETAILS, details);
            this.details = details;
        } finally {
            postSetter(DETAILS, details);
        }
    }
    
    
    public  Integer getVersion(){
	    try {
            preGetter(VERSION);
            return this.version; 
         } finally {
            postGetter(VERSION);
         }
    }
    
    public  void setVersion(Integer version){
	    try {
            preSetter(VERSION, version);
            this.version = version;
         } finally {
            postSetter(VERSION, version);
         }
    }
    
     
    
    public  Float getTransmittance(){
	    try {
            preGetter(TRANSMITTANCE);
            return this.transmittance; 
         } finally {
            postGetter(TRANSMITTANCE);
         }
    }
    
    public  void setTransmittance(Float transmittance){
	    try {
            preSetter(TRANSMITTANCE, transmittance);
            this.transmittance = transmittance;
         } finally {
            postSetter(TRANSMITTANCE, transmittance);
         }
    }
    
     
    
    public  Integer getCutOutTolerance(){
	    try {
            preGetter(CUTOUTTOLERANCE);
            return this.cutOutTolerance; 
         } finally {
            postGetter(CUTOUTTOLERANCE);
         }
    }
    
    public  void setCutOutTolerance(Integer cutOutTolerance){
	    try {
            preSetter(CUTOUTTOLERANCE, cutOutTolerance);
            this.cutOutTolerance = cutOutTolerance;
         } finally {
            postSetter(CUTOUTTOLERANCE, cutOutTolerance);
         }
    }
    
     
    
    public  Integer getCutOut(){
	    try {
            preGetter(CUTOUT);
            return this.cutOut; 
         } finally {
            postGetter(CUTOUT);
         }
    }
    
    public  void setCutOut(Integer cutOut){
	    try {
            preSetter(CUTOUT, cutOut);
            this.cutOut = cutOut;
         } finally {
            postSetter(CUTOUT, cutOut);
         }
    }
    
     
    
    public  Integer getCutInTolerance(){
	    try {
            preGetter(CUTINTOLERANCE);
            return this.cutInTolerance; 
         } finally {
            postGetter(CUTINTOLERANCE);
         }
    }
    
    public  void setCutInTolerance(Integer cutInTolerance){
	    try {
            preSetter(CUTINTOLERANCE, cutInTolerance);
            this.cutInTolerance = cutInTolerance;
         } finally {
            postSetter(CUTINTOLERANCE, cutInTolerance);
         }
    }
    
     
    
    public  Integer getCutIn(){
	    try {
            preGetter(CUTIN);
            return this.cutIn; 
         } finally {
            postGetter(CUTIN);
         }
    }
    
    public  void setCutIn(Integer cutIn){
	    try {
            preSetter(CUTIN, cutIn);
            this.cutIn = cutIn;
         } finally {
            postSetter(CUTIN, cutIn);
         }
    }
    

      
     /**
      * Runs a full Validator.validate on each call and keeps only the boolean; use validate() to
      * get the Validation result itself.
      */
     public boolean isValid()
     {
	    return Validator.validate( this ).isValid();
     }

     public Validation validate()
     {
        return Validator.validate( this );
     }

      // Custom Filter Constants
        public final static String OWNER_FILTER = "transmittancerange_owner_filter";
        public final static String GROUP_FILTER = "transmittancerange_group_filter";
        public final static String EVENT_FILTER = "transmittancerange_event_filter";
        public final static String PERMS_FILTER = "transmittancerange_perms_filter";
      
      public Filterable newInstance() 
      {
        return new TransmittanceRange();
      }

      /**
       * Each field is passed to the filter under its key and replaced by whatever the filter
       * returns, so the filter can swap or null out values. The casts throw ClassCastException if
       * it returns another type. The fields are written directly, so this works on unloaded
       * objects too, and the method returns true in every case.
       */
      public boolean acceptFilter(Filter __filter)
      {
         id = (Long) __filter.filter(ID, id);
         details = (Details) __filter.filter(DETAILS, details);
         version = (Integer) __filter.filter(VERSION, version);
         transmittance = (Float) __filter.filter(TRANSMITTANCE, transmittance);
         cutOutTolerance = (Integer) __filter.filter(CUTOUTTOLERANCE, cutOutTolerance);
         cutOut = (Integer) __filter.filter(CUTOUT, cutOut);
         cutInTolerance = (Integer) __filter.filter(CUTINTOLERANCE, cutInTolerance);
         cutIn = (Integer) __filter.filter(CUTIN, cutIn);
         return true;
      }
    
 
    /**
     * Reads only the unguarded id, so it is callable on unloaded objects. Example: with id 5 this
     * gives "TransmittanceRange:Id_5", and with no id it gives ":Hash_" plus hashCode().
     */
    public String toString() { 
        return "TransmittanceRange" + ( getId() == null ? ":Hash_" + hashCode() : ":Id_" + getId() );
    }

    private static final long serialVersionUID = 3221229761L;  
    /**
     * Each key is the class name, an underscore and the field name; retrieve, putAt, acceptFilter
     * and FIELDS all match on these exact strings.
     */
    public static final String ID = "TransmittanceRange_id";
    public static final String DETAILS = "TransmittanceRange_details";
    public static final String VERSION = "TransmittanceRange_version";
    public static final String TRANSMITTANCE = "TransmittanceRange_transmittance";
    public static final String CUTOUTTOLERANCE = "TransmittanceRange_cutOutTolerance";
    public static final String CUTOUT = "TransmittanceRange_cutOut";
    public static final String CUTINTOLERANCE = "TransmittanceRange_cutInTolerance";
    public static final String CUTIN = "TransmittanceRange_cutIn";
    
    public static final Set FIELDS;
    
    static
    {
     	  // FIELDS lists only the eight declared keys, so keys added later through putAt never
     	  // appear in it. It is wrapped unmodifiable because fields() hands the same shared set to
     	  // every caller.
     	  Set temp = new HashSet();
        
		  temp.add(ID);
		  temp.add(DETAILS);    		
		  temp.add(VERSION);    		
		  temp.add(TRANSMITTANCE);    		
		  temp.add(CUTOUTTOLERANCE);    		
		  temp.add(CUTOUT);    		
		  temp.add(CUTINTOLERANCE);    		
		  temp.add(CUTIN);    		
    	        
        FIELDS = Collections.unmodifiableSet(temp);
    }

    public Set fields()
    {
        return FIELDS;
    }

    /**
     * Known keys go through the guarded getters, so every key except ID throws on an unloaded
     * object. Unknown keys are looked up in _dynamicFields, and a null key or a key never stored
     * gives null.
     */
    public Object retrieve(String field)
    {
      if ( field == null )
         return null;
      if ( field.equals(ID) )
          return getId( ) ;
      if ( field.equals(DETAILS) )
          return getDetails( ) ;
      if ( field.equals(VERSION) )
          return getVersion( ) ;
      if ( field.equals(TRANSMITTANCE) )
          return getTransmittance( ) ;
      if ( field.equals(CUTOUTTOLERANCE) )
          return getCutOutTolerance( ) ;
      if ( field.equals(CUTOUT) )
          return getCutOut( ) ;
      if ( field.equals(CUTINTOLERANCE) )
          return getCutInTolerance( ) ;
      if ( field.equals(CUTIN) )
          return getCutIn( ) ;
      if ( _dynamicFields != null )
           return _dynamicFields.get( field );
      return null;

    }

    /**
     * A null key is ignored. Known keys cast the value and call the guarded setter, so a value of
     * the wrong type throws ClassCastException. Any other key is stored in _dynamicFields, which
     * is created on first use.
     */
    public void putAt(String field, Object value)
    {
      if ( field == null )
         return;
      if ( field.equals(ID) )
          setId( ( Long ) value );
      else if ( field.equals(DETAILS) )
          setDetails( ( Details ) value );
      else if ( field.equals(VERSION) )
          setVersion( ( Integer ) value );
      else if ( field.equals(TRANSMITTANCE) )
          setTransmittance( ( Float ) value );
      else if ( field.equals(CUTOUTTOLERANCE) )
          setCutOutTolerance( ( Integer ) value );
      else if ( field.equals(CUTOUT) )
          setCutOut( ( Integer ) value );
      else if ( field.equals(CUTINTOLERANCE) )
          setCutInTolerance( ( Integer ) value );
      else if ( field.equals(CUTIN) )
          setCutIn( ( Integer ) value );
      else
      {
        if ( _dynamicFields == null )
            _dynamicFields = new HashMap();
        _dynamicFields.put( field, value );
      }
    }

    /**
     * The map is null until the first putAt with an unrecognised key. unload does not clear it and
     * no loaded check guards it, so dynamic values remain readable after unload.
     */
    protected Map _dynamicFields;
    
    // Unloaded Management                                                                                                                                   

    protected boolean _loaded = true;
	
	public boolean isLoaded(){
		return this._loaded;
	}
		
	/**
	 * Nulls every field except id and sets _loaded false, so from here on every guarded accessor
	 * throws.
	 */
	public void unload(){
		this._loaded = false;
		details = null;
		version = null;
		transmittance = null;
		cutOutTolerance = null;
		cutOut = null;
		cutInTolerance = null;
		cutIn = null;
		
	}
	
	/**
	 * The message embeds toString, which reads only the unguarded id; calling a guarded getter
	 * there would re-enter this check without end.
	 */
	protected void errorIfUnloaded()
	{
		if (! _loaded)
			throw new java.lang.IllegalStateException("Object unloaded:" +this);
	}
	
	// GraphHolder Management                                                                                                                                
	
	private transient GraphHolder _graphHolder;
	
	/**
	 * Created lazily because the field is transient, so it is null on new objects and after
	 * deserialization.
	 */
	public final GraphHolder getGraphHolder()
	{
		if (_graphHolder == null)
		{
			_graphHolder = new GraphHolder();
		} 
		return _graphHolder;
	}
	
	// IO Management                                                                                                                                         

    private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException
    {
        // Only default deserialization runs, so _graphHolder stays null until getGraphHolder
        // recreates it.
        s.defaultReadObject();
    }
    
    
    
}
