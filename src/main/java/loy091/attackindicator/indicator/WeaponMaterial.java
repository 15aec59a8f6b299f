/*
 * Material tiers that choose the icon texture folder, detected from an item id or picked by
 * config.
 */
package loy091.attackindicator.indicator;

import java.util.Locale;

import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public enum WeaponMaterial {
    WOOD, STONE, IRON, GOLD, DIAMOND, NETHERITE;

    /**
     * Matches the start of the item's id path. For example, "iron_axe" gives IRON, and an
     * unmatched path gives null.
     */
    public static WeaponMaterial fromItem(class_1792 item) {
        class_2960 id = class_7923.field_41178.method_10221(item);
        String path = id.method_12832();
        if (path.startsWith("wooden_")) return WOOD;
        if (path.startsWith("stone_")) return STONE;
        if (path.startsWith("iron_")) return IRON;
        if (path.startsWith("golden_")) return GOLD;
        if (path.startsWith("diamond_")) return DIAMOND;
        if (path.startsWith("netherite_")) return NETHERITE;
        return null;
    }

    /**
     * Lowercased constant name, for example NETHERITE becomes "netherite", used as a folder in
     * texture paths.
     */
    public String textureFolder() {
        return this.name().toLowerCase(Locale.ROOT);
    }
}
