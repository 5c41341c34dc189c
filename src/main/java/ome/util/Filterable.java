/*
 * Objects that create a new instance of themselves and accept a Filter.
 */
package ome.util;

public interface Filterable
{
    Filterable newInstance();

    boolean acceptFilter(Filter filter);
}
