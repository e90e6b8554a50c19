// Stand-in for Minecraft 1.21.5's PlayerEntity (class_1657).
package net.minecraft;

import java.util.OptionalInt;

public class class_1657 extends class_1309 {
    public final class_1937 world;
    public class_1703 field_7512;
    private final class_1661 inventory = new class_1661(this);

    public class_1657(class_1937 world) { this.world = world; }

    public class_1661 method_31548() { return inventory; }

    // Only the server player opens screens; the client's open through the server's packet.
    public OptionalInt method_17355(class_3908 factory) { return OptionalInt.empty(); }
}
