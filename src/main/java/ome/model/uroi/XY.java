package ome.model.uroi;

/**
 * The plane of an Overlay.
 */
public class XY extends BoundingBox
{
    public ome.util.Filterable newInstance()
    {
        return new XY();
    }
}
