/*
 * Registers the two menu types under the mod's namespace when this class is first loaded. Each
 * type is built from a handler's two-argument constructor and the feature set
 * class_7701.field_40182.
 */
package bunz.beaconpalette.screenHandler;

import static bunz.beaconpalette.BeaconPalette.MOD_ID;

import net.minecraft.class_1703;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3917;
import net.minecraft.class_7699;
import net.minecraft.class_7701;
import net.minecraft.class_7923;

public class ScreenHandlers {
    public static final class_3917<GlassPlateContainerScreenHandler> GLASS_PLATE_CONTAINER_SCREEN_HANDLER
            = register("glass_plate_container_screen_handler", GlassPlateContainerScreenHandler::new, class_7701.field_40182);
    public static final class_3917<StainerScreenHandler> STAINER_SCREEN_HANDLER
            = register("stainer_screen_handler", StainerScreenHandler::new, class_7701.field_40182);


    /**
     * Wraps the factory and feature set in a new class_3917, registers it in
     * class_7923.field_41187 under MOD_ID:id, and returns the registered value so the static
     * fields can hold it.
     */
    public static <T extends class_1703> class_3917<T> register(String id, class_3917.class_3918<T> factory, class_7699 requiredFeatures) {
        return class_2378.method_10230(class_7923.field_41187, class_2960.method_60655(MOD_ID, id), new class_3917<>(factory, requiredFeatures));
    }
}
