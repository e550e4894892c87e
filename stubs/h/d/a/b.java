// Stand-in for libGDX's ApplicationListener, with ApplicationAdapter's empty bodies (short name h.d.a.b).
package h.d.a;

public abstract class b {
    public void create() {
    }

    public void resize(int width, int height) {
    }

    /** render */
    public void a() {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void dispose() {
    }
}
