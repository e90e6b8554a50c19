// Stand-in for Minecraft 1.21.5's Codecs (class_5699) and its IdMapper.
package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.HashMap;
import java.util.Map;

public final class class_5699 {
    public static final Codec<Integer> field_54067 = Codec.INT;

    public static final class IdMapper<I, V> {
        private final Map<I, V> values = new HashMap<>();

        public void method_65325(I id, V value) { values.put(id, value); }

        public V get(I id) { return values.get(id); }
    }
}
