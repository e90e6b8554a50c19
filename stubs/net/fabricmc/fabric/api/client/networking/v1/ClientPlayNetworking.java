// Stand-in for Fabric API's ClientPlayNetworking: sends a payload over the client's connection.
package net.fabricmc.fabric.api.client.networking.v1;

import net.minecraft.class_310;
import net.minecraft.class_8710;

public final class ClientPlayNetworking {
    public static void send(class_8710 payload) { class_310.method_1551().connection.receive(payload); }
}
