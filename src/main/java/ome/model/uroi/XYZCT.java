/*
 * Represents a region bounded on the z, c and t axes on top of the bounds inherited from
 * BoundingBox, plus three sets of link objects that join it to XYZC, XYZT and XYCT objects. Every
 * public accessor runs preGetter or preSetter first, which throws IllegalStateException once the
 * object is unloaded, and runs postGetter or postSetter in a finally block. Link methods come in
 * pairs: linkX builds a link and hands it to addXYZCTto…Link, which also registers the link on a
 * loaded child, and unlinkX finds matching links and removes them from both sides. unload() nulls
 * every field, and acceptFilter, retrieve, putAt and FIELDS expose the same nine properties by
 * their string keys.
 */
package ome.model.uroi;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import ome.conditions.ApiUsageException;
import ome.model.IMutable;
import ome.model.IObject;
import ome.util.EmptyIterator;
import ome.util.Filter;
import ome.util.Filterable;
import ome.util.Validation;
import ome.util.Validator;

/**
 * The _loaded flag, the id and the details object read here are inherited, and every guarded
 * accessor in this class depends on that flag.
 */
public class XYZCT extends BoundingBox 
    implements  IMutable, IObject, Serializable
{
    
    /* (non-javadoc)
     * ome.model.uroi.XYZCT CONSTRUCTOR *
     */
    public XYZCT() {}
    
    /* (non-javadoc)
     * ome.model.uroi.XYZCT CONSTRUCTOR *
     */
    public XYZCT(Long id)
    { 
        // The id is stored first, and then the details object is told that this instance owns it.
        setId(id);
        this.getDetails().setContext(this);
    }
    
    /* (non-javadoc)
     * ome.model.uroi.XYZCT CONSTRUCTOR *
     */
    public XYZCT(Long id, boolean init)
    {
        // Builds the object through the id constructor, so the id and the details context are
        // already set before the init flag is checked.
        this(id);
        // With init false the instance is marked unloaded and its own fields are nulled. Any later
        // getter or setter call on it throws IllegalStateException instead of returning null.
        if (!init) unload();
    }
    
    /**
     * The field name is ignored; every guarded read is blocked the same way while the object is
     * unloaded.
     */
    protected void preGetter( String name )
    {
        errorIfUnloaded();
    }
    
    /**
     * Called from each getter's finally block, so it runs even when preGetter has just thrown; an
     * override must tolerate that.
     */
    protected void postGetter( String name ) { /* no-op */ }
    
    protected void preSetter( String name, final Object val)
    {
        // Setters are guarded like getters, so an unloaded instance cannot be written through its
        // setters either.
        errorIfUnloaded(); 
    }
    
    protected void postSetter( String name , final Object val ){ /* no-op */ }
    
    protected void throwNullCollectionException( String name )
    {
        // The message tells callers to check sizeOfX() < 0, which is true exactly when the set
        // field is null.
        throw new ApiUsageException( 
            "Error updating collection:" + name + "\n"+
            "Collection is currently null. This can be seen\n"+
            "by testing \"sizeOf" + name + " < 0\". This implies\n"+
            "that this collection was unloaded. Please refresh this object\n"+ 
            "in order to update this collection.\n");
    }
    
    /* (non-javadoc)
     * ome.model.uroi.XYZCT c2 property. *
     */
    private Integer c2;
    /**
     * These keys prefix the field with the type name. The same strings go to the pre/post hooks,
     * to Filter.filter, to retrieve and putAt, and into FIELDS.
     */
    public static final String C2 = "XYZCT_c2";
    
    /**
     * Getter for property c2
     * 
     * @return Value for property c2
     *
     */
    public Integer getC2()
    {
        // The try/finally pairs each preGetter with a postGetter, even when the guard throws or
        // the return expression fails.
        try
        {
            preGetter( C2 );
            return this.c2;
        } finally {postGetter(C2);}
    }
    
    /**
     * Setter for property c2
     * 
     * @param c2 property. 
     *
     */
    public void setC2( Integer c2 )
    {
        try
        {
            preSetter( C2, c2 );
            // The assignment happens only if preSetter returned normally; a throwing guard leaves
            // the old value in place.
            this.c2 = c2;
        } finally {postSetter(C2, c2);}
    }
    
    
    /* (non-javadoc)
     * ome.model.uroi.XYZCT c1 property. *
     */
    private Integer c1;
    public static final String C1 = "XYZCT_c1";
    
    /**
     * Getter for property c1
     * 
     * @return Value for property c1
     *
     */
    public Integer getC1()
    {
        try
        {
            preGetter( C1 );
            return this.c1;
        } finally {postGetter(C1);}
    }
    
    /**
     * Setter for property c1
     * 
     * @param c1 property. 
     *
     */
    public void setC1( Integer c1 )
    {
        try
        {
            preSetter( C1, c1 );
            this.c1 = c1;
        } finally {postSetter(C1, c1);}
    }
    
    
    /* (non-javadoc)
     * ome.model.uroi.XYZCT xyzcLinks property. *
     */
    private Set xyzcLinks = new HashSet(0);
    /**
     * The set starts as an empty HashSet, so a new loaded instance can take links at once. It
     * becomes null only through unload, acceptFilter, putAt or the setter.
     */
    public static final String XYZCLINKS = "XYZCT_xyzcLinks";
    
    /**
     * Getter for property xyzcLinks
     * 
     * @return Value for property xyzcLinks
     *
     */
    protected Set getXyzcLinks()
    {
        try
        {
            preGetter( XYZCLINKS );
            return this.xyzcLinks;
        } finally {postGetter(XYZCLINKS);}
    }
    
    /**
     * Setter for property xyzcLinks
     * 
     * @param xyzcLinks property. 
     *
     */
    protected void setXyzcLinks( Set xyzcLinks )
    {
        try
        {
            preSetter( XYZCLINKS, xyzcLinks );
            // The given set is stored as is, with no copy, so the caller and this object share it
            // from here on; passing null makes the add, remove and clear methods throw
            // ApiUsageException.
            this.xyzcLinks = xyzcLinks;
        } finally {postSetter(XYZCLINKS, xyzcLinks);}
    }
    
    /**
     * Will return -1 if unloaded
     */
    public int sizeOfXyzcLinks() {
        try
        {
            preGetter( XYZCLINKS );
            // A null set yields -1 and an empty set yields 0. Because preGetter runs first, an
            // unloaded object throws IllegalStateException before this check can return -1, so -1
            // is seen only when the set was nulled on a loaded object.
            return xyzcLinks == null ? -1 : xyzcLinks.size();
        } finally {postGetter(XYZCLINKS);}
    }

    public Iterator iterateXyzcLinks() {
    	try
		{
        	preGetter( XYZCLINKS );
        	// A null set gives an empty iterator rather than an exception, so read-only traversal
        	// works even where the add and remove methods would throw.
        	if (this.getXyzcLinks() == null) return new EmptyIterator();
        	return this.getXyzcLinks().iterator();
		} finally {postGetter(XYZCLINKS);}
    }

    /**
     * Each element is cast to IObject. With a null action the links themselves are returned,
     * otherwise action.call is applied to each one. For example, two links and a null action give
     * a two-element list of those links.
     */
    public List collectXyzcLinks(ome.util.CBlock action) {
        try
        {
            preGetter( XYZCLINKS );
	        List result = new ArrayList();
	        for (Iterator it = iterateXyzcLinks(); it.hasNext();) {
	            IObject obj = (IObject) it.next();
	            if (action != null) {
	                result.add(action.call(obj));
	            } else {
	                result.add(obj);
	            }
	        }
	        return result;
		} finally {postGetter(XYZCLINKS);}
    }
    
    /**
     * A fresh link object is made on each call. link.link(this, addition) sets its parent and
     * child, and the add call then records it here and, when the child is loaded, on the child
     * too.
     */
    public void linkXYZC(XYZC addition){
    	try
		{
        	preSetter( XYZCLINKS, addition );
        	XYZCTtoXYZCLink link = new XYZCTtoXYZCLink();
        	link.link(this, addition);
        	addXYZCTtoXYZCLink(link, true);
		} finally {postSetter(XYZCLINKS, addition);}
    }
    public void addXYZCTtoXYZCLink(XYZCTtoXYZCLink link, boolean fillref){
        try
        {
	        preSetter( XYZCLINKS, link );
	        // The null check comes after preSetter, so an unloaded object fails with
	        // IllegalStateException, and a loaded one whose set is null fails with
	        // ApiUsageException.
	        if ( getXyzcLinks() == null ) {
	            throwNullCollectionException( "XyzcLinks" );
	        }
	        getXyzcLinks().add(link);
	        // The child call passes fillref false, so the child records the link without calling
	        // back here; this stops the two sides from recursing. An unloaded child is left
	        // untouched, and only this side changes.
	        if ( fillref && link.child().isLoaded() )
	        {
	            link.child().addXYZCTtoXYZCLink(link, false);
	        }
        } finally {postSetter(XYZCLINKS, link);}
    }
    
    /**
     * Yields the child of each link instead of the link itself. preGetter runs once, when the
     * iterator is built, and later next() calls are not guarded.
     */
    public java.util.Iterator linkedXYZCIterator()
    {
    	try
		{
        	preGetter(XYZCLINKS);
            if (this.getXyzcLinks()== null) return new EmptyIterator();
            // The wrapper reads the live HashSet iterator, so adding or removing links while
            // iterating can make next() throw ConcurrentModificationException.
            final Iterator it = getXyzcLinks().iterator();
            return new java.util.Iterator(){
    
                public boolean hasNext() {
                    return it == null? false : it.hasNext();
                }
    
                public Object next() {
                    if (it == null)
                        throw new java.util.NoSuchElementException("xyzcLinks is null; no elements.");
                    XYZCTtoXYZCLink link = (XYZCTtoXYZCLink) it.next();
                    return link.child();
                }
    
                // Removal is refused because dropping a child this way would bypass
                // removeXYZCTtoXYZCLink and leave the child side out of step.
                public void remove() {
                    throw new UnsupportedOperationException("Cannot call remove on this iterator.");
                }
            };
		} finally {postGetter(XYZCLINKS);}   
    }
    
    public Set findXYZCTtoXYZCLink(XYZC target)
    {
        try
        {
            preGetter( XYZCLINKS );
            Iterator it = iterateXyzcLinks();
            Set links = new HashSet();
            while (it.hasNext()) {
                XYZCTtoXYZCLink link = (XYZCTtoXYZCLink) it.next();
                // The test uses reference identity (==), not equals, so a different instance with
                // the same id does not match. Every matching link is collected, including repeats
                // of the same target.
                if (link.child() == target) links.add(link);
            }
            return links;
        } finally {postGetter(XYZCLINKS);}
    }
    
    /**
     * Copies the children into a new list, so changes to the list do not touch the link set. For
     * example, links to A and B give [A, B] in HashSet order.
     */
    public List linkedXYZCList()
    {
        try
        {
            preGetter(XYZCLINKS);
            Iterator it = linkedXYZCIterator();
            List list = new ArrayList();
            while (it.hasNext())
            {
                list.add(it.next());
            }
            return list;
        } finally {postGetter(XYZCLINKS);}
    }
    
    /**
     * Works like collectXyzcLinks, but each element passed to the action is the linked child
     * rather than the link.
     */
    public List eachLinkedXYZC(ome.util.CBlock action) {
        try
        {
            preGetter( XYZCLINKS );
	        List result = new ArrayList();
	        for (java.util.Iterator it = linkedXYZCIterator(); it.hasNext();) {
	            IObject obj = (IObject) it.next();
	            if (action != null) {
	                result.add(action.call(obj));
	            } else {
	                result.add(obj);
	            }
	        }
	        return result;
		} finally {postGetter(XYZCLINKS);}
    }
    
    
    public void unlinkXYZC(XYZC removal){
    	try
		{
        	preSetter( XYZCLINKS, removal );
        	// The find step returns a new HashSet, so removing links inside this loop does not
        	// disturb the set being iterated. If the target is not linked, the loop does nothing.
        	Set links = findXYZCTtoXYZCLink(removal);
            Iterator it = links.iterator();
            while (it.hasNext())
            {
                XYZCTtoXYZCLink link = (XYZCTtoXYZCLink) it.next();
                // fillref true also drops the link from the child's own set when that child is
                // loaded.
                removeXYZCTtoXYZCLink(link, true);
            }
		} finally {postSetter(XYZCLINKS, removal);}
    }
    public void removeXYZCTtoXYZCLink(XYZCTtoXYZCLink link, boolean fillref){
        try
        {
            preSetter( XYZCLINKS, link );
            if ( getXyzcLinks() == null ) {
                throwNullCollectionException( "XyzcLinks" );
            }
            // Removing a link that is not in the set does nothing, but when the child is loaded
            // the child-side removal still runs.
            getXyzcLinks().remove(link);
            if ( fillref && link.child().isLoaded() )
            {
                link.child().removeXYZCTtoXYZCLink(link, false);
            }
        } finally {postSetter(XYZCLINKS, link);}
    }
    
    /**
     * A null link set throws ApiUsageException, as the add and remove methods do.
     */
    public void clearXYZCLinks(){
        try
        {
	        // null is passed as the value because clearing has no single argument; the guard still
	        // blocks unloaded objects.
	        preSetter( XYZCLINKS, null );
	        if ( getXyzcLinks() == null ) {
	            throwNullCollectionException( "XyzcLinks" );
	        }
	        List links = new ArrayList(getXyzcLinks()); // copy, since removal modifies the collection
	        for (Iterator it = links.iterator(); it.hasNext();)
	        {
	            XYZCTtoXYZCLink link = (XYZCTtoXYZCLink) it.next();
	            // Each removal uses fillref true, so every loaded child also loses its side of the
	            // link; after the loop the set is empty.
	            removeXYZCTtoXYZCLink(link, true);
	        }
        } finally {postSetter(XYZCLINKS, null);}
    }
    
    
    /* (non-javadoc)
     * ome.model.uroi.XYZCT xyztLinks property. *
     */
    private Set xyztLinks = new HashSet(0);
    /**
     * This key guards the xyztLinks set, which follows the same load, null and two-sided rules as
     * xyzcLinks.
     */
    public static final String XYZTLINKS = "XYZCT_xyztLinks";
    
    /**
     * Getter for property xyztLinks
     * 
     * @return Value for property xyztLinks
     *
     */
    protected Set getXyztLinks()
    {
        try
        {
            preGetter( XYZTLINKS );
            return this.xyztLinks;
        } finally {postGetter(XYZTLINKS);}
    }
    
    /**
     * Setter for property xyztLinks
     * 
     * @param xyztLinks property. 
     *
     */
    protected void setXyztLinks( Set xyztLinks )
    {
        try
        {
            preSetter( XYZTLINKS, xyztLinks );
            this.xyztLinks = xyztLinks;
        } finally {postSetter(XYZTLINKS, xyztLinks);}
    }
    
    /**
     * Will return -1 if unloaded
     */
    public int sizeOfXyztLinks() {
        try
        {
            preGetter( XYZTLINKS );
            // Returns -1 only for a null set on a loaded object; an unloaded object throws in
            // preGetter first.
            return xyztLinks == null ? -1 : xyztLinks.size();
        } finally {postGetter(XYZTLINKS);}
    }

    public Iterator iterateXyztLinks() {
    	try
		{
        	preGetter( XYZTLINKS );
        	if (this.getXyztLinks() == null) return new EmptyIterator();
        	return this.getXyztLinks().iterator();
		} finally {postGetter(XYZTLINKS);}
    }

    public List collectXyztLinks(ome.util.CBlock action) {
        try
        {
            preGetter( XYZTLINKS );
	        List result = new ArrayList();
	        for (Iterator it = iterateXyztLinks(); it.hasNext();) {
	            IObject obj = (IObject) it.next();
	            if (action != null) {
	                result.add(action.call(obj));
	            } else {
	                result.add(obj);
	            }
	        }
	        return result;
		} finally {postGetter(XYZTLINKS);}
    }
    
    public void linkXYZT(XYZT addition){
    	try
		{
        	preSetter( XYZTLINKS, addition );
        	XYZCTtoXYZTLink link = new XYZCTtoXYZTLink();
        	link.link(this, addition);
        	// As in linkXYZC, a new XYZCTtoXYZTLink is created and registered on both sides when
        	// the XYZT child is loaded.
        	addXYZCTtoXYZTLink(link, true);
		} finally {postSetter(XYZTLINKS, addition);}
    }
    public void addXYZCTtoXYZTLink(XYZCTtoXYZTLink link, boolean fillref){
        try
        {
	        preSetter( XYZTLINKS, link );
	        if ( getXyztLinks() == null ) {
	            throwNullCollectionException( "XyztLinks" );
	        }
	        getXyztLinks().add(link);
	        // fillref false on the child call keeps the XYZT side from calling back into this
	        // method.
	        if ( fillref && link.child().isLoaded() )
	        {
	            link.child().addXYZCTtoXYZTLink(link, false);
	        }
        } finally {postSetter(XYZTLINKS, link);}
    }
    
    public java.util.Iterator linkedXYZTIterator()
    {
    	try
		{
        	preGetter(XYZTLINKS);
            if (this.getXyztLinks()== null) return new EmptyIterator();
            // This is a live view over xyztLinks; changing the set during iteration can fail fast.
            final Iterator it = getXyztLinks().iterator();
            return new java.util.Iterator(){
    
                public boolean hasNext() {
                    return it == null? false : it.hasNext();
                }
    
                public Object next() {
                    if (it == null)
                        throw new java.util.NoSuchElementException("xyztLinks is null; no elements.");
                    XYZCTtoXYZTLink link = (XYZCTtoXYZTLink) it.next();
                    return link.child();
                }
    
                public void remove() {
                    throw new UnsupportedOperationException("Cannot call remove on this iterator.");
                }
            };
		} finally {postGetter(XYZTLINKS);}   
    }
    
    public Set findXYZCTtoXYZTLink(XYZT target)
    {
        try
        {
            preGetter( XYZTLINKS );
            Iterator it = iterateXyztLinks();
            Set links = new HashSet();
            while (it.hasNext()) {
                XYZCTtoXYZTLink link = (XYZCTtoXYZTLink) it.next();
                // Matching is by reference, so only the same XYZT instance is found.
                if (link.child() == target) links.add(link);
            }
            return links;
        } finally {postGetter(XYZTLINKS);}
    }
    
    public List linkedXYZTList()
    {
        try
        {
            preGetter(XYZTLINKS);
            Iterator it = linkedXYZTIterator();
            List list = new ArrayList();
            while (it.hasNext())
            {
                list.add(it.next());
            }
            return list;
        } finally {postGetter(XYZTLINKS);}
    }
    
    public List eachLinkedXYZT(ome.util.CBlock action) {
        try
        {
            preGetter( XYZTLINKS );
	        List result = new ArrayList();
	        for (java.util.Iterator it = linkedXYZTIterator(); it.hasNext();) {
	            IObject obj = (IObject) it.next();
	            if (action != null) {
	                result.add(action.call(obj));
	            } else {
	                result.add(obj);
	            }
	        }
	        return result;
		} finally {postGetter(XYZTLINKS);}
    }
    
    
    public void unlinkXYZT(XYZT removal){
    	try
		{
        	preSetter( XYZTLINKS, removal );
        	// The links are gathered into a separate set before removal, so the loop can change
        	// xyztLinks without a concurrent modification.
        	Set links = findXYZCTtoXYZTLink(removal);
            Iterator it = links.iterator();
            while (it.hasNext())
            {
                XYZCTtoXYZTLink link = (XYZCTtoXYZTLink) it.next();
                removeXYZCTtoXYZTLink(link, true);
            }
		} finally {postSetter(XYZTLINKS, removal);}
    }
    public void removeXYZCTtoXYZTLink(XYZCTtoXYZTLink link, boolean fillref){
        try
        {
            preSetter( XYZTLINKS, link );
            if ( getXyztLinks() == null ) {
                throwNullCollectionException( "XyztLinks" );
            }
            // When the child is loaded, the matching removal is also applied to the XYZT side.
            getXyztLinks().remove(link);
            if ( fillref && link.child().isLoaded() )
            {
                link.child().removeXYZCTtoXYZTLink(link, false);
            }
        } finally {postSetter(XYZTLINKS, link);}
    }
    
    /**
     * A null xyztLinks set throws ApiUsageException, as in clearXYZCLinks.
     */
    public void clearXYZTLinks(){
        try
        {
	        preSetter( XYZTLINKS, null );
	        if ( getXyztLinks() == null ) {
	            throwNullCollectionException( "XyztLinks" );
	        }
	        List links = new ArrayList(getXyztLinks()); // copy, since removal modifies the collection
	        for (Iterator it = links.iterator(); it.hasNext();)
	        {
	            XYZCTtoXYZTLink link = (XYZCTtoXYZTLink) it.next();
	            // Removal goes through removeXYZCTtoXYZTLink with fillref true, so loaded XYZT
	            // children are cleared too.
	            removeXYZCTtoXYZTLink(link, true);
	        }
        } finally {postSetter(XYZTLINKS, null);}
    }
    
    
    /* (non-javadoc)
     * ome.model.uroi.XYZCT xyctLinks property. *
     */
    private Set xyctLinks = new HashSet(0);
    /**
     * This key guards xyctLinks, the third link set, which follows the same rules as the other
     * two.
     */
    public static final String XYCTLINKS = "XYZCT_xyctLinks";
    
    /**
     * Getter for property xyctLinks
     * 
     * @return Value for property xyctLinks
     *
     */
    protected Set getXyctLinks()
    {
        try
        {
            preGetter( XYCTLINKS );
            return this.xyctLinks;
        } finally {postGetter(XYCTLINKS);}
    }
    
    /**
     * Setter for property xyctLinks
     * 
     * @param xyctLinks property. 
     *
     */
    protected void setXyctLinks( Set xyctLinks )
    {
        try
        {
            preSetter( XYCTLINKS, xyctLinks );
            this.xyctLinks = xyctLinks;
        } finally {postSetter(XYCTLINKS, xyctLinks);}
    }
    
    /**
     * Will return -1 if unloaded
     */
    public int sizeOfXyctLinks() {
        try
        {
            preGetter( XYCTLINKS );
            // Returns -1 for a null set and the element count otherwise; an unloaded object throws
            // first.
            return xyctLinks == null ? -1 : xyctLinks.size();
        } finally {postGetter(XYCTLINKS);}
    }

    public Iterator iterateXyctLinks() {
    	try
		{
        	preGetter( XYCTLINKS );
        	if (this.getXyctLinks() == null) return new EmptyIterator();
        	return this.getXyctLinks().iterator();
		} finally {postGetter(XYCTLINKS);}
    }

    public List collectXyctLinks(ome.util.CBlock action) {
        try
        {
            preGetter( XYCTLINKS );
	        List result = new ArrayList();
	        for (Iterator it = iterateXyctLinks(); it.hasNext();) {
	            IObject obj = (IObject) it.next();
	            if (action != null) {
	                result.add(action.call(obj));
	            } else {
	                result.add(obj);
	            }
	        }
	        return result;
		} finally {postGetter(XYCTLINKS);}
    }
    
    public void linkXYCT(XYCT addition){
    	try
		{
        	preSetter( XYCTLINKS, addition );
        	XYZCTtoXYCTLink link = new XYZCTtoXYCTLink();
        	link.link(this, addition);
        	// Builds and links a new XYZCTtoXYCTLink, and mirrors it on the XYCT child when that
        	// child is loaded.
        	addXYZCTtoXYCTLink(link, true);
		} finally {postSetter(XYCTLINKS, addition);}
    }
    public void addXYZCTtoXYCTLink(XYZCTtoXYCTLink link, boolean fillref){
        try
        {
	        preSetter( XYCTLINKS, link );
	        if ( getXyctLinks() == null ) {
	            throwNullCollectionException( "XyctLinks" );
	        }
	        getXyctLinks().add(link);
	        if ( fillref && link.child().isLoaded() )
	        {
	            // With fillref false the XYCT child only stores the link and does not call back
	            // here.
	            link.child().addXYZCTtoXYCTLink(link, false);
	        }
        } finally {postSetter(XYCTLINKS, link);}
    }
    
    public java.util.Iterator linkedXYCTIterator()
    {
    	try
		{
        	preGetter(XYCTLINKS);
            if (this.getXyctLinks()== null) return new EmptyIterator();
            // Returns children lazily from the live link set, and remove() is refused for the same
            // reason as in linkedXYZCIterator.
            final Iterator it = getXyctLinks().iterator();
            return new java.util.Iterator(){
    
                public boolean hasNext() {
                    return it == null? false : it.hasNext();
                }
    
                public Object next() {
                    if (it == null)
                        throw new java.util.NoSuchElementException("xyctLinks is null; no elements.");
                    XYZCTtoXYCTLink link = (XYZCTtoXYCTLink) it.next();
                    return link.child();
                }
    
                public void remove() {
                    throw new UnsupportedOperationException("Cannot call remove on this iterator.");
                }
            };
		} finally {postGetter(XYCTLINKS);}   
    }
    
    public Set findXYZCTtoXYCTLink(XYCT target)
    {
        try
        {
            preGetter( XYCTLINKS );
            Iterator it = iterateXyctLinks();
            Set links = new HashSet();
            while (it.hasNext()) {
                XYZCTtoXYCTLink link = (XYZCTtoXYCTLink) it.next();
                // An identity comparison on the child, so an equal but distinct XYCT object is not
                // matched.
                if (link.child() == target) links.add(link);
            }
            return links;
        } finally {postGetter(XYCTLINKS);}
    }
    
    public List linkedXYCTList()
    {
        try
        {
            preGetter(XYCTLINKS);
            Iterator it = linkedXYCTIterator();
            List list = new ArrayList();
            while (it.hasNext())
            {
                list.add(it.next());
            }
            return list;
        } finally {postGetter(XYCTLINKS);}
    }
    
    public List eachLinkedXYCT(ome.util.CBlock action) {
        try
        {
            preGetter( XYCTLINKS );
	        List result = new ArrayList();
	        for (java.util.Iterator it = linkedXYCTIterator(); it.hasNext();) {
	            IObject obj = (IObject) it.next();
	            if (action != null) {
	                result.add(action.call(obj));
	            } else {
	                result.add(obj);
	            }
	        }
	        return result;
		} finally {postGetter(XYCTLINKS);}
    }
    
    
    public void unlinkXYCT(XYCT removal){
    	try
		{
        	preSetter( XYCTLINKS, removal );
        	// The found links form their own set, which makes removing them one by one inside the
        	// loop possible.
        	Set links = findXYZCTtoXYCTLink(removal);
            Iterator it = links.iterator();
            while (it.hasNext())
            {
                XYZCTtoXYCTLink link = (XYZCTtoXYCTLink) it.next();
                removeXYZCTtoXYCTLink(link, true);
            }
		} finally {postSetter(XYCTLINKS, removal);}
    }
    public void removeXYZCTtoXYCTLink(XYZCTtoXYCTLink link, boolean fillref){
        try
        {
            preSetter( XYCTLINKS, link );
            if ( getXyctLinks() == null ) {
                throwNullCollectionException( "XyctLinks" );
            }
            // After this, a loaded XYCT child drops the same link through its own remove method
            // with fillref false.
            getXyctLinks().remove(link);
            if ( fillref && link.child().isLoaded() )
            {
                link.child().removeXYZCTtoXYCTLink(link, false);
            }
        } finally {postSetter(XYCTLINKS, link);}
    }
    
    /**
     * A null xyctLinks set throws ApiUsageException, as in clearXYZCLinks.
     */
    public void clearXYCTLinks(){
        try
        {
	        preSetter( XYCTLINKS, null );
	        if ( getXyctLinks() == null ) {
	            throwNullCollectionException( "XyctLinks" );
	        }
	        List links = new ArrayList(getXyctLinks()); // copy, since removal modifies the collection
	        for (Iterator it = links.iterator(); it.hasNext();)
	        {
	            XYZCTtoXYCTLink link = (XYZCTtoXYCTLink) it.next();
	            // Goes through the two-sided remove for each link in the copy, leaving xyctLinks
	            // empty.
	            removeXYZCTtoXYCTLink(link, true);
	        }
        } finally {postSetter(XYCTLINKS, null);}
    }
    
    
    /* (non-javadoc)
     * ome.model.uroi.XYZCT t1 property. *
     */
    private Integer t1;
    public static final String T1 = "XYZCT_t1";
    
    /**
     * Getter for property t1
     * 
     * @return Value for property t1
     *
     */
    public Integer getT1()
    {
        try
        {
            preGetter( T1 );
            return this.t1;
        } finally {postGetter(T1);}
    }
    
    /**
     * Setter for property t1
     * 
     * @param t1 property. 
     *
     */
    public void setT1( Integer t1 )
    {
        try
        {
            preSetter( T1, t1 );
            // t1 and t2 are stored as given, with no check that one is below the other; any such
            // rule is left to validation.
            this.t1 = t1;
        } finally {postSetter(T1, t1);}
    }
    
    
    /* (non-javadoc)
     * ome.model.uroi.XYZCT t2 property. *
     */
    private Integer t2;
    public static final String T2 = "XYZCT_t2";
    
    /**
     * Getter for property t2
     * 
     * @return Value for property t2
     *
     */
    public Integer getT2()
    {
        try
        {
            preGetter( T2 );
            return this.t2;
        } finally {postGetter(T2);}
    }
    
    /**
     * Setter for property t2
     * 
     * @param t2 property. 
     *
     */
    public void setT2( Integer t2 )
    {
        try
        {
            preSetter( T2, t2 );
            this.t2 = t2;
        } finally {postSetter(T2, t2);}
    }
    
    
    /* (non-javadoc)
     * ome.model.uroi.XYZCT z1 property. *
     */
    private Integer z1;
    public static final String Z1 = "XYZCT_z1";
    
    /**
     * Getter for property z1
     * 
     * @return Value for property z1
     *
     */
    public Integer getZ1()
    {
        try
        {
            preGetter( Z1 );
            return this.z1;
        } finally {postGetter(Z1);}
    }
    
    /**
     * Setter for property z1
     * 
     * @param z1 property. 
     *
     */
    public void setZ1( Integer z1 )
    {
        try
        {
            preSetter( Z1, z1 );
            // z1 and z2 are plain nullable Integers as well, kept with no ordering or range check.
            this.z1 = z1;
        } finally {postSetter(Z1, z1);}
    }
    
    
    /* (non-javadoc)
     * ome.model.uroi.XYZCT z2 property. *
     */
    private Integer z2;
    public static final String Z2 = "XYZCT_z2";
    
    /**
     * Getter for property z2
     * 
     * @return Value for property z2
     *
     */
    public Integer getZ2()
    {
        try
        {
            preGetter( Z2 );
            return this.z2;
        } finally {postGetter(Z2);}
    }
    
    /**
     * Setter for property z2
     * 
     * @param z2 property. 
     *
     */
    public void setZ2( Integer z2 )
    {
        try
        {
            preSetter( Z2, z2 );
            this.z2 = z2;
        } finally {postSetter(Z2, z2);}
    }
    
    
    
    public boolean isValid()
    {
        // Builds a full Validation and keeps only its boolean; use validate() to see the details.
        return Validator.validate( this).isValid();
    }
    
    public Validation validate()
    {
        return Validator.validate( this );
    }
    /* (non-javadoc)
     * ome.model.uroi.XYZCT Filterable interface requirements. *
     */
    
    public Filterable newInstance()
    {
        // Gives a blank instance of this exact type for copying code that works through
        // Filterable. No id, fields or links are carried over.
        return new XYZCT();
    }
    
    public static final String OWNER_FILTER = "xyzct_owner_filter";
    public static final String GROUP_FILTER = "xyzct_group_filter";
    public static final String EVENT_FILTER = "xyzct_event_filter";
    public static final String PERMS_FILTER = "xyzct_perms_filter";
    
    public static final String OWNER_FILTER_XYZCLINKS = "xyzct_owner_filter_XYZCLINKS";
    public static final String GROUP_FILTER_XYZCLINKS = "xyzct_group_filter_XYZCLINKS";
    public static final String EVENT_FILTER_XYZCLINKS = "xyzct_event_filter_XYZCLINKS";
    public static final String PERMS_FILTER_XYZCLINKS = "xyzct_perms_filter_XYZCLINKS";
    
    public static final String OWNER_FILTER_XYZTLINKS = "xyzct_owner_filter_XYZTLINKS";
    public static final String GROUP_FILTER_XYZTLINKS = "xyzct_group_filter_XYZTLINKS";
    public static final String EVENT_FILTER_XYZTLINKS = "xyzct_event_filter_XYZTLINKS";
    public static final String PERMS_FILTER_XYZTLINKS = "xyzct_perms_filter_XYZTLINKS";
    
    public static final String OWNER_FILTER_XYCTLINKS = "xyzct_owner_filter_XYCTLINKS";
    public static final String GROUP_FILTER_XYCTLINKS = "xyzct_group_filter_XYCTLINKS";
    public static final String EVENT_FILTER_XYCTLINKS = "xyzct_event_filter_XYCTLINKS";
    public static final String PERMS_FILTER_XYCTLINKS = "xyzct_perms_filter_XYCTLINKS";
    public boolean acceptFilter( Filter __filter)
    {    
        // The fields are read and written directly, with no preGetter or preSetter, so filtering
        // also works on an unloaded object. Whatever the filter returns replaces the field, and a
        // wrong type throws ClassCastException here.
        c2 = (java.lang.Integer) __filter.filter( C2, c2);
        c1 = (java.lang.Integer) __filter.filter( C1, c1);
        xyzcLinks = (java.util.Set) __filter.filter( XYZCLINKS, xyzcLinks);
        xyztLinks = (java.util.Set) __filter.filter( XYZTLINKS, xyztLinks);
        xyctLinks = (java.util.Set) __filter.filter( XYCTLINKS, xyctLinks);
        t1 = (java.lang.Integer) __filter.filter( T1, t1);
        t2 = (java.lang.Integer) __filter.filter( T2, t2);
        z1 = (java.lang.Integer) __filter.filter( Z1, z1);
        z2 = (java.lang.Integer) __filter.filter( Z2, z2);
        // This class's fields are filtered first, and then the inherited ones through the
        // superclass.
        return super.acceptFilter( __filter);
    }
    public String toString()
    {
        // An unsaved object shows its hash code, and a saved one its id. For example, id 42 gives
        // "XYZCT:Id_42", and a null id with hash 12345 gives "XYZCT:Hash_12345".
        return "XYZCT" + (getId() == null ? ":Hash_" + hashCode() : ":Id_" + getId());
    }
    
    private static final long serialVersionUID =  3221229761L;
    
    /* (non-javadoc)
     * ome.model.uroi.XYZCT Field Constants. *
     */
    
    public static final Set FIELDS;
    
    static {
        // The repeated addAll of BoundingBox.FIELDS adds nothing after the first time, because the
        // HashSet drops duplicates; the result is the nine keys of this class plus the inherited
        // keys.
        Set<String> __s = new HashSet<String>();
        __s.add( C2);
        __s.addAll( BoundingBox.FIELDS );
        __s.add( C1);
        __s.addAll( BoundingBox.FIELDS );
        __s.add( XYZCLINKS);
        __s.addAll( BoundingBox.FIELDS );
        __s.add( XYZTLINKS);
        __s.addAll( BoundingBox.FIELDS );
        __s.add( XYCTLINKS);
        __s.addAll( BoundingBox.FIELDS );
        __s.add( T1);
        __s.addAll( BoundingBox.FIELDS );
        __s.add( T2);
        __s.addAll( BoundingBox.FIELDS );
        __s.add( Z1);
        __s.addAll( BoundingBox.FIELDS );
        __s.add( Z2);
        __s.addAll( BoundingBox.FIELDS );
        // Wrapped as unmodifiable, so the shared static set cannot be changed through fields().
        FIELDS = Collections.unmodifiableSet(__s);
    }
    
    /* (non-javadoc)
     * ome.model.uroi.XYZCT Field Retrieval. *
     */
    public Set fields()
    {
        return FIELDS;
    }
    
    public Object retrieve( String field)
    {
        // A null key returns null at once instead of throwing. Values are read through the guarded
        // getters, so an unloaded object throws IllegalStateException for these keys.
        if (field == null) return null;
        if ( field.equals( C2)) return getC2();
        if ( field.equals( C1)) return getC1();
        if ( field.equals( XYZCLINKS)) return getXyzcLinks();
        if ( field.equals( XYZTLINKS)) return getXyztLinks();
        if ( field.equals( XYCTLINKS)) return getXyctLinks();
        if ( field.equals( T1)) return getT1();
        if ( field.equals( T2)) return getT2();
        if ( field.equals( Z1)) return getZ1();
        if ( field.equals( Z2)) return getZ2();
        // Keys not defined here are passed to the superclass, which handles the inherited
        // bounding-box fields.
        return super.retrieve( field );
    }
    public void putAt( String field, Object val)
    {
        if (field == null) return;
        // val is cast to the property's type, so an Integer key given a String throws
        // ClassCastException. Writes go through the guarded setters, and a null key is ignored.
        if ( field.equals( C2)) setC2( (java.lang.Integer) val);
        else if ( field.equals( C1)) setC1( (java.lang.Integer) val);
        else if ( field.equals( XYZCLINKS)) setXyzcLinks( (java.util.Set) val);
        else if ( field.equals( XYZTLINKS)) setXyztLinks( (java.util.Set) val);
        else if ( field.equals( XYCTLINKS)) setXyctLinks( (java.util.Set) val);
        else if ( field.equals( T1)) setT1( (java.lang.Integer) val);
        else if ( field.equals( T2)) setT2( (java.lang.Integer) val);
        else if ( field.equals( Z1)) setZ1( (java.lang.Integer) val);
        else if ( field.equals( Z2)) setZ2( (java.lang.Integer) val);
        else super.putAt( field, val );
    }
    
    public boolean isLoaded()
    {
        return _loaded;
    }
    
    public void unload()
    {
    	// The flag is cleared before the fields are nulled, so every guarded accessor throws from
    	// this point on, and the link sets become null rather than empty.
    	_loaded = false;
        c2 = null;
        c1 = null;
        xyzcLinks = null;
        xyztLinks = null;
        xyctLinks = null;
        t1 = null;
        t2 = null;
        z1 = null;
        z2 = null;
        // The superclass then unloads its own state; this method does not touch the children's
        // link sets, so loaded children may still hold these links.
        super.unload();
    }
    
    protected void errorIfUnloaded()
    {
        // The message ends with toString(), for example "Object unloaded:XYZCT:Id_42", so the
        // failing instance can be identified.
        if ( ! _loaded) {
            throw new IllegalStateException ( "Object unloaded:" + this ); 
        } 
    } 
    
    /* (non-javadoc)
     * ome.model.uroi.XYZCT Serializability. *
     */
    private void readObject(java.io.ObjectInputStream s)
        throws java.io.IOException, ClassNotFoundException
    {
        // Only default field restoration is done, so a deserialized object keeps whatever loaded
        // state and link sets were written out.
        s.defaultReadObject();
    }
}
