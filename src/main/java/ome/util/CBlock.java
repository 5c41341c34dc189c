package ome.util;

import ome.model.IObject;

/**
 * Block called for each object by the collect and eachLinked methods.
 */
public interface CBlock
{
    Object call(IObject object);
}
