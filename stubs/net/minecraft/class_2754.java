// Stand-in for Minecraft 1.21.5's EnumProperty (class_2754).
package net.minecraft;

import java.util.List;

public record class_2754<T extends Enum<T>>(String name, List<T> values) {
}
