/*
 * Mixes into the beacon block entity and wraps each call that extends the current beam segment
 * during the beacon's tick. If the scanned block holds a glass plate container entity, the colours
 * of its plates are blended into one colour. If that colour differs from the current segment's, a
 * new segment of that colour is appended to the beacon's own segment list, which is reached by
 * casting the beacon to this class, and the height increase is skipped. In every other case the
 * original call runs.
 */
package bunz.beaconpalette.mixin;

import bunz.beaconpalette.block.entity.GlassPlateContainerEntity;
import bunz.beaconpalette.dataComponent.DataComponents;
import bunz.beaconpalette.dataComponent.StainedColor;
import bunz.beaconpalette.item.RainbowGlassPlate;
import bunz.beaconpalette.item.StainedGlassPlate;
import bunz.beaconpalette.util.ColorConverter;

import com.llamalad7.mixinextras.injector.v2.WrapWithCondition;
import com.llamalad7.mixinextras.sugar.Local;
import com.llamalad7.mixinextras.sugar.ref.LocalRef;

import java.util.Arrays;
import java.util.List;

import net.minecraft.class_10633;
import net.minecraft.class_1275;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2580;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3908;
import net.minecraft.class_9848;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_2580.class)
public abstract class ExtraBeamColor extends class_2586 implements class_3908, class_1275, class_10633 {

    @Shadow
    private List<class_10633.class_2581> field_19178;

    // Recolours the beam when it passes a glass plate container holding coloured plates
    @WrapWithCondition(method = "tick(Lnet/minecraft/world/World;Lnet/minecraft/util/math/BlockPos;Lnet/minecraft/block/BlockState;Lnet/minecraft/block/entity/BeaconBlockEntity;)V",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/block/entity/BeamEmitter$BeamSegment;increaseHeight()V"))
    private static boolean recolorBeam(class_10633.class_2581 instance,
                                       @Local LocalRef<class_10633.class_2581> beamSegment,
                                       @Local class_2580 beacon,
                                       @Local class_1937 world,
                                       @Local(ordinal = 1) class_2338 blockPos) {
        // Only glass plate container entities trigger recolouring. With any other block, the
        // segment grows as usual.
        if(world.method_8321(blockPos) != null && world.method_8321(blockPos) instanceof GlassPlateContainerEntity entity) {
            ExtraBeamColor accessor = ((ExtraBeamColor)(Object)beacon);
            List<class_1799> slots = entity.plateSlots;
            int newColor = -1;
            // When more than one segment exists, the current colour is the starting point, so the
            // plates tint the existing beam. With only the first segment, the start is -1 and the
            // plates alone decide the colour.
            if(accessor.field_19178.size() > 1) {
                newColor = beamSegment.get().method_10944();
            }
            for(class_1799 stack : slots) {
                // -1 means no colour, so empty slots and other items are ignored. An item colour
                // that happens to equal -1 is treated the same way.
                int itemColor = -1;
                if(stack.method_7909() instanceof StainedGlassPlate) {
                    itemColor = stack.method_58694(DataComponents.STAINED_COLOR).getColor();
                }
                else if(stack.method_7909() instanceof RainbowGlassPlate) {
                    // Hue is the world time mod 360 at full saturation and value, so it
                    // repeats every 360 ticks.
                    itemColor = ColorConverter.HSV2INT(Arrays.asList(((double)world.method_8510())%360, 1.0, 1.0));
                }
                if(itemColor != -1) {
                    if(newColor == -1) {
                        newColor = itemColor;
                    }
                    else {
                        // Each further colour is mixed with the running colour, slot by slot in
                        // order. Plates a, b, c give mix(mix(a, b), c).
                        newColor = class_9848.method_61332(newColor, itemColor);
                    }
                }
            }
            // When nothing coloured was found, or the colour is unchanged, the code falls through
            // to the normal height increase.
            if(newColor != -1 && newColor != beamSegment.get().method_10944()) {
                beamSegment.set(new class_10633.class_2581(newColor));
                // Setting the LocalRef writes back to the tick's local variable, so later blocks
                // extend this new segment. Returning false skips the wrapped increase for this
                // block.
                accessor.field_19178.add(beamSegment.get());
                return false;
            }
        }
        return true;
    }
    @Shadow
    @Override
    public abstract class_2561 method_5476();

    /**
     * Present only to satisfy the superclass constructor; a mixin class itself is never
     * instantiated.
     */
    public ExtraBeamColor(class_2591<?> type, class_2338 pos, class_2680 state) {
        super(type, pos, state);
    }
}
