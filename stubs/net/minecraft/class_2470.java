// Stand-in for Minecraft 1.21.5's BlockRotation (class_2470).
package net.minecraft;

public enum class_2470 {
    NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90;

    public class_2350 method_10503(class_2350 direction) { return direction.turn(ordinal()); }
}
