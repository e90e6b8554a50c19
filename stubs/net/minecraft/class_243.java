// Stand-in for Minecraft 1.21.5's Vec3d (class_243).
package net.minecraft;

public record class_243(double x, double y, double z) {
}
