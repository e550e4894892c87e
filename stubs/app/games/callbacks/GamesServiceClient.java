// Stand-in for Play Games' games client (GamesClientImpl) under the readable names the shipped callbacks
// use: listener notifiers, the callbacks base whose answers become results, and a DataHolder result.
package app.games.callbacks;

import android.os.Bundle;
import android.os.IBinder;

import com.google.android.gms.common.data.DataHolder;

import java.util.ArrayList;

import app.play.services.sdk.common.api.results.ApiClient;
import app.play.services.sdk.games.client.attribution.AttributionData;
import app.play.services.sdk.games.room.RoomStatusData;
import app.play.services.sdk.handles.ListenerHandle;

public class GamesServiceClient {
    /** The metadata Bundle that came with a holder. */
    public static Bundle holderMetadata(DataHolder holder) {
        return holder.f;
    }

    /** Hands one event to a listener. */
    public abstract static class ListenerNotifier {
        public final Object listener;

        public ListenerNotifier(Object listener) {
            this.listener = listener;
        }

        public abstract void notifyListener(Object listener);
    }

    public interface ResultConsumer {
        void accept(Object listener);
    }

    public interface HolderCallback {
        void deliver(Object listener, int statusCode, Bundle metadata);
    }

    public interface ListCallback {
        void deliver(Object listener, Bundle metadata, ArrayList items);
    }

    /** A result whose status comes with a DataHolder. */
    public static final class DataHolderResult extends h.g.b.d.h.q.p0.DataResult {
        public DataHolderResult(DataHolder holder) {
            super(holder);
        }
    }

    /** Callbacks whose answers are ignored unless a subclass takes one and sets it on the result holder. */
    public abstract static class SimpleResultCallback<T> implements GamesCallbacks {
        public final ApiClient resultHolder;

        public SimpleResultCallback(ApiClient resultHolder) {
            this.resultHolder = resultHolder;
        }

        public IBinder asBinder() {
            // Null here, while the Play Games callbacks are a Binder stub whose asBinder returns
            // the object itself.
            return null;
        }

        public void onAchievementUnlocked(int status, String match) {}
        public void onAchievementsLoaded(DataHolder holder) {}
        public void onAllQuestsLoaded(DataHolder holder) {}
        public void onAttributionLoaded(AttributionData attribution) {}
        public void onBooleanResult(int status, boolean success) {}
        public void onBundleAvailable(int status, Bundle bundle) {}
        public void onBundleWithCode(int status, Bundle bundle) {}
        public void onCaptureRequested(String match) {}
        public void onCategoriesLoaded(DataHolder holder) {}
        public void onDataHolderResult(DataHolder holder) {}
        public void onDisconnected() {}
        public void onEventsLoaded(DataHolder holder) {}
        public void onExtrasLoaded(DataHolder holder) {}
        public void onFriendsLoaded(DataHolder holder) {}
        public void onGameUpdated(int status, String match) {}
        public void onGamesLoaded(DataHolder holder) {}
        public void onInvitationsLoadedWithIds(DataHolder holder, String[] match) {}
        public void onInvitationsReceived(DataHolder holder) {}
        public void onInvitationsUpdated(DataHolder holder, String[] match) {}
        public void onInvitesLoaded(DataHolder holder) {}
        public void onLeaderboardScores(int status, String match) {}
        public void onLeaderboardsLoaded(DataHolder holder) {}
        public void onMatchesLoaded(DataHolder holder) {}
        public void onMultipleResultsLoaded(DataHolder holder, String token, ListenerHandle handle, ListenerHandle capsule, ListenerHandle snapshot) {}
        public void onNotificationsLoaded(DataHolder holder) {}
        public void onPlayerAchievementsLoaded(DataHolder holder, String[] match) {}
        public void onPlayerProfilesLoaded(DataHolder holder) {}
        public void onPlayerSynced(String match) {}
        public void onPlayersFetched(DataHolder holder) {}
        public void onPlayersLoaded(DataHolder holder) {}
        public void onPlayersWithIds(DataHolder holder, String[] match) {}
        public void onProfileLoaded(DataHolder holder, ListenerHandle handle) {}
        public void onQuestsCompleted(DataHolder holder) {}
        public void onQuestsLoaded(DataHolder holder) {}
        public void onRequestReceived(DataHolder holder) {}
        public void onRequestsLoaded(DataHolder holder) {}
        public void onRoomLeft(int status) {}
        public void onRoomStatusUpdate(int status, RoomStatusData roomData) {}
        public void onRoomsCreated(DataHolder holder, String[] match) {}
        public void onRoomsLoaded(DataHolder holder) {}
        public void onRoomsWithIds(DataHolder holder, String[] match) {}
        public void onScoresLoaded(DataHolder holder) {}
        public void onSessionTokenLoaded(String match) {}
        public void onSignInCode(int status, int state, String match) {}
        public void onSignInFailed(String match) {}
        public void onSnapshotsCommitted(DataHolder holder) {}
        public void onSnapshotsLoaded(DataHolder holder) {}
        public void onStringWithCode(int status, String match) {}
        public void onTurnBasedMatchesLoaded(DataHolder holder) {}
        public void onTwoDataHoldersLoaded(DataHolder holder, DataHolder holder2) {}
    }
}
