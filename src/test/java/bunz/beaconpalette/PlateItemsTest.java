/*
 * Tests how plate items look. It covers the stained plate's tooltip lines and their text colours,
 * the item tints of each plate for a given world time, and the CustomStainTintSource default kept
 * through its codec.
 */
package bunz.beaconpalette;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import bunz.beaconpalette.item.Items;
import bunz.beaconpalette.tint.CustomStainTintSource;

import host.Launcher;

import java.util.List;

import net.minecraft.class_1767;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_5250;

import org.junit.jupiter.api.Test;

class PlateItemsTest {
    private static List<class_2561> tooltip(class_1799 stack) {
        return stack.getTooltip(class_1792.class_9635.DEFAULT, class_1836.BASIC);
    }

    private static Integer colorOf(class_2561 line, int sibling) {
        // Reads the text colour of one sibling of a tooltip line, for lines such as "color: red"
        // whose coloured part is an appended sibling.
        return ((class_5250) ((class_5250) line).getSiblings().get(sibling)).getStyle().color();
    }

    @Test
    void stainedPlateTooltipNamesItsColourInTheDyesColour() {
        List<class_2561> red = tooltip(Play.stained(class_1767.field_7964));
        assertEquals(List.of("Stained Glass Plate", "red", "color: red"), red.stream().map(class_2561::getString).toList());
        // The second line, the colour name, is styled in that colour's own value; for red it is
        // 0xB02E26, and the colour part of line three matches.
        assertEquals(0xB02E26, ((class_5250) red.get(1)).getStyle().color());
        assertEquals(0xB02E26, colorOf(red.get(2), 0));
        assertEquals(0x474F52, colorOf(tooltip(Play.stained(class_1767.field_7963)).get(2), 0));
        assertEquals(List.of("Glass Plate"), tooltip(new class_1799(Items.GLASS_PLATE)).stream().map(class_2561::getString).toList());
    }

    @Test
    void itemTintsComeFromTheShippedModelDefinitions() {
        Launcher.newWorld();
        var renderer = class_310.method_1551().method_1480();
        var world = class_310.method_1551().world;
        // A stained plate is tinted with its colour's method_7787 value.
        assertArrayEquals(new int[]{class_1767.field_7966.method_7787()}, renderer.tints(Play.stained(class_1767.field_7966), world));
        world.time = 1000;
        assertArrayEquals(new int[]{0xFFAA00FF}, renderer.tints(new class_1799(Items.RAINBOW_GLASS_PLATE), world));
        // Without a world the rainbow plate falls back to -1, while a plain glass plate gets no
        // tint at all.
        assertArrayEquals(new int[]{-1}, renderer.tints(new class_1799(Items.RAINBOW_GLASS_PLATE), null));
        assertArrayEquals(new int[0], renderer.tints(new class_1799(Items.GLASS_PLATE), world));
    }

    @Test
    void colourTintGivesItsDefaultToAnyOtherStackAndKeepsItThroughItsCodec() {
        // The tint source is encoded and decoded before use, so its default must survive the
        // codec; method_65389 then returns that default for a rainbow stack with null arguments.
        CustomStainTintSource source = CustomStainTintSource.CODEC.decode(CustomStainTintSource.CODEC.encode(new CustomStainTintSource(0x123456)));
        assertEquals(0x123456, source.defaultColor());
        assertEquals(0x123456, source.method_65389(new class_1799(Items.RAINBOW_GLASS_PLATE), null, null));
    }
}
