/*
 * Client startup. It registers the config with a Gson serializer, then recomputes the indicator
 * state at the end of every client tick, then hooks the HUD renderer. Registration comes first
 * because IndicatorLogic reads the config holder on each tick and the Mod Menu screen needs it.
 */
package loy091.attackindicator;

import loy091.attackindicator.config.AttackIndicatorConfig;
import loy091.attackindicator.indicator.IndicatorClientState;
import loy091.attackindicator.indicator.IndicatorLogic;
import loy091.attackindicator.render.IndicatorHudRenderer;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class SimpleAttackIndicatorClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        AutoConfig.register(AttackIndicatorConfig.class, GsonConfigSerializer::new);
        SimpleAttackIndicator.LOGGER.info("[AttackIndicator] Client initialized.");

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // When field_1724 is null, the stored state is left as it was rather than reset.
            if (client.field_1724 != null) {
                IndicatorClientState.set(IndicatorLogic.compute(client.field_1724));
            }
        });

        IndicatorHudRenderer.register();
    }
}
