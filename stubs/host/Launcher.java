// Stand-in host: does Fabric Loader's part (reads fabric.mod.json, applies the mod's mixins, calls its entry points) and gives a world, a player and a client.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.class_1937;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_1657;
import net.minecraft.class_638;
import net.minecraft.class_7923;

import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public final class Launcher {
    private static JsonObject mod;

    public static class_1937 world;
    public static class_3222 player;

    // Applies the mixins before any class can load the beacon, then calls the main and client entry points.
    public static synchronized void boot() throws Exception {
        if (mod != null) return;
        // Only the first fabric.mod.json on the class path is read, while Fabric Loader reads one
        // for every mod it finds.
        mod = JsonParser.parseReader(new InputStreamReader(Launcher.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        // Mixin entries must be plain strings; Fabric Loader also takes objects with a config and
        // an environment.
        Mixins.apply(strings(mod.getAsJsonArray("mixins")));
        for (Object entry : entrypoints("main")) ((ModInitializer) entry).onInitialize();
        for (Object entry : entrypoints("client")) ((ClientModInitializer) entry).onInitializeClient();
        newWorld();
    }

    // A fresh server world with its client copy, a server player and the client's player on one connection.
    public static void newWorld() {
        class_310 client = class_310.method_1551();
        world = new class_1937(false);
        world.client = client.world = new class_638();
        player = new class_3222(world);
        client.player = new class_1657(client.world);
        client.connection = player.field_13987;
        client.currentScreen = null;
    }

    public static void generateData(Path output) throws Exception {
        FabricDataGenerator generator = new FabricDataGenerator(output);
        for (Object entry : entrypoints("fabric-datagen")) ((DataGeneratorEntrypoint) entry).onInitializeDataGenerator(generator);
        generator.run();
    }

    private static List<Object> entrypoints(String name) throws Exception {
        List<Object> entries = new ArrayList<>();
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        if (!entrypoints.has(name)) return entries;
        // Each entry must name a class with a public no-argument constructor; Fabric Loader also
        // takes objects with a value and an adapter, and field or method references.
        for (String className : strings(entrypoints.getAsJsonArray(name))) entries.add(Class.forName(className).getConstructor().newInstance());
        return entries;
    }

    private static List<String> strings(Iterable<JsonElement> array) {
        List<String> strings = new ArrayList<>();
        array.forEach(element -> strings.add(element.getAsString()));
        return strings;
    }

    // Starts the mod; with "datagen" and a folder, runs its data generator into that folder instead.
    public static void main(String[] args) throws Exception {
        boot();
        if (args.length == 2 && args[0].equals("datagen")) {
            generateData(Path.of(args[1]));
            System.out.println("Data generated into " + args[1]);
        } else {
            System.out.println("Loaded " + mod.get("id").getAsString() + " " + mod.get("version").getAsString());
            System.out.println("Blocks: " + class_7923.field_41175.getIds());
            System.out.println("Items: " + class_7923.field_41178.getIds());
            System.out.println("Block entity types: " + class_7923.field_41181.getIds());
            System.out.println("Screen handlers: " + class_7923.field_41187.getIds());
            System.out.println("Components: " + class_7923.field_49658.getIds());
            class_7923.field_44687.getIds().forEach(id -> System.out.println("Item group " + id + ": " + class_7923.field_44687.get(id).getDisplayStacks()));
            for (Method method : Class.forName("net.minecraft.class_2580").getDeclaredMethods()) System.out.println("Beacon method: " + method);
        }
        System.exit(0);
    }
}
