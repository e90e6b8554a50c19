// Stand-in for Minecraft 1.21.5's MinecraftClient (class_310): the client's world, player, open screen and connection.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public final class_918 itemRenderer = new class_918();
    public class_638 world;
    public class_1657 player;
    public class_465<?> currentScreen;
    // The server side of this client's connection.
    public class_3244 connection;
    public int windowWidth = 427;
    public int windowHeight = 240;

    public static class_310 method_1551() { return INSTANCE; }

    public class_918 method_1480() { return itemRenderer; }

    // The server's open-screen packet: the handler type's factory makes the client's handler, and its registered screen opens.
    void openHandledScreen(class_1703 serverHandler, class_2561 title) {
        class_1703 handler = serverHandler.type.create(serverHandler.syncId, player.method_31548());
        player.field_7512 = handler;
        serverHandler.client = handler;
        currentScreen = class_3929.create(serverHandler.type, handler, player.method_31548(), title);
        currentScreen.init(windowWidth, windowHeight);
        serverHandler.method_7623();
    }

    void closeHandledScreen() {
        player.field_7512 = null;
        if (currentScreen != null) currentScreen.method_25432();
        currentScreen = null;
    }
}
