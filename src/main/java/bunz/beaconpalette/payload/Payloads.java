/*
 * Registers the plate request payload as client-to-server so it can be sent and received.
 */
package bunz.beaconpalette.payload;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;

public class Payloads {
    public static void initialize() {
        PayloadTypeRegistry.playC2S().register(GlassPlateMakeRequestPayload.id, GlassPlateMakeRequestPayload.CODEC);
    }
}
