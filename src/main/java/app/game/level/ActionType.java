package app.game.level;

public enum ActionType {
  MOVE,
  DESTROY,
  CREATE,
  ADD_BLASTER,
  /* change the color of the target ball */
  RECOLOR,
  NO_OP,
  SLOW_MOVE,
  WINNER_BOUNCE,
  WINNER_JUMP,
  /**
   * JUMP is a separate value from WINNER_JUMP, which is used for the winner animation.
   */
  JUMP,
  HIT_BLOCKER, //< means ball hit blocker
  HIT_BRICK, //< means ball hit brick
  REMOVE_BLASTER_INDICATOR,
}
