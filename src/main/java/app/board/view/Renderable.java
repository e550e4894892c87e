/*
 * Declares an interface with no members, so implementing it requires no methods.
 */
package app.board.view;

public interface Renderable {

}
