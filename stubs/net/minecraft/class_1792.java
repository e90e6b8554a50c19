// Stand-in for Minecraft 1.21.5's Item (class_1792), its Settings and TooltipContext.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_1792 implements class_1935 {
    final Map<class_9331<?>, Object> components;
    private final class_5321<class_1792> key;

    public class_1792(class_1792.class_1793 settings) {
        this.key = settings.key;
        // Only the settings' own components, where Minecraft's settings start from defaults such
        // as max stack size.
        this.components = Collections.unmodifiableMap(settings.components);
    }

    @Override
    public class_1792 method_8389() { return this; }

    // The English name from the item's namespace's lang file, as the game's translation shows it.
    public class_2561 method_63680() {
        // Reads en_us.json at each call and gives a literal text, where Minecraft's name is the
        // translatable ITEM_NAME component.
        class_2960 id = key.value();
        String translationKey = (this instanceof class_1747 ? "block." : "item.") + id.namespace() + "." + id.path();
        try (InputStream in = class_1792.class.getResourceAsStream("/assets/" + id.namespace() + "/lang/en_us.json")) {
            JsonObject lang = in == null ? new JsonObject() : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            return class_2561.method_43470(lang.has(translationKey) ? lang.get(translationKey).getAsString() : translationKey);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    @Override
    public String toString() { return key.value().toString(); }

    public static class class_1793 {
        final Map<class_9331<?>, Object> components = new LinkedHashMap<>();
        class_5321<class_1792> key;

        public class_1793 method_63686(class_5321<class_1792> key) {
            this.key = key;
            return this;
        }

        public <T> class_1793 method_57349(class_9331<T> type, T value) {
            components.put(type, value);
            return this;
        }
    }

    public interface class_9635 {
        class_9635 DEFAULT = new class_9635() { };
    }
}
