/*
 * Models a text annotation that points at one Dataset, with id, Details and version, as a
 * serializable model object. Access to every field but id passes through preGetter or preSetter,
 * which throw IllegalStateException once unload() has cleared the state. Fields can also be read
 * and written by string key through retrieve and putAt, with unknown keys falling back to a lazily
 * created map, and acceptFilter passes each field through a Filter that may replace it.
 */
package ome.model.annotations;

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
import ome.model.containers.Dataset;
import ome.model.internal.Details;
import ome.model.internal.GraphHolder;
import ome.util.Filter;
import ome.util.Filterable;
import ome.util.Validation;
import ome.util.Validator;

/** 
 * content annotations that reference one and only one dataset
**/
public  class DatasetAnnotation 
   implements IMutable
, IObject
, Serializable
{ 

  private  Long id;

   private  Details details = new Details();

   private  Integer version = new Integer(0);

   /**
    * Holds a single Dataset reference. Like the other fields, unload nulls it, and acceptFilter
    * passes it to the filter, which may swap it.
    */
   private  Dataset dataset;


    /** 
     * the content of the annotation
     * 
    **/
   private  String content;



	public DatasetAnnotation() { }

	 /**
	  * getDetails is called while the object is still loaded, so the guard passes and the Details
	  * gets this annotation as its context.
	  */
	 public DatasetAnnotation (Long id) {
	 	this.setId(id);
		getDetails().setContext(this);
	 }
 
 	 /**
 	  * Delegating to this(id) first matters, because unload afterwards nulls details; reversing
 	  * the order would make getDetails throw. Example: new DatasetAnnotation(7L, false) has id 7
 	  * and null content and dataset.
 	  */
 	 public DatasetAnnotation (Long id, boolean loaded) {
	 	this(id);
	 	if (! loaded )
	 		unload();
	 }

    /**
     * The post hook runs from finally even when this check throws. The hooks are protected, and
     * the post hooks do nothing here.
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
	  * Bypasses the loaded check, so the id can still be changed on an unloaded annotation.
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
    
     
    
    public  Dataset getDataset(){
	    try {
            preGetter(DATASET);
            return this.dataset; 
         } finally {
            postGetter(DATASET);
         }
    }
    
    public  void setDataset(Dataset dataset){
	    try {
            preSetter(DATASET, dataset);
            this.dataset = dataset;
         } finally {
            postSetter(DATASET, dataset);
         }
    }
    
     
    
    public  String getContent(){
	    try {
            preGetter(CONTENT);
            return this.content; 
         } finally {
            postGetter(CONTENT);
         }
    }
    
    public  void setContent(String content){
	    try {
            preSetter(CONTENT, content);
            this.content = content;
         } finally {
            postSetter(CONTENT, content);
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

      // Custom Filter Constants
        public final static String OWNER_FILTER = "datasetannotation_owner_filter";
        public final static String GROUP_FILTER = "datasetannotation_group_filter";
        public final static String EVENT_FILTER = "datasetannotation_event_filter";
        public final static String PERMS_FILTER = "datasetannotation_perms_filter";
      
      public Filterable newInstance() 
      {
        return new DatasetAnnotation();
      }

      /**
       * Fields are assigned directly from the filter's return values, bypassing the loaded check.
       * A return of the wrong type fails the cast with ClassCastException, and the result is true
       * in every case.
       */
      public boolean acceptFilter(Filter __filter)
      {
         id = (Long) __filter.filter(ID, id);
         details = (Details) __filter.filter(DETAILS, details);
         version = (Integer) __filter.filter(VERSION, version);
         dataset = (Dataset) __filter.filter(DATASET, dataset);
         content = (String) __filter.filter(CONTENT, content);
         return true;
      }
    
 
    /**
     * Uses only the unguarded id, so printing an unloaded annotation works: id 7 gives
     * "DatasetAnnotation:Id_7", and no id gives the hash form.
     */
    public String toString() { 
        return "DatasetAnnotation" + ( getId() == null ? ":Hash_" + hashCode() : ":Id_" + getId() );
    }

    private static final long serialVersionUID = 3221229761L;  
    public static final String ID = "DatasetAnnotation_id";
    public static final String DETAILS = "DatasetAnnotation_details";
    public static final String VERSION = "DatasetAnnotation_version";
    public static final String DATASET = "DatasetAnnotation_dataset";
    public static final String CONTENT = "DatasetAnnotation_content";
    
    public static final Set FIELDS;
    
    static
    {
     	  // The set holds just the five declared keys and is shared unmodifiable through fields(),
     	  // so dynamic keys stored by putAt never appear in it.
     	  Set temp = new HashSet();
        
		  temp.add(ID);
		  temp.add(DETAILS);    		
		  temp.add(VERSION);    		
		  temp.add(DATASET);    		
		  temp.add(CONTENT);    		
    	        
        FIELDS = Collections.unmodifiableSet(temp);
    }

    public Set fields()
    {
        return FIELDS;
    }

    /**
     * Declared keys go through the getters, so all of them except ID throw when unloaded. Other
     * keys come from _dynamicFields, and a null key or a key never stored gives null.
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
      if ( field.equals(DATASET) )
          return getDataset( ) ;
      if ( field.equals(CONTENT) )
          return getContent( ) ;
      if ( _dynamicFields != null )
           return _dynamicFields.get( field );
      return null;

    }

    /**
     * A null key is silently ignored. A declared key casts the value to its field type, so a
     * mismatch throws ClassCastException, and any other key lands in the map, created on first
     * use.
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
      else if ( field.equals(DATASET) )
          setDataset( ( Dataset ) value );
      else if ( field.equals(CONTENT) )
          setContent( ( String ) value );
      else
      {
        if ( _dynamicFields == null )
            _dynamicFields = new HashMap();
        _dynamicFields.put( field, value );
      }
    }

    /**
     * Stays null until an unrecognised key is stored. unload does not touch it and no loaded check
     * guards it.
     */
    protected Map _dynamicFields;
    
    // Unloaded Management                                                                                                                                   

    protected boolean _loaded = true;
	
	public boolean isLoaded(){
		return this._loaded;
	}
		
	/**
	 * Keeps only id and any dynamic fields. After this, every guarded accessor throws.
	 */
	public void unload(){
		this._loaded = false;
		details = null;
		version = null;
		dataset = null;
		content = null;
		
	}
	
	/**
	 * Builds its message from toString, which must read only the unguarded id or this check would
	 * recurse.
	 */
	protected void errorIfUnloaded()
	{
		if (! _loaded)
			throw new java.lang.IllegalStateException("Object unloaded:" +this);
	}
	
	// GraphHolder Management                                                                                                                                
	
	private transient GraphHolder _graphHolder;
	
	/**
	 * The holder is transient, so it is built on first request, both for new objects and after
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
        // Default deserialization leaves the transient _graphHolder null until getGraphHolder
        // recreates it.
        s.defaultReadObject();
    }
    
    
    
}
