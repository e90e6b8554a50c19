/*
 * Block entity for the stainer, with a plate slot, a dye slot and one float pool of dye units per
 * DYE_COLOR entry. Placing a dye stack in DYE_SLOT through method_5447 absorbs as many whole dyes
 * as fit, at 64 units each, so that path never lifts a pool above 128. makeStainedPlate subtracts
 * the DYE_COST row for the requested color from the pools, gives the stack to the player and takes
 * one plate from PLATE_SLOT. Pools are saved as dye_amount_0 to dye_amount_4 and exposed to the
 * screen as integers through propertyDelegate.
 */
package bunz.beaconpalette.block.entity;

import bunz.beaconpalette.dataComponent.DataComponents;
import bunz.beaconpalette.dataComponent.StainedColor;
import bunz.beaconpalette.item.Items;
import bunz.beaconpalette.screenHandler.StainerScreenHandler;
import bunz.beaconpalette.util.ColorMapper;

import java.util.Map;

import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1767;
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
import net.minecraft.class_3913;
import net.minecraft.class_7225;

public class StainerEntity
		extends class_2586
		implements class_1263, class_3908 {
	public static final int SLOT_SIZE = 2;
	public static final int PLATE_SLOT = 0;
	public static final int DYE_SLOT = 1;
	/**
	 * The order here defines the indexes: entry i is pool dyeAmount[i], column i of every DYE_COST
	 * row, and property i of propertyDelegate.
	 */
	public static final class_1767[] DYE_COLOR = {
			class_1767.field_7952,
			class_1767.field_7963,
			class_1767.field_7964,
			class_1767.field_7942,
			class_1767.field_7966,
	};
	/**
	 * Units added per dye item; MAX_DYE_AMOUNT is two dyes' worth, 128 units.
	 */
	public static final float SINGLE_DYE_AMOUNT = 64f;
	public static final float MAX_DYE_AMOUNT = SINGLE_DYE_AMOUNT * 2f;
	/**
	 * Current units per base color. Each base color's own DYE_COST row costs one unit of itself.
	 * The orange row costs 5/24 + 16/24 + 3/24 = 1 unit in total.
	 */
	public final float[] dyeAmount = {0f, 0f, 0f, 0f, 0f};
	// Per dye color, the amount taken from each entry of DYE_COLOR
	public static final Map<class_1767, float[]> DYE_COST = Map.ofEntries(
			Map.entry(class_1767.field_7952, new float[]{1f, 0f, 0f, 0f, 0f}),
			Map.entry(class_1767.field_7946, new float[]{5f / 24f, 0f, 2f / 3f, 3f / 24f, 0f}),
			Map.entry(class_1767.field_7958, new float[]{8f / 24f, 0f, 8f / 24f, 0f, 8f / 24f}),
			Map.entry(class_1767.field_7951, new float[]{12f / 24f, 0f, 0f, 0f, 12f / 24f}),
			Map.entry(class_1767.field_7947, new float[]{5f / 12f, 0f, 4f / 12f, 3f / 12f, 0f}),
			Map.entry(class_1767.field_7961, new float[]{3f / 12f, 0f, 0f, 9f / 12f, 0f}),
			Map.entry(class_1767.field_7954, new float[]{2f / 4f, 0f, 2f / 4f, 0f, 0f}),
			Map.entry(class_1767.field_7944, new float[]{3f / 12f, 9f / 12f, 0f, 0f, 0f}),
			Map.entry(class_1767.field_7967, new float[]{15f / 24f, 9f / 24f, 0f, 0f, 0f}),
			Map.entry(class_1767.field_7955, new float[]{2f / 9f, 0f, 0f, 3f / 9f, 4f / 9f}),
			Map.entry(class_1767.field_7945, new float[]{1f / 6f, 0f, 1f / 6f, 0f, 4f / 6f}),
			Map.entry(class_1767.field_7966, new float[]{0f, 0f, 0f, 0f, 1f}),
			Map.entry(class_1767.field_7957, new float[]{0f, 0f, 2f / 4f, 2f / 4f, 0f}),
			Map.entry(class_1767.field_7942, new float[]{0f, 0f, 0f, 1f, 0f}),
			Map.entry(class_1767.field_7964, new float[]{0f, 0f, 1f, 0f, 0f}),
			Map.entry(class_1767.field_7963, new float[]{0f, 1f, 0f, 0f, 0f})
	);
	/**
	 * Fixed-point factor for the screen: 37.5 units is sent as 3750. Every DYE_COST row sums to 1,
	 * so each plate costs one unit (100 scaled) in total.
	 */
	public static final int DYE_AMOUNT_SCALE = 100;
	public final class_3913 propertyDelegate = new class_3913() {
		@Override
		public int method_17390(int index) {
			// The cast truncates toward zero, so a pool of 63.7917 units reads as 6379.
			return (int) (dyeAmount[index] * DYE_AMOUNT_SCALE);
		}

		// Writes from the screen side are ignored; values only flow from dyeAmount outward.
		@Override
		public void method_17391(int index, int value) {
		}

		@Override
		public int method_17389() {
			// One property per pool, five in all.
			return DYE_COLOR.length;
		}
	};
	public class_2371<class_1799> slots = class_2371.method_10213(SLOT_SIZE, class_1799.field_8037);

	public StainerEntity(class_2338 pos, class_2680 state) {
		super(BlockEntities.STAINER_ENTITY_TYPE, pos, state);
	}

	public void makeStainedPlate(class_1661 playerInventory, class_1799 stack) {
		// With PLATE_SLOT empty, nothing is spent and nothing is given.
		if (slots.get(PLATE_SLOT).method_7960()) return;

		// Precondition: stack carries STAINED_COLOR, and its color has a row in DYE_COST.
		float[] cost = DYE_COST.get(stack.method_58694(DataComponents.STAINED_COLOR).color());
		for (int i = 0; i < cost.length; i++) {
			// Example: the field_7946 row takes 5/24 (about 0.2083) from pool 0, 2/3 from pool 2
			// and 3/24 (0.125) from pool 3, so a pool 2 holding 64 drops to about 63.3333.
			dyeAmount[i] -= cost[i];
		}

		// The caller builds the result stack; this method only spends dye, inserts that stack and
		// takes the plate.
		playerInventory.method_7398(stack);
		// Removes one item from PLATE_SLOT through method_5434, which already calls method_5431.
		method_5434(PLATE_SLOT, 1);

		method_5431();
	}

	@Override
	public void method_5431() {
		super.method_5431();

		if (this.field_11863 != null) {
			class_2680 state = this.field_11863.method_8320(this.field_11867);
			this.field_11863.method_8413(this.field_11867, state, state, 16);
		}
	}

	@Override
	protected void method_11007(class_2487 nbt, class_7225.class_7874 registries) {
		class_1262.method_5426(nbt, slots, registries);
		// Each pool gets its own float key beside the slot data, named by its index in DYE_COLOR.
		for (int i = 0; i < dyeAmount.length; i++) {
			nbt.method_10548("dye_amount_%d".formatted(i), dyeAmount[i]);
		}
		super.method_11007(nbt, registries);
	}

	@Override
	protected void method_11014(class_2487 nbt, class_7225.class_7874 registries) {
		super.method_11014(nbt, registries);
		// Here method_5448 only empties the slots and doesn't call method_5431, so loading doesn't
		// trigger a block update.
		method_5448();
		class_1262.method_5429(nbt, slots, registries);

		for (int i = 0; i < dyeAmount.length; i++) {
			// A missing key yields 0f, so that pool starts empty.
			dyeAmount[i] = nbt.method_66563("dye_amount_%d".formatted(i), 0f);
		}
	}

	@Override
	public class_2596<class_2602> method_38235() {
		return class_2622.method_38585(this);
	}

	@Override
	public class_2487 method_16887(class_7225.class_7874 registries) {
		return method_38244(registries);
	}

	@Override
	public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
		// propertyDelegate goes to StainerScreenHandler so the screen can read the scaled pools.
		return new StainerScreenHandler(
				syncId,
				playerInventory,
				this,
				propertyDelegate
		);
	}

	@Override
	public class_2561 method_5476() {
		return class_2561.method_43470("Stainer");
	}

	@Override
	public void method_5448() {
		// Unlike GlassPlateContainerEntity, this doesn't call method_5431, and it leaves the pools
		// untouched.
		slots.clear();
	}

	@Override
	public int method_5439() {
		return SLOT_SIZE;
	}

	@Override
	public boolean method_5442() {
		for (int i = 0; i < SLOT_SIZE; i++) {
			if (!slots.get(i).method_7960()) return false;
		}

		return true;
	}

	@Override
	public boolean method_5437(int slot, class_1799 stack) {
		// PLATE_SLOT accepts only Items.GLASS_PLATE. DYE_SLOT accepts only the
		// ColorMapper.COLOR2DYE item for one of the five DYE_COLOR entries. Any other slot index
		// is refused.
		if (slot == PLATE_SLOT) {
			return stack.method_31574(Items.GLASS_PLATE);
		} else if (slot == DYE_SLOT) {
			for (class_1767 dyeColor : DYE_COLOR) {
				if (stack.method_31574(ColorMapper.COLOR2DYE.get(dyeColor))) {
					return true;
				}
			}
		}

		return false;
	}

	@Override
	public class_1799 method_5438(int slot) {
		return slots.get(slot);
	}

	@Override
	public class_1799 method_5434(int slot, int amount) {
		// Unlike GlassPlateContainerEntity, only amount items are taken off the slot's stack.
		class_1799 removed = slots.get(slot).method_7971(amount);

		method_5431();

		return removed;
	}

	@Override
	public class_1799 method_5441(int slot) {
		class_1799 removed = class_1262.method_5428(slots, slot);

		method_5431();

		return removed;
	}

	@Override
	public void method_5447(int slot, class_1799 stack) {
		// The whole stack is stored first; the loop below then reduces that same stack by the dyes
		// it absorbs.
		slots.set(slot, stack);

		if (slot == DYE_SLOT) {
			for (int i = 0; i < DYE_COLOR.length; i++) {
				if (stack.method_31574(ColorMapper.COLOR2DYE.get(DYE_COLOR[i]))) {
					// Take only as many dyes as still fit below MAX_DYE_AMOUNT
					int space = (int) ((MAX_DYE_AMOUNT - dyeAmount[i]) / SINGLE_DYE_AMOUNT);
					class_1799 consumedStack = stack.method_7971(space);
					// The pool grows by 64 times the count actually returned, which is lower than
					// space when the stack held fewer dyes.
					dyeAmount[i] += consumedStack.method_7947() * SINGLE_DYE_AMOUNT;
				}
			}
		}

		method_5431();
	}

	@Override
	public boolean method_5443(class_1657 player) {
		// Returns true for every player.
		return true;
	}
}
