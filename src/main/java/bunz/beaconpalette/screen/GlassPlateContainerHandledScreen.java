/*
 * Client-only container screen for GlassPlateContainerScreenHandler. It draws the vanilla hopper
 * texture as its background at field_2776, field_2800, and changes two layout fields in the
 * constructor.
 */
package bunz.beaconpalette.screen;

import bunz.beaconpalette.screenHandler.GlassPlateContainerScreenHandler;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_1921;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;

@Environment(value= EnvType.CLIENT)
public class GlassPlateContainerHandledScreen extends class_465<GlassPlateContainerScreenHandler> {
    private static final class_2960 TEXTURE = class_2960.method_60656("textures/gui/container/hopper.png");

    public GlassPlateContainerHandledScreen(GlassPlateContainerScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
        // method_2389 reads field_2779 back as the second size argument of the texture draw, next
        // to field_2792, so 133 bounds how much of the 256 by 256 sheet is copied.
        field_2779 = 133;
        field_25270 = 39;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
    }

    @Override
    protected void method_2389(class_332 context, float deltaTicks, int mouseX, int mouseY) {
        // Reuses the vanilla hopper GUI texture as background.
        context.method_25290(class_1921::method_62276, TEXTURE, field_2776, field_2800, 0.0f, 0.0f, field_2792, field_2779, 256, 256);
    }
}
