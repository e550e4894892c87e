/*
 * Bar drawn as style.knob over the full bounds, with style.background as a fill inside the knob's
 * insets whose length is the value's share of min..max. setValue fires a change event and, when
 * duration is positive, starts an animation; w counts remainingTime down, getVisualValue
 * interpolates from startValue, and C draws that interpolated value each frame.
 */
package app.board.view;

/**
 * Bar that draws a background and a fill proportional to its value; value changes can be animated.
 * A change event is fired when the value changes; cancelling it restores the previous value.
 */
public class Slider extends h.d.a.r.a.k.a0 {
    /**
     * The style for a slider, see {@link Slider}.
     */
    public static class SliderStyle {
        public h.d.a.r.a.l.g_2 knob;

        public h.d.a.r.a.l.g_2 background;

        public SliderStyle(h.d.a.r.a.l.g_2 knob, h.d.a.r.a.l.g_2 background) {
            super();
            this.knob = knob;
            this.background = background;
        }
    }

    public float min, max, value;
    public float duration;
    public h.d.a.p.d_2 interpolation = h.d.a.p.d_2.a_4;
    public float startValue;
    /**
     * Recomputed by C on every draw; a drawnSize of -1 means the fill is skipped.
     */
    public float percent, drawnSize, drawnOffset;
    public ShowMode showMode = ShowMode.ALWAYS_SHOW;
    public float remainingTime;
    public final SliderStyle style;
    public final boolean vertical;
    public enum ShowMode {
        NEVER_SHOW, ALWAYS_SHOW, SHOW_IF_NOT_MIN, MOVE_IN
    }

    public Slider(float min, float max, boolean vertical, SliderStyle style) {
        this.style = style;
        if (min > max) throw new IllegalArgumentException("min must be <= max");
        this.min = min;
        this.max = max;
        // value is still 0 here, so this clamps only when 0 lies outside min..max; the later
        // assignment then sets value to min without an event.
        if (value < min)
            setValue(min);
        else if (value > max) setValue(max);
        this.vertical = vertical;
        value = min;
        Y(n(), c());
    }

    @Override
    public float c() {
        // Vertical bars use 140; horizontal ones take the larger of knob.b() and the fill's b()
        // plus the knob's e() and g() insets.
        if (vertical) return 140.0f;
        h.d.a.r.a.l.g_2 knob = style.knob;

        return Math.max(knob.b(), knob.g() + (knob.e() + style.background.b()));
    }

    @Override
    public float n() {
        if (vertical) {
            h.d.a.r.a.l.g_2 knob = style.knob;

            return Math.max(knob.a(), knob.d() + (knob.h() + style.background.a()));
        }
        return 140.0f;
    }

    @Override
    public void w(float delta) {
        super.w(delta);
        // remainingTime may end below 0; getVisualValue then returns value, so the bar settles
        // exactly on the target.
        if (remainingTime > 0) {
            remainingTime -= delta;
            h.d.a.r.a.h_2 stage = a_4;
            if (stage != null && stage.p)
                ((h.d.a.l.a.l_2) h.d.a.e_2.b).c();

        }
    }

    @Override
    public void C(h.d.a.n.r.a batch, float parentAlpha) {
        h.d.a.r.a.l.g_2 knob = style.knob;
        h.d.a.r.a.l.g_2 bg = style.background;

        final h.d.a.n.a c_2 = r_2;
        float x = i;
        float y = j;
        float width = k_4;
        float height = l;
        float innerHeight = height - knob.e() - knob.g();
        float innerWidth = width - knob.h() - knob.d();
        float visualValue = getVisualValue();

        h.d.a.n.r.l_2 spriteBatch = (h.d.a.n.r.l_2) batch;
        spriteBatch.w(c_2.a_4, c_2.b, c_2.c, c_2.d * parentAlpha);
        // The guard avoids dividing by zero when min equals max; min 0, max 200 and a visual value
        // of 50 give 0.25, and out-of-range values clamp to 0 or 1.
        percent = (min == max) ? 0 : (visualValue - min) / (max - min);
        percent = h.d.a.p.e_2.a(percent, 0f, 1f);
        knob.f(spriteBatch, x, y, width, height);
        if (vertical) {
            updateDrawnSize(innerHeight, bg.b());
            if (drawnSize >= 0) bg.f(spriteBatch, knob.h() + x, knob.e() + y + drawnOffset, innerWidth, drawnSize);
        } else {
            updateDrawnSize(innerWidth, bg.a());
            if (drawnSize >= 0) bg.f(spriteBatch, knob.h() + x + drawnOffset, knob.e() + y, drawnSize, innerHeight);
        }
    }

    /**
     * No clamping to min and max; an equal value returns false with no event. The animation starts
     * from the value on screen, so a change in mid-animation continues from where the bar is.
     */
    public boolean setValue(float value) {
        final float originalValue = this.value;
        if (value == originalValue) return false;
        final float oldPosition = getVisualValue();
        this.value = value;
        h.d.a.r.a.l.d_2.a changeEvent = h.d.a.s.w.d(h.d.a.r.a.l.d_2.a.class);
        // When F reports the event cancelled, the old value comes back and no animation starts.
        boolean cancelled = F(changeEvent);
        if (cancelled)
            this.value = originalValue;
        else if (duration > 0) {
            startValue = oldPosition;
            remainingTime = duration;
        }
        h.d.a.s.w.a(changeEvent);
        return !cancelled;
    }

    /**
     * Returns the animated value while an animation is running, otherwise the current value.
     */
    public float getVisualValue() {
        // Progress is 1 - remainingTime/duration; duration 0.5 with 0.2 left gives 0.6 before
        // interpolation.
        if (remainingTime > 0) return startValue + (value - startValue) * interpolation.a(1 - remainingTime / duration);
        return value;
    }

    /**
     * When the proportional length is below the fill's minimum, showMode decides: with 100,
     * percent 0.05 and a minimum of 10, ALWAYS_SHOW draws 10, MOVE_IN draws 10 shifted back by 5,
     * SHOW_IF_NOT_MIN draws 10 unless percent is 0, and NEVER_SHOW draws nothing.
     */
    public final void updateDrawnSize(float positionWidth, float selectionMinWidth) {
        drawnOffset = 0;
        drawnSize = positionWidth * percent;
        if (drawnSize >= selectionMinWidth) return;
        switch (showMode) {
            case NEVER_SHOW -> drawnSize = -1;
            case ALWAYS_SHOW -> drawnSize = selectionMinWidth;
            case SHOW_IF_NOT_MIN -> {
                drawnSize = percent > 0 ? selectionMinWidth : -1;
            }
            case MOVE_IN -> {
                drawnOffset = drawnSize - selectionMinWidth;
                drawnSize = selectionMinWidth;
            }
            default -> {
            }
        }
    }
}
