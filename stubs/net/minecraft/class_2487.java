// Stand-in for Minecraft 1.21.5's NbtCompound (class_2487): named values (numbers, strings, compounds, lists, JSON).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_2487 {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void method_10548(String key, float value) { values.put(key, value); }

    public float method_66563(String key, float fallback) {
        return values.get(key) instanceof Number number ? number.floatValue() : fallback;
    }

    public void put(String key, Object value) { values.put(key, value); }

    public Object get(String key) { return values.get(key); }

    public int getInt(String key, int fallback) {
        return values.get(key) instanceof Number number ? number.intValue() : fallback;
    }

    public boolean isEmpty() { return values.isEmpty(); }

    @Override
    public boolean equals(Object o) { return o instanceof class_2487 other && other.values.equals(values); }

    @Override
    public int hashCode() { return values.hashCode(); }

    /**
     * Prints Java map form such as {a=1.0}, not the SNBT form {a:1.0f} of Minecraft's compound.
     */
    @Override
    public String toString() { return values.toString(); }
}
