/*
 * Draws the plates held in a glass plate container as stacked flat boxes, one per slot, each
 * tinted by its plate's kind. The render method walks the slots from bottom to top and picks a
 * colour for each stack. When a colour is picked, it calls the side-face helper four times with a
 * quarter turn between calls, then calls the top-and-bottom helper. Every face goes into one
 * buffer built from a single white glass texture, so only the vertex colour differs between
 * plates. Each slot moves the matrix up 3/16 whether or not it was drawn.
 */
package bunz.beaconpalette.blockEntityRenderer;

import bunz.beaconpalette.block.entity.GlassPlateContainerEntity;
import bunz.beaconpalette.dataComponent.DataComponents;
import bunz.beaconpalette.item.GlassPlate;
import bunz.beaconpalette.item.RainbowGlassPlate;
import bunz.beaconpalette.item.StainedGlassPlate;
import bunz.beaconpalette.util.ColorConverter;

import java.util.Arrays;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5614;
import net.minecraft.class_7833;
import net.minecraft.class_827;

@Environment(EnvType.CLIENT)
public class GlassPlateContainerEntityRenderer implements class_827<GlassPlateContainerEntity> {

    /**
     * Uses the white stained glass texture so that the per-vertex colour alone sets each plate's
     * tint.
     */
    private static final class_1921 layer = class_1921.method_23580(class_2960.method_60656("textures/block/white_stained_glass.png"));

    public GlassPlateContainerEntityRenderer(class_5614.class_5615 ctx) { }

    @Override
    public void method_3569(GlassPlateContainerEntity entity, float tickProgress, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay, class_243 cameraPos) {
        matrices.method_22903();

        // Centres the model on the block in x and z, and lifts the lowest plate 1/16 (0.25/4) off
        // the floor.
        matrices.method_22904(0.5, 0.25/4, 0.5);
        class_4588 plateBuffer = vertexConsumers.getBuffer(layer);

        for (int i = 0; i < GlassPlateContainerEntity.SLOT_SIZE; ++i) {
            // A value of -1 marks a slot whose item matches none of the three plate types, such as
            // an empty stack, and nothing is drawn for that slot.
            int itemColor = -1;
            class_1799 stack = entity.plateSlots.get(i);
            if (stack.method_7909() instanceof StainedGlassPlate) {
                itemColor = stack.method_58694(DataComponents.STAINED_COLOR).getColor();
            } else if (stack.method_7909() instanceof RainbowGlassPlate) {
                // Hue is the world time modulo 360, with saturation and value at 1.0.
                itemColor = ColorConverter.HSV2INT(Arrays.asList(entity.method_10997().method_8510()%360.0, 1.0, 1.0));
            } else if (stack.method_7909() instanceof GlassPlate) {
                itemColor = 0x77FFFFFF; // translucent white
            }

            if (itemColor != -1) {
                // Four quarter turns bring the matrix back to its starting orientation, so the top
                // and bottom faces and the next slot's offset are not rotated.
                for (int j = 0; j < 4; ++j) {
                    renderPlateSideFace(matrices, plateBuffer, itemColor, light, overlay);
                    matrices.method_22907(class_7833.field_40716.rotationDegrees(90));
                }
                renderUpDownFaces(matrices, plateBuffer, itemColor, light, overlay);
            }

            // A plate is 2/16 tall, so a 3/16 step leaves a 1/16 gap; the base of slot i sits at
            // (1 + 3i)/16, e.g. slot 2 at 7/16.
            matrices.method_46416(0, 3.0f/16, 0);
        }

        matrices.method_22909();
    }

    /**
     * Draws two horizontal 14/16 by 14/16 quads, the lower one at Y = 0 and the upper one at Y =
     * 2/16, each sampling the texture from 1/16 to 15/16 in both directions.
     */
    private void renderUpDownFaces(class_4587 matrices, class_4588 consumer, int color, int light, int overlay) {
        matrices.method_22903();
        final float minX = -7.0f/16;
        final float deltaX = 14.0f/16;
        final float Y = 0;
        final float deltaY = 2.0f/16;
        final float minZ = -7.0f/16;
        final float deltaZ = 14.0f/16;
        final float minUV = 1.0f/16;
        final float deltaUV = 14.0f/16;
        for (int i = 0; i < 2; ++i) {
            // Corner fractions walked around the square; each is scaled by the deltas and added to
            // the minimums, e.g. {1, 1} gives x = z = 7/16.
            float[][] delta = new float[][]{{0, 0}, {1, 0}, {1, 1}, {0, 1}};
            for (float[] d : delta) {
                consumer.method_56824(matrices.method_23760(), minX + deltaX * d[0], Y + deltaY * i, minZ + deltaZ * d[1])
                        .method_39415(color)
                        .method_22913(minUV + deltaUV * d[0], minUV + deltaUV * d[1])
                        .method_60803(light)
                        .method_22922(overlay)
                        .method_22914(0.0F, 1.0F, 0.0F);
            }
        }
        matrices.method_22909();
    }

    /**
     * One quad in the plane z = 7/16, spanning x from -7/16 to 7/16 and 2/16 high. It samples a
     * 14/16 by 2/16 strip of the texture.
     */
    private void renderPlateSideFace(class_4587 matrices, class_4588 consumer, int color, int light, int overlay) {
        matrices.method_22903();
        final float minX = -7.0f/16;
        final float deltaX = 14.0f/16;
        final float minY = 0;
        final float deltaY = 2.0f/16;
        final float Z = 7.0f/16;
        final float minU = 1.0f/16;
        final float deltaU = 14.0f/16;
        final float minV = 1.0f/16;
        final float deltaV = 2.0f/16;
        float[][] delta = new float[][]{{0, 0}, {1, 0}, {1, 1}, {0, 1}};
        for (float[] d : delta) {
            // The x fraction also drives u and the y fraction drives v, so the texture strip maps
            // one to one onto the 14/16 by 2/16 face.
            consumer.method_56824(matrices.method_23760(), minX + deltaX * d[0], minY + deltaY * d[1], Z)
                    .method_39415(color)
                    .method_22913(minU + deltaU * d[0], minV + deltaV * d[1])
                    .method_60803(light)
                    .method_22922(overlay)
                    .method_22914(0.0F, 1.0F, 0.0F);
        }
        matrices.method_22909();
    }
}
