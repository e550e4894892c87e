/*
 * Home screen scene that holds a top sprite and a bottom sprite, which d0 refits after the base
 * layout has run. The nested ClosingSprite stacks an open image and its "-closed" counterpart, and
 * gives the closed one three randomly timed action sequences.
 */
package ui.scene;

import app.game.GameController;
import app.level.map.HomeScreen;
import app.ui.BaseUi;
import app.ui.ScreenUtils;

import h.d.a.r.a.k.e_2;
import h.d.a.s.z;

import java.util.Random;

public class PairedSpriteScene extends HomeScreen {
    public e_2 topSprite;
    public e_2 bottomSprite;
    /**
     * One generator shared by every ClosingSprite, so each instance draws its own timings.
     */
    public static final Random random = new Random();

    public PairedSpriteScene(GameController gameController) {
        super(gameController);
    }

    @Override
    public void d0() {
        super.d0();
        ScreenUtils.fitLogo(topSprite, k_4);
        // The top sprite's y is l minus its own l; the bottom one sits at a fixed y of -78.
        topSprite.W(0, l - topSprite.l);
        ScreenUtils.fitLogo(bottomSprite, k_4);
        bottomSprite.W(0, -78);
    }

    /**
     * Shows the closed variant of a sprite over the open one at random moments.
     */
    public static class ClosingSprite extends h.d.a.r.a.e_2 {
        public final e_2 openImage, closedImage;

        public ClosingSprite(BaseUi baseUi, String spriteName) {
            // The closed drawable is the sprite name plus "-closed", so "eye" looks up
            // "eye-closed".
            String closedName = spriteName + "-closed";
            openImage = new e_2(baseUi.getDrawable(spriteName), z.stretch, 1);
            closedImage = new e_2(baseUi.getDrawable(closedName), z.stretch, 1);
            closedImage.R(1.0F, 1.0F, 1.0F, 0.0F);
            closedImage.g_4 = false;
            f0(openImage);
            f0(closedImage);
            // The three sequences are drawn once, here, so the timings stay fixed for this
            // sprite's life.
            closedImage.x(h.d.a.e_2.Q(h.d.a.e_2.O0(randomEffect(), randomEffect(), randomEffect())));
        }

        public final h.d.a.r.a.a randomEffect() {
            float c = random.nextFloat();
            // c in [0, 1) gives 1 to just under 26 seconds; c = 0.4 gives 11.
            float beforeOpenSeconds = c * 25 + 1;
            // Ranges from 0.05 to just under 0.55 seconds.
            float beforeCloseSeconds = random.nextFloat() * .5f + .05f;
            float afterCloseSeconds = 3;
            return h.d.a.e_2.R0(h.d.a.e_2.H(beforeOpenSeconds),
                    h.d.a.e_2.Z0(true), h.d.a.e_2.N(.1f), h.d.a.e_2.H(beforeCloseSeconds), h.d.a.e_2.O(.1f), h.d.a.e_2.Z0(false),
                    h.d.a.e_2.H(afterCloseSeconds));
        }
    }

}
