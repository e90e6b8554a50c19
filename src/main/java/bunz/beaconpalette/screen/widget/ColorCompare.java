/*
 * Small two-part swatch widget comparing a target color with the current color. setTarget and
 * setCurrent each store a packed int and rebuild the tooltip, which shows both values as six hex
 * digits and an error figure. The error figure is the square root of class_2382.method_10262
 * between the two RGB vectors from ColorConverter.INT2RGB.
 */
package bunz.beaconpalette.screen.widget;

import bunz.beaconpalette.util.ColorConverter;

import java.util.Arrays;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2382;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_5250;
import net.minecraft.class_6382;
import net.minecraft.class_7919;

@Environment(value= EnvType.CLIENT)
public class ColorCompare extends class_339 {
    /**
     * -1 has all bits set, so until a setter runs the tooltip shows #ffffff for both colors.
     */
    private int targetColor = -1;
    private int currentColor = -1;

    public ColorCompare(int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
        // Built here so the widget has a tooltip before either setter is called.
        updateTooltip();
    }

    @Override
    protected void method_47399(class_6382 builder) {

    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float deltaTicks) {
        // Integer halves: width 16 gives 8 px per side; an odd width such as 15 gives 7 px left
        // and 8 px right.
        context.method_25294(method_46426(), method_46427(), method_46426() + field_22758 / 2, method_46427() + field_22759, targetColor);
        context.method_25294(method_46426() + field_22758 / 2, method_46427(), method_46426() + field_22758, method_46427() + field_22759, currentColor);
    }

    private void updateTooltip() {
        class_5250 tooltipContent = class_2561.method_43473();
        tooltipContent.method_10852(class_2561.method_43470("target: "));
        // The mask drops the top byte so exactly six hex digits print.
        tooltipContent.method_10852(class_2561.method_43470("#%06x".formatted(targetColor & 0xffffff)).method_54663(targetColor));
        tooltipContent.method_10852(class_2561.method_43470("\n"));
        tooltipContent.method_10852(class_2561.method_43470("current: "));
        tooltipContent.method_10852(class_2561.method_43470("#%06x".formatted(currentColor & 0xffffff)).method_54663(currentColor));
        tooltipContent.method_10852(class_2561.method_43470("\n"));

        var targetColorRGB = ColorConverter.INT2RGB(targetColor);
        var targetColorVec = new class_2382(targetColorRGB.get(0), targetColorRGB.get(1), targetColorRGB.get(2));
        var currentColorRGB = ColorConverter.INT2RGB(currentColor);
        var currentColorVec = new class_2382(currentColorRGB.get(0), currentColorRGB.get(1), currentColorRGB.get(2));
        double err = Math.sqrt(targetColorVec.method_10262(currentColorVec));
        tooltipContent.method_10852(class_2561.method_43470("err: "));
        // The error text's hue is 0 and its saturation is err / 100, capped at 1. An err of 0
        // gives saturation 0, 50 gives 0.5, and 100 or more gives full saturation.
        tooltipContent.method_10852(class_2561.method_43470("%.2f".formatted(err)).method_54663(ColorConverter.HSV2INT(Arrays.asList(0.0, Math.min(err / 100.0, 1.0), 1.0))));

        method_47400(class_7919.method_47407(tooltipContent));
    }

    public void setTarget(int color) {
        targetColor = color;
        updateTooltip();
    }

    public void setCurrent(int color) {
        currentColor = color;
        updateTooltip();
    }
}
