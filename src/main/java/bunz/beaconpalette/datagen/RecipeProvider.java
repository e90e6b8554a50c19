/*
 * Generates crafting recipes during data generation. For each registry lookup and exporter, an
 * anonymous recipe generator sends three shaped recipes to the exporter, and each is unlocked once
 * the player has its main 'g' ingredient. The first makes 16 glass plates per craft. The other two
 * each make one item: the glass plate container block and the stainer block.
 */
package bunz.beaconpalette.datagen;

import bunz.beaconpalette.block.Blocks;
import bunz.beaconpalette.item.Items;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricRecipeProvider;
import net.minecraft.class_1802;
import net.minecraft.class_2446;
import net.minecraft.class_7225;
import net.minecraft.class_7800;
import net.minecraft.class_8790;

@Environment(EnvType.CLIENT)
public class RecipeProvider extends FabricRecipeProvider {
    public RecipeProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
        super(output, registriesFuture);
    }

    @Override
    public String method_10321() {
        return "beacon-paletteRecipeProvider";
    }

    @Override
    protected class_2446 method_62766(class_7225.class_7874 registryLookup, class_8790 exporter) {
        return new class_2446(registryLookup, exporter) {
            @Override
            public void method_10419() {
                // The pattern "gg" is a single row of two cells, so two 'g' items placed side by
                // side give 16 plates.
                method_62747(class_7800.field_40642, Items.GLASS_PLATE, 16)
                        .method_10434('g', class_1802.field_8280)
                        .method_10439("gg")
                        .method_10429(method_32807(class_1802.field_8280), method_10426(class_1802.field_8280))
                        .method_10431(field_53721);
                // Eight 'g' items in a ring with the centre left empty give one container.
                method_62746(class_7800.field_40642, Blocks.GLASS_PLATE_CONTAINER.method_8389())
                        .method_10434('g', class_1802.field_8141)
                        .method_10439("ggg")
                        .method_10439("g g")
                        .method_10439("ggg")
                        .method_10429(method_32807(class_1802.field_8141), method_10426(class_1802.field_8141))
                        .method_10431(field_53721);

                // The 'g' items fill the right two columns of the top two rows, and three 's'
                // items fill the bottom row. The leading spaces keep the left column empty while
                // the grid stays three wide.
                method_62746(class_7800.field_40642, Blocks.STAINER.method_8389())
                        .method_10434('g', class_1802.field_8141)
                        .method_10434('s', class_1802.field_20389)
                        .method_10439(" gg")
                        .method_10439(" gg")
                        .method_10439("sss")
                        .method_10429(method_32807(class_1802.field_8141), method_10426(class_1802.field_8141))
                        .method_10431(field_53721);
            }
        };
    }
}
