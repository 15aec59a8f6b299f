/*
 * At the end of every client tick, recomputes indicator data from client.field_1724 and stores it
 * in IndicatorClientState; the HUD renderer is registered once at startup.
 */
package loy091.attackindicator;

import loy091.attackindicator.indicator.IndicatorClientState;
import loy091.attackindicator.indicator.IndicatorLogic;
import loy091.attackindicator.render.IndicatorHudRenderer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class AttackIndicatorClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        SimpleAttackIndicator.LOGGER.info("[AttackIndicator] Client initialized.");

        // Compute every client tick
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // When field_1724 is null the tick is skipped, so IndicatorClientState keeps its last
            // stored value.
            if (client.field_1724 != null) {
                IndicatorClientState.set(IndicatorLogic.compute(client.field_1724));
            }
        });

        IndicatorHudRenderer.register();
    }
}
