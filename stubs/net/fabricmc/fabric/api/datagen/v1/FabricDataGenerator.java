// Stand-in for Fabric API's FabricDataGenerator: packs of providers, run into one output folder.
package net.fabricmc.fabric.api.datagen.v1;

import net.fabricmc.fabric.api.datagen.v1.provider.FabricRecipeProvider;
import net.minecraft.class_7225;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public final class FabricDataGenerator {
    private final Path output;
    private final List<FabricRecipeProvider> providers = new ArrayList<>();

    public FabricDataGenerator(Path output) { this.output = output; }

    public Pack createPack() { return new Pack(); }

    public void run() throws IOException {
        for (FabricRecipeProvider provider : providers) provider.run();
    }

    public final class Pack {
        public <T extends FabricRecipeProvider> T addProvider(RegistryDependentFactory<T> factory) {
            // Every provider gets an already completed fixed lookup, where Fabric completes it
            // from the game's registries.
            T provider = factory.create(new FabricDataOutput(output), CompletableFuture.completedFuture(class_7225.class_7874.INSTANCE));
            providers.add(provider);
            return provider;
        }

        public interface RegistryDependentFactory<T> {
            T create(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registries);
        }
    }
}
