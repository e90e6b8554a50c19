// Stand-in for Minecraft 1.21.5's ServerPlayNetworkHandler (class_3244): one player's connection, with its payload receivers.
package net.minecraft;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;

import java.util.HashMap;
import java.util.Map;

public class class_3244 {
    public final Map<class_2960, ServerPlayNetworking.PlayPayloadHandler<?>> receivers = new HashMap<>();
    private final class_3222 player;

    public class_3244(class_3222 player) { this.player = player; }

    private boolean isClientConnection() { return class_310.method_1551().connection == this; }

    void openScreen(class_1703 handler, class_2561 title) {
        if (isClientConnection()) class_310.method_1551().openHandledScreen(handler, title);
    }

    void closeScreen() {
        if (isClientConnection()) class_310.method_1551().closeHandledScreen();
    }

    // A payload from the client: written with the codec registered for its id, read back and handed to this connection's receiver.
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void receive(class_8710 payload) {
        class_2960 id = payload.method_56479().comp_2242();
        class_9139 codec = PayloadTypeRegistry.playC2S().get(id);
        if (codec == null) throw new IllegalStateException("Unregistered payload " + id);
        class_9129 buf = new class_9129();
        codec.encode(buf, payload);
        ServerPlayNetworking.PlayPayloadHandler receiver = receivers.get(id);
        if (receiver != null) receiver.receive((class_8710) codec.decode(buf), () -> player);
    }
}
