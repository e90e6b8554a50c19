// Stand-in for Minecraft 1.21.5's ScreenHandler (class_1703): slots, properties, moving stacks and syncing to the client's handler.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1703 {
    public final class_2371<class_1735> field_7761 = class_2371.method_10211();
    public final int syncId;
    public final class_3917<?> type;
    // On the server: the client's handler of the same screen, which sendContentUpdates keeps up to date.
    public class_1703 client;
    private final List<class_3913> properties = new ArrayList<>();

    protected class_1703(class_3917<?> type, int syncId) {
        this.type = type;
        this.syncId = syncId;
    }

    public abstract class_1799 method_7601(class_1657 player, int slot);

    public abstract boolean method_7597(class_1657 player);

    protected class_1735 method_7621(class_1735 slot) {
        field_7761.add(slot);
        return slot;
    }

    // The 27 slots of the main inventory in three rows, then the hotbar 58 pixels below their top.
    protected void method_61624(class_1263 playerInventory, int left, int top) {
        for (int slot = 9; slot < 36; slot++) method_7621(new class_1735(playerInventory, slot, left + slot % 9 * 18, top + (slot / 9 - 1) * 18));
        for (int slot = 0; slot < 9; slot++) method_7621(new class_1735(playerInventory, slot, left + slot * 18, top + 58));
    }

    protected void method_17360(class_3913 delegate) { properties.add(delegate); }

    public void method_7595(class_1657 player) {
    }

    // Fills partial stacks of the same item and components first, then the first empty slot that takes the stack.
    protected boolean method_7616(class_1799 stack, int start, int end, boolean fromLast) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && !stack.method_7960(); pass++) {
            for (int n = 0; n < end - start && !stack.method_7960(); n++) {
                class_1735 slot = field_7761.get(fromLast ? end - 1 - n : start + n);
                class_1799 held = slot.method_7677();
                int max = slot.getMaxItemCount(stack);
                if (pass == 0 && !held.method_7960() && class_1799.areItemsAndComponentsEqual(stack, held) && held.method_7947() < max) {
                    int count = Math.min(stack.method_7947(), max - held.method_7947());
                    held.setCount(held.method_7947() + count);
                    stack.setCount(stack.method_7947() - count);
                    slot.method_7668();
                    moved = true;
                } else if (pass == 1 && held.method_7960() && slot.method_7680(stack)) {
                    slot.method_53512(stack.method_7971(max));
                    return true;
                }
            }
        }
        return moved;
    }

    // Sends each slot's stack and each property's value to the client's handler.
    public void method_7623() {
        if (client == null) return;
        for (int i = 0; i < field_7761.size(); i++) client.field_7761.get(i).method_53512(field_7761.get(i).method_7677().method_7972());
        for (int d = 0; d < properties.size(); d++) {
            for (int i = 0; i < properties.get(d).method_17389(); i++) client.properties.get(d).method_17391(i, properties.get(d).method_17390(i));
        }
    }
}
