// Stand-in for Minecraft 1.21.5's RenderLayers (class_4696).
package net.minecraft;

public final class class_4696 {
    public static class_1921 method_23680(class_3610 fluidState) { return class_1921.method_23583(); }
}
