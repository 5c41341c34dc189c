/*
 * Holds a nullable BoundingBox and a set of USlice objects on top of the fields inherited from
 * Specification. When slices are added, removed or cleared, it calls setUroi on each one so the
 * slice's back-reference stays in step. Every accessor runs preGetter or preSetter first, which
 * throws IllegalStateException once unload has run, and runs the matching post hook in a finally
 * block. retrieve and putAt dispatch on the keys BOX and SLICES and pass any other key to
 * Specification. acceptFilter lets a Filter replace both fields before the superclass filters its
 * own. If the slice set is null, the mutators throw ApiUsageException rather than creating a new
 * set.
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
import ome.util.CBlock;

public class URoi extends Specification implements IMutable, IObject, Serializable
{
    //-- Fields

    /** nullable persistent field */
    private BoundingBox box;

    /** persistent field */
    private Set slices = new HashSet(0);

    //-- Filter names
    public static final String OWNER_FILTER = "uroi_owner_filter";

    public static final String GROUP_FILTER = "uroi_group_filter";

    public static final String EVENT_FILTER = "uroi_event_filter";

    public static final String PERMS_FILTER = "uroi_perms_filter";

    public static final String OWNER_FILTER_SLICES = "uroi_owner_filter_SLICES";

    public static final String GROUP_FILTER_SLICES = "uroi_group_filter_SLICES";

    public static final String EVENT_FILTER_SLICES = "uroi_event_filter_SLICES";

    public static final String PERMS_FILTER_SLICES = "uroi_perms_filter_SLICES";

    //-- Constructors
public URoi() { }

    /** constructor with identifier */
    public URoi(Long id)
    {
        // Both steps run while the object is still loaded; URoi(Long, boolean) calls unload only
        // after they finish.
        setId(id);
        getDetails().setContext(this);

    }

    /** constructor with identifier and loaded status */
    public URoi(Long id, boolean loaded)
    {
        this(id);
        if (!loaded)
        {
            // Clears box and slices, so later guarded getters and setters throw
            // IllegalStateException.
            unload();
        }
    }
    // Hooks for subclasses

    protected void preGetter(String property)
    {
        // Throws before the field is touched; because callers invoke postGetter from a finally
        // block, that hook still runs after this throws.
        errorIfUnloaded();
    }
    protected void postGetter(String property)
    {
    }
    protected void preSetter(String property, Object value)
    {
        errorIfUnloaded();
    }
    protected void postSetter(String property, Object value)
    {
    }


    // Non-null collection exception
    protected void throwNullCollectionException(String propertyName)
    {
        // Always throws; the message points callers at sizeOfSlices, which reports -1 for a null
        // collection.
        throw new ApiUsageException(
            "Error updating collection:" + propertyName + "\n"
                + "Collection is currently null. This can be seen\n"
                + "by testing \"sizeOf" + propertyName + " < 0\". This implies\n"
                + "that this collection was unloaded. Please refresh this object\n"
                + "in order to update this collection.\n");
    }


    //-- Property accessors

    /** [BoundingBox]box property */
    public BoundingBox getBox()
    {
        try
        {
            preGetter(BOX);
            return box;
        }
        finally
        {
            postGetter(BOX);
        }
    }
    /** [BoundingBox]box property */
    public void setBox( BoundingBox box)
    {
        try
        {
            preSetter(BOX, box);
            this.box = box;
        }
        finally
        {
            postSetter(BOX, box);
        }
    }


    /** [USlice]slices collection property */
    protected Set getSlices()
    {
        try
        {
            preGetter(SLICES);
            return slices;
        }
        finally
        {
            postGetter(SLICES);
        }
    }
    /** [USlice]slices collection property */
    protected void setSlices( Set slices)
    {
        try
        {
            preSetter(SLICES, slices);
            this.slices = slices;
        }
        finally
        {
            postSetter(SLICES, slices);
        }
    }
    
    /** size of [USlice]slices collection, or -1 if unloaded */
    public int sizeOfSlices()
    {
        try
        {
            preGetter(SLICES);
            // Example: three slices give 3, while a slices field left null by setSlices, putAt or
            // acceptFilter gives -1 instead of a NullPointerException.
            return slices == null ? -1 : slices.size();
        }
        finally
        {
            postGetter(SLICES);
        }
    }
    
    /** iterator over [USlice]slices collection */
    public java.util.Iterator iterateSlices()
    {
        try
        {
            preGetter(SLICES);
            // getSlices repeats the loaded check; a null set yields an empty iterator, so
            // collectSlices needs no null test of its own.
            if (getSlices() == null)
            {
                return new ome.util.EmptyIterator();
            }
            else
            {
                return getSlices().iterator();
            }
        }
        finally
        {
            postGetter(SLICES);
        }
    }
    
    /** collect [USlice]slices, optionally transformed by the block */
    public java.util.List collectSlices(CBlock block)
    {
        try
        {
            preGetter(SLICES);
            List result = new ArrayList();
            Iterator it = iterateSlices();
            while (it.hasNext())
            {
                // Each element must be an IObject or the cast throws ClassCastException; with a
                // null block elements are copied unchanged, otherwise the block's return value is
                // stored in their place.
                IObject obj = (IObject) it.next();
                if (block != null)
                {
                    result.add(block.call(obj));
                }
                else
                {
                    result.add(obj);
                }
            }
            return result;
        }
        finally
        {
            postGetter(SLICES);
        }
    }
    
    /** add to [USlice]slices collection */
    public void addUSlice( USlice target)
    {
        try
        {
            preSetter(SLICES, target);
            if (getSlices() == null)
            {
                throwNullCollectionException("Slices");
            }
            getSlices().add(target);
            // The slice is added to the set before its back-reference is set, so both sides refer
            // to each other after the call.
            target.setUroi(this);
        }
        finally
        {
            postSetter(SLICES, target);
        }
    }
    
    /** addAll for [USlice]slices collection */
    public void addUSliceSet( Set targets)
    {
        try
        {
            preSetter(SLICES, targets);
            if (getSlices() == null)
            {
                throwNullCollectionException("Slices");
            }
            // All targets enter the set before any back-reference is set; a non-USlice element
            // throws ClassCastException in the loop after the set has already changed.
            getSlices().addAll(targets);
            Iterator it = targets.iterator();
            while (it.hasNext())
            {
                 USlice target = (USlice) it.next();
                 target.setUroi(this);
            }
        }
        finally
        {
            postSetter(SLICES, targets);
        }
    }
    
    /** remove from [USlice]slices collection */
    public void removeUSlice( USlice target)
    {
        try
        {
            preSetter(SLICES, target);
            if (getSlices() == null)
            {
                throwNullCollectionException("Slices");
            }
            getSlices().remove(target);
            // The back-reference is cleared even when the set did not contain the target.
            target.setUroi(null);
        }
        finally
        {
            postSetter(SLICES, target);
        }
    }
    
    /** remove Set of [USlice]slices collection */
    public void removeUSliceSet( Set targets)
    {
        try
        {
            preSetter(SLICES, targets);
            if (getSlices() == null)
            {
                throwNullCollectionException("Slices");
            }
            getSlices().removeAll(targets);
            Iterator it = targets.iterator();
            while (it.hasNext())
            {
                 USlice target = (USlice) it.next();
                 target.setUroi(null);
            }
        }
        finally
        {
            postSetter(SLICES, targets);
        }
    }
    
    /** clear [USlice]slices collection */
    public void clearSlices()
    {
        try
        {
            preSetter(SLICES, null);
            if (getSlices() == null)
            {
                throwNullCollectionException("Slices");
            }
            // copy first so the removed slices can still be unlinked
            Iterator it = new ArrayList(getSlices()).iterator();
            getSlices().clear();
            
            while (it.hasNext())
            {
                 USlice target = (USlice) it.next();
                 target.setUroi(null);
            }
        }
        finally
        {
            postSetter(SLICES, null);
        }
    }
    




    //-- Validation methods

    public boolean isValid()
    {
        return ome.util.Validator.validate(this).isValid();
    }

    public ome.util.Validation validate()
    {
        return ome.util.Validator.validate(this);
    }


    // Filterable
    public ome.util.Filterable newInstance()
    {
        return new URoi();
    }

    public boolean acceptFilter(ome.util.Filter filter)
    {
        // Fields are assigned directly rather than through setBox and setSlices, so no loaded
        // check or hooks run; Specification then filters its own fields.
        this.box = (BoundingBox) filter.filter(BOX, this.box);
        this.slices = (Set) filter.filter(SLICES, this.slices);
        return super.acceptFilter(filter);

        
    }

    //-- to string

    public String toString()
    {
        // Example: an id of 7 gives "URoi:Id_7"; with no id, the hashCode value follows "Hash_".
        return "URoi" + (getId() == null ? ":Hash_" + this.hashCode() : ":Id_" + getId());
    }

    //-- retrieve methods

    public static final String BOX = "URoi_box";

    public static final String SLICES = "URoi_slices";

    public static final Set FIELDS;
    static
    {
        Set temp = new HashSet();
        temp.add(BOX);
        // temp is a set, so adding Specification.FIELDS twice leaves one copy of each name; the
        // unmodifiable wrapper stops callers of fields() from changing the shared set.
        temp.addAll(Specification.FIELDS);
        temp.add(SLICES);
        temp.addAll(Specification.FIELDS);
        FIELDS = Collections.unmodifiableSet(temp);
    }
    
    public Set fields()
    {
        return FIELDS;
    }

    public Object retrieve(String field)
    {
        // A null key returns null instead of throwing; keys other than BOX and SLICES fall through
        // to Specification.retrieve.
        if (field == null)
        {
            return null;
        }
        
        if (field.equals(BOX))
        {
            return getBox();
        }
        else if (field.equals(SLICES))
        {
            // Returns the field itself, not a copy, so changes to it skip addUSlice and the
            // back-reference updates.
            return getSlices();
        }
        else
            return super.retrieve(field);
    }
    
    public  void  putAt(String field, Object value)
    {
        if (field == null)
        {
            return;
        }
        
        if (field.equals(BOX))
        {
            setBox( (BoundingBox) value);
        }
        else if (field.equals(SLICES))
        {
            // The cast throws ClassCastException for a non-Set value; putAt(SLICES, null) leaves a
            // null collection that the add, remove and clear methods reject.
            setSlices( (Set) value);
        }
        else 
            super.putAt(field, value);
    }
    
    // ~ Loaded pattern implementation
    //=================================================================

    public boolean isLoaded()
    {
        return _loaded;
    }
    public void unload()
    {
        // Clearing the inherited flag makes every later guarded accessor throw
        // IllegalStateException; the superclass then clears its own fields.
        _loaded = false;
        this.box = null;
        this.slices = null;
        super.unload();
    }


    /**
     * Called before field access; throws an
     * {@link java.lang.IllegalStateException} if this object has been
     * unloaded.
     */
    protected void errorIfUnloaded()
    {
        if (!_loaded)
        {
            throw new IllegalStateException("Object unloaded:" + this);
        }
    }

    private void readObject(java.io.ObjectInputStream ois) throws java.io.IOException, java.lang.ClassNotFoundException
    {
        ois.defaultReadObject();
        
    }
  

    //~ Serialization
    //=====================================================================

    private static final long serialVersionUID = 3221229761L;

}
