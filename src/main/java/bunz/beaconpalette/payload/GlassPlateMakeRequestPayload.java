/*
 * Network payload carrying one item stack under the id glass_plate_make_request.
 */
package bunz.beaconpalette.payload;

import static bunz.beaconpalette.BeaconPalette.MOD_ID;

import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record GlassPlateMakeRequestPayload(class_1799 stack) implements class_8710 {

    public static final class_8710.class_9154<GlassPlateMakeRequestPayload> id = new class_8710.class_9154<GlassPlateMakeRequestPayload>(class_2960.method_60655(MOD_ID, "glass_plate_make_request"));
    /**
     * Encodes and decodes the record through its single stack field, using the item stack stream
     * codec.
     */
    public static final class_9139<class_9129, GlassPlateMakeRequestPayload> CODEC = class_9139.method_56434(
            class_1799.field_48349,
            GlassPlateMakeRequestPayload::stack,
            GlassPlateMakeRequestPayload::new
    );

    public class_8710.class_9154<? extends class_8710> method_56479(){
        return id;
    }
}
