// Stand-in for Minecraft 1.21.5's RenderLayer (class_1921), known by its name.
package net.minecraft;

public record class_1921(String name) {
    private static final class_1921 TRANSLUCENT = new class_1921("translucent");

    public static class_1921 method_23583() { return TRANSLUCENT; }

    public static class_1921 method_23580(class_2960 texture) { return new class_1921("entity_translucent " + texture); }

    public static class_1921 method_62276(class_2960 texture) { return new class_1921("gui_textured " + texture); }
}
