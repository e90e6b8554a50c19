/*
 * A client-side tint source that cycles a color around the hue wheel as the world's method_8510
 * value grows, and falls back to a configured default when no world is given. Its codec stores
 * only that default, under "default".
 */
package bunz.beaconpalette.tint;

import bunz.beaconpalette.util.ColorConverter;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Arrays;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10401;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_5699;
import net.minecraft.class_638;

import org.jetbrains.annotations.Nullable;

@Environment(EnvType.CLIENT)
public record TimeTintSource(int defaultColor) implements class_10401 {
    /**
     * Same single-field layout as CustomStainTintSource's codec; only defaultColor is stored.
     */
    public static final MapCodec<TimeTintSource> CODEC = RecordCodecBuilder.mapCodec(
            instance -> instance.group(class_5699.field_54067.fieldOf("default").forGetter(TimeTintSource::defaultColor)).apply(instance, TimeTintSource::new));

    /**
     * Without a world, defaultColor is used. Otherwise the hue is the world time modulo 360, at
     * full saturation and brightness: 1000 gives hue 280, which becomes 0xFFAA00FF.
     */
    @Override
    public int method_65389(class_1799 itemStack, @Nullable class_638 clientWorld, @Nullable class_1309 livingEntity) {
        if (clientWorld == null) {
            return this.defaultColor;
        } else {
            // A long taken modulo a double yields a hue in [0, 360) for non-negative values. At
            // 120 the hue is 120, HSV2RGB gives [0, 255, 0] and the result is 0xFF00FF00.
            return ColorConverter.HSV2INT(Arrays.asList(clientWorld.method_8510() % 360d, 1d, 1d));
        }
    }

    @Override
    public MapCodec<TimeTintSource> method_65387() {
        return CODEC;
    }
}
