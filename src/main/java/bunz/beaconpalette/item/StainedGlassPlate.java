/*
 * Item type whose stacks the beacon mixin tints with their stained colour.
 */
package bunz.beaconpalette.item;

import net.minecraft.class_1792;

public class StainedGlassPlate extends class_1792 {
    public StainedGlassPlate(class_1792.class_1793 settings) {
        super(settings);
    }
}
