/*
 * Declares the show, hide, sizing and pause/resume calls of an ad view.
 */
package app.ads;

public interface AdView {
    void hide();

    void measure(int width, int height);

    void pause();

    void resume();

    void show();

    interface Listener {
    }
}
