/*
 * Builds the break-apart animation for blocker tiles. Each EffectBase subclass slices its atlas
 * region once in its constructor, and createParts turns a BlockActor into loose image pieces laid
 * over the actor's area. spawn adds those pieces to the stage at once but only starts their motion
 * when a runnable action queued on the target fires. At that moment the subclass sound plays and
 * every piece gets its own spin, growth, wave-shaped flight and fade. The two subclasses differ in
 * how they cut the region and in the speed factor they pass to the base.
 */
package app.board.view;

import app.cache.loader.MoveEffects;
import app.ui.BaseUi;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class BlockerEffects {
    /**
     * One generator shared by every effect; it picks the spin amount, spin direction and vertical
     * launch component for each piece.
     */
    public static final Random random = new Random();

    public static class BlockerEffect extends EffectBase {
        public final BaseUi assets;
        public final BaseUi.SoundEntry sound;
        public final h.d.a.n.r.n_2[] regions;

        public BlockerEffect(UiFactory context, h.d.a.r.a.e_2 stage) {
            super(stage, 1.0F);

            this.assets = context.getContext();
            this.sound = context.config.sounds.woodSound;

            h.d.a.n.r.n_2 atlasRegion = assets.getRegion("blocker");
            int cellWidth = atlasRegion.f;
            int cellHeight = atlasRegion.g;

            // The region is cut into 8 equal side-by-side strips; with f = 128 each strip is 16
            // wide and they start at 0, 16, ..., 112.
            h.d.a.n.r.n_2[] regions = new h.d.a.n.r.n_2[8];
            for (int i = 0; i < regions.length; i++) {
                regions[i] = new h.d.a.n.r.n_2(atlasRegion, i * cellWidth / 8, 0, cellWidth / 8, cellHeight);
            }
            this.regions = regions;
        }

        @Override
        public List<h.d.a.r.a.k.e_2> createParts(final BlockActor actor) {
            List<h.d.a.r.a.k.e_2> actors = new ArrayList<h.d.a.r.a.k.e_2>(8);

            for (int i = 0; i < 8; i++) {
                h.d.a.r.a.k.e_2 image = new h.d.a.r.a.k.e_2(regions[i]);

                // Pieces are laid out left to right, each k_4 / 8 wide and l tall, so together
                // they cover k_4 starting from i - k_4 / 2; with i = 100 and k_4 = 64 the strips
                // begin at 68, 76, ..., 124.
                float actorLeft = actor.i - actor.k_4 / 2F;
                float actorBottom = actor.j - actor.l / 2F;

                float x = actorLeft + i * actor.k_4 / 8F;
                float y = actorBottom;

                image.W(x, y);
                image.Y(actor.k_4 / 8F, actor.l);
                image.U(1);

                actors.add(image);
            }

            return actors;
        }

        @Override
        public void stopSound() {
            assets.playSoundEntry(sound);
        }
    }

    public static class HardBlockerEffect extends EffectBase {
        public final BaseUi assets;
        public final BaseUi.SoundEntry sound;
        public final h.d.a.n.r.n_2[] regions;

        public HardBlockerEffect(UiFactory context, h.d.a.r.a.e_2 stage) {
            // The 0.7 factor lowers the launch speed in spawn to 700 per unit of duration, against
            // 1000 for the plain blocker.
            super(stage, 0.7F);

            this.assets = context.getContext();
            this.sound = context.config.sounds.woodSound;

            h.d.a.n.r.n_2 atlasRegion = assets.getRegion("blocker-hard");
            int cellWidth = atlasRegion.f;
            int cellHeight = atlasRegion.g;

            // Four strips 22 units thick are cut along the edges of the region, two spanning its
            // full width and two its full height.
            final int lineWidth = 0 + 22;
            h.d.a.n.r.n_2[] regions = new h.d.a.n.r.n_2[4];
            regions[0] = new h.d.a.n.r.n_2(atlasRegion, 0, 0, cellWidth, 0 + lineWidth);
            regions[1] = new h.d.a.n.r.n_2(atlasRegion, 0 + cellWidth - lineWidth, 0, lineWidth, cellHeight);
            regions[2] = new h.d.a.n.r.n_2(atlasRegion, 0, 0 + cellHeight - lineWidth, cellWidth, lineWidth);
            regions[3] = new h.d.a.n.r.n_2(atlasRegion, 0, 0, lineWidth, cellHeight);
            this.regions = regions;
        }

        @Override
        public List<h.d.a.r.a.k.e_2> createParts(BlockActor actor) {
            float left = actor.i - actor.k_4 / 2F;
            float bottom = actor.j - actor.l / 2F;

            // Sizes scale from a 128-unit reference; with k_4 = 64, scale is 0.5, edge is 11 and
            // scaledSize equals k_4 at 64. The beam is inset by one edge on both axes and keeps
            // its own proportions under the same scale.
            float scale = actor.k_4 / 128F;
            float scaledSize = 128F * scale;
            float edge = 22F * scale;

            h.d.a.r.a.k.e_2 topLeft = new h.d.a.r.a.k.e_2(regions[0]);
            topLeft.Q(left, bottom + actor.l - edge, scaledSize, edge);

            h.d.a.r.a.k.e_2 topRight = new h.d.a.r.a.k.e_2(regions[1]);
            topRight.Q(left + actor.k_4 - edge, bottom, edge, scaledSize);

            h.d.a.r.a.k.e_2 bottomRight = new h.d.a.r.a.k.e_2(regions[2]);
            bottomRight.Q(left, bottom, scaledSize, edge);

            h.d.a.r.a.k.e_2 bottomLeft = new h.d.a.r.a.k.e_2(regions[3]);
            bottomLeft.Q(left, bottom, edge, scaledSize);

            h.d.a.n.r.n_2 beamRegion = assets.getRegion("blocker-hard-beam");
            h.d.a.r.a.k.e_2 beam = new h.d.a.r.a.k.e_2(beamRegion);
            beam.Q(left + edge, bottom + edge, beam.k_4 * scale, beam.l * scale);

            return Arrays.asList(topLeft, topRight, bottomRight, bottomLeft, beam);
        }

        @Override
        public void stopSound() {
            assets.playSoundEntry(sound);
        }
    }

    public abstract static class EffectBase {
        public final float scale;
        public final h.d.a.r.a.e_2 stage;

        public EffectBase(h.d.a.r.a.e_2 stage, float scale) {
            this.stage = stage;
            this.scale = scale;
        }

        /**
         * The pieces go onto the stage right away and stay still; only the runnable placed on
         * target sets them moving, so the start of the motion follows target rather than the
         * pieces.
         */
        public void spawn(h.d.a.r.a.j.q target, final BlockActor actor) {
            final List<h.d.a.r.a.k.e_2> particles = createParts(actor);

            for (h.d.a.r.a.k.e_2 particle : particles) {
                stage.f0(particle);
            }

            h.d.a.r.a.a timer = h.d.a.e_2.F0(new Runnable() {
                @Override
                public void run() {
                    stopSound();

                    for (h.d.a.r.a.k.e_2 particle : particles) {
                        float duration = 1.0F;
                        // The spin amount is drawn from 500 up to 700 and given a random sign, so
                        // pieces turn either way.
                        float delta = random.nextFloat() * 200.0F + 500.0F;
                        int signAngular = random.nextBoolean() ? 1 : -1;

                        h.d.a.r.a.j.h_2 parallel = h.d.a.e_2.a(h.d.a.r.a.j.h_2.class);

                        h.d.a.r.a.a rotate = h.d.a.e_2.D0(delta * signAngular, duration);
                        parallel.d.a(rotate);
                        if (parallel.a_4 != null) {
                            rotate.c(parallel.a_4);
                        }

                        h.d.a.r.a.a grow = h.d.a.e_2.I0(1.5F, 1.5F, duration);
                        parallel.d.a(grow);
                        if (parallel.a_4 != null) {
                            grow.c(parallel.a_4);
                        }

                        // The direction is the horizontal offset from actor.i plus a vertical
                        // component between 15 and 25, normalized; for example, dx = 30 and dy =
                        // 20 give len ≈ 36.06 and a unit vector of about (0.832, 0.555).
                        float centerX = particle.i - particle.k_4 / 2F;
                        float centerY = particle.j - particle.l / 2F;
                        float dx = centerX - actor.i;
                        float dy = 15.0F + random.nextFloat() * 10F;
                        float len = (float) Math.sqrt(dx * dx + dy * dy);

                        if (len != 0.0F) {
                            dx /= len;
                            dy /= len;
                        }

                        float speed = 1000F * scale;

                        // The destination is one unit vector times speed away, then lowered by
                        // 1500: with the vector above and speed 1000, the piece heads for centerX
                        // + 832 and centerY + 555 - 1500 = centerY - 945.
                        float toX = centerX + dx * speed * duration;
                        float toY = centerY + dy * speed * duration;
                        float gravity = -1500.0F * duration;

                        h.d.a.r.a.a fly = MoveEffects.wave(centerX, centerY, toX, toY + gravity, 3000.0F, duration);
                        parallel.d.a(fly);
                        if (parallel.a_4 != null) {
                            fly.c(parallel.a_4);
                        }

                        h.d.a.r.a.a fade = h.d.a.e_2.O0(h.d.a.e_2.H(0.7F), h.d.a.e_2.O(0.3F), h.d.a.e_2.y0());
                        parallel.d.a(fade);
                        if (parallel.a_4 != null) {
                            fade.c(parallel.a_4);
                        }

                        // Each piece gets its own parallel action built inside the loop, so the
                        // random values differ from piece to piece.
                        particle.x(parallel);
                    }
                }
            });

            target.d.a(timer);
            if (target.a_4 != null) {
                timer.c(target.a_4);
            }
        }

        /**
         * Must return pieces placed from the actor's i, j, k_4 and l; spawn adds every returned
         * piece to the stage and animates each one.
         */
        public abstract List<h.d.a.r.a.k.e_2> createParts(BlockActor actor);

        /**
         * Called once per spawn, when the timer fires and before the pieces start moving; both
         * subclasses play their wood sound here.
         */
        public abstract void stopSound();
    }
}
