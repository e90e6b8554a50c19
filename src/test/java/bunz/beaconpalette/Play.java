/*
 * Helpers that act as the player in the test world: they place a block's item, use a block at a
 * position, put a stack in a player inventory slot, and build a stained glass plate stack of a
 * given colour.
 */
package bunz.beaconpalette;

import bunz.beaconpalette.dataComponent.DataComponents;
import bunz.beaconpalette.dataComponent.StainedColor;
import bunz.beaconpalette.item.Items;

import host.Launcher;

import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1767;
import net.minecraft.class_1799;
import net.minecraft.class_1935;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3965;

// What a player does in the stand-in host's world.
final class Play {
    static void place(class_2248 block, class_2338 pos, class_2350 playerFacing) {
        ((class_1747) block.method_8389()).place(new class_1750(Launcher.world, pos, playerFacing));
    }

    static void use(class_2338 pos) {
        Launcher.world.method_8320(pos).onUse(Launcher.world, Launcher.player, new class_3965(pos));
    }

    static void give(int slot, class_1935 item, int count) {
        // Replaces whatever the slot held rather than adding to it.
        Launcher.player.method_31548().method_5447(slot, new class_1799(item, count));
    }

    static class_1799 stained(class_1767 color) {
        class_1799 stack = new class_1799(Items.STAINED_GLASS_PLATE);
        // The colour lives only in the STAINED_COLOR component, which tooltips, tints and the beam
        // read from the stack.
        stack.method_57379(DataComponents.STAINED_COLOR, new StainedColor(color));
        return stack;
    }
}
