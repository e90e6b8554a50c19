// Stand-in for Minecraft 1.21.5's ServerPlayerEntity (class_3222): opens handled screens and syncs them to the client.
package net.minecraft;

import java.util.OptionalInt;

public class class_3222 extends class_1657 {
    public final class_3244 field_13987 = new class_3244(this);
    private int syncId;

    public class_3222(class_1937 world) { super(world); }

    @Override
    public OptionalInt method_17355(class_3908 factory) {
        if (field_7512 != null) closeHandledScreen();
        syncId = syncId % 100 + 1;
        class_1703 handler = factory.createMenu(syncId, method_31548(), this);
        if (handler == null) return OptionalInt.empty();
        field_7512 = handler;
        field_13987.openScreen(handler, factory.method_5476());
        return OptionalInt.of(syncId);
    }

    public void closeHandledScreen() {
        field_7512.method_7595(this);
        field_7512 = null;
        field_13987.closeScreen();
    }

    // The part of the player's tick that sends the open screen's changes to the client.
    public void tick() {
        if (field_7512 != null) field_7512.method_7623();
    }
}
