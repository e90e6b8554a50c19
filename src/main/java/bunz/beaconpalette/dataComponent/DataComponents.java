/*
 * Registers the mod's stained colour item component under the mod's namespace, with a codec so its
 * value can be saved and loaded.
 */
package bunz.beaconpalette.dataComponent;

import static bunz.beaconpalette.BeaconPalette.MOD_ID;

import com.mojang.serialization.Codec;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_9331;

public class DataComponents {
    public static final class_9331<StainedColor> STAINED_COLOR = register("stained_color", StainedColor.CODEC);

    public static <T> class_9331<T> register(String name, Codec<T> codec) {
        return class_2378.method_10230(class_7923.field_49658, class_2960.method_60655(MOD_ID, name), class_9331.<T>method_57873().method_57881(codec).method_57880());
    }

    /**
     * Left empty: calling it loads the class, which runs the STAINED_COLOR registration above.
     */
    public static void initialize() {}
}
