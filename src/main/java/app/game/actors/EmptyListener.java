/*
 * A Tag with no members, which ActorFactory passes to its parent constructor.
 */
package app.game.actors;

import app.board.view.UiFactory;

public class EmptyListener implements UiFactory.Tag { }
