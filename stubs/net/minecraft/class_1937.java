// Stand-in for Minecraft 1.21.5's World (class_1937): block states and block entities by position, and the time.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1937 implements class_1922 {
    public final boolean field_9236;
    public final int topY = 64;
    // On the server: the client's copy of this world, which updateListeners keeps up to date.
    public class_638 client;
    public long time;
    private final Map<class_2338, class_2680> states = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();

    public class_1937(boolean isClient) { this.field_9236 = isClient; }

    @Override
    public class_2680 method_8320(class_2338 pos) { return states.getOrDefault(pos, class_2246.AIR.method_9564()); }

    @Override
    public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }

    public long method_8510() { return time; }

    // Sets the state; a new block that has an entity gets a fresh one, as placing it does.
    public void setBlockState(class_2338 pos, class_2680 state) {
        class_2680 old = method_8320(pos);
        states.put(pos, state);
        class_2586 entity = blockEntities.get(pos);
        if (old.method_26204() != state.method_26204() || entity == null) {
            blockEntities.remove(pos);
            if (state.method_26204() instanceof class_2343 provider) {
                entity = provider.method_10123(pos, state);
                entity.setWorld(this);
                blockEntities.put(pos, entity);
            }
        }
        method_8413(pos, old, state, 3);
    }

    // The server hands the block and its entity's update packet to the client's world.
    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
        if (client == null) return;
        if (!client.method_8320(pos).equals(newState)) client.setBlockState(pos, newState);
        class_2586 entity = blockEntities.get(pos);
        class_2596<class_2602> packet = entity == null ? null : entity.method_38235();
        if (packet != null) packet.apply(client);
    }
}
