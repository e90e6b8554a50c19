// Stand-in for Minecraft 1.21.5's TooltipType (class_1836).
package net.minecraft;

public interface class_1836 {
    class_1836 BASIC = new class_1836() { };
}
