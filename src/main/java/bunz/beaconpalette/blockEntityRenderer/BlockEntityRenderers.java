/*
 * Registers the client-side renderers that draw the glass plate container and stainer block
 * entities, pairing each block entity type with its renderer's constructor.
 */
package bunz.beaconpalette.blockEntityRenderer;

import bunz.beaconpalette.block.entity.BlockEntities;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_5616;

@Environment(EnvType.CLIENT)
public class BlockEntityRenderers {
    public static void initialize() {
        class_5616.method_32144(BlockEntities.GLASS_PLATE_BLOCK_ENTITY_TYPE, GlassPlateContainerEntityRenderer::new);
        class_5616.method_32144(BlockEntities.STAINER_ENTITY_TYPE, StainerEntityRenderer::new);
    }
}
