// Stand-in for Fabric API's FluidVariantRendering: every fluid's sprite is one region of the atlas.
package net.fabricmc.fabric.api.transfer.v1.client.fluid;

import net.fabricmc.fabric.api.transfer.v1.fluid.FluidVariant;
import net.minecraft.class_1058;

public final class FluidVariantRendering {
    private static final class_1058 STILL = new class_1058(0.5f, 0.75f, 0.0f, 0.25f);

    public static class_1058 getSprite(FluidVariant variant) { return STILL; }
}
