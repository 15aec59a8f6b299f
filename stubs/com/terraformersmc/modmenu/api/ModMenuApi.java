package com.terraformersmc.modmenu.api;

/** Stand-in for Mod Menu's ModMenuApi: the "modmenu" entry point that hands on a config screen factory. */
public interface ModMenuApi {
    ConfigScreenFactory<?> getModConfigScreenFactory();
}
