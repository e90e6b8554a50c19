// Stand-in for Minecraft 1.21.5's Direction (class_2350): the four horizontal directions, clockwise from north.
package net.minecraft;

public enum class_2350 {
    field_11043, field_11034, field_11035, field_11039;

    public class_2350 method_10153() { return turn(2); }

    class_2350 turn(int quarters) { return values()[(ordinal() + quarters) % 4]; }
}
