// Stand-in for Play services' GoogleApiClient (real name; the short name h.g.b.d.d.j.e_2 holds the members).
package com.google.android.gms.common.api;

/**
 * Empty here, unlike Play services' GoogleApiClient, which declares connect, disconnect and
 * isConnected.
 */
public abstract class GoogleApiClient {
}
