/*
 * Item type the beacon mixin recognises by class to give a cycling hue.
 */
package bunz.beaconpalette.item;

import net.minecraft.class_1792;

public class RainbowGlassPlate extends class_1792 {
    public RainbowGlassPlate(class_1792.class_1793 settings) {
        super(settings);
    }
}
