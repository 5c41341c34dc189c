package ome.model.uroi;

/**
 * Abstract extent of a URoi; its fields come from Specification.
 */
public abstract class BoundingBox extends Specification
{
}
