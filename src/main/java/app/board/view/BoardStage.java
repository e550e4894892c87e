/*
 * Extends BoardRenderer with the effect layer, blocker effects, sounds and action builders used to
 * animate blocks. Input through the SelectionListener state is enabled only when pending is set
 * and activeCount is zero. setReady sets pending, and finisher decrements the count each time it
 * runs. The nested actions set BlockActor.selected, move an actor to a cell centre taken from the
 * GridLayout, or return a CounterLabel to the shared pool.
 */
package app.board.view;

import app.game.level.Board;
import app.board.view.LevelConfig;
import app.ui.BaseUi;
import app.ui.CounterLabel;
import app.cache.loader.EffectGroup;
import app.cache.loader.MoveEffects;

import java.util.Iterator;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

public class BoardStage extends BoardRenderer {

    public final BaseUi.SoundEntry tint;
    public final BaseUi.SoundEntry fillColor;
    public final BaseUi.SoundEntry borderColor;

    public EffectGroup titleLabel;

    public final BlockerEffects.HardBlockerEffect launcher;
    public final BlockerEffects.BlockerEffect dropper;
    public final Random random = new Random();

    public final BaseUi.SoundEntry gridEnd;

    public BoardStage (
        UiFactory context, Board config
    ) {
        super(context, config);
        this.titleLabel =
            new EffectGroup(assets.listener);
        // Uses the layout and wallMap that the BoardRenderer constructor set up.
        this.blocks =
            new EffectLayer(context, layout, wallMap);
        this.dropper =
            new BlockerEffects.BlockerEffect(context, this);
        this.launcher =
            new BlockerEffects.HardBlockerEffect(context,
                this);

        LevelConfig.SoundEffects colors = context.config.sounds;

        this.fillColor = colors.ballSplash;
        this.borderColor = colors.blaster;
        this.tint = colors.dingSound;
        this.gridEnd = colors.zipSound;

        f0(titleLabel);
        h0(titleLabel, blocks);
    }

    /**
     * Sets the tint of every emitter of the effect to the RGB part of the color.
     */
    public static void tintEffect (BoardStage stage, h.d.a.n.r.g_2.a effect, int color) {
        // Extracts the 8-bit red, green and blue values and ignores the alpha bits; for example,
        // 0x336699 gives 0.2, 0.4 and 0.6.
        float[] rgb = {
            (color >> 16 & 0xff) / 255.0f,
            (color >> 8 & 0xff) / 255.0f,
            (color & 0xff) / 255.0f
        };
        Iterator<h.d.a.n.r.h_2> emitters = effect.a.iterator();
        while (emitters.hasNext()) {
            // Every emitter receives the same array instance, so a later change to it affects all
            // of them.
            emitters.next().n.c = rgb;
        }
    }

    public void setReady(boolean ready) {
        // Input stays off while activeCount is non-zero; boardState must be a SelectionListener,
        // or the cast fails.
        pending = ready;

        ((SelectionListener) boardState).enabled = ready && activeCount.intValue() == 0;
    }

    public final AtomicInteger activeCount =
        new AtomicInteger();
    public BoardState boardState;

    public boolean pending;

    public final EffectLayer blocks;

    /**
     * Wraps ActivateAction and DeactivateAction, separated by steps of 0.1 and 0.8. On success it
     * adds a scale-up; otherwise it adds two 0.3-second steps with arguments 20 and -20.
     */
    public final h.d.a.r.a.a createBounceAction (boolean successful) {
        h.d.a.r.a.j.q anim =
            h.d.a.e_2.P0(
                h.d.a.e_2.H(0.1f),
                h.d.a.e_2.a(ActivateAction.class),
                h.d.a.e_2.H(0.8f),
                h.d.a.e_2.a(DeactivateAction.class)
            );

        if (successful) {
            return h.d.a.e_2.k0(
                anim,
                MoveEffects.scaleUp()
            );
        } else {
            return h.d.a.e_2.k0(
                anim,
                h.d.a.e_2.M0(h.d.a.e_2.N0(
                    h.d.a.e_2.d0(0, 20,
                        0.3f, MoveEffects.strongOut),

                    h.d.a.e_2.d0(0, -20,
                        0.3f, MoveEffects.mildOut)))
            );
        }
    }

    public h.d.a.r.a.a createMoveAction (int column, int row, float time) {
        MoveToCellAction move =
            h.d.a.e_2.a(MoveToCellAction.class);

        // reset runs before the fields are set so that the new values are not cleared.
        move.reset();
        move.grid = layout;
        move.column = column;
        move.row = row;
        move.d
            = time;

        return move;
    }

    public final void appendShake (h.d.a.r.a.j.q sequence) {
        h.d.a.r.a.a shake = h.d.a.e_2.k0(
            MoveEffects.shake(10.0f, 0.12f),
            h.d.a.e_2.P0(
                h.d.a.e_2.D0(-10.0f, 0.02f),
                h.d.a.e_2.D0(20.0f, 0.05f),
                h.d.a.e_2.D0(-15.0f, 0.03f),
                h.d.a.e_2.D0(5.0f, 0.02f)
            )
        );
        // The shake joins the sequence and is given the sequence's target when one is set.
        sequence.d.a(shake);

        h.d.a.r.a.b target = sequence.a_4;
        if (target != null)
            shake.c(target);
    }

    @Override
    public void d0() {
        super.d0();
    }

    @Override
    public void w(float delta) {
        super.w(delta);
    }

    public Runnable finisher = new Runnable() {
        @Override
        public void run() {
            // Decrements the count and re-enables input only when pending is set and the count
            // reaches zero. Each run needs a matching increment, because a negative count keeps
            // input disabled.
            int active = activeCount
                .decrementAndGet();

            ((SelectionListener) boardState).enabled =
                pending && active == 0;
        }
    };

    public static class ActivateAction extends h.d.a.r.a.a {
        @Override
        public boolean a(float dt) {
            ((BlockActor) a_4).selected = true;
            return true;
        }
    }

    public static class DeactivateAction extends h.d.a.r.a.a {
        @Override
        public boolean a(float dt) {
            ((BlockActor) a_4).selected = false;
            return true;
        }
    }

    public static interface BoardState {
    }

    public static class ReleaseAction extends h.d.a.r.a.j.n_2 {

        @Override
        public void e() {
            // pool must be set before this runs.
            BoardStage.pool.a((CounterLabel) a_4);
        }
    }

    public static h.d.a.s.v<CounterLabel> pool;

    public static class MoveToCellAction extends h.d.a.r.a.j.g_2 {
        public int column;
        public int row;
        public GridLayout grid;

        @Override
        public void f(float totalTime) {
            // The target is read from grid inside f rather than at creation, so it follows the
            // layout at that moment.
            this.l = grid.columnCenterX(column);
            this.m = grid.rowCenterY(row);

            super.f(totalTime);
        }

    }
}
