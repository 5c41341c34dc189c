/*
 * Holds a versioned dataset record: a nullable id, a Details object and a version counter, plus a
 * loaded flag that unload clears. The details and version accessors run preGetter or preSetter
 * first, and these throw IllegalStateException once the object is unloaded. The post hooks run in
 * finally blocks. retrieve and putAt map the FIELDS keys onto those accessors and send any other
 * key to a lazily created map. acceptFilter replaces each field with what a Filter returns, and
 * validation is left to Validator.
 */
package ome.model.containers;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import ome.model.IMutable;
import ome.model.IObject;
import ome.model.internal.Details;
import ome.model.internal.GraphHolder;
import ome.util.Filter;
import ome.util.Filterable;
import ome.util.Validation;
import ome.util.Validator;

/** 
 * A dataset; content annotations reference it.
**/
public  class Dataset 
   implements IMutable
, IObject
, Serializable
{ 

  private  Long id;

   private  Details details = new Details();

   private  Integer version = new Integer(0);


	public Dataset() { }

	 /**
	  * getDetails passes the loaded check here because field initializers, including _loaded =
	  * true, run before the constructor body. The Details then gets this object as its context.
	  */
	 public Dataset (Long id) {
	 	this.setId(id);
		getDetails().setContext(this);
	 }
 
 	 /**
 	  * With loaded false, unload runs after the id constructor, so the object keeps only its id.
 	  */
 	 public Dataset (Long id, boolean loaded) {
	 	this(id);
	 	if (! loaded )
	 		unload();
	 }

    /**
     * Each pre hook does the unloaded check. Because the accessors call it inside try, the
     * matching post hook still runs in finally when it throws.
     */
    protected void preGetter(String fieldName){
    	errorIfUnloaded();
    }
    protected void postGetter(String fieldName){}
    protected void preSetter(String fieldName, Object newValue) { 
    	errorIfUnloaded();
    }
    protected void postSetter(String fieldName, Object newValue) {}
	

	 /**
	  * The id accessors have no hook, so the id stays readable and writable after unload. toString
	  * and errorIfUnloaded rely on this.
	  */
	 public  Long getId(){
	    return this.id;
	    
	 }
	 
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
    

      
     public boolean isValid()
     {
	    return Validator.validate( this ).isValid();
     }

     public Validation validate()
     {
        return Validator.validate( this );
     }

      
      public Filterable newInstance() 
      {
        return new Dataset();
      }

      /**
       * Assigns the fields directly and skips the setter hooks, so it also runs on an unloaded
       * object. Each cast fails with ClassCastException if the filter returns another type.
       */
      public boolean acceptFilter(Filter __filter)
      {
         id = (Long) __filter.filter(ID, id);
         details = (Details) __filter.filter(DETAILS, details);
         version = (Integer) __filter.filter(VERSION, version);
         return true;
      }
    
 
    public String toString() { 
        return "Dataset" + ( getId() == null ? ":Hash_" + hashCode() : ":Id_" + getId() );
    }

    private static final long serialVersionUID = 3221229761L;  
    public static final String ID = "Dataset_id";
    public static final String DETAILS = "Dataset_details";
    public static final String VERSION = "Dataset_version";
    
    public static final Set FIELDS;
    
    static
    {
     	  Set temp = new HashSet();
        
		  temp.add(ID);
		  temp.add(DETAILS);    		
		  temp.add(VERSION);    		
    	        
        FIELDS = Collections.unmodifiableSet(temp);
    }

    public Set fields()
    {
        return FIELDS;
    }

    /**
     * Known keys go through the getters, so on an unloaded object they throw, except for ID.
     * Dynamic keys never hit a hook and stay readable after unload; an unknown key that was never
     * stored gives null.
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
      if ( _dynamicFields != null )
           return _dynamicFields.get( field );
      return null;

    }

    /**
     * A null key is ignored. An unknown key such as "note" creates the map on first use and stores
     * the value, without adding the key to FIELDS.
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
      else
      {
        if ( _dynamicFields == null )
            _dynamicFields = new HashMap();
        _dynamicFields.put( field, value );
      }
    }

    protected Map _dynamicFields;
    

    protected boolean _loaded = true;
	
	public boolean isLoaded(){
		return this._loaded;
	}
		
	/**
	 * id and _dynamicFields are left as they were; only the guarded fields are cleared.
	 */
	public void unload(){
		this._loaded = false;
		details = null;
		version = null;
		
	}
	
	protected void errorIfUnloaded()
	{
		if (! _loaded)
			throw new java.lang.IllegalStateException("Object unloaded:" +this);
	}
	
	
	private transient GraphHolder _graphHolder;
	
	public final GraphHolder getGraphHolder()
	{
		if (_graphHolder == null)
		{
			_graphHolder = new GraphHolder();
		} 
		return _graphHolder;
	}
	
}
