/*
 * Checks ColorConverter against hand-worked HSV, RGB and packed-int values, and checks that
 * ColorRangeChecker.isInside accepts the colour of every class_1767 value but not pure red.
 */
package bunz.beaconpalette.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.class_1767;

import org.junit.jupiter.api.Test;

class ColorRulesTest {
    @Test
    void hsvToRgbCoversEachSectorAndHue360() {
        // Each hue here is the middle of one 60-degree sector, so the rising or falling channel is
        // 127.5, which the expected 128 shows is rounded up.
        assertEquals(List.of(255, 128, 0), ColorConverter.HSV2RGB(List.of(30.0, 1.0, 1.0)));
        assertEquals(List.of(128, 255, 0), ColorConverter.HSV2RGB(List.of(90.0, 1.0, 1.0)));
        assertEquals(List.of(0, 255, 128), ColorConverter.HSV2RGB(List.of(150.0, 1.0, 1.0)));
        assertEquals(List.of(0, 128, 255), ColorConverter.HSV2RGB(List.of(210.0, 1.0, 1.0)));
        assertEquals(List.of(128, 0, 255), ColorConverter.HSV2RGB(List.of(270.0, 1.0, 1.0)));
        assertEquals(List.of(255, 0, 128), ColorConverter.HSV2RGB(List.of(330.0, 1.0, 1.0)));
        assertEquals(List.of(255, 0, 0), ColorConverter.HSV2RGB(List.of(360.0, 1.0, 1.0)));
        // Zero saturation gives grey: 0.5 of 255 is 127.5, so 0x80 in each channel, under a full
        // 0xFF alpha.
        assertEquals(0xFF808080, ColorConverter.HSV2INT(List.of(0.0, 0.0, 0.5)));
    }

    @Test
    void rgbToHsvWrapsANegativeHueAndGivesGreyHueZero() {
        List<Double> hsv = ColorConverter.RGB2HSV(List.of(255, 0, 51));
        // Red is the max with a spread of 255, so the hue is 60 * (0 - 51) / 255 = -12, which must
        // wrap to 348.
        assertEquals(348.0, hsv.get(0), 1e-9);
        assertEquals(1.0, hsv.get(1), 1e-9);
        assertEquals(1.0, hsv.get(2), 1e-9);
        // White has its max equal to its min, so hue and saturation must both come out as 0.
        assertEquals(List.of(0.0, 0.0, 1.0), ColorConverter.RGB2HSV(List.of(255, 255, 255)));
        assertEquals(List.of(255, 255, 255), ColorConverter.HSV2RGB(ColorConverter.RGB2HSV(List.of(255, 255, 255))));
    }

    @Test
    void intToRgbDropsAlpha() {
        assertEquals(List.of(18, 171, 52), ColorConverter.INT2RGB(0xFF12AB34));
    }

    @Test
    void everyDyeColourIsInsideTheReachableRangeAndPureRedIsNot() {
        for (class_1767 dye : class_1767.values()) {
            assertTrue(ColorRangeChecker.isInside(ColorConverter.INT2RGB(dye.method_7787())), dye.method_7792());
        }
        assertFalse(ColorRangeChecker.isInside(List.of(255, 0, 0)));
    }
}
