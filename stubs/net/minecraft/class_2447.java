// Stand-in for Minecraft 1.21.5's ShapedRecipeJsonBuilder (class_2447): builds the recipe JSON and its unlocking advancement.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_2447 {
    private final class_7800 category;
    private final class_1792 output;
    private final int count;
    private final List<String> pattern = new ArrayList<>();
    private final Map<Character, class_1792> inputs = new LinkedHashMap<>();
    private final Map<String, class_175> criteria = new LinkedHashMap<>();

    class_2447(class_7800 category, class_1792 output, int count) {
        this.category = category;
        this.output = output;
        this.count = count;
    }

    /**
     * A repeated symbol keeps its last item here, where Minecraft's builder throws
     * IllegalArgumentException for a repeated or space symbol.
     */
    public class_2447 method_10434(Character key, class_1935 item) {
        inputs.put(key, item.method_8389());
        return this;
    }

    /**
     * Rows of differing width are accepted, where Minecraft's builder throws
     * IllegalArgumentException.
     */
    public class_2447 method_10439(String row) {
        pattern.add(row);
        return this;
    }

    public class_2447 method_10429(String name, class_175 criterion) {
        criteria.put(name, criterion);
        return this;
    }

    /**
     * Unlike Minecraft, pattern and key are not checked against each other, and the advancement
     * gets no has_the_recipe criterion.
     */
    public void method_10431(class_8790 exporter) {
        if (criteria.isEmpty()) throw new IllegalStateException("No way of obtaining recipe " + output);
        class_2960 id = class_7923.field_41178.getId(output);
        JsonObject recipe = new JsonObject();
        recipe.addProperty("type", "minecraft:crafting_shaped");
        recipe.addProperty("category", category.name);
        JsonObject key = new JsonObject();
        inputs.forEach((symbol, item) -> key.addProperty(symbol.toString(), class_7923.field_41178.getId(item).toString()));
        recipe.add("key", key);
        JsonArray rows = new JsonArray();
        pattern.forEach(rows::add);
        recipe.add("pattern", rows);
        JsonObject result = new JsonObject();
        result.addProperty("count", count);
        result.addProperty("id", id.toString());
        recipe.add("result", result);

        JsonObject advancement = new JsonObject();
        advancement.addProperty("parent", "minecraft:recipes/root");
        JsonObject conditions = new JsonObject();
        JsonArray requirements = new JsonArray();
        criteria.forEach((name, criterion) -> {
            JsonObject entry = new JsonObject();
            entry.addProperty("trigger", criterion.trigger());
            entry.add("conditions", criterion.conditions());
            conditions.add(name, entry);
            requirements.add(name);
        });
        advancement.add("criteria", conditions);
        JsonArray anyOf = new JsonArray();
        anyOf.add(requirements);
        advancement.add("requirements", anyOf);
        JsonObject rewards = new JsonObject();
        JsonArray recipes = new JsonArray();
        recipes.add(id.toString());
        rewards.add("recipes", recipes);
        advancement.add("rewards", rewards);
        exporter.accept(id, recipe, advancement);
    }
}
