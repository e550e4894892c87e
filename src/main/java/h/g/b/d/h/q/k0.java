/*
 * Tracks a view's window token, display id and on-screen rectangle in an l0. It sends them through
 * h0.n1 on the connected client. Attach and global-layout events refresh the data through a. c
 * sends it, or sets the pending flag d while no token exists, so the next a retries the send.
 */
package h.g.b.d.h.q;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

import h.g.b.d.d.o.c_2;

public final class k0 implements View.OnAttachStateChangeListener, ViewTreeObserver.OnGlobalLayoutListener {
    public p0 a;
    public l0 b;
    public boolean d = false;
    public WeakReference<View> c;

    public k0(p0 gamesClient, int mode) {
        this.a = gamesClient;
        this.b = new l0(mode, null);
    }

    @TargetApi(17)
    public final void a(View view) {
        int displayId;
        // getDisplay is called only when c_2.H() is true; otherwise, or when the view has no
        // display, the id is -1.
        if (c_2.H()) {
            Display display = view.getDisplay();
            displayId = display != null ? display.getDisplayId() : -1;
        } else {
            displayId = -1;
        }
        IBinder windowToken = view.getWindowToken();
        int[] location = new int[2];
        view.getLocationInWindow(location);
        int width = view.getWidth();
        int height = view.getHeight();
        l0 connectionHintData = this.b;
        connectionHintData.c = displayId;
        connectionHintData.a = windowToken;
        connectionHintData.d = location[0];
        connectionHintData.e = location[1];
        // The stored rectangle runs from left/top to right/bottom in window coordinates; for
        // location (10, 20), width 100 and height 50, it gives 10, 20, 110, 70.
        connectionHintData.f = location[0] + width;
        connectionHintData.g = location[1] + height;
        if (this.d) {
            c();
        }
    }

    public final Bundle b() {
        return this.b.a();
    }

    public final void c() {
        l0 connectionHintData = this.b;
        IBinder token = connectionHintData.a;
        if (token != null) {
            h.g.b.d.d.l.b client = this.a;
            Bundle bundle = connectionHintData.a();
            if (client.isConnected()) {
                try {
                    ((h0) client.getService()).n1(token, bundle);
                } catch (RemoteException e) {
                    p0.f(e);
                }
            }
            // d is cleared even when the client was not connected, so that send is not repeated by
            // later calls to a.
            this.d = false;
            return;
        }
        // no window token yet; send once the view reports one
        this.d = true;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        View view;
        WeakReference<View> weakReference = this.c;
        // c may be unset or its view garbage-collected, and in either case the layout event is
        // ignored.
        if (weakReference != null && (view = weakReference.get()) != null) {
            a(view);
        }
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        a(view);
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
        // Calls x on the client, then unregisters this as an attach-state listener on that view.
        this.a.x();
        view.removeOnAttachStateChangeListener(this);
    }
}
