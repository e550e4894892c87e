// Stand-in for libGDX's backends.android.AndroidInput (short name h.d.a.l.a.m_2): touches and keys go to the input processor.
package h.d.a.l.a;

import android.view.MotionEvent;

public class m_2 {
    public final int[] f = new int[20];
    public final int[] g = new int[20];
    public final boolean[] h = new boolean[20];
    public final int[] i = new int[20];
    public volatile h.d.a.h_2 j;
    public final l_2 k;

    public m_2(l_2 graphics) {
        k = graphics;
        java.util.Arrays.fill(i, -1);
    }

    /** setInputProcessor */
    public void a(h.d.a.h_2 processor) {
        j = processor;
    }

    public boolean b(int keycode) {
        k.c();
        // The processor's answer decides whether the activity consumes the key, whereas libGDX's
        // Android input consumes only the keys set to be caught.
        return j != null && j.keyDown(keycode);
    }

    public boolean c(int keycode) {
        k.c();
        return j != null && j.keyUp(keycode);
    }

    /** Pointers are slots by Android pointer id; the processor gets them on the main thread at once. */
    public boolean d(MotionEvent event) {
        int action = event.getActionMasked();
        int index = event.getActionIndex();
        h.d.a.h_2 processor = j;
        synchronized (this) {
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN: {
                    int pointer = e(-1);
                    if (pointer == -1) break;
                    i[pointer] = event.getPointerId(index);
                    f[pointer] = (int) event.getX(index);
                    g[pointer] = (int) event.getY(index);
                    h[pointer] = true;
                    if (processor != null) processor.touchDown(f[pointer], g[pointer], pointer, 0);
                    break;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                case MotionEvent.ACTION_CANCEL: {
                    int pointer = e(event.getPointerId(index));
                    if (pointer == -1) break;
                    i[pointer] = -1;
                    f[pointer] = (int) event.getX(index);
                    g[pointer] = (int) event.getY(index);
                    h[pointer] = false;
                    if (processor != null) processor.touchUp(f[pointer], g[pointer], pointer, 0);
                    break;
                }
                case MotionEvent.ACTION_MOVE:
                    for (int n = 0; n < event.getPointerCount(); n++) {
                        int pointer = e(event.getPointerId(n));
                        if (pointer == -1) continue;
                        f[pointer] = (int) event.getX(n);
                        g[pointer] = (int) event.getY(n);
                        if (processor != null) processor.touchDragged(f[pointer], g[pointer], pointer);
                    }
                    break;
            }
        }
        k.c();
        return true;
    }

    /** the slot of an Android pointer id */
    int e(int pointerId) {
        for (int n = 0; n < i.length; n++) if (i[n] == pointerId) return n;
        return -1;
    }
}
