/*
 * Walks through the model API in one main method. It links two Roi5D objects into a RoiSet and
 * prints their ids through a CBlock, then unlinks one. It links an XYZC into an XYZCT, fills an
 * Overlay and passes a printing Filter over its fields. It then builds an unloaded Pulse, shows
 * that its id is still readable while its value getter throws, and prints validation results for
 * the loaded overlay and the unloaded pulse.
 */
import ome.model.IObject;
import ome.model.enums.OverlayType;
import ome.model.enums.Pulse;
import ome.model.roi.Roi5D;
import ome.model.roi.RoiSet;
import ome.model.uroi.Overlay;
import ome.model.uroi.XY;
import ome.model.uroi.XYZC;
import ome.model.uroi.XYZCT;
import ome.util.CBlock;
import ome.util.Filter;

public class ModelExample {
    public static void main(String[] args) {
        RoiSet set = new RoiSet(1L);
        Roi5D first = new Roi5D(10L);
        Roi5D second = new Roi5D(11L);
        set.linkRoi5D(first);
        set.linkRoi5D(second);
        System.out.println("linked Roi5D ids: " + set.eachLinkedRoi5D(new CBlock() {
            public Object call(IObject object) {
                return object.getId();
            }
        }));
        set.unlinkRoi5D(first);
        System.out.println("links left after unlinking " + first + ": " + set.sizeOfRoiMaps());

        XYZCT box = new XYZCT(2L);
        box.linkXYZC(new XYZC(20L));
        System.out.println("XYZCT linked XYZC: " + box.linkedXYZCList());

        Overlay overlay = new Overlay(3L);
        overlay.setPlane(new XY());
        overlay.setType(new OverlayType("arrow"));
        overlay.setColor("red");
        System.out.println("filtering " + overlay + ":");
        // The filter returns each value exactly as it received it, so it only prints what it is
        // handed.
        overlay.acceptFilter(new Filter() {
            public Object filter(String fieldId, Object value) {
                System.out.println("  " + fieldId + " = " + value);
                return value;
            }
        });

        Pulse pulse = new Pulse(5L, false);
        System.out.println("unloaded reference id: " + pulse.getId());
        // The catch expects IllegalStateException, which is what the shown model classes throw
        // from a guarded getter once unloaded. getId was read first because it has no such guard.
        try {
            pulse.getValue();
        } catch (IllegalStateException e) {
            System.out.println("getter on unloaded reference: " + e);
        }

        System.out.println("validate loaded " + overlay + ": " + overlay.validate());
        System.out.println("validate unloaded " + pulse + ": " + pulse.validate());
    }
}
