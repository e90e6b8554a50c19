/*
 * Circular HSV color picker drawn pixel by pixel. Hue comes from the angle around the center,
 * saturation from the distance to the center over the radius, and value from brightness / 100. A
 * click inside the disk moves the selection. A drag moves it too, pulled back onto the rim when
 * the pointer is outside. Clicks, drags and setBrightness all call the single listener, which
 * reads the choice through getValue.
 */
package bunz.beaconpalette.screen.widget;

import bunz.beaconpalette.util.ColorConverter;
import bunz.beaconpalette.util.ColorRangeChecker;

import java.util.Arrays;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_6382;

import org.jetbrains.annotations.Nullable;

@Environment(value= EnvType.CLIENT)
public class Palette extends class_339 {
    /**
     * Used as both width and height; center is its integer half, so 75 gives 37.
     */
    private int size;
    private int center;
    /**
     * Offsets of the selected pixel from center. The starting 0, 0 gives saturation 0.
     */
    private int offsetX = 0;
    private int offsetY = 0;
    private int brightness = 100;
    /**
     * Only one listener is kept; setListener replaces any earlier one.
     */
    private Runnable listener = null;

    public Palette(int x, int y, int size, class_2561 message) {
        super(x, y, size, size, message);
        this.size = size;
        this.center = size / 2;
    }

    @Override
    protected void method_47399(class_6382 builder) {

    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float deltaTicks) {
        // Fills size squared single-pixel rectangles each frame, so 5625 for a size of 75.
        for(int i = 0; i < size; i++) {
            for(int j = 0; j < size; j++) {
                var hsv = getPaletteColor(i - center, j - center);
                // Corners outside the disk yield null and stay undrawn.
                if(hsv == null) continue;
                int drawColor = ColorConverter.HSV2INT(hsv);
                // Colors outside the reachable range are drawn with altered alpha
                if(!ColorRangeChecker.isInside(ColorConverter.HSV2RGB(hsv))) {
                    drawColor += 0x78000000;
                }
                context.method_25294(method_46426() + i, method_46427() + j, method_46426() + i + 1, method_46427() + j + 1, drawColor);
            }
        }
        // Never null here, because clicks accept only offsets inside the disk and drags scale them
        // to the rim.
        var selectedColor = getPaletteColor(offsetX, offsetY);
        // The marker outline turns black when the value is above 0.8 and the hue is within 15
        // degrees of 60, 180 or 300, or the saturation is under 0.3. For example, hue 70 at full
        // brightness gets black. Otherwise the outline is white.
        boolean darkRect = selectedColor.get(2) > 0.8;
        darkRect &= Math.abs(selectedColor.get(0) - 60) < 15
                || Math.abs(selectedColor.get(0) - 180) < 15
                || Math.abs(selectedColor.get(0) - 300) < 15
                || selectedColor.get(1) < 0.3;
        // Draws a 3 by 3 square around the selected pixel, then the next call repaints its middle
        // pixel with the selected color.
        context.method_25294(method_46426() + center + offsetX - 1, method_46427() + center + offsetY - 1, method_46426() + center + offsetX - 1 + 3, method_46427() + center + offsetY - 1 + 3, darkRect ? 0xff000000 : 0xffffffff);
        context.method_25294(method_46426() + center + offsetX, method_46427() + center + offsetY, method_46426() + center + offsetX + 1, method_46427() + center + offsetY + 1, ColorConverter.HSV2INT(selectedColor));
    }

    @Nullable
    private List<Double> getPaletteColor(int ox, int oy) {
        double radius =  size / 2.0;
        double dist = Math.hypot(ox, oy);
        if(dist > radius) return null;
        double S = dist / radius;
        double V = brightness / 100.0;
        // Hue runs clockwise from the top. Right of center (r, 0) gives atan2(-r, 0) = -π/2 and so
        // 90; below gives 180; left gives 270; straight up gives atan2(0, -r) = π and so 360.
        double H = Math.toDegrees(Math.atan2(-ox, oy) + Math.PI);
        return Arrays.asList(H, S, V);
    }

    public void setBrightness(int v) {
        brightness = v;
        onValueChange();
    }

    public List<Double> getValue() {
        return getPaletteColor(offsetX, offsetY);
    }

    @Override
    public void method_25348(double mouseX, double mouseY) {
        super.method_25348(mouseX, mouseY);
        // The cast truncates toward zero. A click outside the disk keeps the old offsets but still
        // calls the listener.
        final int newOX = (int) (mouseX - method_46426() - center);
        final int newOY = (int) (mouseY - method_46427() - center);
        if(getPaletteColor(newOX, newOY) != null) {
            offsetX = newOX;
            offsetY = newOY;
        }
        onValueChange();
    }

    @Override
    protected void method_25349(double mouseX, double mouseY, double deltaX, double deltaY) {
        super.method_25349(mouseX, mouseY, deltaX, deltaY);
        final int newOX = (int) (mouseX - method_46426() - center);
        final int newOY = (int) (mouseY - method_46427() - center);
        double dist = Math.hypot(newOX, newOY);
        double radius =  size / 2.0;
        // Pulls far drags onto the rim. With size 75 the radius is 37.5, so a drag to (75, 0) has
        // ratio 0.5 and lands at 37.5, floored to 37.
        double scaleRatio = dist <= radius ? 1.0 : radius / dist;
        // Rounding toward zero on both signs keeps the scaled point within the radius.
        offsetX = (int)(newOX > 0 ? Math.floor(newOX * scaleRatio) : Math.ceil(newOX * scaleRatio));
        offsetY = (int)(newOY > 0 ? Math.floor(newOY * scaleRatio) : Math.ceil(newOY * scaleRatio));
        onValueChange();
    }

    private void onValueChange() {
        if(listener != null) listener.run();
    }

    public void setListener(Runnable l) {
        listener = l;
    }
}
