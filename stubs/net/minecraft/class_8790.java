// Stand-in for Minecraft 1.21.5's RecipeExporter (class_8790): takes each recipe with its unlocking advancement.
package net.minecraft;

import com.google.gson.JsonObject;

public interface class_8790 {
    void accept(class_2960 id, JsonObject recipe, JsonObject advancement);
}
