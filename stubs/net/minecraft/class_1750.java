// Stand-in for Minecraft 1.21.5's ItemPlacementContext (class_1750): where a block is placed and which way the placer faces.
package net.minecraft;

public record class_1750(class_1937 world, class_2338 pos, class_2350 playerFacing) {
    public class_2350 method_8042() { return playerFacing; }
}
