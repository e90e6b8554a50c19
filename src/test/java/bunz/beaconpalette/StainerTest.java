/*
 * Tests the stainer block in a fresh world, with one stainer placed at POS before each test. It
 * covers facing, shapes and opening, dye and plate insertion, saving, the screen's colour search
 * and plate making, its timer thread, the make request, the colour table search and drawing. Dyes
 * become float units in dyeAmount, and a plate of a colour costs a share of each of the five dyes
 * from DYE_COST. The palette picks a target, BeaconPaletteClient.cs finds the nearest reachable
 * colour with its list of plate colours, and each button makes one plate when every dye covers its
 * cost.
 */
package bunz.beaconpalette;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bunz.beaconpalette.block.Blocks;
import bunz.beaconpalette.block.Stainer;
import bunz.beaconpalette.block.entity.BlockEntities;
import bunz.beaconpalette.block.entity.StainerEntity;
import bunz.beaconpalette.dataComponent.DataComponents;
import bunz.beaconpalette.item.Items;
import bunz.beaconpalette.payload.GlassPlateMakeRequestPayload;
import bunz.beaconpalette.screen.StainerHandledScreen;
import bunz.beaconpalette.screen.widget.Palette;
import bunz.beaconpalette.screenHandler.StainerScreenHandler;
import bunz.beaconpalette.util.ColorConverter;
import bunz.beaconpalette.util.ColorSolution;

import host.Launcher;

import java.io.DataInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1269;
import net.minecraft.class_1767;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2382;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_3965;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5616;
import net.minecraft.class_7225;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class StainerTest {
    private static final class_2338 POS = new class_2338(0, 1, 0);
    /**
     * One of each, inserted in turn, must give 64 units to every one of dyeAmount's five entries.
     */
    private static final class_1792[] DYES = {class_1802.field_8446, class_1802.field_8226, class_1802.field_8264, class_1802.field_8408, class_1802.field_8345};
    private StainerEntity entity;

    @BeforeEach
    void placeAStainer() {
        Launcher.newWorld();
        Play.place(Blocks.STAINER, POS, class_2350.field_11043);
        entity = (StainerEntity) Launcher.world.method_8321(POS);
    }

    private StainerHandledScreen openScreen() {
        Play.use(POS);
        return (StainerHandledScreen) class_310.method_1551().currentScreen;
    }

    // Picks on the palette at an offset from its centre, then waits for the screen's button timer to settle.
    private static void pick(StainerHandledScreen screen, int dx, int dy) throws InterruptedException {
        // The palette's centre lies 53 + 37 right and 19 + 37 down from the screen's corner; at 20
        // right, getValue gives saturation 20 / 37.5.
        screen.mouseClicked(screen.getX() + 53 + 37 + dx, screen.getY() + 19 + 37 + dy);
        Thread.sleep(250);
    }

    private static String tooltip(StainerHandledScreen screen, int child) {
        return screen.children().get(child).getTooltip().message().getString();
    }

    private void fill(int plates, float dye) {
        // Sets the plate count and every dye to the same amount, then ticks the player so the open
        // handler syncs to the client.
        entity.slots.set(StainerEntity.PLATE_SLOT, new class_1799(Items.GLASS_PLATE, plates));
        java.util.Arrays.fill(entity.dyeAmount, dye);
        Launcher.player.tick();
    }

    @Test
    void blockFacesAwayFromThePlacerTurnsShapesAndOpensOnTheServerOnly() {
        class_2680 state = Launcher.world.method_8320(POS);
        // Placed by a player facing north, the block faces south, away from the placer.
        assertEquals(class_2350.field_11035, state.method_11654(Stainer.FACING));
        // Rotating clockwise turns south to west; a left-right mirror flips south to north, while
        // front-back keeps south.
        assertEquals(class_2350.field_11039, state.method_26186(class_2470.CLOCKWISE_90).method_11654(Stainer.FACING));
        assertEquals(class_2350.field_11043, state.mirror(class_2415.LEFT_RIGHT).method_11654(Stainer.FACING));
        assertEquals(class_2350.field_11035, state.mirror(class_2415.FRONT_BACK).method_11654(Stainer.FACING));
        List<Double> base = List.of(0.0, 0.0, 0.0, 1.0, 3.0 / 16, 1.0);
        // The outline is a 3/16 high base plus a 10/16 high box; facing south it spans x from
        // 11/16 to 1, and facing west the same range lies along z.
        assertEquals(List.of(base, List.of(11.0 / 16, 0.0, 0.0, 1.0, 10.0 / 16, 1.0)), state.getOutlineShape(Launcher.world, POS).boxes());
        assertEquals(List.of(base, List.of(0.0, 0.0, 11.0 / 16, 1.0, 10.0 / 16, 1.0)),
                state.method_11657(Stainer.FACING, class_2350.field_11039).getOutlineShape(Launcher.world, POS).boxes());

        var clientWorld = Launcher.world.client;
        // Use on the client world returns field_52422 and opens no screen; only the server-side
        // use below opens one.
        assertSame(class_1269.field_52422, clientWorld.method_8320(POS).onUse(clientWorld, class_310.method_1551().player, new class_3965(POS)));
        assertNull(class_310.method_1551().currentScreen);
        Play.use(POS);
        var handler = assertInstanceOf(StainerScreenHandler.class, Launcher.player.field_7512);
        // The handler works on the entity itself and its property delegate, not on copies.
        assertSame(entity, handler.blockInventory);
        assertSame(entity.propertyDelegate, handler.propertyDelegate);
    }

    @Test
    void dyesBecomeUnitsTwoDyesAColourAtMostAndOnlyGlassPlatesFitThePlateSlot() {
        openScreen();
        var handler = Launcher.player.field_7512;
        for (class_1792 refused : List.of(class_1802.field_8492, class_1802.field_8280, Items.STAINED_GLASS_PLATE)) {
            Play.give(0, refused, 1);
            // With two stainer slots ahead of the 27 main slots, handler slot 29 is player slot 0;
            // each refused item yields an empty stack.
            assertTrue(handler.method_7601(Launcher.player, 29).method_7960());
        }
        for (class_1792 dye : DYES) {
            Play.give(0, dye, 1);
            handler.method_7601(Launcher.player, 29);
        }
        // Each dye turns into 64 units at once.
        assertArrayEquals(new float[]{64, 64, 64, 64, 64}, entity.dyeAmount);
        Play.give(0, class_1802.field_8446, 3);
        handler.method_7601(Launcher.player, 29);
        // From three more of the first dye only one fits, raising 64 to the 128 maximum, and the
        // other two stay in DYE_SLOT.
        assertEquals(128f, entity.dyeAmount[0]);
        assertEquals(2, entity.slots.get(StainerEntity.DYE_SLOT).method_7947());
        Play.give(1, Items.GLASS_PLATE, 5);
        handler.method_7601(Launcher.player, 30);
        assertEquals(5, entity.slots.get(StainerEntity.PLATE_SLOT).method_7947());

        Launcher.player.tick();
        // After the tick the client reads 12800 as property 0, which is the first dye's 128 units
        // times 100.
        assertEquals(12800, ((StainerScreenHandler) class_310.method_1551().player.field_7512).propertyDelegate.method_17390(0));
        class_2487 nbt = entity.method_38244(class_7225.class_7874.INSTANCE);
        // Each dye amount is saved under its own key; -1 is only the fallback if dye_amount_4 were
        // missing.
        assertEquals(64f, nbt.method_66563("dye_amount_4", -1));
        StainerEntity loaded = new StainerEntity(POS, Blocks.STAINER.method_9564());
        loaded.read(nbt, class_7225.class_7874.INSTANCE);
        assertArrayEquals(entity.dyeAmount, loaded.dyeAmount);
        // Reading an empty compound sets every amount to zero instead of keeping the loaded ones.
        loaded.read(new class_2487(), class_7225.class_7874.INSTANCE);
        assertArrayEquals(new float[5], loaded.dyeAmount);
    }

    @Test
    void dyeSpaceCountsWholeDyesBelowTheMaximum() {
        // From 50 units one dye fits, making 114, and the second stays in the slot because 114 +
        // 64 would pass 128; from 100 no whole dye fits, so the amount is unchanged.
        entity.dyeAmount[2] = 50;
        entity.method_5447(StainerEntity.DYE_SLOT, new class_1799(class_1802.field_8264, 2));
        assertEquals(114f, entity.dyeAmount[2]);
        assertEquals(1, entity.slots.get(StainerEntity.DYE_SLOT).method_7947());
        entity.dyeAmount[2] = 100;
        entity.method_5447(StainerEntity.DYE_SLOT, new class_1799(class_1802.field_8264, 1));
        assertEquals(100f, entity.dyeAmount[2]);
    }

    @Test
    void everyDyeCostsOneUnitInAll() {
        // Each colour's cost spreads one unit across the five dye amounts and must sum to 1 within
        // 1e-6.
        StainerEntity.DYE_COST.forEach((dye, cost) -> {
            float sum = 0;
            for (float part : cost) sum += part;
            assertEquals(1f, sum, 1e-6, dye.method_7792());
        });
    }

    @Test
    void screenFindsTheNearestColourAndMakesItsPlates() throws Exception {
        StainerHandledScreen screen = openScreen();
        // Child 5 is the palette, children 0 to 4 are the plate buttons, and child 7 carries the
        // target and match tooltip.
        var palette = (Palette) screen.children().get(5);
        pick(screen, 20, 0);
        // A pick 20 right of centre gives hue 90, saturation 20 / 37.5 and full value.
        assertEquals(List.of(90.0, 20 / 37.5, 1.0), palette.getValue());
        // Dragging 100 right keeps hue 90 but holds saturation at 37 / 37.5, the palette's edge.
        screen.mouseDragged(screen.getX() + 53 + 37 + 100, screen.getY() + 19 + 37, 0, 0);
        assertEquals(List.of(90.0, 37 / 37.5, 1.0), palette.getValue());
        pick(screen, 20, 0);
        List<Integer> target = ColorConverter.HSV2RGB(palette.getValue());
        // The same nearest search the screen runs gives the expected colour and the plate colours
        // to stack.
        ColorSolution.Solution match = BeaconPaletteClient.cs.search(new class_2382(target.get(0), target.get(1), target.get(2)));
        int plates = match.glasses().size();
        assertTrue(tooltip(screen, 7).startsWith("target: #%02x%02x%02x\ncurrent: #%02x%02x%02x\nerr: ".formatted(target.get(0), target.get(1), target.get(2),
                match.color().method_10263(), match.color().method_10264(), match.color().method_10260())));
        for (int i = 0; i < 5; i++) {
            // Without plates, the buttons for the solution are inactive and show the lack, while
            // the rest read EMPTY.
            assertEquals(i < plates ? "lack: Glass Plate" : "EMPTY", tooltip(screen, i).split("\n")[0]);
            assertTrue(!screen.children().get(i).field_22763);
        }

        // Two plates and 128 of each dye make every solution button active, with the plate colour
        // as its tooltip.
        fill(2, 128);
        pick(screen, 20, 0);
        for (int i = 0; i < 5; i++) {
            assertEquals(i < plates, screen.children().get(i).field_22763);
            if (i < plates) assertEquals(match.glasses().get(i).method_7792(), tooltip(screen, i));
        }
        class_332 context = new class_332(screen.width, screen.height);
        screen.method_25394(context, 0, 0, 0);
        assertEquals(class_1767.field_7952.method_7787(), context.image.getRGB(screen.getX() + 157, screen.getY() + 22));
        assertEquals(match.glasses().get(0).method_7787(), context.image.getRGB(screen.getX() + 33, screen.getY() + 93));

        class_339 first = screen.children().get(0);
        // Clicking the first button puts one plate of the first solution colour in player slot 0,
        // uses one of the two plates and takes that colour's cost from each dye.
        screen.mouseClicked(first.method_46426() + 1, first.method_46427() + 1);
        class_1799 made = Launcher.player.method_31548().method_5438(0);
        assertEquals(match.glasses().get(0), made.method_58694(DataComponents.STAINED_COLOR).color());
        assertEquals(1, entity.slots.get(StainerEntity.PLATE_SLOT).method_7947());
        float[] cost = StainerEntity.DYE_COST.get(match.glasses().get(0));
        for (int i = 0; i < 5; i++) assertEquals(128 - cost[i], entity.dyeAmount[i], 1e-4);

        screen.mouseClicked(screen.getX() + 132, screen.getY() + 85);
        // The click at 132, 85 sets the target back to black.
        assertTrue(tooltip(screen, 7).startsWith("target: #000000"));
    }

    @Test
    void aButtonIsActiveOnlyWhileEveryDyeCoversItsCost() throws Exception {
        StainerHandledScreen screen = openScreen();
        // At 1.0 of each dye the centre pick, white, can be made; at 0.99 at least one dye is
        // short of white's cost.
        fill(1, 1.0f);
        pick(screen, 0, 0);
        assertEquals("white", tooltip(screen, 0));
        assertTrue(screen.children().get(0).field_22763);
        fill(1, 0.99f);
        pick(screen, 0, 0);
        assertTrue(!screen.children().get(0).field_22763);
        assertEquals("lack: white", tooltip(screen, 0));
    }

    @Test
    void closingTheScreenStopsItsButtonTimer() throws Exception {
        var before = Thread.getAllStackTraces().keySet();
        openScreen();
        // The timer is the new thread whose name starts with Timer-, the default name
        // java.util.Timer gives its thread.
        Thread timer = Thread.getAllStackTraces().keySet().stream().filter(t -> !before.contains(t) && t.getName().startsWith("Timer-")).findFirst().orElseThrow();
        Launcher.player.closeHandledScreen();
        // Waits up to a second for the thread to end after the close.
        timer.join(1000);
        assertTrue(!timer.isAlive());
    }

    @Test
    void theRequestIsHandledOnlyWhileTheScreenIsOpenAndAGlassPlateIsThere() {
        openScreen();
        // With no plate in the stainer, a request makes nothing and leaves dyeAmount[2] at 128.
        fill(0, 128);
        ClientPlayNetworking.send(new GlassPlateMakeRequestPayload(Play.stained(class_1767.field_7964)));
        assertTrue(Launcher.player.method_31548().method_5438(0).method_7960());
        assertEquals(128f, entity.dyeAmount[2]);
        Launcher.player.closeHandledScreen();
        // Closing leaves no receivers on field_13987, so a later request with a plate present
        // changes nothing either.
        assertTrue(Launcher.player.field_13987.receivers.isEmpty());
        fill(1, 128);
        ClientPlayNetworking.send(new GlassPlateMakeRequestPayload(Play.stained(class_1767.field_7964)));
        assertEquals(128f, entity.dyeAmount[2]);
    }

    @Test
    void nearestSearchAgreesWithAScanOfTheWholeTable() throws Exception {
        List<class_2382> colors = new ArrayList<>();
        try (DataInputStream in = new DataInputStream(ColorSolution.class.getResourceAsStream("/assets/beacon-palette/5.bin"))) {
            // Each 7-byte record starts with the red, green and blue bytes, read unsigned; the
            // loop ends when readNBytes returns no bytes at the end of the stream.
            for (byte[] record; (record = in.readNBytes(7)).length != 0; ) colors.add(new class_2382(record[0] & 0xFF, record[1] & 0xFF, record[2] & 0xFF));
        }
        // A fixed seed makes the 20 random targets the same on every run.
        Random random = new Random(5);
        for (int n = 0; n < 20; n++) {
            class_2382 target = new class_2382(random.nextInt(256), random.nextInt(256), random.nextInt(256));
            double nearest = colors.stream().mapToDouble(target::method_10262).min().orElseThrow();
            // Distances are compared rather than colours, so an equally near colour still passes.
            assertEquals(nearest, target.method_10262(BeaconPaletteClient.cs.search(target).color()), target.toString());
        }
    }

    @Test
    void rendererDrawsPlateModelsByCountAndOneDyeColumnAColourTurnedByFacing() {
        var copy = (StainerEntity) Launcher.world.client.method_8321(POS);
        var renderer = class_5616.create(BlockEntities.STAINER_ENTITY_TYPE);
        var drawn = class_310.method_1551().method_1480().drawn;
        // Pairs of plate count and models drawn: 0 draws none, 1 to 10 one, 11 to 30 two, and 31
        // three.
        int[][] models = {{0, 0}, {1, 1}, {10, 1}, {11, 2}, {30, 2}, {31, 3}};
        for (int[] countAndModels : models) {
            entity.method_5447(StainerEntity.PLATE_SLOT, new class_1799(Items.GLASS_PLATE, countAndModels[0]));
            drawn.clear();
            renderer.method_3569(copy, 0, new class_4587(), new class_4597.Recorder(), 0, 0, null);
            assertEquals(countAndModels[1], drawn.size(), "plates: " + countAndModels[0]);
        }

        entity.dyeAmount[0] = 128;
        entity.dyeAmount[2] = 64;
        entity.method_5431();
        var south = new class_4597.Recorder();
        renderer.method_3569(copy, 0, new class_4587(), south, 0, 0, null);
        var columns = south.vertices.values().iterator().next();
        // Two non-empty dyes give two columns of 20 vertices each; the 128-unit top at 9.5/16 and
        // the 64-unit top at 5.25/16 both fit 1/16 plus 4.25/16 per 64 units.
        assertEquals(40, columns.size());
        assertEquals(9.5f / 16, columns.get(0).position.y, 1e-6);
        assertEquals(5.25f / 16, columns.get(20).position.y, 1e-6);
        // The column at vertex 20 belongs to dyeAmount[2] and takes field_7964's colour.
        assertEquals(class_1767.field_7964.method_7787(), columns.get(20).color);

        // Facing north, the drawing turns half around, so x and z become 1 minus their south
        // values.
        Launcher.world.setBlockState(POS, Launcher.world.method_8320(POS).method_11657(Stainer.FACING, class_2350.field_11043));
        var north = new class_4597.Recorder();
        renderer.method_3569(copy, 0, new class_4587(), north, 0, 0, null);
        var turned = north.vertices.values().iterator().next().get(0).position;
        assertEquals(1 - columns.get(0).position.x, turned.x, 1e-6);
        assertEquals(1 - columns.get(0).position.z, turned.z, 1e-6);

        // An entity at a position with no stainer in the client world draws neither columns nor
        // plate models.
        StainerEntity elsewhere = new StainerEntity(new class_2338(5, 5, 5), Blocks.STAINER.method_9564());
        elsewhere.setWorld(Launcher.world.client);
        var nothing = new class_4597.Recorder();
        drawn.clear();
        renderer.method_3569(elsewhere, 0, new class_4587(), nothing, 0, 0, null);
        assertTrue(nothing.vertices.isEmpty() && drawn.isEmpty());
    }
}
