/*
 * Unlike Cloth Config's screen, which is drawn and edited by the player, this stub is only a
 * model: entries are read at construction, changed by set with enum constant names, and written
 * back by save.
 */
package me.shedaniel.autoconfig.gui;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.ConfigHolder;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;
import net.minecraft.class_437;

/**
 * Stand-in for the screen that Cloth Config builds from a config class: one entry per public field, under
 * its category and translation keys; saving sets the live config and writes its file.
 */
public class ConfigScreen<T extends ConfigData> extends class_437 {
    public final String title;
    public final Map<String, List<Entry>> categories = new LinkedHashMap<>();
    private final ConfigHolder<T> holder;

    public ConfigScreen(ConfigHolder<T> holder) throws IllegalAccessException {
        this.holder = holder;
        String prefix = "text.autoconfig." + holder.getConfig().getClass().getAnnotation(Config.class).name();
        title = prefix + ".title";
        for (Field field : holder.getConfig().getClass().getFields()) {
            ConfigEntry.Category category = field.getAnnotation(ConfigEntry.Category.class);
            String key = prefix + ".option." + field.getName();
            String tooltip = field.isAnnotationPresent(ConfigEntry.Gui.Tooltip.class) ? key + ".@Tooltip" : null;
            categories.computeIfAbsent(prefix + ".category." + (category != null ? category.value() : "default"), k -> new ArrayList<>())
                    .add(new Entry(key, tooltip, field, field.get(holder.getConfig())));
        }
    }

    /** Sets an enum entry to one of its values; the live config changes only on save. */
    public void set(String option, String value) {
        Entry entry = categories.values().stream().flatMap(List::stream).filter(e -> e.field.getName().equals(option)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no option " + option));
        entry.value = Arrays.stream(entry.allowed()).filter(v -> v.toString().equals(value)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException(option + " allows " + Arrays.toString(entry.allowed()) + ", not " + value));
    }

    public void save() throws IllegalAccessException {
        for (List<Entry> entries : categories.values()) {
            for (Entry entry : entries) entry.field.set(holder.getConfig(), entry.value);
        }
        holder.save();
    }

    public static final class Entry {
        public final String key, tooltip;
        public final Field field;
        public Object value;

        Entry(String key, String tooltip, Field field, Object value) {
            this.key = key;
            this.tooltip = tooltip;
            this.field = field;
            this.value = value;
        }

        public Object[] allowed() { return field.getType().getEnumConstants(); }
    }
}
