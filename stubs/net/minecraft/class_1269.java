// Stand-in for Minecraft 1.21.5's ActionResult (class_1269).
package net.minecraft;

/**
 * Only three named constants, where Minecraft's ActionResult also has CONSUME, FAIL and others.
 */
public final class class_1269 {
    public static final class_1269 field_5812 = new class_1269("SUCCESS");
    public static final class_1269 field_52422 = new class_1269("SUCCESS_SERVER");
    public static final class_1269 PASS = new class_1269("PASS");
    private final String name;

    private class_1269(String name) { this.name = name; }

    @Override
    public String toString() { return name; }
}
