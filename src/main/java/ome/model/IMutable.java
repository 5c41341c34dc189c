package ome.model;

/**
 * Marks model objects that carry a version and may change.
 */
public interface IMutable
{
}
