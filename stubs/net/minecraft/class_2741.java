// Stand-in for Minecraft 1.21.5's Properties (class_2741).
package net.minecraft;

import java.util.List;

public final class class_2741 {
    public static final class_2754<class_2350> field_12481 = new class_2754<>("facing", List.of(class_2350.values()));
}
