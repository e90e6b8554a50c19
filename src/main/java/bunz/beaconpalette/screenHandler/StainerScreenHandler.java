/*
 * Builds the stainer menu from three sets of slots: a plate slot that takes only GLASS_PLATE, a
 * dye slot that takes dyes of the colors in StainerEntity.DYE_COLOR, and the player inventory,
 * plus a property delegate passed to method_17360. When built for a class_3222 player, the
 * constructor also registers a receiver for GlassPlateMakeRequestPayload on that player's
 * connection, and each request is handed to the block entity. method_7595 unregisters that
 * receiver for the same kind of player. Shift-moves use the same block-then-player index split as
 * the glass plate container.
 */
package bunz.beaconpalette.screenHandler;

import bunz.beaconpalette.block.entity.StainerEntity;
import bunz.beaconpalette.item.Items;
import bunz.beaconpalette.payload.GlassPlateMakeRequestPayload;
import bunz.beaconpalette.util.ColorMapper;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1767;
import net.minecraft.class_1799;
import net.minecraft.class_3222;
import net.minecraft.class_3913;
import net.minecraft.class_3919;

public class StainerScreenHandler extends class_1703 {
    /**
     * Stored for later use; the receiver itself reads the inventory from context.player() instead.
     */
    public final class_1661 playerInventory;
    public final class_1263 blockInventory;
    public final class_3913 propertyDelegate;


    public StainerScreenHandler(int syncId, class_1661 playerInventory) {
        // The fallback pairs an empty class_1277 with a class_3919 holding one value per entry of
        // DYE_COLOR.
        this(syncId, playerInventory, new class_1277(StainerEntity.SLOT_SIZE), new class_3919(StainerEntity.DYE_COLOR.length));
    }

    public StainerScreenHandler(int syncId, class_1661 playerInventory, class_1263 blockInventory, class_3913 arrayPropertyDelegate) {
        super(ScreenHandlers.STAINER_SCREEN_HANDLER, syncId);
        this.playerInventory = playerInventory;
        this.blockInventory = blockInventory;
        this.propertyDelegate = arrayPropertyDelegate;

        // Server side: handle plate-making requests while this screen is open
        if (playerInventory.field_7546 instanceof class_3222 player) {
            ServerPlayNetworking.registerReceiver(player.field_13987, GlassPlateMakeRequestPayload.id, (payload, context) -> {
                        // With a plain inventory, such as the class_1277 from the two-argument
                        // constructor, a request does nothing instead of failing.
                        if (blockInventory instanceof StainerEntity entity) {
                            entity.makeStainedPlate(context.player().method_31548(), payload.stack());
                        }
                    }
            );
        }

        blockInventory.method_5435(playerInventory.field_7546);
        this.method_17360(propertyDelegate);

        // Added first, so this slot has handler index 0 and the dye slot has index 1, whatever
        // values PLATE_SLOT and DYE_SLOT hold. method_7601 relies on both block slots coming
        // before the player slots.
        this.method_7621(new class_1735(blockInventory, StainerEntity.PLATE_SLOT, 8, 19) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return stack.method_31574(Items.GLASS_PLATE);
            }
        });
        this.method_7621(new class_1735(blockInventory, StainerEntity.DYE_SLOT, 135, 53) {
            @Override
            public boolean method_7680(class_1799 stack) {
                // Tests the stack against the COLOR2DYE item for each listed color and returns on
                // the first match, so a dye whose color is missing from DYE_COLOR is refused.
                for (class_1767 dyeColor : StainerEntity.DYE_COLOR) {
                    if (stack.method_31574(ColorMapper.COLOR2DYE.get(dyeColor))) {
                        return true;
                    }
                }
                return false;
            }
        });

        this.method_61624(playerInventory, 21, 122);
    }

    @Override
    public void method_7595(class_1657 player) {
        super.method_7595(player);
        // Mirrors the constructor: only server players were given a receiver, so only they are
        // unregistered.
        if (player instanceof class_3222 sPlayer) {
            ServerPlayNetworking.unregisterReceiver(sPlayer.field_13987, GlassPlateMakeRequestPayload.id.comp_2242());
        }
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
            newStack = originalStack.method_7972();
            // Indices below method_5439 are the block slots, and moves from them go to the player
            // range. A failed move returns the empty stack before the slot is updated.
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
