/*
 * Unlike the game's launcher Main, which starts the full client, this stub runs the mod in a loop
 * of its own: one END_CLIENT_TICK and then one HUD frame per input line, where the game ticks 20
 * times a second and renders frames on their own schedule.
 */
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.autoconfig.gui.ConfigScreen;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1743;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3966;
import net.minecraft.class_437;
import net.minecraft.class_5134;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import net.minecraft.class_9362;
import net.minecraft.class_9779;

/**
 * Stand-in for the game with Fabric Loader and Mod Menu. It starts the entry points that fabric.mod.json
 * names, then reads lines: "key=value ..." sets the world and runs one client tick and one HUD frame,
 * printing its draw calls; "config [option=value ...]" opens the mod's config screen, sets and saves.
 */
public final class Main {
    private static final class_310 CLIENT = class_310.method_1551();
    private static final Map<String, class_1792> ITEMS = new HashMap<>();
    private static JsonObject mod;
    private static class_1309 target;

    public static void main(String[] args) throws Exception {
        start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                handle(line).forEach(System.out::println);
            } catch (Exception e) {
                System.out.println("error: " + e.getMessage());
            }
        }
    }

    public static void start() throws ReflectiveOperationException {
        mod = JsonParser.parseReader(resource("/fabric.mod.json")).getAsJsonObject();
        entrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        entrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        reset();
    }

    /** A new player with nothing in hand, and a target not under the crosshair. */
    public static void reset() {
        CLIENT.field_1724 = new class_746();
        CLIENT.field_1765 = null;
        target = new class_1309();
    }

    public static List<String> handle(String line) throws ReflectiveOperationException {
        String[] words = line.trim().split("\\s+");
        if (words[0].equals("config")) return config(Arrays.copyOfRange(words, 1, words.length));
        for (String word : words) {
            if (word.isEmpty()) continue;
            String[] pair = pair(word);
            set(pair[0], pair[1]);
        }
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(CLIENT);
        class_332 context = new class_332();
        HudRenderCallback.EVENT.invoker().onHudRender(context, new class_9779());
        return context.draws.isEmpty() ? List.of("nothing drawn") : context.draws;
    }

    private static void set(String key, String value) {
        class_746 player = CLIENT.field_1724;
        switch (key) {
            case "item" -> player.mainHand = new class_1799(ITEMS.computeIfAbsent(value, Main::newItem));
            case "target" -> CLIENT.field_1765 = value.equals("none") ? null : aim(Double.parseDouble(value));
            case "blocking" -> target.blocking = bool(value);
            case "alive" -> target.alive = bool(value);
            case "fall" -> player.field_6017 = Float.parseFloat(value);
            case "ground" -> player.onGround = bool(value);
            case "climbing" -> player.climbing = bool(value);
            case "water" -> player.touchingWater = bool(value);
            case "sprinting" -> player.sprinting = bool(value);
            case "blind" -> {
                if (bool(value)) player.effects.add(class_1294.field_5919);
                else player.effects.remove(class_1294.field_5919);
            }
            case "riding" -> player.vehicle = bool(value) ? new class_1297() : null;
            case "gliding" -> player.fallFlying = bool(value);
            case "cooldown" -> player.cooldown = Float.parseFloat(value);
            case "reach" -> player.attributes.put(class_5134.field_47759, Double.parseDouble(value));
            default -> throw new IllegalArgumentException("unknown key " + key);
        }
    }

    /** The id's path gives the kind: "_sword" a sword, "_axe" an axe, "mace" a mace, else a plain item. */
    private static class_1792 newItem(String id) {
        int colon = id.indexOf(':');
        String path = id.substring(colon + 1);
        class_1792 item = path.endsWith("_sword") ? new class_1829() : path.endsWith("_axe") ? new class_1743()
                : path.equals("mace") ? new class_9362() : new class_1792();
        // The game registers its items at startup; this stub makes and registers one for any id it
        // first meets, its class guessed from the path, and ITEMS reuses it afterwards.
        return class_7923.field_41178.register(class_2960.method_60655(colon < 0 ? "minecraft" : id.substring(0, colon), path), item);
    }

    /** Puts the target under the crosshair, hit the given distance straight ahead of the player's eyes. */
    private static class_3966 aim(double distance) {
        class_243 eyes = CLIENT.field_1724.method_33571();
        // The game finds the crosshair target by ray casting; here the hit is placed straight
        // along x at the given distance.
        return new class_3966(target, new class_243(eyes.field_1352() + distance, eyes.field_1351(), eyes.field_1350()));
    }

    private static List<String> config(String[] words) throws ReflectiveOperationException {
        ModMenuApi api = entrypoints("modmenu", ModMenuApi.class).get(0);
        ConfigScreen<?> screen = (ConfigScreen<?>) api.getModConfigScreenFactory().create(new class_437());
        for (String word : words) {
            String[] pair = pair(word);
            screen.set(pair[0], pair[1]);
        }
        if (words.length > 0) screen.save();
        JsonObject lang = JsonParser.parseReader(resource("/assets/" + mod.get("id").getAsString() + "/lang/en_us.json")).getAsJsonObject();
        List<String> lines = new ArrayList<>(List.of(text(lang, screen.title)));
        screen.categories.forEach((category, entries) -> {
            lines.add("[" + text(lang, category) + "]");
            for (ConfigScreen.Entry entry : entries) {
                lines.add("  " + text(lang, entry.key) + ": " + entry.value + " " + Arrays.toString(entry.allowed()));
                if (entry.tooltip != null) lines.add("    " + text(lang, entry.tooltip));
            }
        });
        return lines;
    }

    private static <T> List<T> entrypoints(String kind, Class<T> type) throws ReflectiveOperationException {
        List<T> instances = new ArrayList<>();
        for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray(kind)) {
            // Fabric Loader also accepts entry points written as objects with an adapter and a
            // value; this stub reads each only as a class-name string and calls its no-argument
            // constructor.
            instances.add(type.cast(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()));
        }
        return instances;
    }

    private static String[] pair(String word) {
        String[] pair = word.split("=", 2);
        if (pair.length != 2) throw new IllegalArgumentException("not key=value: " + word);
        return pair;
    }

    private static boolean bool(String value) {
        if (!value.equals("true") && !value.equals("false")) throw new IllegalArgumentException("not true or false: " + value);
        return value.equals("true");
    }

    private static String text(JsonObject lang, String key) {
        return lang.has(key) ? lang.get(key).getAsString() : key;
    }

    private static Reader resource(String path) {
        return new InputStreamReader(Main.class.getResourceAsStream(path), StandardCharsets.UTF_8);
    }
}
