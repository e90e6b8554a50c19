// Stand-in for Minecraft 1.21.5's Registry (class_2378): stores entries by id and finds them both ways.
package net.minecraft;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class class_2378<T> {
    private final class_5321<class_2378<T>> key;
    private final Map<class_2960, T> entries = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new IdentityHashMap<>();

    public class_2378(class_5321<class_2378<T>> key) { this.key = key; }

    public class_5321<class_2378<T>> method_46765() { return key; }

    /**
     * Registration is never refused for a frozen registry here, unlike Minecraft, whose registries
     * throw once frozen.
     */
    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        if (registry.entries.containsKey(id) || registry.ids.containsKey(entry)) {
            throw new IllegalStateException("Duplicate registration of " + id + " in " + registry.key.value());
        }
        registry.entries.put(id, entry);
        registry.ids.put(entry, id);
        return entry;
    }

    public static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T entry) {
        return method_10230(registry, key.value(), entry);
    }

    public T get(class_2960 id) { return entries.get(id); }

    public class_2960 getId(T entry) { return ids.get(entry); }

    public Set<class_2960> getIds() { return Collections.unmodifiableSet(entries.keySet()); }
}
