// Stand-in for Play Games' Invitation.
package com.google.android.gms.games.multiplayer;

/**
 * Play Games' Invitation also exposes the inviter, creation time, variant and participants; only
 * the id is here.
 */
public interface Invitation {
    /** getInvitationId */
    String n1();
}
