/*
 * Common-side mod entry point. It builds one item group as a static field, and in onInitialize it
 * registers that group under BEACON_GENERATOR_GROUP_KEY. It then calls initialize on
 * DataComponents, Blocks, BlockEntities, Items and Payloads, in that order. Blocks.initialize and
 * BlockEntities.initialize have empty bodies, so calling them only loads their classes, which runs
 * their static registration fields.
 */
package bunz.beaconpalette;

import bunz.beaconpalette.block.Blocks;
import bunz.beaconpalette.block.entity.BlockEntities;
import bunz.beaconpalette.dataComponent.DataComponents;
import bunz.beaconpalette.item.Items;
import bunz.beaconpalette.payload.Payloads;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BeaconPalette implements ModInitializer {
	public final static String MOD_ID = "beacon-palette";

	// This logger is used to write text to the console and the log file.
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/**
	 * Key made from MOD_ID and the path item_group; onInitialize pairs it with
	 * BEACON_GENERATOR_GROUP.
	 */
	public static final class_5321<class_1761> BEACON_GENERATOR_GROUP_KEY =
			class_5321.method_29179(class_7923.field_44687.method_46765(), class_2960.method_60655(MOD_ID, "item_group"));

	/**
	 * Built once when the class loads, with the title Beacon Palette and an icon supplier that
	 * creates a new stack on each call. It is registered later, in onInitialize.
	 */
	public static final class_1761 BEACON_GENERATOR_GROUP =
			FabricItemGroup.builder()
					.method_47320(() -> new class_1799(class_1802.field_8668))
					.method_47321(class_2561.method_43470("Beacon Palette"))
					.method_47324();


	@Override
	public void onInitialize() {
		class_2378.method_39197(class_7923.field_44687, BEACON_GENERATOR_GROUP_KEY, BEACON_GENERATOR_GROUP);

		DataComponents.initialize();
		Blocks.initialize();
		BlockEntities.initialize();
		Items.initialize();
		Payloads.initialize();
	}
}
