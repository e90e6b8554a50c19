/*
 * Draws a stainer's contents on the client: a small pile of glass plate items whose size follows
 * the plate slot's count, and one coloured liquid column per stored dye whose height follows its
 * amount. The render method first checks that the block at the entity's position is still a
 * stainer. It then centres the matrix and turns it to the block's facing, so both parts are placed
 * relative to that facing. Each column is drawn top first, then moved down to its base for four
 * side faces from the wide and narrow helpers, all using the water sprite tinted by the dye's
 * colour.
 */
package bunz.beaconpalette.blockEntityRenderer;

import bunz.beaconpalette.block.Stainer;
import bunz.beaconpalette.block.entity.StainerEntity;
import bunz.beaconpalette.item.Items;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.transfer.v1.client.fluid.FluidVariantRendering;
import net.fabricmc.fabric.api.transfer.v1.fluid.FluidVariant;
import net.minecraft.class_1058;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3612;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4696;
import net.minecraft.class_5614;
import net.minecraft.class_7833;
import net.minecraft.class_811;
import net.minecraft.class_827;

@Environment(EnvType.CLIENT)
public class StainerEntityRenderer implements class_827<StainerEntity> {

    public StainerEntityRenderer(class_5614.class_5615 ctx) {
    }

    @Override
    public void method_3569(StainerEntity entity, float tickProgress, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay, class_243 cameraPos) {
        // Reads the block state at the entity's position; if the block is no longer a stainer,
        // nothing is drawn and the facing property is never read.
        class_2680 state = entity.method_10997().method_8320(entity.method_11016());
        if (!(state.method_26204() instanceof Stainer)) {
            return;
        }

        matrices.method_22903();

        matrices.method_22904(0.5, 0.0, 0.5);
        // Each of the four facing values turns the model about the Y axis by 0, 90, 180 or 270
        // degrees, and any other value leaves it unturned.
        switch (state.method_11654(Stainer.FACING)) {
            case field_11043:
                matrices.method_22907(class_7833.field_40716.rotationDegrees(0));
                break;
            case field_11035:
                matrices.method_22907(class_7833.field_40716.rotationDegrees(180));
                break;
            case field_11034:
                matrices.method_22907(class_7833.field_40716.rotationDegrees(270));
                break;
            case field_11039:
                matrices.method_22907(class_7833.field_40716.rotationDegrees(90));
                break;
            default:
                break;
        }

        // The plate transforms are pushed separately and popped before the dye columns, so the
        // columns see only the centring and the facing turn.
        matrices.method_22903();
        class_1799 plateStack = entity.slots.get(StainerEntity.PLATE_SLOT);
        if (!plateStack.method_7960()) {
            matrices.method_22904(0.35, -0.1, 0.35);
            matrices.method_22907(class_7833.field_40716.rotationDegrees(30));
            // Draws a fresh single glass plate item rather than the slot stack itself, so every
            // plate in the pile looks the same whatever the slot holds.
            class_310.method_1551().method_1480().method_23178(
                    new class_1799(Items.GLASS_PLATE),
                    class_811.field_4318,
                    light,
                    overlay,
                    matrices,
                    vertexConsumers,
                    entity.method_10997(),
                    0
            );
            // Offsets and turns build on each other with no push between plates, so each extra
            // plate sits 0.05 above the previous one and is turned relative to it; counts of 1 to
            // 10 show one plate, 11 to 30 two, and more than 30 three.
            if (plateStack.method_7947() > 10) {
                matrices.method_22904(0, 0.05, 0);
                matrices.method_22907(class_7833.field_40716.rotationDegrees(-45));
                class_310.method_1551().method_1480().method_23178(
                        new class_1799(Items.GLASS_PLATE),
                        class_811.field_4318,
                        light,
                        overlay,
                        matrices,
                        vertexConsumers,
                        entity.method_10997(),
                        0
                );
                if (plateStack.method_7947() > 30) {
                    matrices.method_22904(0, 0.05, 0);
                    matrices.method_22907(class_7833.field_40716.rotationDegrees(30));
                    class_310.method_1551().method_1480().method_23178(
                            new class_1799(Items.GLASS_PLATE),
                            class_811.field_4318,
                            light,
                            overlay,
                            matrices,
                            vertexConsumers,
                            entity.method_10997(),
                            0
                    );
                }
            }
        }
        matrices.method_22909();

        // The sprite and layer come from water and are reused by every column. Only the
        // vertex color tells the dyes apart.
        class_1058 sprite = FluidVariantRendering
                .getSprite(FluidVariant.of(class_3612.field_15910));
        class_1921 renderLayer = class_4696.method_23680(class_3612.field_15910.method_15785());
        class_4588 vertexConsumer = vertexConsumers.getBuffer(renderLayer);

        for (int i = 0; i < StainerEntity.DYE_COLOR.length; ++i) {
            // Amounts below 1e-6 count as empty, and that dye index draws nothing.
            if (entity.dyeAmount[i] < 1e-6) {
                continue;
            }
            matrices.method_22903();

            // Height is in sixteenths of a block; a full MAX_DYE_AMOUNT gives 8.5/16, and half of
            // it gives 4.25/16.
            float height = 8.5f * entity.dyeAmount[i] / StainerEntity.MAX_DYE_AMOUNT;

            // Moves to the column top at (1 + height)/16 above the floor, with every column at x =
            // -6/16; columns sit 2.75/16 apart along z starting at -5.5/16, so index 4 lands at
            // +5.5/16.
            matrices.method_22904(-0.375, (1 + height)/16.0, (-5.5 + 2.75 * i)/16);
            // The colour value of the dye at this index becomes the vertex tint for all five faces
            // of the column.
            int color = StainerEntity.DYE_COLOR[i].method_7787();
            renderUpFace(matrices, vertexConsumer, sprite, color, light, overlay);
            // Drops back to the column base at 1/16, so the side faces can rise from 0 up to the
            // height.
            matrices.method_22904(0, -height/16.0, 0);

            // The two wide faces lie at local x = -1/32 and, after the half turn, at +1/32; the
            // second half turn restores the orientation.
            for (int j = 0; j < 2; ++j) {
                renderWideSideFace(matrices, vertexConsumer, height, sprite, color, light, overlay);
                matrices.method_22907(class_7833.field_40716.rotationDegrees(180));
            }

            // After two half turns only this quarter turn remains, so the narrow helper's faces at
            // local x = -1/16 land on the column's two ends along z.
            matrices.method_22907(class_7833.field_40716.rotationDegrees(90));

            for (int j = 0; j < 2; ++j) {
                renderNarrowSideFace(matrices, vertexConsumer, height, sprite, color, light, overlay);
                matrices.method_22907(class_7833.field_40716.rotationDegrees(180));
            }

            // Pops this column's translation and turns, so the next column starts again from the
            // facing transform.
            matrices.method_22909();
        }

        matrices.method_22909();
    }

    /**
     * Draws one quad 2/16 wide in the plane x = -1/32, rising from the base to the height. u
     * starts at 2/16 and grows by height/16, while v spans 5/16 to 7/16, so the sampled area keeps
     * the face's proportions; e.g. a height of 4 samples u from 2/16 to 6/16.
     */
    private void renderWideSideFace(
            class_4587 matrices, 
            class_4588 consumer,
            float height,
            class_1058 sprite,
            int color, 
            int light,
            int overlay
    ) {
        matrices.method_22903();
        consumer.method_56824(
                        matrices.method_23760(),
                        -1.0f/32,
                        0, 
                        -1.0f/16)
                .method_39415(color)
                .method_22913(sprite.method_4580(2.0f / 16), sprite.method_4570(5.0f / 16))
                .method_60803(light)
                .method_22922(overlay)
                .method_22914(0.0F, 1.0F, 0.0F);
        consumer.method_56824(
                        matrices.method_23760(),
                        -1.0f/32,
                        0, 
                        1.0f/16)
                .method_39415(color)
                .method_22913(sprite.method_4580(2.0f / 16), sprite.method_4570(7.0f / 16))
                .method_60803(light)
                .method_22922(overlay)
                .method_22914(0.0F, 1.0F, 0.0F);
        consumer.method_56824(
                        matrices.method_23760(),
                        -1.0f/32,
                        height/16f,
                        1.0f/16)
                .method_39415(color)
                .method_22913(sprite.method_4580((2.0f + height) / 16), sprite.method_4570(7.0f / 16))
                .method_60803(light)
                .method_22922(overlay)
                .method_22914(0.0F, 1.0F, 0.0F);
        consumer.method_56824(
                        matrices.method_23760(),
                        -1.0f/32,
                        height/16f,
                        -1.0f/16)
                .method_39415(color)
                .method_22913(sprite.method_4580((2.0f + height) / 16), sprite.method_4570(5.0f / 16))
                .method_60803(light)
                .method_22922(overlay)
                .method_22914(0.0F, 1.0F, 0.0F);
        matrices.method_22909();
    }

    /**
     * Works like the wide face, but in the plane x = -1/16 and only 1/16 wide in z, so v spans
     * just 5/16 to 6/16 to match.
     */
    private void renderNarrowSideFace(
            class_4587 matrices,
            class_4588 consumer,
            float height,
            class_1058 sprite,
            int color,
            int light,
            int overlay
    ) {
        matrices.method_22903();
        consumer.method_56824(
                        matrices.method_23760(),
                        -1.0f/16,
                        0, 
                        -1.0f/32)
                .method_39415(color)
                .method_22913(sprite.method_4580(2.0f / 16), sprite.method_4570(5.0f / 16))
                .method_60803(light)
                .method_22922(overlay)
                .method_22914(0.0F, 1.0F, 0.0F);
        consumer.method_56824(
                        matrices.method_23760(),
                        -1.0f/16,
                        0, 
                        1.0f/32)
                .method_39415(color)
                .method_22913(sprite.method_4580(2.0f / 16), sprite.method_4570(6.0f / 16))
                .method_60803(light)
                .method_22922(overlay)
                .method_22914(0.0F, 1.0F, 0.0F);
        consumer.method_56824(
                        matrices.method_23760(),
                        -1.0f/16,
                        height/16f,
                        1.0f/32)
                .method_39415(color)
                .method_22913(sprite.method_4580((2.0f + height) / 16), sprite.method_4570(6.0f / 16))
                .method_60803(light)
                .method_22922(overlay)
                .method_22914(0.0F, 1.0F, 0.0F);
        consumer.method_56824(
                        matrices.method_23760(),
                        -1.0f/16,
                        height/16f,
                        -1.0f/32)
                .method_39415(color)
                .method_22913(sprite.method_4580((2.0f + height) / 16), sprite.method_4570(5.0f / 16))
                .method_60803(light)
                .method_22922(overlay)
                .method_22914(0.0F, 1.0F, 0.0F);
        matrices.method_22909();
    }

    /**
     * Draws the 1/16 by 2/16 cap at the current origin, which the caller has placed at the column
     * top; u spans 5/16 to 6/16 and v spans 5/16 to 7/16 to keep the cap's proportions.
     */
    private void renderUpFace(
            class_4587 matrices,
            class_4588 consumer,
            class_1058 sprite,
            int color,
            int light,
            int overlay
    ) {
        matrices.method_22903();
        consumer.method_56824(
                        matrices.method_23760(),
                        -1.0f/32,
                        0,
                        -1.0f/16)
                .method_39415(color)
                .method_22913(sprite.method_4580(5.0f / 16), sprite.method_4570(5.0f / 16))
                .method_60803(light)
                .method_22922(overlay)
                .method_22914(0.0F, 1.0F, 0.0F);
        consumer.method_56824(
                        matrices.method_23760(),
                        -1.0f/32,
                        0,
                        1.0f/16)
                .method_39415(color)
                .method_22913(sprite.method_4580(5.0f / 16), sprite.method_4570(7.0f / 16))
                .method_60803(light)
                .method_22922(overlay)
                .method_22914(0.0F, 1.0F, 0.0F);
        consumer.method_56824(
                        matrices.method_23760(),
                        1.0f/32,
                        0,
                        1.0f/16)
                .method_39415(color)
                .method_22913(sprite.method_4580(6.0f / 16), sprite.method_4570(7.0f / 16))
                .method_60803(light)
                .method_22922(overlay)
                .method_22914(0.0F, 1.0F, 0.0F);
        consumer.method_56824(
                        matrices.method_23760(),
                        1.0f/32,
                        0,
                        -1.0f/16)
                .method_39415(color)
                .method_22913(sprite.method_4580(6.0f / 16), sprite.method_4570(5.0f / 16))
                .method_60803(light)
                .method_22922(overlay)
                .method_22914(0.0F, 1.0F, 0.0F);
        matrices.method_22909();
    }
}
