package ome.model.internal;

import java.io.Serializable;

import ome.model.IObject;

/**
 * Details of a model object; keeps the object they belong to.
 */
public class Details implements Serializable
{
    private IObject context;

    public void setContext(IObject context)
    {
        this.context = context;
    }
}
