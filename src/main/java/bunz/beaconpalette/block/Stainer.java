/*
 * Wires a block with a single FACING property to StainerEntity, which method_10123 creates for
 * each position. Placement, rotation and mirroring each derive FACING from the context or the
 * current state. method_9530 builds the shape from FACING. method_55766 opens the screen on the
 * server only, and only when the entity at pos is a StainerEntity.
 */
package bunz.beaconpalette.block;

import bunz.beaconpalette.block.entity.StainerEntity;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_10;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2754;
import net.minecraft.class_3726;
import net.minecraft.class_3908;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

public class Stainer extends class_2237 {
	/**
	 * Codec built from the constructor reference and returned by method_53969.
	 */
	public static final MapCodec<Stainer> CODEC = Stainer.method_54094(Stainer::new);
	public static final class_2754<class_2350> FACING = class_2741.field_12481;

	protected Stainer(class_4970.class_2251 settings) {
		super(settings);

		// The default state faces north.
		this.method_9590(this.method_9564().method_11657(FACING, class_2350.field_11043));
	}

	@Override
	public class_2586 method_10123(class_2338 pos, class_2680 state) {
		return new StainerEntity(pos, state);
	}

	@Override
	protected MapCodec<? extends class_2237> method_53969() {
		return CODEC;
	}

	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		// Adding FACING here is what lets the constructor and the other overrides read and set it
		// on this block's states.
		builder.method_11667(FACING);
	}

	@Override
	public class_2680 method_9605(class_1750 ctx) {
		// FACING is the placement context's method_8042 direction passed through method_10153.
		return this.method_9564().method_11657(FACING, ctx.method_8042().method_10153());
	}

	@Override
	protected class_2680 method_9598(class_2680 state, class_2470 rotation) {
		return state.method_11657(FACING, rotation.method_10503(state.method_11654(FACING)));
	}

	@Override
	protected class_2680 method_9569(class_2680 state, class_2415 mirror) {
		return state.method_26186(mirror.method_10345(state.method_11654(FACING)));
	}

	@Override
	protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
		// The base plate covers the whole footprint and the bottom 3/16 of the height, from 0 to
		// 0.1875.
		class_265 basePlateVoxelShape = class_259.method_1081(0.0, 0, 0.0, 1.0, 3.0 / 16.0, 1.0);
		// The tank is 10/16 tall and 5/16 deep against one edge per facing. For example,
		// field_11043 spans x from 0 to 0.3125, and field_11035 spans x from 11/16 (0.6875) to 1.
		class_265 tankVoxelShape = switch (state.method_11654(FACING)) {
			case field_11043 -> class_259.method_1081(0.0, 0, 0.0, 5.0 / 16.0, 10.0 / 16.0, 1.0);
			case field_11035 -> class_259.method_1081(11.0 / 16.0, 0, 0.0, 1.0, 10.0 / 16.0, 1.0);
			case field_11034 -> class_259.method_1081(0.0, 0, 0.0, 1.0, 10.0 / 16.0, 5.0 / 16.0);
			case field_11039 -> class_259.method_1081(0.0, 0, 11.0 / 16.0, 1.0, 10.0 / 16.0, 1.0);
			default -> class_259.method_1073();
		};

		return class_259.method_1084(basePlateVoxelShape, tankVoxelShape);
	}

	@Override
	protected boolean method_9516(class_2680 state, class_10 type) {
		return false;
	}

	@Override
	protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
		// On the client it returns field_52422 at once and opens nothing; the server does the
		// actual work.
		if (world.field_9236) {
			return class_1269.field_52422;
		} else {
			// If the entity at pos is missing or of another type, handling falls back to the
			// superclass.
			if (!(world.method_8321(pos) instanceof StainerEntity)) {
				return super.method_55766(state, world, pos, player, hit);
			}

			class_3908 screenHandlerFactory = state.method_26196(world, pos);

			// A null factory opens nothing, yet field_5812 is still returned below.
			if (screenHandlerFactory != null) {
				player.method_17355(screenHandlerFactory);
			}

			return class_1269.field_5812;
		}
	}


}
