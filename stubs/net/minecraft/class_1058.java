// Stand-in for Minecraft 1.21.5's Sprite (class_1058): a region of the texture atlas.
package net.minecraft;

public record class_1058(float minU, float maxU, float minV, float maxV) {
    public float method_4580(float frame) { return minU + (maxU - minU) * frame; }

    public float method_4570(float frame) { return minV + (maxV - minV) * frame; }
}
