// Stand-in for Fabric API's FabricRecipeProvider: writes each recipe and its advancement as JSON.
package net.fabricmc.fabric.api.datagen.v1.provider;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_2446;
import net.minecraft.class_2960;
import net.minecraft.class_7225;
import net.minecraft.class_8790;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;

public abstract class FabricRecipeProvider {
    private final FabricDataOutput output;
    private final CompletableFuture<class_7225.class_7874> registries;

    public FabricRecipeProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registries) {
        this.output = output;
        this.registries = registries;
    }

    public abstract String method_10321();

    protected abstract class_2446 method_62766(class_7225.class_7874 registryLookup, class_8790 exporter);

    /**
     * Writes at once and returns nothing, where the game's data providers return a
     * CompletableFuture and write through a hash cache.
     */
    public void run() {
        method_62766(registries.join(), (id, recipe, advancement) -> {
            write(output.root().resolve("data/" + id.namespace() + "/recipe/" + id.path() + ".json"), recipe);
            write(output.root().resolve("data/" + id.namespace() + "/advancement/recipes/" + recipe.get("category").getAsString() + "/" + id.path() + ".json"), advancement);
        }).method_10419();
    }

    private static void write(Path path, JsonObject json) {
        try {
            Files.createDirectories(path.getParent());
            Files.writeString(path, new GsonBuilder().setPrettyPrinting().create().toJson(json) + "\n");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
