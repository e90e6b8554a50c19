// Stand-in for Minecraft 1.21.5's ClientPlayPacketListener (class_2602).
package net.minecraft;

public interface class_2602 {
    void method_11094(class_2622 packet);
}
