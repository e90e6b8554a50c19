/*
 * Defines a block that owns a GlassPlateContainerEntity and opens that entity's screen when used.
 * method_10123 creates the entity for each placed position, and CODEC rebuilds the block from its
 * settings through the constructor. On the server, method_55766 checks the block entity, gets a
 * screen factory from the state and hands it to the player.
 */
package bunz.beaconpalette.block;

import bunz.beaconpalette.block.entity.GlassPlateContainerEntity;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3908;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

public class GlassPlateContainer extends class_2237 {
	public static final MapCodec<GlassPlateContainer> CODEC = GlassPlateContainer.method_54094(GlassPlateContainer::new);

	protected GlassPlateContainer(class_4970.class_2251 settings) {
		super(settings);
	}

	@Override
	public class_2586 method_10123(class_2338 pos, class_2680 state) {
		return new GlassPlateContainerEntity(pos, state);
	}

	@Override
	protected MapCodec<? extends class_2237> method_53969() {
		return CODEC;
	}

	@Override
	protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
		// On the client this returns early without opening anything. The screen is opened only on
		// the server side.
		if (world.field_9236) {
			return class_1269.field_52422;
		} else {
			// Without a matching block entity at pos, the superclass decides the result and no
			// screen is opened here.
			if (!(world.method_8321(pos) instanceof GlassPlateContainerEntity)) {
				return super.method_55766(state, world, pos, player, hit);
			}

			class_3908 screenHandlerFactory = state.method_26196(world, pos);

			// A null factory opens nothing, yet the use still returns field_5812.
			if (screenHandlerFactory != null) {
				player.method_17355(screenHandlerFactory);
			}

			return class_1269.field_5812;
		}
	}
}
