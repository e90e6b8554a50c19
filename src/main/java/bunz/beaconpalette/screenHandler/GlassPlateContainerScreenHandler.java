/*
 * Builds the menu for a glass plate container: a row of block-inventory slots that accept only the
 * three glass plate items, then the player inventory slots added by method_61624. The block slots
 * are added first, so they hold handler indices 0 to SLOT_SIZE - 1 and every later index belongs
 * to the player. method_7601 relies on that split to decide which way a shift-moved stack goes.
 * The usability check and the slot contents both go through the same blockInventory.
 */
package bunz.beaconpalette.screenHandler;

import bunz.beaconpalette.block.entity.GlassPlateContainerEntity;
import bunz.beaconpalette.item.Items;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;

public class GlassPlateContainerScreenHandler extends class_1703 {
    /**
     * Kept so method_7597 can ask it about the player and method_7601 can read its slot count.
     */
    public final class_1263 blockInventory;

    public GlassPlateContainerScreenHandler(int syncId, class_1661 playerInventory) {
        // SLOT_SIZE matches the slot loop below; any inventory passed in needs at least as many.
        this(syncId, playerInventory, new class_1277(GlassPlateContainerEntity.SLOT_SIZE));
    }

    public GlassPlateContainerScreenHandler(int syncId, class_1661 playerInventory, class_1263 blockInventory) {
        super(ScreenHandlers.GLASS_PLATE_CONTAINER_SCREEN_HANDLER, syncId);
        this.blockInventory = blockInventory;
        blockInventory.method_5435(playerInventory.field_7546);
        // Slot i sits at x 44 + 18i and y 20, so slot 2 lands at x 80. The loop bound, not the
        // inventory's own size, sets how many block slots exist.
        for (int i = 0; i < GlassPlateContainerEntity.SLOT_SIZE; i++) {
            this.method_7621(new class_1735(blockInventory, i, 44 + (i * 18), 20) {
                        @Override
                        public boolean method_7680(class_1799 stack) {
                            // A stack that matches none of these three items is refused by this
                            // slot.
                            return stack.method_31574(Items.STAINED_GLASS_PLATE) ||
                                    stack.method_31574(Items.GLASS_PLATE) ||
                                    stack.method_31574(Items.RAINBOW_GLASS_PLATE);
                        }
                    }
            );
        }
        this.method_61624(playerInventory, 8, 51);
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return this.blockInventory.method_5443(player);
    }

    @Override
    public class_1799 method_7601(class_1657 player, int slotIdx) {
        class_1799 newStack = class_1799.field_8037;
        class_1735 slot = field_7761.get(slotIdx);
        if (slot != null && slot.method_7681()) {
            class_1799 originalStack = slot.method_7677();
            // Copied before moving so the caller gets what the slot held, even after the move
            // drains originalStack.
            newStack = originalStack.method_7972();
            // The split assumes method_5439 equals the number of block slots added in the
            // constructor. Moving out of a block slot targets the player range with true, and
            // moving out of a player slot targets 0 up to the block size with false.
            if (slotIdx < this.blockInventory.method_5439()) {
                if (!this.method_7616(originalStack, this.blockInventory.method_5439(), this.field_7761.size(), true)) {
                    return class_1799.field_8037;
                }
            } else {
                if (!this.method_7616(originalStack, 0, this.blockInventory.method_5439(), false)) {
                    return class_1799.field_8037;
                }
            }

            if (originalStack.method_7960()) {
                slot.method_53512(class_1799.field_8037);
            } else {
                slot.method_7668();
            }
        }
        return newStack;
    }
}
