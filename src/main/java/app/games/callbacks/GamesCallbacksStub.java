/*
 * Unpacks incoming transactions for the games callback interface and routes each one to a
 * GamesCallbacks method. The constructor hands the fixed interface descriptor to the superclass,
 * and dispatchTransaction is the single entry point. It selects by transaction code and reads that
 * code's arguments from the data Parcel in the order the sender wrote them. It calls the matching
 * abstract callback if there is one, then writes a no-exception marker into the reply and returns
 * true. Concrete subclasses supply the callbacks, and a code that no switch lists returns false
 * with nothing read or written.
 */
package app.games.callbacks;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.internal.games.zza;
import com.google.android.gms.internal.games.zzd;

import app.play.services.sdk.games.client.attribution.AttributionData;
import app.play.services.sdk.games.room.RoomStatusData;
import app.play.services.sdk.handles.ListenerHandle;

public abstract class GamesCallbacksStub extends zza implements GamesCallbacks {
   /**
    * Every instance passes the same fixed descriptor string to the superclass; subclasses cannot
    * choose a different one.
    */
   public GamesCallbacksStub() {
      super("com.google.android.gms.games.internal.IGamesCallbacks");
   }

   @Override
   public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
      boolean handled;
      // Codes without a callback still read their arguments and are acknowledged.
      switch (code) {
         // Cases in this outer switch end with a plain break, which leaves the outer switch
         // directly and reaches the reply write.
         case 5001:
            data.readInt();
            data.readString();
            break;
         case 5002:
            // The DataHolder comes from the helper call given DataHolder.CREATOR and is passed
            // straight on to the callback.
            this.onGamesLoaded(zzd.zza((Parcel)data, DataHolder.CREATOR));
            break;
         case 5003:
            // Java evaluates arguments left to right, so readInt runs before readString, which
            // matches the order the values sit in the Parcel.
            this.onLeaderboardScores(data.readInt(), data.readString());
            break;
         case 5004:
            this.onQuestsLoaded(zzd.zza((Parcel)data, DataHolder.CREATOR));
            break;
         case 5005:
            // Two holders arrive back to back. The left argument is built first, so the callback's
            // first parameter receives the first holder in the Parcel; swapping the two calls here
            // would swap the data.
            this.onTwoDataHoldersLoaded(zzd.zza((Parcel)data, DataHolder.CREATOR), zzd.zza((Parcel)data, DataHolder.CREATOR));
            break;
         case 5006:
            this.onEventsLoaded(zzd.zza((Parcel)data, DataHolder.CREATOR));
            break;
         case 5007:
            this.onAllQuestsLoaded(zzd.zza((Parcel)data, DataHolder.CREATOR));
            break;
         case 5008:
            this.onScoresLoaded(zzd.zza((Parcel)data, DataHolder.CREATOR));
            break;
         case 5009:
            this.onPlayersLoaded(zzd.zza((Parcel)data, DataHolder.CREATOR));
            break;
         case 5010:
            zzd.zza((Parcel)data, DataHolder.CREATOR);
            break;
         case 5011:
            zzd.zza((Parcel)data, DataHolder.CREATOR);
            break;
         default:
            // The label lets break dispatch leave this inner switch from any deeper level, landing
            // at the reply write.
            dispatch:
            switch (code) {
               case 5016:
                  this.onDisconnected();
                  // A plain break here leaves this switch, which is the last statement of the
                  // outer default, so control also reaches the reply write.
                  break;
               case 5017:
                  this.onFriendsLoaded(zzd.zza((Parcel)data, DataHolder.CREATOR));
                  break;
               case 5018:
                  this.onNotificationsLoaded(zzd.zza((Parcel)data, DataHolder.CREATOR));
                  break;
               case 5019:
                  this.onQuestsCompleted(zzd.zza((Parcel)data, DataHolder.CREATOR));
                  break;
               case 5020:
                  this.onAchievementUnlocked(data.readInt(), data.readString());
                  break;
               case 5021:
                  this.onPlayersFetched(zzd.zza((Parcel)data, DataHolder.CREATOR));
                  break;
               case 5022:
                  this.onTurnBasedMatchesLoaded(zzd.zza((Parcel)data, DataHolder.CREATOR));
                  break;
               case 5023:
                  this.onAchievementsLoaded(zzd.zza((Parcel)data, DataHolder.CREATOR));
                  break;
               case 5024:
                  this.onInvitesLoaded(zzd.zza((Parcel)data, DataHolder.CREATOR));
                  break;
               case 5025:
                  this.onExtrasLoaded(zzd.zza((Parcel)data, DataHolder.CREATOR));
                  break;
               case 5026:
                  // createStringArray reads the String array that follows the holder, so the
                  // holder must be read first.
                  this.onInvitationsLoadedWithIds(zzd.zza((Parcel)data, DataHolder.CREATOR), data.createStringArray());
                  break;
               case 5027:
                  this.onPlayerAchievementsLoaded(zzd.zza((Parcel)data, DataHolder.CREATOR), data.createStringArray());
                  break;
               case 5028:
                  this.onPlayersWithIds(zzd.zza((Parcel)data, DataHolder.CREATOR), data.createStringArray());
                  break;
               case 5029:
                  this.onInvitationsUpdated(zzd.zza((Parcel)data, DataHolder.CREATOR), data.createStringArray());
                  break;
               case 5030:
                  this.onRoomsCreated(zzd.zza((Parcel)data, DataHolder.CREATOR), data.createStringArray());
                  break;
               case 5031:
                  this.onRoomsWithIds(zzd.zza((Parcel)data, DataHolder.CREATOR), data.createStringArray());
                  break;
               case 5032:
                  // The attribution payload is built with AttributionData.CREATOR rather than
                  // DataHolder's.
                  this.onAttributionLoaded(zzd.zza((Parcel)data, AttributionData.CREATOR));
                  break;
               case 5033:
                  // Two ints, then a String, passed in the same order as onSignInCode's
                  // parameters.
                  this.onSignInCode(data.readInt(), data.readInt(), data.readString());
                  break;
               case 5034:
                  data.readInt();
                  data.readString();
                  // The third value uses the one-argument helper with no CREATOR, the same form
                  // that yields the boolean for code 19002.
                  zzd.zza(data);
                  break;
               case 5035:
                  zzd.zza((Parcel)data, DataHolder.CREATOR);
                  break;
               case 5036:
                  data.readInt();
                  break;
               case 5037:
                  this.onSnapshotsLoaded(zzd.zza((Parcel)data, DataHolder.CREATOR));
                  break;
               case 5038:
                  zzd.zza((Parcel)data, DataHolder.CREATOR);
                  break;
               case 5039:
                  zzd.zza((Parcel)data, DataHolder.CREATOR);
                  break;
               case 5040:
                  data.readInt();
                  break;
               case 9001:
                  zzd.zza((Parcel)data, DataHolder.CREATOR);
                  break;
               case 11001: {
                  data.readInt();
                  // Reads an int and then a Bundle and raises no callback; the braces confine the
                  // bundle local to this case, so other cases in the same switch can declare that
                  // name.
                  Bundle bundle = (Bundle)zzd.zza((Parcel)data, Bundle.CREATOR);
                  break;
               }
               case 12001:
                  this.onPlayerProfilesLoaded(zzd.zza((Parcel)data, DataHolder.CREATOR));
                  break;
               case 14001:
                  // Code 14001 carries an array of DataHolders, read with createTypedArray rather
                  // than as a single holder.
                  data.createTypedArray(DataHolder.CREATOR);
                  break;
               case 15001:
                  this.onRequestReceived(zzd.zza((Parcel)data, DataHolder.CREATOR));
                  break;
               case 17002:
                  data.readInt();
                  break;
               case 19008:
                  data.readInt();
                  break;
               case 19009:
                  data.readInt();
                  break;
               case 19010:
                  data.readInt();
                  break;
               case 20001:
                  zzd.zza((Parcel)data, DataHolder.CREATOR);
                  break;
               case 20002:
                  zzd.zza((Parcel)data, DataHolder.CREATOR);
                  break;
               case 20003:
                  zzd.zza((Parcel)data, DataHolder.CREATOR);
                  break;
               case 20004:
                  zzd.zza((Parcel)data, DataHolder.CREATOR);
                  break;
               case 20005:
                  zzd.zza((Parcel)data, DataHolder.CREATOR);
                  break;
               case 20006:
                  zzd.zza((Parcel)data, DataHolder.CREATOR);
                  break;
               case 20007:
                  zzd.zza((Parcel)data, DataHolder.CREATOR);
                  break;
               case 20008:
                  zzd.zza((Parcel)data, DataHolder.CREATOR);
                  break;
               case 20009:
                  zzd.zza((Parcel)data, DataHolder.CREATOR);
                  break;
               case 20012:
                  // Code 20012 carries a Status rather than a DataHolder.
                  zzd.zza((Parcel)data, Status.CREATOR);
                  break;
               case 20019:
                  this.onRoomLeft(data.readInt());
                  break;
               case 20020:
                  // The int is read before the Bundle, matching onBundleAvailable's parameter
                  // order.
                  this.onBundleAvailable(data.readInt(), zzd.zza((Parcel)data, Bundle.CREATOR));
                  break;
               case 23001:
                  data.readInt();
                  break;
               case 23002:
                  data.readInt();
                  break;
               case 23003:
                  data.readInt();
                  break;
               default:
                  // From this switch down, matched cases use break dispatch to jump straight to
                  // the reply write. Each nested switch is the last statement of its enclosing
                  // default, so a plain break would currently reach the same place; adding
                  // statements after a nested switch would change that.
                  switch (code) {
                     case 8001:
                        this.onInvitationsReceived(zzd.zza((Parcel)data, DataHolder.CREATOR));
                        break dispatch;
                     case 8002:
                        this.onBundleWithCode(data.readInt(), zzd.zza((Parcel)data, Bundle.CREATOR));
                        break dispatch;
                     case 8003:
                        this.onRequestsLoaded(zzd.zza((Parcel)data, DataHolder.CREATOR));
                        break dispatch;
                     case 8004:
                        this.onMatchesLoaded(zzd.zza((Parcel)data, DataHolder.CREATOR));
                        break dispatch;
                     case 8005:
                        this.onLeaderboardsLoaded(zzd.zza((Parcel)data, DataHolder.CREATOR));
                        break dispatch;
                     case 8006:
                        this.onSnapshotsCommitted(zzd.zza((Parcel)data, DataHolder.CREATOR));
                        break dispatch;
                     case 8007:
                        this.onGameUpdated(data.readInt(), data.readString());
                        break dispatch;
                     case 8008:
                        this.onCategoriesLoaded(zzd.zza((Parcel)data, DataHolder.CREATOR));
                        break dispatch;
                     case 8009:
                        // Codes 8009 and 8010 each carry only a String.
                        this.onSessionTokenLoaded(data.readString());
                        break dispatch;
                     case 8010:
                        this.onPlayerSynced(data.readString());
                        break dispatch;
                     default:
                        switch (code) {
                           case 10001:
                              zzd.zza((Parcel)data, DataHolder.CREATOR);
                              break dispatch;
                           case 10002:
                              data.readString();
                              break dispatch;
                           case 10003:
                              zzd.zza((Parcel)data, DataHolder.CREATOR);
                              break dispatch;
                           case 10004:
                              zzd.zza((Parcel)data, DataHolder.CREATOR);
                              break dispatch;
                           case 10005: {
                              data.readInt();
                              Bundle bundle = (Bundle)zzd.zza((Parcel)data, Bundle.CREATOR);
                              break dispatch;
                           }
                           case 10006:
                              zzd.zza((Parcel)data, DataHolder.CREATOR);
                              break dispatch;
                           default:
                              switch (code) {
                                 case 12004:
                                    // The holder is read before the ListenerHandle, matching
                                    // onProfileLoaded's parameter order.
                                    this.onProfileLoaded(zzd.zza((Parcel)data, DataHolder.CREATOR), zzd.zza((Parcel)data, ListenerHandle.CREATOR));
                                    break dispatch;
                                 case 12005:
                                    this.onRoomsLoaded(zzd.zza((Parcel)data, DataHolder.CREATOR));
                                    break dispatch;
                                 case 12006:
                                    zzd.zza((Parcel)data, DataHolder.CREATOR);
                                    break dispatch;
                                 case 12007:
                                    zzd.zza((Parcel)data, DataHolder.CREATOR);
                                    break dispatch;
                                 case 12008:
                                    zzd.zza((Parcel)data, DataHolder.CREATOR);
                                    break dispatch;
                                 default:
                                    switch (code) {
                                       case 12014:
                                          zzd.zza((Parcel)data, DataHolder.CREATOR);
                                          break dispatch;
                                       case 12015: {
                                          data.readInt();
                                          Bundle bundle = (Bundle)zzd.zza((Parcel)data, Bundle.CREATOR);
                                          break dispatch;
                                       }
                                       case 12016:
                                          zzd.zza((Parcel)data, DataHolder.CREATOR);
                                          break dispatch;
                                       case 12017:
                                          // Five values are read left to right: the holder, the
                                          // String, then three ListenerHandles that are told apart
                                          // only by their position.
                                          this.onMultipleResultsLoaded(
                                             zzd.zza((Parcel)data, DataHolder.CREATOR),
                                             data.readString(),
                                             zzd.zza((Parcel)data, ListenerHandle.CREATOR),
                                             zzd.zza((Parcel)data, ListenerHandle.CREATOR),
                                             zzd.zza((Parcel)data, ListenerHandle.CREATOR)
                                          );
                                          break dispatch;
                                       default:
                                          switch (code) {
                                             case 6001:
                                                // Codes 6001 and 6002 each carry a single String.
                                                this.onCaptureRequested(data.readString());
                                                break dispatch;
                                             case 6002:
                                                this.onSignInFailed(data.readString());
                                                break dispatch;
                                             default:
                                                switch (code) {
                                                   case 13001:
                                                      zzd.zza((Parcel)data, DataHolder.CREATOR);
                                                      break dispatch;
                                                   case 13002:
                                                      data.readInt();
                                                      break dispatch;
                                                   default:
                                                      switch (code) {
                                                         case 19001:
                                                            // The RoomStatusData is built with its own CREATOR
                                                            // after the int status.
                                                            this.onRoomStatusUpdate(data.readInt(), zzd.zza((Parcel)data, RoomStatusData.CREATOR));
                                                            break dispatch;
                                                         case 19002:
                                                            // The int status is read first, then the
                                                            // one-argument helper's result is cast to boolean.
                                                            this.onBooleanResult(data.readInt(), (boolean)zzd.zza((Parcel)data));
                                                            break dispatch;
                                                         default:
                                                            switch (code) {
                                                               case 12011:
                                                                  this.onStringWithCode(data.readInt(), data.readString());
                                                                  break dispatch;
                                                               case 12012:
                                                                  this.onDataHolderResult(zzd.zza((Parcel)data, DataHolder.CREATOR));
                                                                  break dispatch;
                                                               default:
                                                                  // Reached only when the code matched no case in any
                                                                  // switch; false is returned and the reply Parcel is
                                                                  // left unwritten.
                                                                  return false;
                                                            }
                                                      }
                                                }
                                          }
                                    }
                              }
                        }
                  }
            }
      }

      // Every handled code reaches this line, including those without a callback. If a callback
      // throws, this line is skipped and the exception propagates out of dispatchTransaction.
      reply.writeNoException();
      handled = true;
      return handled;
   }
}
