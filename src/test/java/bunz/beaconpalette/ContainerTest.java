/*
 * Tests the glass plate container in a fresh world for each test. It covers storage and quick-move
 * through its screen handler, sync to the client copy, saving, drawing of the plates, and how the
 * plates recolour a beacon beam. The container helper places a block, clears it and fills its
 * slots in order. The beam helper runs a beacon at the origin and reads its segment colours,
 * bottom first, so a container at POS lies two blocks above it.
 */
package bunz.beaconpalette;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bunz.beaconpalette.block.Blocks;
import bunz.beaconpalette.block.entity.BlockEntities;
import bunz.beaconpalette.block.entity.GlassPlateContainerEntity;
import bunz.beaconpalette.item.Items;
import bunz.beaconpalette.screen.GlassPlateContainerHandledScreen;
import bunz.beaconpalette.screenHandler.GlassPlateContainerScreenHandler;
import bunz.beaconpalette.util.ColorConverter;

import host.Launcher;

import java.util.List;

import net.minecraft.class_10633;
import net.minecraft.class_1277;
import net.minecraft.class_1767;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2580;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5616;
import net.minecraft.class_7225;
import net.minecraft.class_9848;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ContainerTest {
    /**
     * Two blocks above the origin, where beam runs its beacon, so these plates sit in the beam's
     * column.
     */
    private static final class_2338 POS = new class_2338(0, 2, 0);
    /**
     * Dye colour ints used as expected segment colours; WHITE is the first segment whenever no
     * plate changes the beam, as emptyOrPlainContainersLeaveTheBeamAsItWas shows.
     */
    private static final int RED = class_1767.field_7964.method_7787();
    private static final int BLUE = class_1767.field_7966.method_7787();
    private static final int WHITE = class_1767.field_7952.method_7787();

    @BeforeEach
    void newWorld() {
        Launcher.newWorld();
    }

    private static GlassPlateContainerEntity container(class_2338 pos, class_1799... plates) {
        Play.place(Blocks.GLASS_PLATE_CONTAINER, pos, class_2350.field_11043);
        GlassPlateContainerEntity entity = (GlassPlateContainerEntity) Launcher.world.method_8321(pos);
        // Clears every slot before writing, so a repeated call at the same position holds only the
        // plates passed this time; plates go into slots 0, 1, 2 and so on.
        entity.method_5448();
        for (int i = 0; i < plates.length; i++) entity.method_5447(i, plates[i]);
        return entity;
    }

    private static List<Integer> beam(long time) {
        // The time is set before the tick because the rainbow plate's colour depends on it, as the
        // 0xFFAA00FF case at time 1000 shows.
        Launcher.world.time = time;
        class_2338 pos = new class_2338(0, 0, 0);
        class_2580 beacon = new class_2580(pos, class_2246.AIR.method_9564());
        // One tick fills the beacon's beam segments, and their colours are returned in order from
        // the bottom.
        class_2580.method_16896(Launcher.world, pos, class_2246.AIR.method_9564(), beacon);
        return beacon.getBeamSegments().stream().map(class_10633.class_2581::method_10944).toList();
    }

    @Test
    void storageAndScreenThroughQuickMoveSavingAndTheUpdatePacket() {
        GlassPlateContainerEntity entity = container(POS);
        Play.use(POS);
        var handler = assertInstanceOf(GlassPlateContainerScreenHandler.class, Launcher.player.field_7512);
        var screen = assertInstanceOf(GlassPlateContainerHandledScreen.class, class_310.method_1551().currentScreen);
        assertInstanceOf(class_1277.class, screen.getScreenHandler().blockInventory);

        Play.give(0, Items.GLASS_PLATE, 3);
        Launcher.player.method_31548().method_5447(1, Play.stained(class_1767.field_7964));
        Play.give(2, Items.RAINBOW_GLASS_PLATE, 1);
        Play.give(3, class_1802.field_8264, 1);
        Play.give(4, class_1802.field_8280, 1);
        // Player slots 0 to 4 are handler slots 32 to 36, after the container's five slots and the
        // 27 main inventory slots; quick-moving each tries to send it into the container.
        for (int slot = 32; slot < 37; slot++) handler.method_7601(Launcher.player, slot);

        // Only one glass plate of the three moves, the stained and rainbow plates follow in order,
        // and the two non-plate items are refused, so slots 3 and 4 stay empty and player slot 0
        // keeps two.
        assertEquals(List.of("1 beacon-palette:glass_plate", "1 beacon-palette:stained_glass_plate [StainedColor[color=field_7964]]",
                "1 beacon-palette:rainbow_glass_plate", "EMPTY", "EMPTY"), entity.plateSlots.stream().map(Object::toString).toList());
        assertEquals(2, Launcher.player.method_31548().method_5438(0).method_7947());
        assertEquals(1, Launcher.player.method_31548().method_5438(3).method_7947());

        // The client world's entity must hold the same slots as the server's after the moves.
        var copy = (GlassPlateContainerEntity) Launcher.world.client.method_8321(POS);
        assertEquals(entity.plateSlots.toString(), copy.plateSlots.toString());
        // A player tick syncs the open handler, so the screen's slot 1 then holds the stained
        // plate with its colour component.
        Launcher.player.tick();
        assertTrue(class_1799.areItemsAndComponentsEqual(entity.plateSlots.get(1), screen.getScreenHandler().field_7761.get(1).method_7677()));

        // Quick-moving container slot 0 sends the plate back, merging with the two left in player
        // slot 0 to make three, and the client copy empties that slot too.
        handler.method_7601(Launcher.player, 0);
        assertTrue(entity.plateSlots.get(0).method_7960());
        assertEquals(3, Launcher.player.method_31548().method_5438(0).method_7947());
        assertTrue(copy.plateSlots.get(0).method_7960());

        class_2487 nbt = entity.method_38244(class_7225.class_7874.INSTANCE);
        GlassPlateContainerEntity loaded = new GlassPlateContainerEntity(POS, Blocks.GLASS_PLATE_CONTAINER.method_9564());
        // A plate is put in the fresh entity before read, so reading must replace slots: slot 0
        // has to end empty like the saved entity's, not keep this plate.
        loaded.method_5447(0, new class_1799(Items.GLASS_PLATE));
        loaded.read(nbt, class_7225.class_7874.INSTANCE);
        assertEquals(entity.plateSlots.toString(), loaded.plateSlots.toString());
    }

    @Test
    void quickMoveStopsWhenNothingCanMove() {
        // All five slots start full, so quick-moving a rainbow plate in from handler slot 32
        // yields an empty stack.
        GlassPlateContainerEntity entity = container(POS, new class_1799(Items.GLASS_PLATE), new class_1799(Items.GLASS_PLATE),
                new class_1799(Items.GLASS_PLATE), new class_1799(Items.GLASS_PLATE), new class_1799(Items.GLASS_PLATE));
        Play.use(POS);
        var handler = Launcher.player.field_7512;
        Play.give(0, Items.RAINBOW_GLASS_PLATE, 1);
        assertTrue(handler.method_7601(Launcher.player, 32).method_7960());
        // With every player slot full of a refused item, quick-moving container slot 0 out also
        // yields empty, and all five plates remain.
        for (int slot = 0; slot < 36; slot++) Play.give(slot, class_1802.field_8280, 64);
        assertTrue(handler.method_7601(Launcher.player, 0).method_7960());
        assertEquals(5, entity.plateSlots.stream().filter(stack -> !stack.method_7960()).count());
    }

    @Test
    void rendererDrawsOneColouredPlateAFilledSlotFromTheBottom() {
        // Slots hold a plain plate, a red stained plate, two empties and a rainbow plate, so three
        // plates are drawn.
        container(POS, new class_1799(Items.GLASS_PLATE), Play.stained(class_1767.field_7964), class_1799.field_8037,
                class_1799.field_8037, new class_1799(Items.RAINBOW_GLASS_PLATE));
        Launcher.world.client.time = 1000;
        var recorder = new class_4597.Recorder();
        class_5616.create(BlockEntities.GLASS_PLATE_BLOCK_ENTITY_TYPE).method_3569(
                (GlassPlateContainerEntity) Launcher.world.client.method_8321(POS), 0, new class_4587(), recorder, 0, 0, null);
        var vertices = recorder.vertices.values().iterator().next();
        // Each drawn plate takes 24 vertices, so 72 means exactly three plates, listed in slot
        // order.
        assertEquals(72, vertices.size());
        // Expected colours for the plain, red and rainbow plates; the rainbow at client time 1000
        // is hue 280 with full saturation and value.
        int[] colors = {0x77FFFFFF, RED, ColorConverter.HSV2INT(List.of(280.0, 1.0, 1.0))};
        // Bottoms follow the slot index, not the drawn order: slots 0, 1 and 4 give 1/16 plus
        // three sixteenths per slot, that is 1/16, 4/16 and 13/16.
        float[] bottoms = {1f / 16, 4f / 16, 13f / 16};
        for (int plate = 0; plate < 3; plate++) {
            var drawn = vertices.subList(plate * 24, plate * 24 + 24);
            int color = colors[plate];
            assertTrue(drawn.stream().allMatch(vertex -> vertex.color == color));
            assertEquals(bottoms[plate], (float) drawn.stream().mapToDouble(vertex -> vertex.position.y).min().orElseThrow(), 1e-6);
        }
    }

    @Test
    void beamTakesTheFoldedColourOfThePlates() {
        container(POS, Play.stained(class_1767.field_7964));
        assertEquals(List.of(WHITE, RED), beam(0));
        container(POS, Play.stained(class_1767.field_7964), Play.stained(class_1767.field_7966));
        // Several plates fold in slot order with method_61332: red with blue first, then that
        // result with each later plate.
        assertEquals(List.of(WHITE, class_9848.method_61332(RED, BLUE)), beam(0));
        container(POS, Play.stained(class_1767.field_7964), Play.stained(class_1767.field_7966), Play.stained(class_1767.field_7952));
        assertEquals(List.of(WHITE, class_9848.method_61332(class_9848.method_61332(RED, BLUE), WHITE)), beam(0));
        container(POS, new class_1799(Items.RAINBOW_GLASS_PLATE));
        // A rainbow plate makes the beam colour depend on the world time; at 1000 it is
        // 0xFFAA00FF.
        assertEquals(List.of(WHITE, 0xFFAA00FF), beam(1000));
    }

    @Test
    void aSecondContainerBlendsIntoTheColourBelowAndTheBeamsOwnColourStartsNoSegment() {
        container(POS, Play.stained(class_1767.field_7964));
        container(new class_2338(0, 5, 0), Play.stained(class_1767.field_7966));
        // The upper container blends blue into the red below, giving a third segment.
        assertEquals(List.of(WHITE, RED, class_9848.method_61332(RED, BLUE)), beam(0));
        container(new class_2338(0, 5, 0), Play.stained(class_1767.field_7964));
        // When the upper plate is red too, the folded colour equals the segment below and no new
        // segment starts.
        assertEquals(List.of(WHITE, RED), beam(0));
    }

    @Test
    void emptyOrPlainContainersLeaveTheBeamAsItWas() {
        container(POS);
        // An empty container or plain glass plates add no segment.
        assertEquals(List.of(WHITE), beam(0));
        container(POS, new class_1799(Items.GLASS_PLATE), new class_1799(Items.GLASS_PLATE));
        assertEquals(List.of(WHITE), beam(0));
    }
}
