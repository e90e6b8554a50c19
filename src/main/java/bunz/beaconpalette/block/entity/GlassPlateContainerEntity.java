/*
 * Five-slot block entity for plate items. It acts as its own inventory and as its own screen
 * factory. Each change made through method_5447, method_5441, method_5434 or method_5448 ends in
 * method_5431. Besides the superclass work, method_5431 calls method_8413 with flag 16 for the
 * unchanged state whenever a world is set. Both the update packet and the initial data carry the
 * full NBT from method_11007. createMenu hands this entity to GlassPlateContainerScreenHandler, so
 * the menu reads and writes plateSlots directly.
 */
package bunz.beaconpalette.block.entity;

import bunz.beaconpalette.item.GlassPlate;
import bunz.beaconpalette.item.RainbowGlassPlate;
import bunz.beaconpalette.item.StainedGlassPlate;
import bunz.beaconpalette.screenHandler.GlassPlateContainerScreenHandler;

import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_3908;
import net.minecraft.class_7225;

public class GlassPlateContainerEntity
		extends class_2586
		implements class_1263, class_3908 {
	/**
	 * Slot count, used for the list size, method_5439 and the emptiness loop in method_5442.
	 */
	public static final int SLOT_SIZE = 5;
	public class_2371<class_1799> plateSlots = class_2371.method_10213(SLOT_SIZE, class_1799.field_8037);

	public GlassPlateContainerEntity(class_2338 pos, class_2680 state) {
		super(BlockEntities.GLASS_PLATE_BLOCK_ENTITY_TYPE, pos, state);
	}

	@Override
	public void method_5431() {
		super.method_5431();

		// Skipped while field_11863 is null. Otherwise, old and new state passed to method_8413
		// are the same object.
		if (this.field_11863 != null) {
			class_2680 state = this.field_11863.method_8320(this.field_11867);

			this.field_11863.method_8413(this.field_11867, state, state, 16);
		}
	}

	@Override
	protected void method_11007(class_2487 nbt, class_7225.class_7874 registries) {
		class_1262.method_5426(nbt, plateSlots, registries);
		super.method_11007(nbt, registries);
	}

	@Override
	protected void method_11014(class_2487 nbt, class_7225.class_7874 registries) {
		super.method_11014(nbt, registries);
		// Slots are cleared before reading, so a slot absent from nbt ends up empty instead of
		// keeping its previous stack.
		method_5448();
		class_1262.method_5429(nbt, plateSlots, registries);
	}

	@Override
	public class_2596<class_2602> method_38235() {
		// The packet is built from this entity, and method_16887 supplies the full saved NBT for
		// it.
		return class_2622.method_38585(this);
	}

	@Override
	public class_2487 method_16887(class_7225.class_7874 registries) {
		return method_38244(registries);
	}

	@Override
	public void method_5448() {
		plateSlots.clear();
		method_5431();
	}

	@Override
	public int method_5439() {
		return SLOT_SIZE;
	}

	@Override
	public boolean method_5442() {
		for (int i = 0; i < SLOT_SIZE; i++) {
			if (!plateSlots.get(i).method_7960()) return false;
		}

		return true;
	}

	@Override
	public int method_5444() {
		// Returns 1, consistent with method_5434, which removes a whole slot regardless of the
		// amount asked.
		return 1;
	}

	@Override
	public boolean method_5437(int slot, class_1799 stack) {
		// The slot index is ignored; only the item's class decides: StainedGlassPlate,
		// RainbowGlassPlate or GlassPlate.
		class_1792 item = stack.method_7909();

		return (item instanceof StainedGlassPlate || item instanceof RainbowGlassPlate || item instanceof GlassPlate);
	}

	@Override
	public class_1799 method_5438(int slot) {
		return plateSlots.get(slot);
	}

	@Override
	public class_1799 method_5434(int slot, int amount) {
		// amount is ignored and the whole slot is taken, exactly as in method_5441.
		return method_5441(slot);
	}

	@Override
	public class_1799 method_5441(int slot) {
		class_1799 removed = class_1262.method_5428(plateSlots, slot);

		method_5431();

		return removed;
	}

	@Override
	public void method_5447(int slot, class_1799 stack) {
		// The stack is stored as given; method_5437 is not consulted here.
		plateSlots.set(slot, stack);
		method_5431();
	}

	@Override
	public boolean method_5443(class_1657 player) {
		// Returns true for every player.
		return true;
	}

	@Override
	public class_2561 method_5476() {
		return class_2561.method_43470("Glass Plates Manager");
	}

	@Override
	public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
		return new GlassPlateContainerScreenHandler(syncId, playerInventory, this);
	}
}
