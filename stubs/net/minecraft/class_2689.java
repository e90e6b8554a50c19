// Stand-in for Minecraft 1.21.5's StateManager (class_2689): its Builder collects a block's properties.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_2689 {
    public static final class class_2690<O, S> {
        final List<class_2754<?>> properties = new ArrayList<>();

        public class_2690<O, S> method_11667(class_2754<?>... added) {
            properties.addAll(List.of(added));
            return this;
        }
    }
}
