// Stand-in for Minecraft 1.21.5's BlockEntityType (class_2591).
package net.minecraft;

import java.util.Set;
import java.util.function.BiFunction;

public record class_2591<T extends class_2586>(BiFunction<class_2338, class_2680, ? extends T> factory, Set<class_2248> blocks) {
}
