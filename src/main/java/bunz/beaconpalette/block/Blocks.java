/*
 * Declares the mod's two blocks as static fields, each made by register when the class loads.
 * register builds a key from MOD_ID and the name, then builds the block from settings that already
 * carry that key. When its flag is true, it also registers a class_1747 item for the block under a
 * key with the same name. Both fields here pass true. initialize is empty, and calling it only
 * forces these fields to run.
 */
package bunz.beaconpalette.block;

import static bunz.beaconpalette.BeaconPalette.MOD_ID;

import java.util.function.Function;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

@SuppressWarnings("MissingJavadocMethod")
public class Blocks {
	public static final class_2248 GLASS_PLATE_CONTAINER = register(
			"glass_plate_container",
			GlassPlateContainer::new,
			class_4970.class_2251.method_9637()
					.method_9626(class_2498.field_11537)
					.method_22488(),
			true
	);

	public static final class_2248 STAINER = register(
			"stainer",
			Stainer::new,
			class_4970.class_2251.method_9637()
					.method_22488(),
			true
	);

	/**
	 * The item key and block key reuse the same MOD_ID and name, so a block and its item share one
	 * id across the two key kinds.
	 */
	private static class_2248 register(String name, Function<class_4970.class_2251, class_2248> blockFactory, class_4970.class_2251 settings, boolean register) {
		// Create a registry key for the block
		class_5321<class_2248> blockKey = class_5321.method_29179(class_7924.field_41254, class_2960.method_60655(MOD_ID, name));
		// Create the block instance
		class_2248 block = blockFactory.apply(settings.method_63500(blockKey));

		// Sometimes, you may not want to register the block item
		if (register) {
			class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, class_2960.method_60655(MOD_ID, name));

			class_1747 blockItem = new class_1747(block, new class_1792.class_1793().method_63686(itemKey));
			class_2378.method_39197(class_7923.field_41178, itemKey, blockItem);
		}

		return class_2378.method_39197(class_7923.field_41175, blockKey, block);
	}

	public static void initialize() {
	}
}
