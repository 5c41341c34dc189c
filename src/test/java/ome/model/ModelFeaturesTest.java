/*
 * Checks each public behaviour of the model classes: loaded and unloaded construction, generic
 * field access, filtering, validation, one-to-many collections, two-sided link objects,
 * serialization round trips, enumerations, references and unloading. Every test builds its own
 * objects. The shared helpers are the Shape and Mark subclasses, the ID block, which turns objects
 * into ids for list comparisons, copy, which makes a serialized copy, and context, which reads a
 * Details' hidden context field.
 */
package ome.model;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.util.*;

import ome.conditions.ApiUsageException;
import ome.model.acquisition.TransmittanceRange;
import ome.model.annotations.DatasetAnnotation;
import ome.model.containers.Dataset;
import ome.model.enums.*;
import ome.model.internal.Details;
import ome.model.roi.*;
import ome.model.uroi.*;
import ome.util.CBlock;
import ome.util.Filter;
import org.junit.Test;

/** One test for each feature the library offers. */
public class ModelFeaturesTest {

    /** A concrete shape, as a caller supplies one. */
    public static class Shape extends ShapeArea {
        /**
         * Returns this concrete class, so an instance made through Filterable is a Shape.
         */
        public ome.util.Filterable newInstance() { return new Shape(); }
    }

    /** A concrete unit shape, as a caller supplies one. */
    public static class Mark extends UShape {
        public ome.util.Filterable newInstance() { return new Mark(); }
    }

    /**
     * Maps each object to its id, so collect and eachLinked results compare as plain id lists. For
     * example, collectShapes(ID) yields [1L] when only shape a, with id 1, remains.
     */
    static final CBlock ID = new CBlock() {
        public Object call(IObject object) { return object.getId(); }
    };

    /**
     * Writes the object graph to bytes and reads it back, giving new instances, so identity checks
     * can tell a copy from the original. Closing the stream flushes its buffer before the bytes
     * are taken.
     */
    static Object copy(Object object) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(object);
        out.close();
        return new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
    }

    /**
     * Reads the field named context by reflection. setAccessible lets the read succeed whatever
     * the field's access modifier, and a missing field raises NoSuchFieldException.
     */
    static Object context(Details details) throws Exception {
        Field field = Details.class.getDeclaredField("context");
        field.setAccessible(true);
        return field.get(details);
    }

    @Test
    public void loadedAndUnloadedObjects() throws Exception {
        // A constructor taking only an id points the details' context back at the new object, as
        // both checks confirm.
        Pulse pulse = new Pulse(5L);
        assertSame(pulse, context(pulse.getDetails()));
        XYZCT box = new XYZCT(6L);
        assertSame(box, context(box.getDetails()));

        // With init false the reference keeps its id, but its getters throw IllegalStateException.
        // The message is "Object unloaded:" followed by the toString form, here "RoiSet:Id_7".
        RoiSet reference = new RoiSet(7L, false);
        assertFalse(reference.isLoaded());
        assertEquals(Long.valueOf(7), reference.getId());
        try {
            reference.getSourceType();
            fail();
        } catch (IllegalStateException e) {
            assertEquals("Object unloaded:RoiSet:Id_7", e.getMessage());
        }
        try {
            // Setters on an unloaded object throw as well, not only getters.
            new Overlay(8L, false).setColor("red");
            fail();
        } catch (IllegalStateException expected) {
        }
        // Without an id, toString falls back to a Hash_ form. Once an id is set, it reads as the
        // class name plus "Id_" plus the id.
        assertTrue(new RoiSet().toString().startsWith("RoiSet:Hash_"));
        XY plane = new XY();
        plane.setId(9L);
        assertEquals("XY:Id_9", plane.toString());
    }

    @Test
    public void genericFieldAccess() {
        Overlay overlay = new Overlay(1L);
        // Known keys route to the typed setters, including the VERSION and ID keys inherited from
        // Specification. An unknown key such as "extra" is still stored and can be read back.
        overlay.putAt(Overlay.COLOR, "red");
        overlay.putAt(Specification.VERSION, 3);
        overlay.putAt("extra", "kept");
        assertEquals("red", overlay.getColor());
        assertEquals(Integer.valueOf(3), overlay.getVersion());
        assertEquals("kept", overlay.retrieve("extra"));
        assertEquals(Long.valueOf(1), overlay.retrieve(Specification.ID));
        assertTrue(overlay.fields().containsAll(Specification.FIELDS));
        // fields() spans the class's own keys, such as SLICES, and the inherited ones, such as
        // DETAILS.
        assertTrue(new URoi().fields().containsAll(Arrays.asList(URoi.SLICES, Specification.DETAILS)));

        XYZCT box = new XYZCT();
        // putAt with ID on an object built without an id sets it, as getId then shows.
        box.putAt(XYZCT.C1, 2);
        box.putAt(Specification.ID, 4L);
        assertEquals(Integer.valueOf(2), box.retrieve(XYZCT.C1));
        assertEquals(Long.valueOf(4), box.getId());
        assertTrue(box.fields().containsAll(Arrays.asList(XYZCT.XYCTLINKS, Specification.VERSION)));
    }

    @Test
    public void filtering() {
        Overlay overlay = new Overlay(1L);
        overlay.setColor("red");
        final List<String> seen = new ArrayList<String>();
        // The filter records every field id it visits and replaces two values. Returning the value
        // unchanged leaves the other fields as they were.
        assertTrue(overlay.acceptFilter(new Filter() {
            public Object filter(String fieldId, Object value) {
                seen.add(fieldId);
                if (fieldId.equals(Overlay.COLOR)) return "blue";
                if (fieldId.equals(Specification.VERSION)) return 9;
                return value;
            }
        }));
        // Every declared field is visited at least once.
        assertTrue(seen.containsAll(overlay.fields()));
        assertEquals("blue", overlay.getColor());
        assertEquals(Integer.valueOf(9), overlay.getVersion());

        // newInstance builds a fresh Overlay, not a copy, so its id is null even though the source
        // has id 1.
        Object fresh = overlay.newInstance();
        assertEquals(Overlay.class, fresh.getClass());
        assertNotSame(overlay, fresh);
        assertNull(((Overlay) fresh).getId());
    }

    @Test
    public void validation() {
        // An unloaded TransmittanceRange is invalid because the Validator rejects any unloaded
        // object.
        assertTrue(new TransmittanceRange(1L).isValid());
        assertTrue(new XYZCT(1L).validate().isValid());
        assertFalse(new TransmittanceRange(1L, false).isValid());
    }

    @Test
    public void oneToManyCollections() {
        // Adding a shape sets its extent back-reference, removing clears it, and clearShapes
        // clears every remaining one.
        RoiExtent extent = new RoiExtent(1L);
        Shape a = new Shape(), b = new Shape(), c = new Shape();
        a.setId(1L);
        extent.addShapeArea(a);
        extent.addShapeAreaSet(new HashSet<Object>(Arrays.asList(b, c)));
        // Three counts a from the single add plus b and c from the set add.
        assertEquals(3, extent.sizeOfShapes());
        assertSame(extent, c.getExtent());
        extent.removeShapeArea(b);
        assertNull(b.getExtent());
        extent.removeShapeAreaSet(Collections.singleton(c));
        assertNull(c.getExtent());
        // After b and c are removed, only a remains, so the iterator's first element must be a.
        assertSame(a, extent.iterateShapes().next());
        assertEquals(Arrays.asList(1L), extent.collectShapes(ID));
        extent.clearShapes();
        assertEquals(0, extent.sizeOfShapes());
        assertNull(a.getExtent());

        // URoi and USlice follow the same rules through uroi back-references.
        URoi roi = new URoi(2L);
        USlice s = new USlice(3L), t = new USlice(4L);
        roi.addUSliceSet(new HashSet<Object>(Arrays.asList(s, t)));
        assertSame(roi, s.getUroi());
        roi.removeUSlice(t);
        assertNull(t.getUroi());
        assertEquals(Arrays.asList(3L), roi.collectSlices(ID));
        roi.clearSlices();
        assertEquals(0, roi.sizeOfSlices());
        assertNull(s.getUroi());

        // Nulling the collection field, as unloading does, makes a later add throw
        // ApiUsageException.
        roi.putAt(URoi.SLICES, null);
        try {
            roi.addUSlice(s);
            fail();
        } catch (ApiUsageException expected) {
        }
    }

    @Test
    public void roiSetToRoi5DLinks() {
        // Each linkRoi5D call creates a RoiMap that is added to both sides. findRoiMap then
        // returns the links for one given child.
        RoiSet set = new RoiSet(1L);
        Roi5D first = new Roi5D(10L), second = new Roi5D(11L);
        set.linkRoi5D(first);
        set.linkRoi5D(second);
        Set links = set.findRoiMap(first);
        assertEquals(1, links.size());
        RoiMap link = (RoiMap) links.iterator().next();
        assertSame(set, link.parent());
        assertTrue(((Set) first.retrieve(Roi5D.ROIMAPS)).contains(link));
        assertEquals(new HashSet<Object>(Arrays.asList(first, second)), new HashSet<Object>(set.linkedRoi5DList()));
        assertEquals(new HashSet<Object>(Arrays.asList(10L, 11L)), new HashSet<Object>(set.eachLinkedRoi5D(ID)));
        assertTrue(set.linkedRoi5DIterator().hasNext());

        // Unlinking removes the link from both sides, so one link, to second, is left.
        set.unlinkRoi5D(first);
        assertEquals(1, set.sizeOfRoiMaps());
        assertTrue(((Set) first.retrieve(Roi5D.ROIMAPS)).isEmpty());

        // A child that is not loaded can still be linked from the parent side, bringing the count
        // to two.
        Roi5D unloaded = new Roi5D(12L, false);
        set.linkRoi5D(unloaded);
        assertEquals(2, set.sizeOfRoiMaps());

        // clearRoi5DLinks empties the parent and also the loaded child's own link set.
        set.clearRoi5DLinks();
        assertEquals(0, set.sizeOfRoiMaps());
        assertTrue(((Set) second.retrieve(Roi5D.ROIMAPS)).isEmpty());
    }

    @Test
    public void xyzctLinks() {
        // XYZCT has three separate link kinds, and each linkX call adds one link object to both of
        // its ends.
        XYZCT box = new XYZCT(1L);
        XYZC c = new XYZC(2L);
        XYZT t = new XYZT(3L);
        XYCT ct = new XYCT(4L);
        box.linkXYZC(c);
        box.linkXYZT(t);
        box.linkXYCT(ct);
        XYZCTtoXYZCLink cLink = (XYZCTtoXYZCLink) box.findXYZCTtoXYZCLink(c).iterator().next();
        assertSame(box, cLink.parent());
        assertTrue(((Set) c.retrieve(XYZC.XYZCTLINKS)).contains(cLink));
        assertTrue(((Set) t.retrieve(XYZT.XYZCTLINKS)).containsAll(box.findXYZCTtoXYZTLink(t)));
        assertTrue(((Set) ct.retrieve(XYCT.XYZCTLINKS)).containsAll(box.findXYZCTtoXYCTLink(ct)));
        assertEquals(Arrays.asList(c), box.linkedXYZCList());
        assertEquals(Arrays.asList(3L), box.eachLinkedXYZT(ID));
        assertSame(ct, box.linkedXYCTIterator().next());
        // A null block is accepted and still yields one entry for the single XYCT link.
        assertEquals(1, box.collectXyctLinks(null).size());

        box.unlinkXYZC(c);
        assertEquals(0, box.sizeOfXyzcLinks());
        assertTrue(((Set) c.retrieve(XYZC.XYZCTLINKS)).isEmpty());
        box.clearXYZTLinks();
        box.clearXYCTLinks();
        // Both clear calls must leave their sets empty, so the summed size is zero.
        assertEquals(0, box.sizeOfXyztLinks() + box.sizeOfXyctLinks());
        assertTrue(((Set) t.retrieve(XYZT.XYZCTLINKS)).isEmpty());
        assertTrue(((Set) ct.retrieve(XYCT.XYZCTLINKS)).isEmpty());
    }

    @Test
    public void serializationOfEveryModelClass() throws Exception {
        // The overlay and the set carry a reference and a link so that nested objects take part in
        // the round trip.
        Overlay overlay = new Overlay(1L);
        overlay.setPlane(new XY());
        overlay.setType(new OverlayType("arrow"));
        RoiSet set = new RoiSet(2L);
        set.linkRoi5D(new Roi5D(3L));
        XYZCT box = new XYZCT(4L);
        box.linkXYZC(new XYZC(5L));
        // One instance of every model class. Each copy must keep its class and id and get its own
        // graph holder.
        IObject[] objects = { overlay, set, box, new URoi(6L), new USlice(7L), new Mark(), new Shape(),
            new RoiExtent(8L), new RoiMap(9L), new XYZT(10L), new XYCT(11L), new XYZCTtoXYZCLink(12L),
            new XYZCTtoXYZTLink(13L), new XYZCTtoXYCTLink(14L), new Dataset(15L), new DatasetAnnotation(16L),
            new TransmittanceRange(17L), new Pulse(18L), new Immersion(19L), new IrisDiaphragm(20L),
            new LaserMedium(21L), new LaserType(22L), new PixelsType(23L), new RegionType(24L),
            new RenderingModel(25L), new OverlayType(26L) };
        for (IObject object : objects) {
            IObject back = (IObject) copy(object);
            assertEquals(object.getClass(), back.getClass());
            assertEquals(object.getId(), back.getId());
            assertNotNull(back.getGraphHolder());
            assertNotSame(object.getGraphHolder(), back.getGraphHolder());
        }
        // Referenced objects survive the copy. The enum keeps "arrow", the plane is present, and
        // the linked Roi5D still holds its one link.
        Overlay overlayBack = (Overlay) copy(overlay);
        assertEquals("arrow", overlayBack.getType().getValue());
        assertNotNull(overlayBack.getPlane());
        RoiSet setBack = (RoiSet) copy(set);
        Roi5D child = (Roi5D) setBack.linkedRoi5DList().get(0);
        assertEquals(1, ((Set) child.retrieve(Roi5D.ROIMAPS)).size());
        assertEquals(1, ((XYZCT) copy(box)).linkedXYZCList().size());
    }

    @Test
    public void enumerations() throws Exception {
        // Reflection lets one loop check that every enum class has a String constructor and
        // getValue, implements IEnum, and starts without an id.
        Class[] enums = { Immersion.class, IrisDiaphragm.class, LaserMedium.class, LaserType.class,
            PixelsType.class, Pulse.class, RegionType.class, RenderingModel.class, OverlayType.class };
        for (Class type : enums) {
            Object value = type.getConstructor(String.class).newInstance("v");
            assertEquals("v", type.getMethod("getValue").invoke(value));
            assertTrue(value instanceof IEnum);
            assertNull(((IObject) value).getId());
        }
    }

    @Test
    public void references() {
        // putAt with a reference key stores the given instance itself, as assertSame checks for
        // each reference type.
        Dataset dataset = new Dataset(1L);
        DatasetAnnotation annotation = new DatasetAnnotation(2L);
        annotation.putAt(DatasetAnnotation.DATASET, dataset);
        assertSame(dataset, annotation.getDataset());

        Roi5D roi = new Roi5D(3L);
        RoiExtent extent = new RoiExtent(4L);
        extent.putAt(RoiExtent.ROI5D, roi);
        assertSame(roi, extent.getRoi5d());

        Overlay overlay = new Overlay(5L);
        OverlayType type = new OverlayType("text");
        XY plane = new XY();
        overlay.putAt(Overlay.TYPE, type);
        overlay.putAt(Overlay.PLANE, plane);
        assertSame(type, overlay.retrieve(Overlay.TYPE));
        assertSame(plane, overlay.getPlane());

        URoi uroi = new URoi(6L);
        XYZCT box = new XYZCT(7L);
        uroi.putAt(URoi.BOX, box);
        assertSame(box, uroi.getBox());

        Mark mark = new Mark();
        USlice slice = new USlice(8L);
        mark.putAt(UShape.USLICE, slice);
        assertSame(slice, mark.getUslice());
    }

    @Test
    public void unloadingSubclassClearsSpecificationState() {
        // Every element is a Specification subclass, so unload must clear the shared state. After
        // it, the probe sees null DETAILS and VERSION but a kept ID, and getVersion throws.
        for (Specification object : new Specification[] { new Overlay(1L), new URoi(2L), new XYZCT(3L) }) {
            object.unload();
            assertFalse(object.isLoaded());
            final Map<String, Object> values = new HashMap<String, Object>();
            // The probe records each value without changing it, so visiting an unloaded object
            // alters nothing.
            object.acceptFilter(new Filter() {
                public Object filter(String fieldId, Object value) {
                    values.put(fieldId, value);
                    return value;
                }
            });
            assertNull(values.get(Specification.DETAILS));
            assertNull(values.get(Specification.VERSION));
            assertNotNull(values.get(Specification.ID));
            try {
                object.getVersion();
                fail();
            } catch (IllegalStateException expected) {
            }
        }
    }
}
