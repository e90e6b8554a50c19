package bunz.beaconpalette.block.entity;

import static bunz.beaconpalette.BeaconPalette.MOD_ID;

import bunz.beaconpalette.block.Blocks;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class BlockEntities {
	public static final class_2591<GlassPlateContainerEntity> GLASS_PLATE_BLOCK_ENTITY_TYPE = register(
			"glass_plate_container",
			GlassPlateContainerEntity::new,
			Blocks.GLASS_PLATE_CONTAINER
	);

	public static final class_2591<StainerEntity> STAINER_ENTITY_TYPE = register(
			"stainer",
			StainerEntity::new,
			Blocks.STAINER
	);

	/**
	 * Registers the type under MOD_ID:name, built by the factory for the given blocks. Names match
	 * the block ids in Blocks. Reading Blocks fields here loads Blocks first.
	 */
	private static <T extends class_2586> class_2591<T> register(String name, FabricBlockEntityTypeBuilder.Factory<? extends T> entityFactory, class_2248... blocks) {
		class_2960 id = class_2960.method_60655(MOD_ID, name);
		return class_2378.method_10230(class_7923.field_41181, id, FabricBlockEntityTypeBuilder.create(entityFactory, blocks).build());
	}

	public static void initialize() {
	}
}
