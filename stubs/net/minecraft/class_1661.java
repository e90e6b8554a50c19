// Stand-in for Minecraft 1.21.5's PlayerInventory (class_1661): 36 slots, the hotbar first.
package net.minecraft;

public class class_1661 extends class_1277 {
    public final class_1657 field_7546;

    public class_1661(class_1657 player) {
        super(36);
        this.field_7546 = player;
    }

    // Fills stacks of the same item first, then empty slots; what does not fit would drop into the world.
    public void method_7398(class_1799 stack) {
        for (int pass = 0; pass < 2 && !stack.method_7960(); pass++) {
            for (int slot = 0; slot < method_5439() && !stack.method_7960(); slot++) {
                class_1799 held = method_5438(slot);
                if (pass == 0 && !held.method_7960() && class_1799.areItemsAndComponentsEqual(held, stack)) {
                    int moved = Math.min(stack.method_7947(), held.getMaxCount() - held.method_7947());
                    held.setCount(held.method_7947() + moved);
                    stack.setCount(stack.method_7947() - moved);
                } else if (pass == 1 && held.method_7960()) {
                    method_5447(slot, stack.method_7971(stack.method_7947()));
                }
            }
        }
    }
}
