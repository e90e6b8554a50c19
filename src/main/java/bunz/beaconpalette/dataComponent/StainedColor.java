/*
 * Holds one dye colour as an item component, stored as a single "color" field. It adds a tooltip
 * line showing the colour's name, drawn in that colour.
 */
package bunz.beaconpalette.dataComponent;

import bunz.beaconpalette.BeaconPalette;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Consumer;

import net.minecraft.class_1767;
import net.minecraft.class_1792;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_9299;
import net.minecraft.class_9473;

public record StainedColor(class_1767 color) implements class_9299 {
    public static final Codec<StainedColor> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            class_1767.field_41600.fieldOf("color").forGetter(StainedColor::color)
    ).apply(instance, StainedColor::new));


    /**
     * Items gives every new stained glass plate stack this value, so the component is present
     * before any recolouring.
     */
    public static StainedColor getDefault() {
        return new StainedColor(class_1767.field_7952);
    }


    public String getName() {
        return this.color.method_7792();
    }

    public int getColor() {
        return this.color.method_7787();
    }

    /**
     * Logs the name on every call, then passes one text line to the consumer, styled with the
     * dye's integer colour from getColor.
     */
    @Override
    public void method_57409(class_1792.class_9635 context, Consumer<class_2561> textConsumer, class_1836 type, class_9473 components) {
        BeaconPalette.LOGGER.info(getName());
        textConsumer.accept(class_2561.method_43470(getName()).method_54663(getColor()));
    }
}
