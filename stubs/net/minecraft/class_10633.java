// Stand-in for Minecraft 1.21.5's BeamEmitter (class_10633) and its BeamSegment (class_2581).
package net.minecraft;

import java.util.List;

public interface class_10633 {
    List<class_2581> getBeamSegments();

    class class_2581 {
        private final int color;
        private int height = 1;

        public class_2581(int color) { this.color = color; }

        public int method_10944() { return color; }

        public void method_10942() { height++; }

        public int method_10943() { return height; }
    }
}
