/*
 * Pairs a skill source with a difficulty that starts at NORMAL. Difficulty wraps a float clamped
 * into 0 to 1, is equal only to an exactly equal value, and prints a band label with the raw
 * number.
 */
package app.skill.model;

import java.util.Arrays;

public class SkillModel<E> {

  public static class Difficulty {

    public static final Difficulty NORMAL = new Difficulty(0.5f);
    public static final Difficulty MAXIMUM = new Difficulty(1f);
    public static final Difficulty MINIMUM = new Difficulty(0f);

    static {
      Arrays.asList(MINIMUM, NORMAL, MAXIMUM);
    }

    public final float value;

    public Difficulty(float value) {
      // Out-of-range input is clamped, e.g. 1.4 becomes 1.0 and -0.2 becomes 0.0; NaN passes
      // through both calls unchanged.
      this.value = Math.min(1.f, Math.max(0.f, value));
    }

    @Override
    public boolean equals(Object o) {
      return o instanceof Difficulty && this.value == ((Difficulty)o).value;
    }

    @Override
    public int hashCode() {
      return Float.valueOf(this.value).hashCode();
    }

    @Override
    public String toString() {
      String v;
      // Each band includes its lower bound, e.g. 0.4 prints easy's successor normal, 0.6 prints
      // hard and 0.9 prints xxhard.
      if (value < .1) {
        v = "xxeasy";
      } else if (value < .25) {
        v = "xeasy";
      } else if (value < .4) {
        v = "easy";
      } else if (value < .6) {
        v = "normal";
      } else if (value < .75) {
        v = "hard";
      } else if (value < .9) {
        v = "xhard";
      } else {
        v = "xxhard";
      }

      return v + " (" + this.value + ")";
    }

  }

  public SkillModel(SkillSupport.Source<E> source) {
    this.source = source;
  }

  public SkillSupport.Source<E> source;

  public Difficulty difficulty = Difficulty.NORMAL;

}
