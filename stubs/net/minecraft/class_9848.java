// Stand-in for Minecraft 1.21.5's ColorHelper (class_9848).
package net.minecraft;

public final class class_9848 {
    // The mean of each ARGB channel, rounded down.
    public static int method_61332(int first, int second) {
        int mean = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            mean |= ((((first >>> shift) & 0xFF) + ((second >>> shift) & 0xFF)) / 2) << shift;
        }
        return mean;
    }
}
