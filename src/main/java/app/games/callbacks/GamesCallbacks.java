/*
 * Declares the callbacks that GamesCallbacksStub raises from incoming transactions. The stub reads
 * each method's arguments from the transaction Parcel in parameter order, then calls the matching
 * method, so implementations receive values that are already unpacked. Many methods share a few
 * shapes: a lone DataHolder, a status int with a String or Bundle, or a DataHolder with a String
 * array.
 */
package app.games.callbacks;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.common.data.DataHolder;

import app.play.services.sdk.games.client.attribution.AttributionData;
import app.play.services.sdk.games.room.RoomStatusData;
import app.play.services.sdk.handles.ListenerHandle;

public interface GamesCallbacks extends IInterface {
   /**
    * Raised for transaction code 5020 with the int and the String, read in that order.
    */
   void onAchievementUnlocked(int status, String match);

   void onAchievementsLoaded(DataHolder holder);

   void onAllQuestsLoaded(DataHolder holder);

   void onAttributionLoaded(AttributionData attribution);

   /**
    * Raised for code 19002; the int is read first, then the boolean comes from the one-argument
    * helper.
    */
   void onBooleanResult(int status, boolean success);

   void onBundleAvailable(int status, Bundle bundle);

   void onBundleWithCode(int status, Bundle bundle);

   void onCaptureRequested(String match);

   void onCategoriesLoaded(DataHolder holder);

   void onDataHolderResult(DataHolder holder);

   /**
    * Raised for code 5016, which carries no arguments.
    */
   void onDisconnected();

   void onEventsLoaded(DataHolder holder);

   void onExtrasLoaded(DataHolder holder);

   void onFriendsLoaded(DataHolder holder);

   void onGameUpdated(int status, String match);

   void onGamesLoaded(DataHolder holder);

   void onInvitationsLoadedWithIds(DataHolder holder, String[] match);

   void onInvitationsReceived(DataHolder holder);

   void onInvitationsUpdated(DataHolder holder, String[] match);

   void onInvitesLoaded(DataHolder holder);

   void onLeaderboardScores(int status, String match);

   void onLeaderboardsLoaded(DataHolder holder);

   void onMatchesLoaded(DataHolder holder);

   /**
    * Raised for code 12017; the DataHolder, the String and the three ListenerHandles are read from
    * the Parcel in exactly this parameter order.
    */
   void onMultipleResultsLoaded(DataHolder holder, String token, ListenerHandle handle, ListenerHandle capsule, ListenerHandle snapshot);

   void onNotificationsLoaded(DataHolder holder);

   void onPlayerAchievementsLoaded(DataHolder holder, String[] match);

   void onPlayerProfilesLoaded(DataHolder holder);

   void onPlayerSynced(String match);

   void onPlayersFetched(DataHolder holder);

   void onPlayersLoaded(DataHolder holder);

   void onPlayersWithIds(DataHolder holder, String[] match);

   void onProfileLoaded(DataHolder holder, ListenerHandle handle);

   void onQuestsCompleted(DataHolder holder);

   void onQuestsLoaded(DataHolder holder);

   void onRequestReceived(DataHolder holder);

   void onRequestsLoaded(DataHolder holder);

   void onRoomLeft(int status);

   void onRoomStatusUpdate(int status, RoomStatusData roomData);

   void onRoomsCreated(DataHolder holder, String[] match);

   void onRoomsLoaded(DataHolder holder);

   void onRoomsWithIds(DataHolder holder, String[] match);

   void onScoresLoaded(DataHolder holder);

   void onSessionTokenLoaded(String match);

   /**
    * Raised for code 5033 with two ints followed by a String.
    */
   void onSignInCode(int status, int state, String match);

   void onSignInFailed(String match);

   void onSnapshotsCommitted(DataHolder holder);

   void onSnapshotsLoaded(DataHolder holder);

   void onStringWithCode(int status, String match);

   void onTurnBasedMatchesLoaded(DataHolder holder);

   /**
    * Raised for code 5005; the first parameter is the first DataHolder read from the Parcel.
    */
   void onTwoDataHoldersLoaded(DataHolder holder, DataHolder holder2);
}
