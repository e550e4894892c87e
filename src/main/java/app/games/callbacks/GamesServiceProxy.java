/*
 * Client-side proxy for the games service interface. Every method gets a Parcel from the inherited
 * zza(), writes its arguments into it in a fixed order, and passes that Parcel with an integer
 * code to the base class. Calls that expect no answer use zzb(code, args) and return nothing.
 * Calls that return a value use zza(code, args) instead. They read an Intent, DataHolder, Bundle,
 * String, int or boolean from the returned Parcel, recycle that Parcel, and then return the value.
 * The class has no fields of its own, so each call depends only on its arguments and its code.
 */
package app.games.callbacks;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.PlayerEntity;
import com.google.android.gms.games.multiplayer.realtime.RoomEntity;
import com.google.android.gms.internal.games.zzb;
import com.google.android.gms.internal.games.zzd;

import app.play.services.sdk.handles.ListenerHandle;
import app.games.events.EventPayload;
import app.games.status.StatusCallback;

public final class GamesServiceProxy extends zzb implements IGamesService {
  /**
   * The binder and the interface descriptor string go straight to the base class; nothing else is
   * stored here.
   */
  public GamesServiceProxy(IBinder base_binder) {
    super(base_binder, "com.google.android.gms.games.internal.IGamesService");
  }

  @Override  // IGamesService
  public final void sendBundleRequest(GamesCallbacks callbacks, Bundle bundle, int type, int integer) {
    // Parcel data is read back in the order it was written, so the callbacks, bundle and two ints
    // must stay in this sequence; reordering or inserting a write shifts every later field on the
    // reading side.
    Parcel args = zza();
    zzd.zza(args, callbacks);
    zzd.zza(args, bundle);
    args.writeInt(type);
    args.writeInt(integer);
    // zzb returns nothing, so unlike the zza(code, args) calls further down, this method hands no
    // value back itself.
    zzb(5021, args);
  }
  /**
   * Takes no arguments, but an empty Parcel from zza() is still passed with the code; the
   * DataHolder is then decoded from the reply with DataHolder.CREATOR.
   */
  @Override  // IGamesService
  public final DataHolder getDataHolder() {
    Parcel parcel = zza(5502, zza());
    DataHolder holder = zzd.zza(parcel, DataHolder.CREATOR);
    // Recycle only after the value has been read, because a recycled Parcel must not be read
    // again.
    parcel.recycle();
    return holder;
  }
  /**
   * Writes callbacks then one string, as do loadPlayer, loadQuests, loadGameInstance,
   * loadPlayerInfo, loadFriendship and cancelRequest; the code is the only thing that tells these
   * calls apart.
   */
  @Override  // IGamesService
  public final void loadGame(GamesCallbacks callbacks, String string) {
    Parcel args = zza();
    zzd.zza(args, callbacks);
    args.writeString(string);
    zzb(5032, args);
  }
  /**
   * Writes only the callbacks object; disconnectClient, loadSignedInPlayer and loadCurrentPlayer
   * share this layout and differ only in code.
   */
  @Override  // IGamesService
  public final void connectClient(GamesCallbacks callbacks) {
    Parcel args = zza();
    zzd.zza(args, callbacks);
    zzb(5002, args);
  }

  @Override  // IGamesService
  public final void loadPlayer(GamesCallbacks callbacks, String string) {
    Parcel args = zza();
    zzd.zza(args, callbacks);
    args.writeString(string);
    zzb(12020, args);
  }

  /**
   * The flag goes through zzd.writeBoolean before the string array, so the reader must take the
   * flag first.
   */
  @Override  // IGamesService
  public final void loadInvitations(GamesCallbacks callbacks, boolean bool, String[] arr) {
    Parcel args = zza();
    zzd.zza(args, callbacks);
    zzd.writeBoolean(args, bool);
    args.writeStringArray(arr);
    zzb(12031, args);
  }
  @Override  // IGamesService
  public final void disconnectClient(GamesCallbacks callbacks) {
    Parcel args = zza();
    zzd.zza(args, callbacks);
    zzb(22028, args);
  }
  /**
   * Passes only the empty Parcel and reads an Intent from the reply; getInvitationInboxIntent,
   * getAllAchievementsIntent, getCompareProfileIntent, getSettingsIntent and getShowInvitesIntent
   * follow the same steps under their own codes.
   */
  @Override  // IGamesService
  public final Intent getAchievementsIntent() {
    Parcel parcel = zza(9003, zza());
    Intent intent = zzd.zza(parcel, Intent.CREATOR);
    parcel.recycle();
    return intent;
  }
  /**
   * The single int is written before the int array; the two must not be swapped.
   */
  @Override  // IGamesService
  public final void loadAchievementsArray(GamesCallbacks callbacks, int value, int[] arr) {
    Parcel args = zza();
    zzd.zza(args, callbacks);
    args.writeInt(value);
    args.writeIntArray(arr);
    zzb(10018, args);
  }
  /**
   * Writes neither arguments nor callbacks, so only the code travels with the empty Parcel.
   */
  @Override  // IGamesService
  public final void signOutClient() {
    Parcel args = zza();
    zzb(5006, args);
  }
  /**
   * Callbacks plus one boolean; setSignedIn, setProfileVisible, setAutoLogin,
   * setNotificationsEnabled and setNotifications use the same layout, so only the code selects the
   * operation.
   */
  @Override  // IGamesService
  public final void setShowConnectingPopup(GamesCallbacks callbacks, boolean bool) {
    Parcel args = zza();
    zzd.zza(args, callbacks);
    zzd.writeBoolean(args, bool);
    zzb(12016, args);
  }
  /**
   * bool0 is written before bool1; both are plain flags, so swapping them at a call site still
   * compiles but changes the request.
   */
  @Override  // IGamesService
  public final void loadLeaderboards(GamesCallbacks callbacks, int value, boolean bool0, boolean bool1) {
    Parcel args = zza();
    zzd.zza(args, callbacks);
    args.writeInt(value);
    zzd.writeBoolean(args, bool0);
    zzd.writeBoolean(args, bool1);
    zzb(5015, args);
  }
  /**
   * The three ints follow the string in value1, value2, value3 order, then the flag;
   * loadAchievementsByState writes this same shape under a different code.
   */
  @Override  // IGamesService
  public final void loadLeaderboardScores(GamesCallbacks callbacks, String str, int value1, int value2, int value3, boolean bool) {
    Parcel args = zza();
    zzd.zza(args, callbacks);
    args.writeString(str);
    args.writeInt(value1);
    args.writeInt(value2);
    args.writeInt(value3);
    zzd.writeBoolean(args, bool);
    zzb(5019, args);
  }
  @Override  // IGamesService
  public final void loadGameInstance(GamesCallbacks callbacks, String string) {
    Parcel args = zza();
    zzd.zza(args, callbacks);
    args.writeString(string);
    zzb(8010, args);
  }
  /**
   * Writes no callbacks; setPopupGravity and setPopupTarget write the same string-then-int pair,
   * so these three differ only in code.
   */
  @Override  // IGamesService
  public final void setGravityForPopups(String string, int value) {
    Parcel args = zza();
    args.writeString(string);
    args.writeInt(value);
    zzb(12017, args);
  }
  /**
   * After the two strings, the StatusCallback and ListenerHandle are written through zzd.zza, just
   * as the callbacks are; loadPlayerStatus ends with the same two objects after a single string.
   */
  @Override  // IGamesService
  public final void loadMatchRequest(GamesCallbacks callbacks, String match_id, String request_id, StatusCallback callbackObj, ListenerHandle handleObj) {
    Parcel args = zza();
    zzd.zza(args, callbacks);
    args.writeString(match_id);
    args.writeString(request_id);
    zzd.zza(args, callbackObj);
    zzd.zza(args, handleObj);
    zzb(12033, args);
  }
  @Override  // IGamesService
  public final void setSignedIn(GamesCallbacks callbacks, boolean bool) {
    Parcel args = zza();
    zzd.zza(args, callbacks);
    zzd.writeBoolean(args, bool);
    zzb(6503, args);
  }
  /**
   * writeStrongBinder passes a reference to the live binder object rather than a flattened copy;
   * joinRoom writes this identical sequence under its own code.
   */
  @Override  // IGamesService
  public final void joinRoomWithToken(GamesCallbacks callbacks, String token, int value, IBinder binder, Bundle extras) {
    Parcel args = zza();
    zzd.zza(args, callbacks);
    args.writeString(token);
    args.writeInt(value);
    args.writeStrongBinder(binder);
    zzd.zza(args, extras);
    zzb(5025, args);
  }
  @Override  // IGamesService
  public final void setPopupGravity(String string, int value) {
    Parcel args = zza();
    args.writeString(string);
    args.writeInt(value);
    zzb(5029, args);
  }
  /**
   * The score sits between the two strings as a 64-bit long, so it must be read as a long or the
   * tag would be taken from the wrong offset.
   */
  @Override  // IGamesService
  public final void submitScore(GamesCallbacks callbacks, String leaderboard_id, long score, String tag) {
    Parcel args = zza();
    zzd.zza(args, callbacks);
    args.writeString(leaderboard_id);
    args.writeLong(score);
    args.writeString(tag);
    zzb(7002, args);
  }
  /**
   * Here the flag comes before the int, the reverse of loadPlayerList, which writes the int first
   * and then two flags.
   */
  @Override  // IGamesService
  public final void loadPlayerCollection(GamesCallbacks callbacks, String string, boolean bool, int value) {
    Parcel args = zza();
    zzd.zza(args, callbacks);
    args.writeString(string);
    zzd.writeBoolean(args, bool);
    args.writeInt(value);
    zzb(15001, args);
  }
  @Override  // IGamesService
  public final void loadQuests(GamesCallbacks callbacks, String string) {
    Parcel args = zza();
    zzd.zza(args, callbacks);
    args.writeString(string);
    zzb(8005, args);
  }
  /**
   * Writes string, binder and bundle after the callbacks; joinGameSession uses this same sequence,
   * so only the code separates them.
   */
  @Override  // IGamesService
  public final void connectToRoom(GamesCallbacks callbacks, String string, IBinder binder, Bundle extras) {
    Parcel args = zza();
    zzd.zza(args, callbacks);
    args.writeString(string);
    args.writeStrongBinder(binder);
    zzd.zza(args, extras);
    zzb(5023, args);
  }
  /**
   * The long is the only value after the callbacks; setRoomTimeout and setLeaderboardTimeout use
   * the same callbacks-then-long shape.
   */
  @Override  // IGamesService
  public final void loadEvents(GamesCallbacks callbacks, long value) {
    Parcel args = zza();
    zzd.zza(args, callbacks);
    args.writeLong(value);
    zzb(8012, args);
  }
  @Override  // IGamesService
  public final void joinRoom(GamesCallbacks callbacks, String token, int value, IBinder binder, Bundle space) {
    Parcel args = zza();
    zzd.zza(args, callbacks);
    args.writeString(token);
    args.writeInt(value);
    args.writeStrongBinder(binder);
    zzd.zza(args, space);
    zzb(7003, args);
  }
  /**
   * Callbacks then one int; loadClientFlags has the same layout.
   */
  @Override  // IGamesService
  public final void loadSnapshots(GamesCallbacks callbacks, int value) {
    Parcel args = zza();
    zzd.zza(args, callbacks);
    args.writeInt(value);
    zzb(22016, args);
  }
  @Override  // IGamesService
  public final void loadPlayerList(GamesCallbacks callbacks, String string, int integer, boolean bool0, boolean bool1) {
    Parcel args = zza();
    zzd.zza(args, callbacks);
    args.writeString(string);
    args.writeInt(integer);
    zzd.writeBoolean(args, bool0);
    zzd.writeBoolean(args, bool1);
    zzb(9020, args);
  }
  /**
   * No GamesCallbacks here: the ListenerHandle is the first and only value written.
   */
  @Override  // IGamesService
  public final void registerPlayerCallback(ListenerHandle handleObj) {
    Parcel args = zza();
    zzd.zza(args, handleObj);
    zzb(12019, args);
  }

  /**
   * Writes only a long, with no callbacks; setSessionTimeout, setStartTimeout and setTimeout share
   * this layout.
   */
  @Override  // IGamesService
  public final void setClientTimeout(long value) {
    Parcel args = zza();
    args.writeLong(value);
    zzb(5059, args);
  }
  @Override  // IGamesService
  public final void setProfileVisible(GamesCallbacks callbacks, boolean bool) {
    Parcel args = zza();
    zzd.zza(args, callbacks);
    zzd.writeBoolean(args, bool);
    zzb(6001, args);
  }
  /**
   * The answer is decoded from the reply by zzd.zza(parcel) before recycling, so this call returns
   * its result directly instead of through callbacks.
   */
  @Override  // IGamesService
  public final boolean isSignedIn() {
    Parcel parcel = zza(22030, zza());
    boolean bool = zzd.zza(parcel);
    parcel.recycle();
    return bool;
  }
  @Override  // IGamesService
  public final void loadSignedInPlayer(GamesCallbacks callbacks) {
    Parcel args = zza();
    zzd.zza(args, callbacks);
    zzb(21007, args);
  }
  @Override  // IGamesService
  public final void loadGameDetails(GamesCallbacks callbacks, String string, boolean bool) {
    Parcel args = zza();
    zzd.zza(args, callbacks);
    args.writeString(string);
    zzd.writeBoolean(args, bool);
    zzb(6504, args);
  }
  @Override  // IGamesService
  public final void setPopupTarget(String string, int value) {
    Parcel args = zza();
    args.writeString(string);
    args.writeInt(value);
    zzb(5028, args);
  }
  @Override  // IGamesService
  public final void loadAchievementsByState(GamesCallbacks callbacks, String uri_source, int value0, int value1, int value2, boolean bool) {
    Parcel args = zza();
    zzd.zza(args, callbacks);
    args.writeString(uri_source);
    args.writeInt(value0);
    args.writeInt(value1);
    args.writeInt(value2);
    zzd.writeBoolean(args, bool);
    zzb(5020, args);
  }
  @Override  // IGamesService
  public final void loadRoomList(GamesCallbacks callbacks, String data, boolean bool) {
    Parcel args = zza();
    zzd.zza(args, callbacks);
    args.writeString(data);
    zzd.writeBoolean(args, bool);
    zzb(13006, args);
  }
  @Override  // IGamesService
  public final void sendRoomMessage(GamesCallbacks callbacks, String string0, String string1) {
    Parcel args = zza();
    zzd.zza(args, callbacks);
    args.writeString(string0);
    args.writeString(string1);
    zzb(8011, args);
  }
  /**
   * Unlike the no-argument getters, this one fills its own request Parcel with a string and then
   * two ints; the Intent is read from the reply, not from args.
   */
  @Override  // IGamesService
  public final Intent getRoomIntent(String room_id, int min_opponents, int max_opponents) {
    Parcel args = zza();
    args.writeString(room_id);
    args.writeInt(min_opponents);
    args.writeInt(max_opponents);
    Parcel parcel = zza(18001, args);
    Intent intent = zzd.zza(parcel, Intent.CREATOR);
    parcel.recycle();
    return intent;
  }
  @Override  // IGamesService
  public final void setAutoLogin(GamesCallbacks callbacks, boolean bool) {
    Parcel args = zza();
    zzd.zza(args, callbacks);
    zzd.writeBoolean(args, bool);
    zzb(8027, args);
  }
  @Override  // IGamesService
  public final void leaveRoomById(String string) {
    Parcel args = zza();
    args.writeString(string);
    zzb(8002, args);
  }
  /**
   * writeTypedArray with flags 0 flattens each EventPayload through its own writeToParcel;
   * sendSnapshotData writes the same pieces but adds a MIME-type string between the bytes and the
   * array.
   */
  @Override  // IGamesService
  public final void submitSnapshot(GamesCallbacks callbacks, String string, byte[] data, EventPayload[] payloads) {
    Parcel args = zza();
    zzd.zza(args, callbacks);
    args.writeString(string);
    args.writeByteArray(data);
    args.writeTypedArray(payloads, 0);
    zzb(8008, args);
  }
  /**
   * The byte data is written before the two strings, and the reply carries a single int, which is
   * returned unchanged.
   */
  @Override  // IGamesService
  public final int sendMessage(GamesCallbacks callbacks, byte[] arr, String string0, String string1) {
    Parcel args = zza();
    zzd.zza(args, callbacks);
    args.writeByteArray(arr);
    args.writeString(string0);
    args.writeString(string1);
    Parcel parcel = zza(5033, args);
    int message_id = parcel.readInt();
    parcel.recycle();
    return message_id;
  }
  /**
   * Takes a GamesBinder instead of GamesCallbacks, but still writes it first through zzd.zza,
   * followed by the long timestamp.
   */
  @Override  // IGamesService
  public final void loadEventsSince(GamesBinder binder, long timestamp) {
    Parcel args = zza();
    zzd.zza(args, binder);
    args.writeLong(timestamp);
    zzb(15501, args);
  }
  @Override  // IGamesService
  public final void cancelRequest(GamesCallbacks callbacks, String request_id) {
    Parcel args = zza();
    zzd.zza(args, callbacks);
    args.writeString(request_id);
    zzb(8006, args);
  }
  @Override  // IGamesService
  public final void sendSnapshotData(GamesCallbacks callbacks, String string0, byte[] data, String mime_type, EventPayload[] arr) {
    Parcel args = zza();
    zzd.zza(args, callbacks);
    args.writeString(string0);
    args.writeByteArray(data);
    args.writeString(mime_type);
    args.writeTypedArray(arr, 0);
    zzb(8007, args);
  }

  /**
   * Decodes a Bundle from the reply with Bundle.CREATOR, using the same read-then-recycle steps as
   * the Intent getters.
   */
  @Override
  public final Bundle getConnectionHint() {
    Parcel parcel = zza(5004, zza());
    Bundle bundle = zzd.zza(parcel, Bundle.CREATOR);
    parcel.recycle();
    return bundle;
  }
  /**
   * The binder comes before the string here, the reverse of connectToRoom, and the long is the
   * last field.
   */
  @Override  // IGamesService
  public final void joinRoomForSession(GamesCallbacks callbacks, IBinder binder, String string, boolean bool, long value) {
    Parcel args = zza();
    zzd.zza(args, callbacks);
    args.writeStrongBinder(binder);
    args.writeString(string);
    zzd.writeBoolean(args, bool);
    args.writeLong(value);
    zzb(5031, args);
  }

  @Override  // IGamesService
  public final Intent getInvitationInboxIntent() {
    Parcel parcel = zza(9005, zza());
    Intent intent = zzd.zza(parcel, Intent.CREATOR);
    parcel.recycle();
    return intent;
  }
  /**
   * Same steps as getDataHolder; only the code differs.
   */
  @Override  // IGamesService
  public final DataHolder getPlayerDataHolder() {
    Parcel parcel = zza(5013, zza());
    DataHolder holder = zzd.zza(parcel, DataHolder.CREATOR);
    parcel.recycle();
    return holder;
  }
  @Override  // IGamesService
  public final void setSessionTimeout(long value) {
    Parcel args = zza();
    args.writeLong(value);
    zzb(22027, args);
  }
  @Override  // IGamesService
  public final void setRoomTimeout(GamesCallbacks callbacks, long value) {
    Parcel args = zza();
    zzd.zza(args, callbacks);
    args.writeLong(value);
    zzb(22026, args);
  }
  /**
   * min_opponents precedes max_opponents, then the flag; getGameIntent writes this same layout
   * under a different code.
   */
  @Override  // IGamesService
  public final Intent getInboxIntent(int min_opponents, int max_opponents, boolean bool) {
    Parcel args = zza();
    args.writeInt(min_opponents);
    args.writeInt(max_opponents);
    zzd.writeBoolean(args, bool);
    Parcel parcel = zza(9009, args);
    Intent intent = zzd.zza(parcel, Intent.CREATOR);
    parcel.recycle();
    return intent;
  }
  @Override  // IGamesService
  public final void loadCurrentPlayer(GamesCallbacks callbacks) {
    Parcel args = zza();
    zzd.zza(args, callbacks);
    zzb(5026, args);
  }
  /**
   * No callbacks: the raw binder goes first, then the bundle through zzd.zza.
   */
  @Override  // IGamesService
  public final void sendHintToService(IBinder binder, Bundle save_data) {
    Parcel args = zza();
    args.writeStrongBinder(binder);
    zzd.zza(args, save_data);
    zzb(5005, args);
  }
  @Override  // IGamesService
  public final void loadPlayerInfo(GamesCallbacks callbacks, String player_id) {
    Parcel args = zza();
    zzd.zza(args, callbacks);
    args.writeString(player_id);
    zzb(8014, args);
  }
  @Override  // IGamesService
  public final void setNotificationsEnabled(GamesCallbacks callbacks, boolean bool) {
    Parcel args = zza();
    zzd.zza(args, callbacks);
    zzd.writeBoolean(args, bool);
    zzb(17001, args);
  }

  /**
   * args here is the reply returned by zza(code, args), not a request; the account name is its
   * only value and is read before recycling.
   */
  @Override
  public final String getAccountName() {
    Parcel args = zza(5012, zza());
    String account_name = args.readString();
    args.recycle();
    return account_name;
  }
  /**
   * The RoomEntity is written through zzd.zza ahead of the int, and the Intent comes back in a
   * separate reply Parcel.
   */
  @Override  // IGamesService
  public final Intent getRoomWaitingIntent(RoomEntity obj, int min_players) {
    Parcel args = zza();
    zzd.zza(args, obj);
    args.writeInt(min_players);
    Parcel parcel = zza(9011, args);
    Intent intent = zzd.zza(parcel, Intent.CREATOR);
    parcel.recycle();
    return intent;
  }
  /**
   * No callbacks are written, so the int read from the reply is the only result this call returns.
   */
  @Override  // IGamesService
  public final int sendUnreliableMessage(byte[] data, String string, String[] arr) {
    Parcel args = zza();
    args.writeByteArray(data);
    args.writeString(string);
    args.writeStringArray(arr);
    Parcel parcel = zza(5034, args);
    int message_id = parcel.readInt();
    parcel.recycle();
    return message_id;
  }
  /**
   * The title is followed by the two flags in bool0, bool1 order, and then the int.
   */
  @Override  // IGamesService
  public final Intent getSelectPlayersIntent(String title, boolean bool0, boolean bool1, int min_players) {
    Parcel args = zza();
    args.writeString(title);
    zzd.writeBoolean(args, bool0);
    zzd.writeBoolean(args, bool1);
    args.writeInt(min_players);
    Parcel parcel = zza(12001, args);
    Intent intent = zzd.zza(parcel, Intent.CREATOR);
    parcel.recycle();
    return intent;
  }
  @Override  // IGamesService
  public final void setNotifications(GamesCallbacks callbacks, boolean bool) {
    Parcel args = zza();
    zzd.zza(args, callbacks);
    zzd.writeBoolean(args, bool);
    zzb(12002, args);
  }
  @Override  // IGamesService
  public final void setStartTimeout(long value) {
    Parcel args = zza();
    args.writeLong(value);
    zzb(8013, args);
  }
  @Override  // IGamesService
  public final void loadPlayerStatus(GamesCallbacks callbacks, String player_id, StatusCallback shortcuts, ListenerHandle realtime) {
    Parcel args = zza();
    zzd.zza(args, callbacks);
    args.writeString(player_id);
    zzd.zza(args, shortcuts);
    zzd.zza(args, realtime);
    zzb(12007, args);
  }
  @Override  // IGamesService
  public final void joinGameSession(GamesCallbacks callbacks, String string, IBinder binder, Bundle space) {
    Parcel args = zza();
    zzd.zza(args, callbacks);
    args.writeString(string);
    args.writeStrongBinder(binder);
    zzd.zza(args, space);
    zzb(5024, args);
  }
  @Override  // IGamesService
  public final Intent getAllAchievementsIntent() {
    Parcel parcel = zza(9007, zza());
    Intent intent = zzd.zza(parcel, Intent.CREATOR);
    parcel.recycle();
    return intent;
  }
  /**
   * This is the longest layout: after the callbacks come six values (binder, int, string array,
   * bundle, flag, long), and any change has to match the reading order exactly.
   */
  @Override  // IGamesService
  public final void joinRoomSession(GamesCallbacks callbacks, IBinder binder, int intValue, String[] arr, Bundle extras, boolean bool, long longValue) {
    Parcel args = zza();
    zzd.zza(args, callbacks);
    args.writeStrongBinder(binder);
    args.writeInt(intValue);
    args.writeStringArray(arr);
    zzd.zza(args, extras);
    zzd.writeBoolean(args, bool);
    args.writeLong(longValue);
    zzb(5030, args);
  }
  /**
   * Two strings, then two ints in value0, value1 order.
   */
  @Override  // IGamesService
  public final void loadScoreFor(GamesCallbacks callbacks, String leaderboard_id, String string0, int value0, int value1) {
    Parcel args = zza();
    zzd.zza(args, callbacks);
    args.writeString(leaderboard_id);
    args.writeString(string0);
    args.writeInt(value0);
    args.writeInt(value1);
    zzb(8001, args);
  }
  @Override  // IGamesService
  public final void setLeaderboardTimeout(GamesCallbacks callbacks, long value) {
    Parcel args = zza();
    zzd.zza(args, callbacks);
    args.writeLong(value);
    zzb(5058, args);
  }
  /**
   * The PlayerEntity, written through zzd.zza, is the only argument; the Intent is decoded from
   * the reply.
   */
  @Override  // IGamesService
  public final Intent getPlayerProfileIntent(PlayerEntity player) {
    Parcel args = zza();
    zzd.zza(args, player);
    Parcel parcel = zza(15503, args);
    Intent intent = zzd.zza(parcel, Intent.CREATOR);
    parcel.recycle();
    return intent;
  }
  @Override  // IGamesService
  public final void loadFriendship(GamesCallbacks callbacks, String is_friend_entity) {
    Parcel args = zza();
    zzd.zza(args, callbacks);
    args.writeString(is_friend_entity);
    zzb(8009, args);
  }
  @Override  // IGamesService
  public final void loadClientFlags(GamesCallbacks callbacks, int flags) {
    Parcel args = zza();
    zzd.zza(args, callbacks);
    args.writeInt(flags);
    zzb(10016, args);
  }
  @Override  // IGamesService
  public final void setTimeout(long value) {
    Parcel args = zza();
    args.writeLong(value);
    zzb(5001, args);
  }
  @Override  // IGamesService
  public final Intent getCompareProfileIntent() {
    Parcel parcel = zza(9006, zza());
    Intent intent = zzd.zza(parcel, Intent.CREATOR);
    parcel.recycle();
    return intent;
  }
  @Override  // IGamesService
  public final Intent getSettingsIntent() {
    Parcel parcel = zza(9010, zza());
    Intent intent = zzd.zza(parcel, Intent.CREATOR);
    parcel.recycle();
    return intent;
  }
  /**
   * getMinParticipants and getMaxAutoMatch read a single int from the reply in the same way; none
   * of the three writes anything beyond the empty Parcel.
   */
  @Override  // IGamesService
  public final int getMaxParticipants() {
    Parcel parcel = zza(8024, zza());
    int max_participants = parcel.readInt();
    parcel.recycle();
    return max_participants;
  }
  @Override  // IGamesService
  public final int getMinParticipants() {
    Parcel parcel = zza(12035, zza());
    int min_participants = parcel.readInt();
    parcel.recycle();
    return min_participants;
  }
  @Override  // IGamesService
  public final int getMaxAutoMatch() {
    Parcel parcel = zza(12036, zza());
    int max_automatch = parcel.readInt();
    parcel.recycle();
    return max_automatch;
  }
  @Override  // IGamesService
  public final Intent getShowInvitesIntent() {
    Parcel parcel = zza(19002, zza());
    Intent intent = zzd.zza(parcel, Intent.CREATOR);
    parcel.recycle();
    return intent;
  }
  /**
   * Writes only an int, with no callbacks.
   */
  @Override  // IGamesService
  public final void setWindowGravity(int gravity) {
    Parcel args = zza();
    args.writeInt(gravity);
    zzb(5036, args);
  }
  /**
   * Writes the same int, int, flag layout as getInboxIntent, and then reads an Intent from the
   * reply.
   */
  @Override  // IGamesService
  public final Intent getGameIntent(int min_opponents, int max_opponents, boolean bool) {
    Parcel args = zza();
    args.writeInt(min_opponents);
    args.writeInt(max_opponents);
    zzd.writeBoolean(args, bool);
    Parcel parcel = zza(9008, args);
    Intent intent = zzd.zza(parcel, Intent.CREATOR);
    parcel.recycle();
    return intent;
  }
}
