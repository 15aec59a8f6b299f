/*
 * Adds a Mod Menu config screen for AttackIndicatorConfig, built by AutoConfig. The class must
 * already be registered with AutoConfig, which SimpleAttackIndicatorClient does at startup.
 */
package loy091.attackindicator;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import loy091.attackindicator.config.AttackIndicatorConfig;

import me.shedaniel.autoconfig.AutoConfig;

public class AttackIndicatorModMenu implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> AutoConfig.getConfigScreen(AttackIndicatorConfig.class, parent).get();
    }
}
