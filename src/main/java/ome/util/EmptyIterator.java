/*
 * Iterator over no elements: hasNext is always false, while next and remove always throw.
 */
package ome.util;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class EmptyIterator implements Iterator
{
    public boolean hasNext()
    {
        return false;
    }

    public Object next()
    {
        throw new NoSuchElementException("No elements.");
    }

    public void remove()
    {
        throw new UnsupportedOperationException("Cannot call remove on this iterator.");
    }
}
