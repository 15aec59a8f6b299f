/*
 * Unlike AutoConfig's serializer, which puts the file under Fabric Loader's config folder and
 * throws SerializationException, this one uses config/ relative to the working directory and
 * throws IllegalStateException.
 */
package me.shedaniel.autoconfig.serializer;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;

/** Stand-in for AutoConfig's GsonConfigSerializer: the config as JSON in config/<name>.json under the game folder. */
public class GsonConfigSerializer<T extends ConfigData> {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private final Path path;
    private final Class<T> configClass;

    public GsonConfigSerializer(Config definition, Class<T> configClass) {
        this.path = Path.of("config", definition.name() + ".json");
        this.configClass = configClass;
    }

    public void serialize(T config) {
        try {
            Files.createDirectories(path.getParent());
            Files.writeString(path, GSON.toJson(config));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Reads the file, or writes the defaults there when it is absent. */
    public T deserialize() {
        try {
            if (Files.exists(path)) return GSON.fromJson(Files.readString(path), configClass);
            T defaults = configClass.getDeclaredConstructor().newInstance();
            serialize(defaults);
            return defaults;
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
