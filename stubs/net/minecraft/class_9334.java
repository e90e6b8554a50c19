// Stand-in for Minecraft 1.21.5's DataComponentTypes (class_9334).
package net.minecraft;

public final class class_9334 {
    /**
     * Lacks the public type's codec.
     */
    public static final class_9331<class_10712> field_56400 = class_2378.method_10230(class_7923.field_49658,
            class_2960.method_60656("tooltip_display"), class_9331.<class_10712>method_57873().method_57880());
}
