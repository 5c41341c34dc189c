/*
 * XYCT is a BoundingBox that also holds the child side of its links from XYZCT: a set of
 * XYZCTtoXYCTLink objects stored under the key XYZCTLINKS. Links enter and leave that set through
 * addXYZCTtoXYCTLink and removeXYZCTtoXYCTLink, which can mirror the change on the link's parent.
 * The generic retrieve, putAt and acceptFilter calls handle that one key here and hand every other
 * key to BoundingBox. unload nulls the set, and an add or remove that finds it null throws
 * ApiUsageException.
 */
package ome.model.uroi;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import ome.conditions.ApiUsageException;
import ome.model.IMutable;
import ome.model.IObject;
import ome.util.Filter;
import ome.util.Filterable;

/**
 * Child side of the links from XYZCT through XYZCTtoXYCTLink.
 */
public class XYCT extends BoundingBox 
    implements  IMutable, IObject, Serializable
{
    
    public XYCT() {}
    
    public XYCT(Long id)
    { 
        setId(id);
        this.getDetails().setContext(this);
    }
    
    /**
     * With init false, the object keeps its id but unload nulls the link set, leaving a reference
     * by id only.
     */
    public XYCT(Long id, boolean init)
    {
        this(id);
        if (!init) unload();
    }
    
    protected void throwNullCollectionException( String name )
    {
        throw new ApiUsageException( 
            "Error updating collection:" + name + "\n"+
            "Collection is currently null. This can be seen\n"+
            "by testing \"sizeOf" + name + " < 0\". This implies\n"+
            "that this collection was unloaded. Please refresh this object\n"+ 
            "in order to update this collection.\n");
    }
    
    /**
     * Starts empty rather than null, so a new instance can take links at once. The shown link
     * classes do not override equals, so membership is by instance: adding one link twice keeps
     * one entry, while two link objects with equal ids both stay.
     */
    private Set xyzctLinks = new HashSet(0);
    public static final String XYZCTLINKS = "XYCT_xyzctLinks";
    
    protected Set getXyzctLinks()
    {
        try
        {
            preGetter( XYZCTLINKS );
            return this.xyzctLinks;
        } finally {postGetter(XYZCTLINKS);}
    }
    
    protected void setXyzctLinks( Set xyzctLinks )
    {
        try
        {
            preSetter( XYZCTLINKS, xyzctLinks );
            this.xyzctLinks = xyzctLinks;
        } finally {postSetter(XYZCTLINKS, xyzctLinks);}
    }
    
    /**
     * Adds the link to this side and, when fillref is true and the parent is loaded, to the
     * parent's side too; the parent is called with false so it does not call back here.
     */
    public void addXYZCTtoXYCTLink(XYZCTtoXYCTLink link, boolean fillref){
        try
        {
	        preSetter( XYZCTLINKS, link );
	        if ( getXyzctLinks() == null ) {
	            throwNullCollectionException( "XyzctLinks" );
	        }
	        getXyzctLinks().add(link);
	        // When fillref is true, link.parent() must not be null. The link itself must also be
	        // loaded, since its parent() throws IllegalStateException once it is unloaded.
	        if ( fillref && link.parent().isLoaded() )
	        {
	            link.parent().addXYZCTtoXYCTLink(link, false);
	        }
        } finally {postSetter(XYZCTLINKS, link);}
    }
    
    public void removeXYZCTtoXYCTLink(XYZCTtoXYCTLink link, boolean fillref){
        try
        {
            preSetter( XYZCTLINKS, link );
            if ( getXyzctLinks() == null ) {
                throwNullCollectionException( "XyzctLinks" );
            }
            // Removing a link that is not in the set is a no-op here, yet the loaded parent is
            // still asked to remove it when fillref is true.
            getXyzctLinks().remove(link);
            if ( fillref && link.parent().isLoaded() )
            {
                link.parent().removeXYZCTtoXYCTLink(link, false);
            }
        } finally {postSetter(XYZCTLINKS, link);}
    }
    
    public Filterable newInstance()
    {
        return new XYCT();
    }
    
    public boolean acceptFilter( Filter __filter)
    {    
        // Assigns the field directly, skipping setXyzctLinks and its hooks; whatever set the
        // filter returns replaces the current one.
        xyzctLinks = (java.util.Set) __filter.filter( XYZCTLINKS, xyzctLinks);
        return super.acceptFilter( __filter);
    }
    
    private static final long serialVersionUID =  3221229761L;
    
    public static final Set FIELDS;
    
    static {
        // Java initializes BoundingBox before this block runs, so its FIELDS are ready to merge.
        Set<String> __s = new HashSet<String>();
        __s.add( XYZCTLINKS);
        __s.addAll( BoundingBox.FIELDS );
        FIELDS = Collections.unmodifiableSet(__s);
    }
    
    public Set fields()
    {
        return FIELDS;
    }
    
    public Object retrieve( String field)
    {
        if (field == null) return null;
        if ( field.equals( XYZCTLINKS)) return getXyzctLinks();
        return super.retrieve( field );
    }
    
    public void putAt( String field, Object val)
    {
        if (field == null) return;
        // The value must be a Set or null, or the cast throws ClassCastException.
        if ( field.equals( XYZCTLINKS)) setXyzctLinks( (java.util.Set) val);
        else super.putAt( field, val );
    }
    
    public void unload()
    {
    	_loaded = false;
        xyzctLinks = null;
        super.unload();
    }
}
