// Stand-in for Play Games' Participant.
package com.google.android.gms.games.multiplayer;

/**
 * Play Games' Participant also exposes status, player and display name; only the connection flag
 * is here.
 */
public interface Participant {
    /** isConnectedToRoom */
    boolean E();
}
