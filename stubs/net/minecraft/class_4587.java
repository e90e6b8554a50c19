// Stand-in for Minecraft 1.21.5's MatrixStack (class_4587), on JOML matrices.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class class_4587 {
    private final Deque<class_4665> stack = new ArrayDeque<>();

    public class_4587() { stack.push(new class_4665(new Matrix4f())); }

    public void method_22903() { stack.push(new class_4665(new Matrix4f(method_23760().positionMatrix()))); }

    public void method_22909() { stack.pop(); }

    public class_4665 method_23760() { return stack.peek(); }

    public void method_22904(double x, double y, double z) { method_46416((float) x, (float) y, (float) z); }

    public void method_46416(float x, float y, float z) { method_23760().positionMatrix().translate(x, y, z); }

    public void method_22907(Quaternionf rotation) { method_23760().positionMatrix().rotate(rotation); }

    /**
     * Holds only the position matrix; the public entry also carries a normal matrix that rotations
     * update.
     */
    public record class_4665(Matrix4f positionMatrix) {
    }
}
