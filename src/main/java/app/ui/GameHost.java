/*
 * Marker interface with no members; BaseScreen holds its host under this type and casts it to
 * LoadingScreen.
 */
package app.ui;

public interface GameHost {
}
