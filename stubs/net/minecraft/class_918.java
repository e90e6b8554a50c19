// Stand-in for Minecraft 1.21.5's ItemRenderer (class_918): records what it draws, and tints items by their model definitions.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.MapCodec;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;

public class class_918 {
    public final List<Drawn> drawn = new ArrayList<>();

    public void method_23178(class_1799 stack, class_811 context, int light, int overlay, class_4587 matrices,
                             class_4597 vertexConsumers, class_1937 world, int seed) {
        // Records the stack and a copy of the current matrix; unlike the public renderer, it draws
        // no vertices.
        drawn.add(new Drawn(stack, new Matrix4f(matrices.method_23760().positionMatrix())));
    }

    // Each tint of the item's model definition (assets/<namespace>/items/<path>.json), decoded by the codec registered for its type.
    public int[] tints(class_1799 stack, class_638 world) {
        class_2960 id = class_7923.field_41178.getId(stack.method_7909());
        try (InputStream in = class_918.class.getResourceAsStream("/assets/" + id.namespace() + "/items/" + id.path() + ".json")) {
            if (in == null) return new int[0];
            JsonObject model = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("model");
            JsonArray tints = model.has("tints") ? model.getAsJsonArray("tints") : new JsonArray();
            int[] colors = new int[tints.size()];
            for (int i = 0; i < colors.length; i++) {
                JsonObject tint = tints.get(i).getAsJsonObject();
                MapCodec<? extends class_10401> codec = class_10402.field_55235.get(class_2960.parse(tint.get("type").getAsString()));
                colors[i] = codec.decode(tint).method_65389(stack, world, null);
            }
            return colors;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public record Drawn(class_1799 stack, Matrix4f matrix) {
    }
}
