// Stand-in for libGDX's InputProcessor (short name h.d.a.h_2); the scene2d Stage implements it.
package h.d.a;

/**
 * Lacks libGDX InputProcessor's mouseMoved and scrolled methods.
 */
public interface h_2 {
    boolean keyDown(int keycode);

    boolean keyUp(int keycode);

    boolean keyTyped(char character);

    boolean touchDown(int screenX, int screenY, int pointer, int button);

    boolean touchUp(int screenX, int screenY, int pointer, int button);

    boolean touchDragged(int screenX, int screenY, int pointer);
}
