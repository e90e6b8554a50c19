/*
 * Tests whether a three-component point lies inside a fixed convex region made of 22 planes, each
 * of the form n·p + d. isInside evaluates the planes in turn and rejects the point at the first
 * one it lies above. Only a point on or below every plane passes. The class is marked for the
 * client environment only.
 */
package bunz.beaconpalette.util;

import java.util.Arrays;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class ColorRangeChecker {
    /**
     * A boundary plane: normal holds three coefficients matched by index to the point's
     * components, and d is the constant added to their dot product.
     */
    private record Plane(List<Double> normal, Double d) {
    }

    /**
     * The order of the planes affects only how soon a rejection happens, not the result, since
     * every plane must pass.
     */
    private final static List<Plane> planes = Arrays.asList(
            new Plane(Arrays.asList(0.9966471805668012, -0.07125241981047607, 0.04021803251524649), -240.2111611683347),
            new Plane(Arrays.asList(0.9949923540341643, -0.0870424882028332, 0.049130648896710295), -238.03644648254888),
            new Plane(Arrays.asList(0.7696038598720524, -0.4001351946114246, 0.497595945424916), -215.98625662015644),
            new Plane(Arrays.asList(0.09046425011943683, -0.36572712882510294, 0.9263152199395597), -164.5492462939867),
            new Plane(Arrays.asList(-0.36351642819372987, 0.9308717964668932, -0.03651718740226324), -137.58135187864414),
            new Plane(Arrays.asList(-0.06417366721275788, -0.29089985652074424, 0.9545988759225922), -152.3094079355719),
            new Plane(Arrays.asList(-0.08422939694962428, 0.9762789600016138, -0.19946127681249254), -177.31485064958198),
            new Plane(Arrays.asList(0.8200168351339387, -0.56684478160791, 0.07911626672688399), -133.9224316376179),
            new Plane(Arrays.asList(0.7480894028779451, -0.6630658243345954, 0.026569868294796788), -102.17236198232925),
            new Plane(Arrays.asList(0.17681050727339445, 0.327470605551201, -0.9281708070272705), -59.025100417838104),
            new Plane(Arrays.asList(0.04231033314312765, 0.10010849784580508, -0.994076518366858), 5.479058355737045),
            new Plane(Arrays.asList(0.048420501253154925, -0.1475152083311913, -0.987873837273464), 35.47358313528737),
            new Plane(Arrays.asList(0.05137595255926512, -0.15403660376561196, -0.986728552439314), 35.53920111548142),
            new Plane(Arrays.asList(0.3991858291140092, -0.9073921735047303, 0.13149189061277589), -33.51335778613351),
            new Plane(Arrays.asList(-0.4463848303573789, 0.8919640573392708, -0.07169870041834818), -118.14092941180158),
            new Plane(Arrays.asList(-0.792526591349959, -0.25402548410870956, 0.5544119906951426), -29.42471001778445),
            new Plane(Arrays.asList(-0.25188590408599987, -0.38793346022177977, 0.8866008807592823), -109.22952018883697),
            new Plane(Arrays.asList(-0.7552439323939983, 0.4340404436641562, -0.4911369420496408), 25.522420260803575),
            new Plane(Arrays.asList(-0.6615964978629099, 0.3776613341967444, -0.6478132374907659), 29.611956583514072),
            new Plane(Arrays.asList(-0.8926449596028029, -0.3380179136029658, 0.2982094334175369), 25.848312020188573),
            new Plane(Arrays.asList(-0.27041353142650165, -0.9081118427553334, 0.31970205358890186), 23.627068082839457),
            new Plane(Arrays.asList(0.11276836816843967, -0.9919677292542234, 0.05730025531223316), 23.605873046184037)
            );

    // A point is inside when it lies on the non-positive side of every plane
    public static boolean isInside(List<Integer> point) {
        for (Plane plane : planes) {
            // Starts from d and adds each normal component times the matching point component. For
            // [0, 0, 0], v is just d, which stays negative for the first ten planes and reaches
            // 5.479 at the eleventh, so the origin is outside.
            double v = plane.d;
            // Only components 0 to 2 are read, so the point needs at least three entries; any
            // extra entries are ignored.
            for (int i = 0; i < 3; i++) {
                v += plane.normal.get(i) * point.get(i);
            }
            // The 1e-6 slack lets a point lying on a face still count as inside when its sum
            // rounds to a tiny positive value.
            if (v > 1e-6) return false;
        }
        return true;
    }
}
