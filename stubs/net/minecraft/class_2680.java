// Stand-in for Minecraft 1.21.5's BlockState (class_2680): a block with one value for each of its properties.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_2680 {
    private final class_2248 block;
    private final Map<class_2754<?>, Object> values;

    class_2680(class_2248 block, Map<class_2754<?>, Object> values) {
        this.block = block;
        this.values = values;
    }

    public class_2248 method_26204() { return block; }

    @SuppressWarnings("unchecked")
    public <T extends Enum<T>> T method_11654(class_2754<T> property) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("No property " + property.name() + " on " + block);
        return (T) values.get(property);
    }

    /**
     * Makes a new object on each call, so equal states can differ under ==, where Minecraft
     * returns one shared instance per combination.
     */
    public <T extends Enum<T>> class_2680 method_11657(class_2754<T> property, T value) {
        if (!values.containsKey(property) || !property.values().contains(value)) {
            throw new IllegalArgumentException("Cannot set " + property.name() + " to " + value + " on " + block);
        }
        Map<class_2754<?>, Object> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        return new class_2680(block, changed);
    }

    public class_2680 method_26186(class_2470 rotation) { return block.method_9598(this, rotation); }

    public class_2680 mirror(class_2415 mirror) { return block.method_9569(this, mirror); }

    public class_3908 method_26196(class_1937 world, class_2338 pos) { return block.method_17454(this, world, pos); }

    public class_1269 onUse(class_1937 world, class_1657 player, class_3965 hit) {
        return block.method_55766(this, world, hit.pos(), player, hit);
    }

    /**
     * Passes null as the shape context, where Minecraft passes an absent context.
     */
    public class_265 getOutlineShape(class_1922 world, class_2338 pos) { return block.method_9530(this, world, pos, null); }

    public boolean isOpaque() { return block.settings.opaque; }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2680 s && s.block == block && s.values.equals(values);
    }

    @Override
    public int hashCode() { return System.identityHashCode(block) * 31 + values.hashCode(); }

    @Override
    public String toString() { return block + "" + values.values(); }
}
