// Stand-in for the sign-in helper's delayed "not connecting" notice (short name h.g.c.a).
package h.g.c;

public final class a implements Runnable {
    public final b a;

    public a(b helper) {
        a = helper;
    }

    public void run() {
        a.c(false);
    }
}
