// Stand-in for Fabric API's ServerPlayNetworking: payload receivers on one player's connection.
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_8710;

public final class ServerPlayNetworking {
    public static <T extends class_8710> boolean registerReceiver(class_3244 handler, class_8710.class_9154<T> type, PlayPayloadHandler<T> receiver) {
        return handler.receivers.putIfAbsent(type.comp_2242(), receiver) == null;
    }

    public static PlayPayloadHandler<?> unregisterReceiver(class_3244 handler, class_2960 id) { return handler.receivers.remove(id); }

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    /**
     * Offers only player(), where Fabric's Context also offers server() and responseSender().
     */
    public interface Context {
        class_3222 player();
    }
}
