// Stand-in for Minecraft 1.21.5's VoxelShapes (class_259).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_259 {
    public static class_265 method_1073() { return new class_265(List.of()); }

    public static class_265 method_1081(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        return new class_265(List.of(List.of(minX, minY, minZ, maxX, maxY, maxZ)));
    }

    /**
     * Only appends the box lists, where Minecraft's union merges them into one shape.
     */
    public static class_265 method_1084(class_265 first, class_265 second) {
        List<List<Double>> boxes = new ArrayList<>(first.boxes());
        boxes.addAll(second.boxes());
        return new class_265(boxes);
    }
}
