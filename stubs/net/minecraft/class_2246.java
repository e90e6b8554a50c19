// Stand-in for Minecraft 1.21.5's Blocks (class_2246): air and the sixteen stained glass blocks.
package net.minecraft;

/**
 * Every block here is a plain Block with only the nonOpaque setting, where Minecraft makes air an
 * AirBlock and each stained glass a StainedGlassBlock with its dye colour, sound and strength.
 */
public final class class_2246 {
    public static final class_2248 AIR = register("air", class_4970.class_2251.method_9637().method_22488());
    public static final class_2248 field_10087 = glass("white");
    public static final class_2248 field_10227 = glass("orange");
    public static final class_2248 field_10574 = glass("magenta");
    public static final class_2248 field_10271 = glass("light_blue");
    public static final class_2248 field_10049 = glass("yellow");
    public static final class_2248 field_10157 = glass("lime");
    public static final class_2248 field_10317 = glass("pink");
    public static final class_2248 field_10555 = glass("gray");
    public static final class_2248 field_9996 = glass("light_gray");
    public static final class_2248 field_10248 = glass("cyan");
    public static final class_2248 field_10399 = glass("purple");
    public static final class_2248 field_10060 = glass("blue");
    public static final class_2248 field_10073 = glass("brown");
    public static final class_2248 field_10357 = glass("green");
    public static final class_2248 field_10272 = glass("red");
    public static final class_2248 field_9997 = glass("black");

    private static class_2248 glass(String color) {
        return register(color + "_stained_glass", class_4970.class_2251.method_9637().method_22488());
    }

    private static class_2248 register(String id, class_4970.class_2251 settings) {
        class_5321<class_2248> key = class_5321.method_29179(class_7924.field_41254, class_2960.method_60656(id));
        return class_2378.method_39197(class_7923.field_41175, key, new class_2248(settings.method_63500(key)));
    }
}
