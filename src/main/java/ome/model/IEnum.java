package ome.model;

/**
 * Marks enumeration values.
 */
public interface IEnum
{
}
