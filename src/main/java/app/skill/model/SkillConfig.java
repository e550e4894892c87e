/*
 * Holds static tuning values for skill estimation. Field defaults apply first, then the static
 * block picks the base skill from a hash bucket, and load may later override every value from
 * string config entries.
 */
package app.skill.model;

import app.util.hash.BucketHasher;
import app.game.AdController;
import app.ui.Tag;

/**
 * Keeps configuration info for skills.
 */
public class SkillConfig {

  /**
   * Base skill.
   */
  public static float baseSkill = 0.2f;

  /**
   * Weight of the base skill.
   */
  public static float baseSkillWeight = 10f;

  public static float winFactor = 1f;

  /**
   * Increment per level.
   */
  public static float levelIncrement = .1f;

  /**
   * Decrement per attempt.
   */
  public static float attemptDecrement = .05f;

  /**
   * Decrement near the max level.
   */
  public static float maxLevelDecrement = -.3f;

  static {
    // picks the base skill for the configured variant
    final int base = BucketHasher.bucket(BucketHasher.Key.BASE_SKILL2, 5);
    // Static initializers run in textual order, so the bucket's entry here replaces the 0.2 field
    // default.
    final float values[] = {0.025f, 0.05f, 0.075f, 0.1f, 0.15f};
    baseSkill = values[base];
  }

  public static void load(Tag support) {
    final String baseValue = Float.toString(baseSkill);
    // The Tag passed in must be an AdController, or this cast throws ClassCastException.
    final AdController config = (AdController) support;

    // Each key falls back to the current value as text, so a missing key leaves it as it was; a
    // malformed string makes parseFloat throw NumberFormatException.
    baseSkill = Float.parseFloat(config.getConfigString("baseskill", baseValue));
    baseSkillWeight = Float.parseFloat(config.getConfigString("baseskill_w", Float.toString(baseSkillWeight)));
    winFactor = Float.parseFloat(config.getConfigString("winFactor", Float.toString(winFactor)));
    levelIncrement = Float.parseFloat(config.getConfigString("lev_inc", Float.toString(levelIncrement)));
    attemptDecrement = Float.parseFloat(config.getConfigString("pa_dec", Float.toString(attemptDecrement)));
    maxLevelDecrement = Float.parseFloat(config.getConfigString("max_lv_dec", Float.toString(maxLevelDecrement)));

    String.format("baseSkill: %f, winFactor: %f, lvl inc: %f, attempt dec: %f",
                  baseSkill, winFactor, levelIncrement, attemptDecrement);
  }
}
