// Stand-in for Minecraft 1.21.5's Text (class_2561).
package net.minecraft;

public interface class_2561 {
    static class_5250 method_43470(String string) { return new class_5250(string); }

    static class_5250 method_43473() { return new class_5250(""); }

    String getString();
}
