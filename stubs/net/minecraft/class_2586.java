// Stand-in for Minecraft 1.21.5's BlockEntity (class_2586).
package net.minecraft;

public abstract class class_2586 {
    protected final class_2338 field_11867;
    protected class_1937 field_11863;
    private final class_2591<?> type;

    /**
     * Ignores the state, where Minecraft's constructor caches it and throws IllegalStateException
     * if the type does not support its block.
     */
    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        this.field_11867 = pos;
    }

    public class_1937 method_10997() { return field_11863; }

    public void setWorld(class_1937 world) { field_11863 = world; }

    public class_2338 method_11016() { return field_11867; }

    public class_2591<?> getType() { return type; }

    // In the game this marks the chunk for saving; the stand-in world saves nothing.
    public void method_5431() {
    }

    protected void method_11007(class_2487 nbt, class_7225.class_7874 registries) {
    }

    protected void method_11014(class_2487 nbt, class_7225.class_7874 registries) {
    }

    public final void read(class_2487 nbt, class_7225.class_7874 registries) { method_11014(nbt, registries); }

    public final class_2487 method_38244(class_7225.class_7874 registries) {
        class_2487 nbt = new class_2487();
        method_11007(nbt, registries);
        return nbt;
    }

    public class_2596<class_2602> method_38235() { return null; }

    public class_2487 method_16887(class_7225.class_7874 registries) { return new class_2487(); }
}
