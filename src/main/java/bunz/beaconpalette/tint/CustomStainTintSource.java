/*
 * Supplies item tint colors on the client. A stained glass plate takes the color stored in its
 * STAINED_COLOR component, and every other stack gets the configured default. CODEC reads and
 * writes that default under the key "default", and method_65387 returns the codec for this type.
 */
package bunz.beaconpalette.tint;

import bunz.beaconpalette.dataComponent.DataComponents;
import bunz.beaconpalette.item.Items;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10401;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_5699;
import net.minecraft.class_638;

import org.jetbrains.annotations.Nullable;

@Environment(EnvType.CLIENT)
public record CustomStainTintSource(int defaultColor) implements class_10401 {
    /**
     * A single-field map codec, so data of the form {"default": value} becomes a record with that
     * defaultColor, and the record writes back to the same form.
     */
    public static final MapCodec<CustomStainTintSource> CODEC = RecordCodecBuilder.mapCodec(
            instance -> instance.group(class_5699.field_54067.fieldOf("default").forGetter(CustomStainTintSource::defaultColor)).apply(instance, CustomStainTintSource::new)
    );

    /**
     * Assumes each stained plate stack carries a STAINED_COLOR component, since it is read without
     * a check.
     */
    @Override
    public int method_65389(class_1799 itemStack, @Nullable class_638 clientWorld, @Nullable class_1309 livingEntity) {
        // clientWorld and livingEntity are never consulted; the result depends only on the stack.
        if (itemStack.method_31574(Items.STAINED_GLASS_PLATE)) {
            return itemStack.method_58694(DataComponents.STAINED_COLOR).getColor();
        } else {
            return this.defaultColor;
        }
    }

    @Override
    public MapCodec<CustomStainTintSource> method_65387() {
        return CODEC;
    }
}
