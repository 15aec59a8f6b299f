/*
 * Common entry point that holds the mod id and the shared logger, and turns a path into an id in
 * the mod's namespace.
 */
package loy091.attackindicator;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SimpleAttackIndicator implements ModInitializer {
    public static final String MOD_ID = "attackindicator";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Combines MOD_ID with the given path. The renderer uses it for every texture it draws.
     */
    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }

    @Override
    public void onInitialize() {
        LOGGER.info("Simple Attack Indicator initialized!");
    }
}
