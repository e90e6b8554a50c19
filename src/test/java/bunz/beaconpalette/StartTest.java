/*
 * Checks what mod start-up leaves behind. It covers registry entries for blocks, items, block
 * entity types, the colour component, the client-to-server payload and the item group, and client
 * registrations of screens, renderers, render layers and tint sources along with the colour table
 * search. It also covers the recipes data generation writes, and the beacon class carrying a
 * recolorBeam method.
 */
package bunz.beaconpalette;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bunz.beaconpalette.block.Blocks;
import bunz.beaconpalette.block.entity.BlockEntities;
import bunz.beaconpalette.dataComponent.DataComponents;
import bunz.beaconpalette.dataComponent.StainedColor;
import bunz.beaconpalette.item.Items;
import bunz.beaconpalette.screenHandler.ScreenHandlers;
import bunz.beaconpalette.tint.CustomStainTintSource;
import bunz.beaconpalette.tint.TimeTintSource;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import host.Launcher;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_10402;
import net.minecraft.class_1767;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_2382;
import net.minecraft.class_2960;
import net.minecraft.class_3929;
import net.minecraft.class_5616;
import net.minecraft.class_7923;
import net.minecraft.class_9848;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {
    /**
     * Builds an identifier in the beacon-palette namespace, which every registry lookup below
     * uses.
     */
    private static class_2960 id(String path) { return class_2960.method_60655("beacon-palette", path); }

    @Test
    void loadingRegistersBlocksItemsTypesComponentPayloadAndGroup() {
        assertSame(Blocks.GLASS_PLATE_CONTAINER, class_7923.field_41175.get(id("glass_plate_container")));
        assertSame(Blocks.STAINER, class_7923.field_41175.get(id("stainer")));
        for (String item : List.of("glass_plate_container", "stainer", "glass_plate", "stained_glass_plate", "rainbow_glass_plate")) {
            assertNotNull(class_7923.field_41178.get(id(item)), item);
        }
        // The stainer item is the block's own item, not a separate one.
        assertSame(Blocks.STAINER.method_8389(), class_7923.field_41178.get(id("stainer")));
        // A stained plate with no colour set already carries white, so the component has a
        // default.
        assertEquals(new StainedColor(class_1767.field_7952), new class_1799(Items.STAINED_GLASS_PLATE).method_58694(DataComponents.STAINED_COLOR));
        assertSame(BlockEntities.GLASS_PLATE_BLOCK_ENTITY_TYPE, class_7923.field_41181.get(id("glass_plate_container")));
        assertSame(BlockEntities.STAINER_ENTITY_TYPE, class_7923.field_41181.get(id("stainer")));
        assertSame(DataComponents.STAINED_COLOR, class_7923.field_49658.get(id("stained_color")));
        assertNotNull(PayloadTypeRegistry.playC2S().get(id("glass_plate_make_request")));

        var group = class_7923.field_44687.get(id("item_group"));
        assertEquals("Beacon Palette", group.getDisplayName().getString());
        // The group shows four stacks in this order; the stained plate is not among them.
        assertEquals(List.of("beacon-palette:glass_plate", "beacon-palette:rainbow_glass_plate", "beacon-palette:glass_plate_container", "beacon-palette:stainer"),
                group.getDisplayStacks().stream().map(stack -> class_7923.field_41178.getId(stack.method_7909()).toString()).toList());
    }

    @Test
    void clientLoadingRegistersScreensRenderersLayersTintsAndReadsTheColourTable() {
        assertTrue(class_3929.has(ScreenHandlers.GLASS_PLATE_CONTAINER_SCREEN_HANDLER));
        assertTrue(class_3929.has(ScreenHandlers.STAINER_SCREEN_HANDLER));
        assertNotNull(class_5616.create(BlockEntities.GLASS_PLATE_BLOCK_ENTITY_TYPE));
        assertNotNull(class_5616.create(BlockEntities.STAINER_ENTITY_TYPE));
        // Both blocks are mapped to the same method_23583 layer.
        assertSame(class_1921.method_23583(), BlockRenderLayerMap.INSTANCE.get(Blocks.GLASS_PLATE_CONTAINER));
        assertSame(class_1921.method_23583(), BlockRenderLayerMap.INSTANCE.get(Blocks.STAINER));
        assertSame(TimeTintSource.CODEC, class_10402.field_55235.get(id("time")));
        assertSame(CustomStainTintSource.CODEC, class_10402.field_55235.get(id("color")));

        // Red folded with blue, as the beacon folds two plates, must be found exactly as a
        // two-plate solution.
        int folded = class_9848.method_61332(class_1767.field_7964.method_7787(), class_1767.field_7966.method_7787());
        // Splits the folded int into red, green and blue from bits 16, 8 and 0.
        class_2382 target = new class_2382(folded >> 16 & 0xFF, folded >> 8 & 0xFF, folded & 0xFF);
        var solution = BeaconPaletteClient.cs.search(target);
        assertEquals(target, solution.color());
        assertEquals(2, solution.glasses().size());
    }

    @Test
    void dataGenerationWritesTheThreeShapedRecipes(@TempDir Path out) throws Exception {
        Launcher.generateData(out);
        JsonObject plate = read(out, "recipe/glass_plate.json");
        // Two glass side by side make 16 plates.
        assertEquals("[\"gg\"]", plate.get("pattern").toString());
        assertEquals("minecraft:glass", plate.getAsJsonObject("key").get("g").getAsString());
        assertEquals(16, plate.getAsJsonObject("result").get("count").getAsInt());
        // The container is a ring of eight g around an empty centre.
        assertEquals("[\"ggg\",\"g g\",\"ggg\"]", read(out, "recipe/glass_plate_container.json").get("pattern").toString());
        JsonObject stainer = read(out, "recipe/stainer.json");
        // The stainer takes a two by two of g in the right columns above three smooth stone.
        assertEquals("[\" gg\",\" gg\",\"sss\"]", stainer.get("pattern").toString());
        assertEquals("minecraft:smooth_stone", stainer.getAsJsonObject("key").get("s").getAsString());
        // Writing the stainer recipe also writes an advancement with a has_glass_pane criterion.
        assertTrue(read(out, "advancement/recipes/misc/stainer.json").getAsJsonObject("criteria").has("has_glass_pane"));
    }

    private static JsonObject read(Path out, String path) throws Exception {
        // Paths are resolved under data/beacon-palette in the output folder.
        return JsonParser.parseString(Files.readString(out.resolve("data/beacon-palette/" + path))).getAsJsonObject();
    }

    @Test
    void theBeaconIsTransformedByTheModsMixin() throws Exception {
        // Looks the beacon class up by name and passes if any declared method's name contains
        // recolorBeam.
        assertTrue(Arrays.stream(Class.forName("net.minecraft.class_2580").getDeclaredMethods())
                .anyMatch(method -> method.getName().contains("recolorBeam")));
    }
}
