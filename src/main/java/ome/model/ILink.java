package ome.model;

/**
 * Marks objects that link a parent to a child.
 */
public interface ILink extends IObject
{
}
