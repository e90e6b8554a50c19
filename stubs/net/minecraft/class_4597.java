// Stand-in for Minecraft 1.21.5's VertexConsumerProvider (class_4597), with a provider that records the vertices it is given.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.joml.Vector3f;

public interface class_4597 {
    class_4588 getBuffer(class_1921 layer);

    class Recorder implements class_4597 {
        public final Map<class_1921, List<Vertex>> vertices = new LinkedHashMap<>();

        @Override
        public class_4588 getBuffer(class_1921 layer) {
            List<Vertex> recorded = vertices.computeIfAbsent(layer, key -> new ArrayList<>());
            return new class_4588() {
                public class_4588 method_56824(class_4587.class_4665 entry, float x, float y, float z) {
                    recorded.add(new Vertex(entry.positionMatrix().transformPosition(new Vector3f(x, y, z))));
                    return this;
                }

                public class_4588 method_39415(int color) { return set(vertex -> vertex.color = color); }

                public class_4588 method_22913(float u, float v) { return set(vertex -> { vertex.u = u; vertex.v = v; }); }

                // Light, overlay and normal are accepted and dropped, so recorded vertices never
                // hold them.
                public class_4588 method_60803(int light) { return this; }

                public class_4588 method_22922(int overlay) { return this; }

                public class_4588 method_22914(float x, float y, float z) { return this; }

                private class_4588 set(java.util.function.Consumer<Vertex> change) {
                    change.accept(recorded.get(recorded.size() - 1));
                    return this;
                }
            };
        }
    }

    final class Vertex {
        public final Vector3f position;
        public int color;
        public float u;
        public float v;

        Vertex(Vector3f position) { this.position = position; }
    }
}
