// Stand-in for Minecraft 1.21.5's NavigationType (class_10).
package net.minecraft;

public enum class_10 {
    LAND, WATER, AIR
}
