/*
 * Item type for plain glass plates, with no behaviour of its own.
 */
package bunz.beaconpalette.item;

import net.minecraft.class_1792;

public class GlassPlate extends class_1792 {
    public GlassPlate(class_1792.class_1793 settings) {
        super(settings);
    }
}
