// Stand-in for Minecraft 1.21.5's NarrationMessageBuilder (class_6382).
package net.minecraft;

public interface class_6382 {
}
