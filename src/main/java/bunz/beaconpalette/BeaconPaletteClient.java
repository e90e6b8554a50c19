/*
 * Client-side setup. It initializes screens and block entity renderers, puts GLASS_PLATE_CONTAINER
 * and STAINER on the class_1921.method_23583 layer, and registers the TimeTintSource and
 * CustomStainTintSource codecs under the MOD_ID ids time and color. It also hooks
 * ItemTooltipCallback so each STAINED_GLASS_PLATE tooltip gets one extra line naming the plate's
 * STAINED_COLOR, drawn in that color.
 */
package bunz.beaconpalette;

import bunz.beaconpalette.block.Blocks;
import bunz.beaconpalette.blockEntityRenderer.BlockEntityRenderers;
import bunz.beaconpalette.dataComponent.DataComponents;
import bunz.beaconpalette.dataComponent.StainedColor;
import bunz.beaconpalette.item.Items;
import bunz.beaconpalette.screen.Screens;
import bunz.beaconpalette.tint.CustomStainTintSource;
import bunz.beaconpalette.tint.TimeTintSource;
import bunz.beaconpalette.util.ColorSolution;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.class_10402;
import net.minecraft.class_1767;
import net.minecraft.class_1921;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2960;
import net.minecraft.class_5250;

@Environment(EnvType.CLIENT)
public class BeaconPaletteClient implements ClientModInitializer {
	/**
	 * One ColorSolution instance, created when this class loads and shared as
	 * BeaconPaletteClient.cs.
	 */
	public static final ColorSolution cs = new ColorSolution();

	@Override
	public void onInitializeClient() {
		Screens.initialize();
		BlockEntityRenderers.initialize();

		// Both blocks are mapped to the translucent layer.
		BlockRenderLayerMap.INSTANCE.putBlock(Blocks.GLASS_PLATE_CONTAINER, class_1921.method_23583());
		BlockRenderLayerMap.INSTANCE.putBlock(Blocks.STAINER, class_1921.method_23583());

		class_10402.field_55235.method_65325(class_2960.method_60655(BeaconPalette.MOD_ID, "time"), TimeTintSource.CODEC);
		class_10402.field_55235.method_65325(class_2960.method_60655(BeaconPalette.MOD_ID, "color"), CustomStainTintSource.CODEC);

		// Runs for every tooltip the client builds; stacks other than STAINED_GLASS_PLATE pass
		// through with list unchanged.
		ItemTooltipCallback.EVENT.register((itemStack, tooltipContext, tooltipType, list) -> {
			if (itemStack.method_31574(Items.STAINED_GLASS_PLATE)) {
				// Precondition: every STAINED_GLASS_PLATE stack carries STAINED_COLOR, since color
				// is used below with no null check.
				StainedColor color = itemStack.method_58694(DataComponents.STAINED_COLOR);
				class_2583 colorNameStyle = class_2583.field_24360;

				// A black plate has its name drawn in gray's color rather than its own.
				if (color.color() == class_1767.field_7963) {
					colorNameStyle = colorNameStyle.method_36139(class_1767.field_7944.method_7787());
				} else {
					// Every other color uses the value from StainedColor.getColor as the name's
					// color.
					colorNameStyle = colorNameStyle.method_36139(color.getColor());
				}

				class_5250 colorName = class_2561.method_43470(color.getName())
						.method_10862(colorNameStyle);

				// The prefix color: keeps its default style, and only the appended colorName
				// carries colorNameStyle.
				list.add(class_2561.method_43470("color: ").method_10852(colorName));
			}
		});
	}
}
