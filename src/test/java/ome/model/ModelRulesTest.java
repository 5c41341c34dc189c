/*
 * Checks the rules beneath the features: null collections, the fillref flag, identity matching in
 * find, linked iterators refusing remove, name handling in retrieve and putAt, the Validator, and
 * serialized unloaded references. assertApiUsage and side shorten the repeated checks.
 */
package ome.model;

import static org.junit.Assert.*;

import java.util.*;

import ome.conditions.ApiUsageException;
import ome.model.enums.Pulse;
import ome.model.roi.*;
import ome.model.uroi.*;
import ome.util.Validation;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;

/** The rules, branches and error paths that the features rest on. */
public class ModelRulesTest {

    /**
     * Add, remove and clear calls on a null collection are expected to throw ApiUsageException.
     */
    static void assertApiUsage(ThrowingRunnable call) {
        assertThrows(ApiUsageException.class, call);
    }

    /**
     * Reads a link set through retrieve. A field that is not a Set fails the cast.
     */
    static Set side(IObject object, String field) {
        return (Set) object.retrieve(field);
    }

    @Test
    public void nullCollections() {
        final RoiSet set = new RoiSet(1L);
        final Roi5D roi = new Roi5D(2L);
        final RoiMap link = new RoiMap();
        // link only connects the link's two ends. The add calls, not link, fill the sets, which
        // are then nulled.
        link.link(set, roi);
        set.putAt(RoiSet.ROIMAPS, null);
        roi.putAt(Roi5D.ROIMAPS, null);
        // On a null collection the read calls degrade: size is -1, iterators are empty and find is
        // empty. Every change call throws instead.
        assertEquals(-1, set.sizeOfRoiMaps());
        assertFalse(set.iterateRoiMaps().hasNext());
        assertFalse(set.linkedRoi5DIterator().hasNext());
        assertTrue(set.findRoiMap(roi).isEmpty());
        assertApiUsage(() -> set.addRoiMap(link, true));
        assertApiUsage(() -> set.removeRoiMap(link, true));
        assertApiUsage(() -> roi.addRoiMap(link, true));
        assertApiUsage(() -> roi.removeRoiMap(link, true));
        assertApiUsage(set::clearRoi5DLinks);

        final XYZCT box = new XYZCT(3L);
        final XYZC c = new XYZC(4L);
        final XYZCTtoXYZCLink cLink = new XYZCTtoXYZCLink();
        cLink.link(box, c);
        box.putAt(XYZCT.XYZCLINKS, null);
        c.putAt(XYZC.XYZCTLINKS, null);
        assertEquals(-1, box.sizeOfXyzcLinks());
        assertFalse(box.iterateXyzcLinks().hasNext());
        // linkXYZC throws because the parent's set is null, even though the child is loaded.
        assertApiUsage(() -> box.linkXYZC(c));
        assertApiUsage(() -> c.addXYZCTtoXYZCLink(cLink, false));
        assertApiUsage(() -> c.removeXYZCTtoXYZCLink(cLink, false));
        // All three sets are nulled so that each clear call is checked on its own.
        box.putAt(XYZCT.XYZTLINKS, null);
        box.putAt(XYZCT.XYCTLINKS, null);
        assertApiUsage(box::clearXYZCLinks);
        assertApiUsage(box::clearXYZTLinks);
        assertApiUsage(box::clearXYCTLinks);

        final RoiExtent extent = new RoiExtent(5L);
        extent.putAt(RoiExtent.SHAPES, null);
        assertEquals(-1, extent.sizeOfShapes());
        // collectShapes returns an empty list for a null collection rather than throwing.
        assertTrue(extent.collectShapes(null).isEmpty());
        assertApiUsage(() -> extent.addShapeArea(new ModelFeaturesTest.Shape()));
        assertApiUsage(() -> extent.removeShapeAreaSet(Collections.emptySet()));
        assertApiUsage(extent::clearShapes);

        final URoi uroi = new URoi(6L);
        uroi.putAt(URoi.SLICES, null);
        assertEquals(-1, uroi.sizeOfSlices());
        assertFalse(uroi.iterateSlices().hasNext());
        // remove throws on a null collection even for an element that was never added.
        assertApiUsage(() -> uroi.removeUSlice(new USlice()));
        assertApiUsage(uroi::clearSlices);
    }

    @Test
    public void bothSidesFlag() {
        RoiSet set = new RoiSet(1L);
        Roi5D roi = new Roi5D(2L);
        RoiMap link = new RoiMap();
        link.link(set, roi);
        // With fillref false, only the side called is updated.
        set.addRoiMap(link, false);
        assertTrue(side(roi, Roi5D.ROIMAPS).isEmpty());
        set.removeRoiMap(link, false);
        // With fillref true from the child side, the loaded parent's set gains the link too.
        roi.addRoiMap(link, true);
        assertTrue(side(set, RoiSet.ROIMAPS).contains(link));
        roi.removeRoiMap(link, false);
        assertTrue(side(set, RoiSet.ROIMAPS).contains(link));
        roi.removeRoiMap(link, true);
        assertTrue(side(set, RoiSet.ROIMAPS).isEmpty());

        // With an unloaded parent, the isLoaded check skips the other side, so the add succeeds on
        // the child alone.
        RoiMap toUnloadedParent = new RoiMap();
        toUnloadedParent.link(new RoiSet(3L, false), roi);
        roi.addRoiMap(toUnloadedParent, true);
        assertTrue(side(roi, Roi5D.ROIMAPS).contains(toUnloadedParent));

        XYZCT box = new XYZCT(4L);
        XYZT t = new XYZT(5L);
        XYZCTtoXYZTLink tLink = new XYZCTtoXYZTLink();
        tLink.link(box, t);
        // XYZT follows the same rules, and the link's parent is box.
        box.addXYZCTtoXYZTLink(tLink, false);
        assertTrue(side(t, XYZT.XYZCTLINKS).isEmpty());
        box.removeXYZCTtoXYZTLink(tLink, false);
        t.addXYZCTtoXYZTLink(tLink, true);
        assertTrue(side(box, XYZCT.XYZTLINKS).contains(tLink));
        t.removeXYZCTtoXYZTLink(tLink, true);
        assertTrue(side(box, XYZCT.XYZTLINKS).isEmpty());

        // An unloaded child does not stop linkXYCT or unlinkXYCT from changing the parent's count.
        XYCT unloaded = new XYCT(6L, false);
        box.linkXYCT(unloaded);
        assertEquals(1, box.sizeOfXyctLinks());
        box.unlinkXYCT(unloaded);
        assertEquals(0, box.sizeOfXyctLinks());
    }

    @Test
    public void findMatchesByIdentityAndLinkedIteratorsRefuseRemove() {
        RoiSet set = new RoiSet(1L);
        set.linkRoi5D(new Roi5D(2L));
        // find matches by identity, so an instance with the same id that was never linked finds
        // nothing.
        assertTrue(set.findRoiMap(new Roi5D(2L)).isEmpty());
        XYZCT box = new XYZCT(3L);
        XYZC c = new XYZC(4L);
        box.linkXYZC(c);
        // Linking the same child twice creates two distinct links, and one unlink removes both.
        box.linkXYZC(c);
        assertTrue(box.findXYZCTtoXYZCLink(new XYZC(4L)).isEmpty());
        assertEquals(2, box.findXYZCTtoXYZCLink(c).size());
        box.unlinkXYZC(c);
        assertEquals(0, box.sizeOfXyzcLinks());

        box.linkXYZT(new XYZT(5L));
        // The iterators over linked children reject remove after next.
        for (final Iterator it : Arrays.asList(set.linkedRoi5DIterator(), box.linkedXYZTIterator())) {
            it.next();
            assertThrows(UnsupportedOperationException.class, it::remove);
        }
    }

    @Test
    public void retrieveAndPutAtNames() {
        final Overlay overlay = new Overlay(1L);
        // A null name is ignored by putAt and gives null from retrieve. An unknown name gives null
        // until something is stored under it, and even then it stays out of fields().
        overlay.putAt(null, "ignored");
        assertNull(overlay.retrieve(null));
        assertNull(overlay.retrieve("unknown"));
        overlay.putAt("unknown", 7);
        assertEquals(7, overlay.retrieve("unknown"));
        assertFalse(overlay.fields().contains("unknown"));
        assertSame(overlay.getDetails(), overlay.retrieve(Specification.DETAILS));

        final XYZC c = new XYZC(2L);
        // XYZC takes the inherited VERSION key and arbitrary names in the same way.
        c.putAt(Specification.VERSION, 4);
        assertEquals(4, c.retrieve(Specification.VERSION));
        c.putAt("other", "x");
        assertEquals("x", c.retrieve("other"));

        assertThrows(ClassCastException.class, () -> overlay.putAt(Overlay.FILLED, "yes"));
        // Typed fields cast without conversion, so an Integer put under the Long ID key throws
        // ClassCastException.
        assertThrows(ClassCastException.class, () -> overlay.putAt(Specification.ID, 1));
        assertThrows(ClassCastException.class, () -> new Roi5D().putAt(Roi5D.ROIMAPS, "x"));
        // fields() is unmodifiable.
        assertThrows(UnsupportedOperationException.class, () -> overlay.fields().add("x"));
    }

    @Test
    public void validator() {
        // The unloaded message embeds the toString form, "Pulse:Id_2".
        assertTrue(new RoiSet(1L).validate().isValid());
        Validation unloaded = new Pulse(2L, false).validate();
        assertFalse(unloaded.isValid());
        assertTrue(unloaded.toString().contains("Object unloaded:Pulse:Id_2"));

        XYZCT box = new XYZCT(3L);
        box.linkXYZC(new XYZC(4L));
        assertTrue(box.isValid());
        // A set holding a String makes the Validator report that field by its name.
        box.putAt(XYZCT.XYZTLINKS, new HashSet<Object>(Arrays.asList("not an object")));
        Validation invalid = box.validate();
        assertFalse(invalid.isValid());
        assertTrue(invalid.toString().contains(XYZCT.XYZTLINKS));
    }

    @Test
    public void serializedReferencesKeepIds() throws Exception {
        // A serialized unloaded reference keeps its id and unloaded state. Repeated getGraphHolder
        // calls return the same holder.
        Pulse pulse = (Pulse) ModelFeaturesTest.copy(new Pulse(5L, false));
        assertEquals(Long.valueOf(5), pulse.getId());
        assertFalse(pulse.isLoaded());
        assertNotNull(pulse.getGraphHolder());
        assertSame(pulse.getGraphHolder(), pulse.getGraphHolder());
        Overlay overlay = (Overlay) ModelFeaturesTest.copy(new Overlay(6L, false));
        assertEquals(Long.valueOf(6), overlay.getId());
        // getDetails on the unloaded copy throws just as on an unloaded original.
        assertThrows(IllegalStateException.class, overlay::getDetails);
    }
}
