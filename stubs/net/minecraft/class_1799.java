// Stand-in for Minecraft 1.21.5's ItemStack (class_1799): an item, a count and the components changed from the item's.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class class_1799 implements class_9473 {
    public static final class_1799 field_8037 = new class_1799((class_1935) null, 0);
    /**
     * Writes the id as text and the changes as JSON, where Minecraft's codec writes the count, a
     * numeric item id and component packet codecs.
     */
    public static final class_9139<class_9129, class_1799> field_48349 = new class_9139<>() {
        public class_1799 decode(class_9129 buf) {
            String id = buf.readString();
            return id.isEmpty() ? field_8037 : fromNbtForm(id, buf.readInt(), JsonParser.parseString(buf.readString()).getAsJsonObject());
        }

        public void encode(class_9129 buf, class_1799 stack) {
            buf.writeString(stack.method_7960() ? "" : class_7923.field_41178.getId(stack.item).toString());
            if (stack.method_7960()) return;
            buf.writeInt(stack.count);
            buf.writeString(stack.encodeChanges().toString());
        }
    };
    private final class_1792 item;
    private final Map<class_9331<?>, Object> changes = new LinkedHashMap<>();
    private int count;

    public class_1799(class_1935 item) { this(item, 1); }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
    }

    /**
     * An empty stack gives null here, where Minecraft's getItem gives air.
     */
    public class_1792 method_7909() { return method_7960() ? null : item; }

    public int method_7947() { return method_7960() ? 0 : count; }

    public void setCount(int count) { this.count = count; }

    public boolean method_7960() { return item == null || count <= 0; }

    /**
     * Always 64 here, where Minecraft reads the max stack size component, so ender pearls stack to
     * 16.
     */
    public int getMaxCount() { return 64; }

    public class_1799 method_7971(int amount) {
        int taken = Math.min(amount, method_7947());
        class_1799 split = copyWithCount(taken);
        count -= taken;
        return split;
    }

    public class_1799 method_7972() { return copyWithCount(count); }

    private class_1799 copyWithCount(int newCount) {
        if (method_7960()) return field_8037;
        class_1799 copy = new class_1799(item, newCount);
        copy.changes.putAll(changes);
        return copy;
    }

    public boolean method_31574(class_1792 other) { return method_7909() == other; }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<? extends T> type) {
        if (method_7960()) return null;
        return (T) (changes.containsKey(type) ? changes.get(type) : item.components.get(type));
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<? super T> type, T value) {
        T old = (T) method_58694(type);
        changes.put(type, value);
        return old;
    }

    public static boolean areItemsAndComponentsEqual(class_1799 first, class_1799 second) {
        return first.method_7909() == second.method_7909() && first.changes.equals(second.changes);
    }

    // The tooltip as the game builds it: the name, the lines of shown components that append one, then Fabric's listeners.
    public List<class_2561> getTooltip(class_1792.class_9635 context, class_1836 type) {
        List<class_2561> lines = new ArrayList<>();
        // Always the item's name, where Minecraft's tooltip starts with the stack's name, so a
        // custom name shows, colored by rarity.
        lines.add(item.method_63680());
        Map<class_9331<?>, Object> components = new LinkedHashMap<>(item.components);
        components.putAll(changes);
        class_10712 display = Objects.requireNonNullElse(method_58694(class_9334.field_56400), class_10712.field_56318);
        components.forEach((componentType, value) -> {
            if (value instanceof class_9299 appender && display.shouldDisplay(componentType)) {
                appender.method_57409(context, lines::add, type, this);
            }
        });
        ItemTooltipCallback.EVENT.invoker().getTooltip(this, context, type, lines);
        return lines;
    }

    @SuppressWarnings("unchecked")
    private JsonObject encodeChanges() {
        JsonObject encoded = new JsonObject();
        changes.forEach((type, value) -> encoded.add(class_7923.field_49658.getId(type).toString(),
                ((class_9331<Object>) type).getCodec().encode(value)));
        return encoded;
    }

    // The NBT form of Inventories: id, count and the changed components through their codecs.
    public class_2487 toNbt() {
        // Takes no registries, where Minecraft's toNbt needs them and throws on an empty stack.
        class_2487 nbt = new class_2487();
        nbt.put("id", class_7923.field_41178.getId(item).toString());
        nbt.put("count", count);
        if (!changes.isEmpty()) nbt.put("components", encodeChanges());
        return nbt;
    }

    public static class_1799 fromNbt(class_2487 nbt) {
        Object components = nbt.get("components");
        return fromNbtForm((String) nbt.get("id"), nbt.getInt("count", 1), components == null ? new JsonObject() : (JsonObject) components);
    }

    @SuppressWarnings("unchecked")
    private static class_1799 fromNbtForm(String id, int count, JsonObject components) {
        class_1799 stack = new class_1799(class_7923.field_41178.get(class_2960.parse(id)), count);
        components.entrySet().forEach(entry -> {
            class_9331<Object> type = (class_9331<Object>) class_7923.field_49658.get(class_2960.parse(entry.getKey()));
            stack.changes.put(type, type.getCodec().decode(entry.getValue()));
        });
        return stack;
    }

    @Override
    public String toString() { return method_7960() ? "EMPTY" : count + " " + item + (changes.isEmpty() ? "" : " " + changes.values()); }
}
