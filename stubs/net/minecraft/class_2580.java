// Stand-in for Minecraft 1.21.5's BeaconBlockEntity (class_2580): its tick builds the beam's segments.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class class_2580 extends class_2586 implements class_3908, class_1275, class_10633 {
    private static final class_2591<class_2580> TYPE = new class_2591<>(class_2580::new, Set.of());
    private List<class_10633.class_2581> field_19178 = new ArrayList<>();
    private List<class_10633.class_2581> beamSegments = List.of();

    public class_2580(class_2338 pos, class_2680 state) { super(TYPE, pos, state); }

    // Scans the column above: one white segment to start, grown by each block the beam passes; an opaque block ends the beam.
    public static void method_16896(class_1937 world, class_2338 pos, class_2680 state, class_2580 beacon) {
        beacon.field_19178 = new ArrayList<>();
        class_10633.class_2581 segment = new class_10633.class_2581(class_1767.field_7952.method_7787());
        beacon.field_19178.add(segment);
        for (class_2338 scanned = pos.up(); scanned.method_10264() < world.topY; scanned = scanned.up()) {
            if (world.method_8320(scanned).isOpaque()) {
                beacon.field_19178.clear();
                break;
            }
            segment.method_10942();
        }
        beacon.beamSegments = beacon.field_19178;
    }

    @Override
    public List<class_10633.class_2581> getBeamSegments() { return beamSegments; }

    @Override
    public class_2561 method_5476() { return class_2561.method_43470("Beacon"); }

    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) { return null; }
}
