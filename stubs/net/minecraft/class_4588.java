// Stand-in for Minecraft 1.21.5's VertexConsumer (class_4588).
package net.minecraft;

public interface class_4588 {
    class_4588 method_56824(class_4587.class_4665 entry, float x, float y, float z);

    class_4588 method_39415(int color);

    class_4588 method_22913(float u, float v);

    class_4588 method_60803(int light);

    class_4588 method_22922(int overlay);

    class_4588 method_22914(float x, float y, float z);
}
