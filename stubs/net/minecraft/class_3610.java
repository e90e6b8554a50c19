// Stand-in for Minecraft 1.21.5's FluidState (class_3610).
package net.minecraft;

public record class_3610(class_3611 fluid) {
}
