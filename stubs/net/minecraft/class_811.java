// Stand-in for Minecraft 1.21.5's ItemDisplayContext (class_811).
package net.minecraft;

public enum class_811 {
    field_4318
}
