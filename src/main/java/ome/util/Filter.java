package ome.util;

/**
 * Visits each field of a {@link Filterable}; the returned value is stored back into the field.
 */
public interface Filter
{
    Object filter(String fieldId, Object value);
}
