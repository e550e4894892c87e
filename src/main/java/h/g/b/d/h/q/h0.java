/*
 * Declares the calls a client can make on a remote service over a Binder, so every method declares
 * RemoteException for a failed transaction. Most methods that return nothing take an e0 as their
 * first argument. Those that return an Intent, DataHolder, Bundle, String or int hand the value
 * back directly. k0.c shows the pattern used here: check that the client is connected, cast
 * getService() to h0, make the call, and pass any RemoteException to p0.f. The interface itself
 * enforces no order between calls.
 */
package h.g.b.d.h.q;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.PlayerEntity;
import com.google.android.gms.games.multiplayer.realtime.RoomEntity;

import h.g.b.d.e.a;

public interface h0 extends IInterface {
    void B1(e0 callbacks, Bundle bundle, int firstValue, int secondValue) throws RemoteException;

    DataHolder C() throws RemoteException;

    void C0(e0 callbacks, String id) throws RemoteException;

    void C1(e0 callbacks) throws RemoteException;

    void D(e0 callbacks, String id) throws RemoteException;

    void E0(e0 callbacks, boolean flag, String[] ids) throws RemoteException;

    void F0(e0 callbacks) throws RemoteException;

    Intent G0() throws RemoteException;

    void H(e0 callbacks, int value, int[] values) throws RemoteException;

    void H0() throws RemoteException;

    void H1(e0 callbacks, boolean flag) throws RemoteException;

    void I(e0 callbacks, int value, boolean firstFlag, boolean secondFlag) throws RemoteException;

    void J0(e0 callbacks, String id, int firstValue, int secondValue, int thirdValue, boolean flag) throws RemoteException;

    void J1(e0 callbacks, String id) throws RemoteException;

    void K1(String id, int value) throws RemoteException;

    /**
     * L and t1 are the only methods that take an h.g.b.d.h.t.h_2 and an a together; L takes one
     * more String than t1, and R0 takes the a on its own.
     */
    void L(e0 callbacks, String firstId, String secondId, h.g.b.d.h.t.h_2 callback, a handle) throws RemoteException;

    void L0(e0 callbacks, boolean flag) throws RemoteException;

    void L1(e0 callbacks, String id, int value, IBinder binder, Bundle bundle) throws RemoteException;

    void M0(String id, int value) throws RemoteException;

    void N0(e0 callbacks, String firstId, long number, String secondId) throws RemoteException;

    void O(e0 callbacks, String id, boolean flag, int value) throws RemoteException;

    void O0(e0 callbacks, String id) throws RemoteException;

    void O1(e0 callbacks, String id, IBinder binder, Bundle bundle) throws RemoteException;

    void P0(e0 callbacks, long number) throws RemoteException;

    void P1(e0 callbacks, String id, int value, IBinder binder, Bundle bundle) throws RemoteException;

    void Q0(e0 callbacks, int value) throws RemoteException;

    void R(e0 callbacks, String id, int value, boolean firstFlag, boolean secondFlag) throws RemoteException;

    void R0(a handle) throws RemoteException;

    void T(long number) throws RemoteException;

    void T0(e0 callbacks, boolean flag) throws RemoteException;

    boolean T1() throws RemoteException;

    void U0(e0 callbacks) throws RemoteException;

    void V(e0 callbacks, String id, boolean flag) throws RemoteException;

    void X(String id, int value) throws RemoteException;

    void X0(e0 callbacks, String id, int firstValue, int secondValue, int thirdValue, boolean flag) throws RemoteException;

    void a1(e0 callbacks, String id, boolean flag) throws RemoteException;

    void b0(e0 callbacks, String firstId, String secondId) throws RemoteException;

    Intent c0(String id, int firstValue, int secondValue) throws RemoteException;

    void c1(e0 callbacks, boolean flag) throws RemoteException;

    void d0(String id) throws RemoteException;

    /**
     * Takes a String, raw bytes and an f_2 array. g0 takes the same kinds of argument in a
     * different order, with an extra String between the bytes and the array.
     */
    void d1(e0 callbacks, String id, byte[] data, h.g.b.d.h.s.f_2[] items) throws RemoteException;

    /**
     * Like r, this takes a byte array and returns an int synchronously; unlike r, it also takes an
     * e0 first and two String ids instead of a String and an array.
     */
    int e0(e0 callbacks, byte[] data, String firstId, String secondId) throws RemoteException;

    /**
     * This is the only method whose callback parameter is an f0 rather than an e0, so an e0
     * implementation cannot be passed here.
     */
    void e1(f0 callbacks, long number) throws RemoteException;

    void f1(e0 callbacks, String id) throws RemoteException;

    void g0(e0 callbacks, String firstId, byte[] data, String secondId, h.g.b.d.h.s.f_2[] items) throws RemoteException;

    Bundle getConnectionHint() throws RemoteException;

    void h1(e0 callbacks, IBinder binder, String id, boolean flag, long number) throws RemoteException;

    Intent j() throws RemoteException;

    DataHolder k() throws RemoteException;

    void l(long number) throws RemoteException;

    void l1(e0 callbacks, long number) throws RemoteException;

    Intent m0(int firstValue, int secondValue, boolean flag) throws RemoteException;

    void m1(e0 callbacks) throws RemoteException;

    /**
     * k0.c calls this with the window token stored in l0 and the Bundle from l0.a(). It does so
     * only while the token is non-null and the client reports isConnected.
     */
    void n1(IBinder binder, Bundle bundle) throws RemoteException;

    void o(e0 callbacks, String id) throws RemoteException;

    void p(e0 callbacks, boolean flag) throws RemoteException;

    String q0() throws RemoteException;

    Intent q1(RoomEntity room, int value) throws RemoteException;

    int r(byte[] data, String id, String[] ids) throws RemoteException;

    Intent r0(String id, boolean firstFlag, boolean secondFlag, int value) throws RemoteException;

    void r1(e0 callbacks, boolean flag) throws RemoteException;

    void s0(long number) throws RemoteException;

    void t1(e0 callbacks, String id, h.g.b.d.h.t.h_2 callback, a handle) throws RemoteException;

    void u(e0 callbacks, String id, IBinder binder, Bundle bundle) throws RemoteException;

    Intent u1() throws RemoteException;

    void v0(e0 callbacks, IBinder binder, int value, String[] ids, Bundle bundle, boolean flag, long number) throws RemoteException;

    void v1(e0 callbacks, String firstId, String secondId, int firstValue, int secondValue) throws RemoteException;

    void w0(e0 callbacks, long number) throws RemoteException;

    Intent x(PlayerEntity player) throws RemoteException;

    void x1(e0 callbacks, String id) throws RemoteException;

    void y0(e0 callbacks, int value) throws RemoteException;

    /**
     * This is overloaded with the void zza(long) below; only the argument list picks the target,
     * so three arguments always reach this Intent-returning form.
     */
    Intent zza(int firstValue, int secondValue, boolean flag) throws RemoteException;

    void zza(long number) throws RemoteException;

    Intent zzbl() throws RemoteException;

    Intent zzbr() throws RemoteException;

    int zzbz() throws RemoteException;

    int zzcb() throws RemoteException;

    int zzcd() throws RemoteException;

    Intent zzcp() throws RemoteException;

    void zzn(int value) throws RemoteException;
}
