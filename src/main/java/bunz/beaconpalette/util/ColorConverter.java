/*
 * Converts colors between packed ints, RGB lists with components 0–255, and HSV lists with hue in
 * degrees and saturation and value in 0–1. HSV2INT chains HSV2RGB into RGB2INT. For in-range
 * inputs its packed result has alpha 0xFF.
 */
package bunz.beaconpalette.util;

import java.util.Arrays;
import java.util.List;

public class ColorConverter {
    public static List<Integer> INT2RGB(int c) {
        // Alpha is dropped: 0x80FF8000 gives [255, 128, 0].
        return Arrays.asList((c & 0xff0000) >> 16, (c & 0xff00) >> 8, (c & 0xff) >> 0);
    }

    public static int RGB2INT(List<Integer> rgb) {
        // Components are added rather than OR-ed, so each must stay within 0–255 or it spills into
        // the next byte. [255, 128, 0] gives 0xFFFF8000.
        return 0xFF000000 +
                (rgb.get(0) << 16) +
                (rgb.get(1) << 8) +
                rgb.get(2);
    }

    public static List<Integer> HSV2RGB(List<Double> hsv) {
        double H = hsv.get(0);
        double S = hsv.get(1);
        double V = hsv.get(2);

        // hi picks the 60-degree sector and f the position inside it. At H 30, S 1, V 1 that is hi
        // 0 and f 0.5, so p is 0 and t is 0.5, giving [255, 128, 0].
        int hi = (int) (H / 60);
        double f = H / 60 - hi;
        double p = V * (1 - S);
        double q = V * (1 - f * S);
        double t = V * (1 - (1 - f) * S);

        switch (hi) {
            case 0:
            // A hue of exactly 360 falls in sector 6 and is handled like sector 0.
            case 6:
                return Arrays.asList((int) (Math.round(V * 255)), (int) (Math.round(t * 255)), (int) (Math.round(p * 255)));
            case 1:
                return Arrays.asList((int) (Math.round(q * 255)), (int) (Math.round(V * 255)), (int) (Math.round(p * 255)));
            case 2:
                return Arrays.asList((int) (Math.round(p * 255)), (int) (Math.round(V * 255)), (int) (Math.round(t * 255)));
            case 3:
                return Arrays.asList((int) (Math.round(p * 255)), (int) (Math.round(q * 255)), (int) (Math.round(V * 255)));
            case 4:
                return Arrays.asList((int) (Math.round(t * 255)), (int) (Math.round(p * 255)), (int) (Math.round(V * 255)));
            case 5:
                return Arrays.asList((int) (Math.round(V * 255)), (int) (Math.round(p * 255)), (int) (Math.round(q * 255)));
            // Hues that land outside sectors 0 to 6, such as 420 in sector 7, come back as white.
            default:
                return Arrays.asList(255, 255, 255);
        }
    }

    public static List<Double> RGB2HSV(List<Integer> rgb) {
        double R = rgb.get(0) / 255d;
        double G = rgb.get(1) / 255d;
        double B = rgb.get(2) / 255d;

        // Ties go to the first branch that matches, so every grey takes the red branch. That
        // leaves the green and blue branches with a maximum above the minimum, so their divisions
        // never hit zero.
        if (R >= G && R >= B) {
            double V = R;
            double min = (G > B) ? B : G;
            double S = (V == 0) ? 0 : ((V - min) / V);
            // A grey (all three equal) has no hue; 0 keeps it from being 0/0.
            double H = (V == min) ? 0 : 60 * (G - B) / (V - min);
            // The red branch gives a negative hue when B > G. [255, 0, 128] gives about -30.1,
            // which adding 360 and taking the remainder turns into about 329.9.
            return Arrays.asList((H + 360) % 360, S, V);
        } else if (G >= R && G >= B) {
            double V = G;
            double min = (R > B) ? B : R;
            double S = (V == 0) ? 0 : ((V - min) / V);
            double H = 120 + 60 * (B - R) / (V - min);
            return Arrays.asList((H + 360) % 360, S, V);

        } else {
            double V = B;
            double min = (R > G) ? G : R;
            double S = (V == 0) ? 0 : ((V - min) / V);
            double H = 240 + 60 * (R - G) / (V - min);
            return Arrays.asList((H + 360) % 360, S, V);
        }
    }

    public static int HSV2INT(List<Double> hsv) {
        return ColorConverter.RGB2INT(ColorConverter.HSV2RGB(hsv));
    }
}
