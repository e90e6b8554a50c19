// Stand-in for Minecraft 1.21.5's Inventories (class_1262): stacks to and from NBT under "Items", each with its "Slot".
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Both methods ignore registries, which Minecraft's Inventories pass on to each stack's NBT
 * encoding and decoding.
 */
public final class class_1262 {
    public static class_2487 method_5426(class_2487 nbt, class_2371<class_1799> stacks, class_7225.class_7874 registries) {
        List<class_2487> items = new ArrayList<>();
        for (int slot = 0; slot < stacks.size(); slot++) {
            if (stacks.get(slot).method_7960()) continue;
            class_2487 item = stacks.get(slot).toNbt();
            item.put("Slot", slot);
            items.add(item);
        }
        nbt.put("Items", items);
        return nbt;
    }

    public static void method_5429(class_2487 nbt, class_2371<class_1799> stacks, class_7225.class_7874 registries) {
        if (!(nbt.get("Items") instanceof List<?> items)) return;
        for (Object item : items) {
            int slot = ((class_2487) item).getInt("Slot", -1);
            if (slot >= 0 && slot < stacks.size()) stacks.set(slot, class_1799.fromNbt((class_2487) item));
        }
    }

    public static class_1799 method_5428(List<class_1799> stacks, int slot) {
        return slot >= 0 && slot < stacks.size() ? stacks.set(slot, class_1799.field_8037) : class_1799.field_8037;
    }
}
