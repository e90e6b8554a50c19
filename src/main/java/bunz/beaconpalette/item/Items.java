/*
 * Creates and registers the mod's three plate items when the class loads, each under the mod's
 * namespace. One helper does the registering: it builds the registry key first, puts it into the
 * settings, builds the item from those settings, and then registers the item under that key. The
 * stained plate is given a default stained colour component, which the beacon beam mixin reads.
 * Calling initialize adds entries to the mod's item group.
 */
package bunz.beaconpalette.item;

import bunz.beaconpalette.BeaconPalette;
import bunz.beaconpalette.block.Blocks;
import bunz.beaconpalette.dataComponent.DataComponents;
import bunz.beaconpalette.dataComponent.StainedColor;

import java.util.function.Function;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_10712;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9334;

public class Items {
    public static final class_1792 GLASS_PLATE = register("glass_plate", GlassPlate::new, new class_1792.class_1793());
    /**
     * Because the default component values are set here, every stack of this item starts with a
     * StainedColor and a second preset component.
     */
    public static final class_1792 STAINED_GLASS_PLATE = register("stained_glass_plate", StainedGlassPlate::new, new class_1792.class_1793().method_57349(DataComponents.STAINED_COLOR, StainedColor.getDefault()).method_57349(class_9334.field_56400, class_10712.field_56318));
    public static final class_1792 RAINBOW_GLASS_PLATE = register("rainbow_glass_plate", RainbowGlassPlate::new, new class_1792.class_1793());

    public static class_1792 register(String name, Function<class_1792.class_1793, class_1792> itemFactory, class_1792.class_1793 settings) {
        // Create the item key.
        class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, class_2960.method_60655(BeaconPalette.MOD_ID, name));

        // Create the item instance.
        class_1792 item = itemFactory.apply(settings.method_63686(itemKey));

        // Register the item.
        class_2378.method_39197(class_7923.field_41178, itemKey, item);

        return item;
    }

    /**
     * Only these four entries are added. STAINED_GLASS_PLATE is not listed, so it does not appear
     * in this group.
     */
    public static void initialize() {
        // Add the items to the item group.
        ItemGroupEvents.modifyEntriesEvent(BeaconPalette.BEACON_GENERATOR_GROUP_KEY).register(itemGroup -> {
            itemGroup.method_45421(GLASS_PLATE);
            itemGroup.method_45421(RAINBOW_GLASS_PLATE);
            itemGroup.method_45421(Blocks.GLASS_PLATE_CONTAINER.method_8389());
            itemGroup.method_45421(Blocks.STAINER.method_8389());
        });
    }
}
