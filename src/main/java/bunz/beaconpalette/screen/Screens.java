/*
 * Binds each of the two handler types in ScreenHandlers to its client screen's constructor through
 * class_3929.method_17542, so opening either handler builds the matching screen.
 */
package bunz.beaconpalette.screen;

import bunz.beaconpalette.screenHandler.ScreenHandlers;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_3929;

@Environment(value= EnvType.CLIENT)
public class Screens {
    public static void initialize() {
        class_3929.method_17542(ScreenHandlers.GLASS_PLATE_CONTAINER_SCREEN_HANDLER, GlassPlateContainerHandledScreen::new);
        class_3929.method_17542(ScreenHandlers.STAINER_SCREEN_HANDLER, StainerHandledScreen::new);
    }
}
