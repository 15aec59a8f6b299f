/*
 * Draws the indicator on the HUD each frame from the state held by IndicatorClientState. render
 * builds a texture from the category, material and fill stage. It places the icon just above
 * screen centre and a cooldown bar just below, jitters the icon when specialReady is set, and adds
 * a shield badge to the icon's right when the state asks for one. Nothing is drawn while the state
 * is hidden or no texture name can be built.
 */
package loy091.attackindicator.render;

import loy091.attackindicator.SimpleAttackIndicator;
import loy091.attackindicator.indicator.IndicatorClientState;
import loy091.attackindicator.indicator.IndicatorState;
import loy091.attackindicator.indicator.ShieldWarningState;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;

public class IndicatorHudRenderer {

    /**
     * Textures are 16 pixels and are drawn at 8, so the scale is 0.5.
     */
    private static final int ICON_SIZE = 8;
    private static final int TEXTURE_RESOLUTION = 16;

    private static final int ICON_Y_OFFSET = 10;
    private static final int ICON_X_OFFSET = 0;

    /**
     * Bar is 14 by 2, placed 6 pixels below centre.
     */
    private static final int BAR_WIDTH = 14;
    private static final int BAR_HEIGHT = 2;
    private static final int BAR_Y_GAP = 6;
    private static final int BAR_BG_COLOR = 0x80000000;
    private static final int BAR_FILL_COLOR = 0xFFFFFFFF;
    private static final int BAR_SPECIAL_COLOR = 0xFFFFD700;

    /**
     * Badge sits 4 pixels right of the main icon.
     */
    private static final int BADGE_SIZE = 8;
    private static final int BADGE_X_GAP = 4;

    private static final class_2960 SHIELD_WARNING_BLANK_TEXTURE = SimpleAttackIndicator.id("textures/gui/shield_warning_blank.png");
    private static final class_2960 SHIELD_WARNING_READY_TEXTURE = SimpleAttackIndicator.id("textures/gui/shield_warning_ready.png");

    /**
     * Calling this again would register render a second time.
     */
    public static void register() {
        HudRenderCallback.EVENT.register(IndicatorHudRenderer::render);
    }

    private static void render(class_332 context, class_9779 tickCounter) {
        IndicatorState state = IndicatorClientState.get();
        if (!state.isVisible()) return;

        class_2960 texture = pickTexture(state);
        if (texture == null) return;

        class_310 client = class_310.method_1551();
        int screenWidth = client.method_22683().method_4486();
        int screenHeight = client.method_22683().method_4502();

        // For example, a 427 by 240 screen gives centre 213,120, the icon at 209,110, and the bar
        // spanning x 206 to 220 at y 126.
        int centerX = screenWidth / 2;
        int centerY = screenHeight / 2;

        int iconX = centerX - (BADGE_SIZE / 2) + ICON_X_OFFSET;
        int iconY = centerY - ICON_Y_OFFSET;

        // Jitter the icon while a special attack is ready
        if (state.specialReady()) {
            long time = System.currentTimeMillis();
            // Multiplying by 1.5 and truncating toward zero moves the icon only -1, 0 or 1 pixel
            // per axis.
            iconX += (int) (Math.sin(time * 0.05) * 1.5f);
            iconY += (int) (Math.cos(time * 0.07) * 1.5f);
        }

        drawScaledIcon(context, texture, iconX, iconY, ICON_SIZE);
        // The bar uses the centre, not the jittered icon position, so it stays still.
        drawCooldownBar(context, state, centerX, centerY);

        if (state.shieldWarning() != ShieldWarningState.HIDDEN) {
            // The badge gets the jittered coordinates, so it moves with the icon.
            drawShieldWarning(context, state, iconX, iconY);
        }
    }

    private static void drawShieldWarning(class_332 context, IndicatorState state, int mainIconX, int mainIconY) {
        // For example, an icon at x 209 puts the badge at 209 + 8 + 4 = 221.
        int badgeX = mainIconX + ICON_SIZE + BADGE_X_GAP;
        int badgeY = mainIconY;

        class_2960 badgeTexture;
        if (state.shieldWarning() == ShieldWarningState.READY) {
            badgeTexture = SHIELD_WARNING_READY_TEXTURE;

            long time = System.currentTimeMillis();
            // READY uses amplitude 2.5, so truncation gives offsets of -2 to 2 pixels.
            badgeX += (int) (Math.sin(time * 0.09) * 2.5f);
            badgeY += (int) (Math.cos(time * 0.12) * 2.5f);
        } else {
            badgeTexture = SHIELD_WARNING_BLANK_TEXTURE;
        }

        drawScaledIcon(context, badgeTexture, badgeX, badgeY, BADGE_SIZE);
    }

    private static void drawScaledIcon(class_332 context, class_2960 texture, int x, int y, int size) {
        // The whole 16-pixel texture is drawn at 0,0 after the offset and scale calls, so size 8
        // gives scale 0.5, and the method_22903 and method_22909 pair brackets those calls.
        float scale = (float) size / TEXTURE_RESOLUTION;

        context.method_51448().method_22903();
        context.method_51448().method_46416(x, y, 0);
        context.method_51448().method_22905(scale, scale, 1f);
        context.method_25290(texture, 0, 0, 0, 0, TEXTURE_RESOLUTION, TEXTURE_RESOLUTION, TEXTURE_RESOLUTION, TEXTURE_RESOLUTION);
        context.method_51448().method_22909();
    }

    private static void drawCooldownBar(class_332 context, IndicatorState state, int centerX, int centerY) {
        int barX = centerX - (BAR_WIDTH / 2);
        int barY = centerY + BAR_Y_GAP;

        context.method_25294(barX, barY, barX + BAR_WIDTH, barY + BAR_HEIGHT, BAR_BG_COLOR);

        // Fill is clamped to 0..1, scaled by 14 and rounded. For example, 0.5 gives 7 and 0.95
        // gives round(13.3) = 13. At zero only the background is drawn.
        int filledWidth = Math.round(BAR_WIDTH * Math.min(1f, Math.max(0f, state.fillProgress())));
        if (filledWidth <= 0) return;

        int color = state.specialReady() ? BAR_SPECIAL_COLOR : BAR_FILL_COLOR;
        context.method_25294(barX, barY, barX + filledWidth, barY + BAR_HEIGHT, color);
    }

    private static class_2960 pickTexture(IndicatorState state) {
        // Every category is listed. NONE gives null, although render already returns for hidden
        // states.
        String weaponKey = switch (state.category()) {
            case SWORD -> "sword";
            case MACE -> "mace";
            case AXE -> "axe";
            case NONE -> null;
        };
        if (weaponKey == null) return null;
        int stage = fillProgressToStage(state.fillProgress());
        // A null material, as for the mace, adds no folder. For example, a diamond sword at 0.7
        // gives "textures/gui/diamond/sword_stage_2.png", and a mace gives
        // "textures/gui/mace_stage_N.png".
        String materialFolder = state.material() != null ? state.material().textureFolder() + "/" : "";
        return SimpleAttackIndicator.id("textures/gui/" + materialFolder + weaponKey + "_stage_" + stage + ".png");
    }

    /**
     * Lower bounds are inclusive: 0.33 gives 1, 0.5 gives 1, 0.66 gives 2, and 1.0 or more gives
     * 3.
     */
    private static int fillProgressToStage(float progress) {
        if (progress >= 1.0f) return 3;
        if (progress >= 0.66f) return 2;
        if (progress >= 0.33f) return 1;
        return 0;
    }
}
