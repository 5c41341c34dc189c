package ome.model.internal;

/**
 * Per-graph state of a model object; not serialized, made anew on demand.
 */
public class GraphHolder
{
}
