/*
 * Runs one real-time multiplayer room through a state machine, from the player-picker or
 * invitation-inbox result to a room where enough participants have joined. onActivityResult
 * creates or joins a room only after tryStart finds the controller IDLE. The room and status
 * listeners then pass each room snapshot to updateRoom, which moves AWAITING_ROOM to
 * AWAITING_PLAYERS to AWAITING_HANDSHAKE, or leaves when the room stops qualifying. leaveRoom and
 * onLeftRoom take the controller through LEAVING back to IDLE via reset, which also drops
 * half-assembled messages. Incoming parts are joined in messageAssembler.chunks and dispatched by
 * their type byte.
 */
package app.multiplayer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import app.resources.StringIds;
import app.metrics.model.RoomMessage;
import app.social.signin.BridgeListener;
import app.social.signin.GamesBridge;
import app.social.signin.PayloadRunnable;
import app.social.signin.GamesModels.PayloadCallback;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.Participant;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessageReceivedListener;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMultiplayer;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.RoomConfig;
import com.google.android.gms.games.multiplayer.realtime.RoomStatusUpdateListener;
import com.google.android.gms.games.multiplayer.realtime.RoomUpdateListener;
import com.google.protobuf.InvalidProtocolBufferException;

import app.core.ActivityUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RoomController {

    /**
     * These codes are drawn once, when the class loads, and onActivityResult compares requestCode
     * against them to decide which branch handles a returned result.
     */
    public static final int REQUEST_WAITING_ROOM = ActivityUtils.nextRequestCode();
    public static final int REQUEST_SELECT_PLAYERS = ActivityUtils.nextRequestCode();
    public static final int REQUEST_INVITATION_INBOX = ActivityUtils.nextRequestCode();

    public interface RoomCallback {
        void onReady();
    }

    /**
     * In the code shown, only realtimeMessageListener writes its chunks map, and only reset clears
     * it.
     */
    public final MessageAssembler messageAssembler = new MessageAssembler();

    /**
     * As driven here: IDLE until a room is requested, AWAITING_ROOM until the first room snapshot,
     * AWAITING_PLAYERS until areAllPlayersJoined holds, then AWAITING_HANDSHAKE. CANCELED marks a
     * leave requested before any room existed, and LEAVING waits for onLeftRoom.
     */
    public enum RoomState {
        IDLE,
        AWAITING_ROOM,
        AWAITING_PLAYERS,
        AWAITING_HANDSHAKE,
        ACTIVE,
        CANCELED,
        LEAVING
    }

    public final Activity activity;
    public final GoogleApiClient gamesClient;
    /**
     * Must also implement BridgeListener, because setState, tryStart, onActivityResult and the
     * message listener all cast it to that type.
     */
    public final RoomCallback callback;
    /**
     * Counts the local player too: pure auto-match asks for minPlayers - 1 others, and the room
     * counts as ready only with at least minPlayers entries.
     */
    public final int minPlayers;

    /**
     * These three are replaced on every non-null updateRoom and set back to null by reset.
     */
    public Room room;
    public List<String> participantIds;
    public String myParticipantId;

    public RoomState state = RoomState.IDLE;

    public RoomController(Activity activity, GoogleApiClient gamesClient, RoomCallback callback, int minPlayers) {
        this.activity = activity;
        this.gamesClient = gamesClient;
        this.callback = callback;
        this.minPlayers = minPlayers;
    }

    /**
     * Returns true only with at least minPlayers entries in room.Q0() and E() true for each of
     * them. With minPlayers 2, a single entry gives false, and two entries where one fails E()
     * also give false.
     */
    private boolean areAllPlayersJoined() {
        if (room == null || room.Q0().size() < minPlayers)
            return false;
        for (Participant participant : room.Q0())
            if (!participant.E())
                return false;
        return true;
    }

    private void updateRoom(Room newRoom) {
        room = newRoom;
        // A null snapshot leaves nothing to track, so every field goes back to its idle value.
        if (room == null) {
            reset();
            return;
        }

        participantIds = new ArrayList<>();
        participantIds.addAll(room.m1());
        // Sorting makes the list's order independent of the order m1() returned the ids in.
        Collections.sort(participantIds);

        myParticipantId = room.I0(Games.Players.getCurrentPlayerId(gamesClient));

        boolean isRoomReady = areAllPlayersJoined();

        // A snapshot that arrives after a cancel, or one that falls below readiness once the
        // handshake phase has begun, is left at once instead of advancing the state.
        if (state == RoomState.CANCELED
                || ((state == RoomState.ACTIVE || state == RoomState.AWAITING_HANDSHAKE) && !isRoomReady)) {
            leaveRoom();
            return;
        }

        // This runs before the readiness check below, so a room that is already full on its first
        // snapshot reaches AWAITING_HANDSHAKE within the same call.
        if (state == RoomState.AWAITING_ROOM)
            setState(RoomState.AWAITING_PLAYERS);

        if (state == RoomState.AWAITING_PLAYERS && isRoomReady) {
            setState(RoomState.AWAITING_HANDSHAKE);
            RoomMessage.newBuilder();
            throw null;
        }
    }

    /**
     * Each room callback routes through updateRoom. Two of them then call handleWaitingRoomResult,
     * which has to come after updateRoom so it sees the state that update produced.
     */
    public final RoomUpdateListener roomUpdateListener = new RoomUpdateListener() {

        @Override
        public void b(int statusCode, Room room) {
            updateRoom(room);
            handleWaitingRoomResult(statusCode);
        }

        @Override
        public void onLeftRoom(int statusCode, String roomId) {
            // Only a leave started by leaveRoom resets here; in any other state this notification
            // is ignored.
            if (state == RoomState.LEAVING)
                reset();
        }

        @Override
        public void d(int statusCode, Room room) {
            updateRoom(room);
            handleWaitingRoomResult(statusCode);
        }

        @Override
        public void n(int statusCode, Room room) {
            updateRoom(room);
        }
    };

    private void handleWaitingRoomResult(int statusCode) {
        if (state != RoomState.AWAITING_PLAYERS) {
            // Only relevant while waiting for players
            return;
        }

        // Status 0 is treated as success and opens the waiting room. Any other status resets to
        // IDLE before the toast, so a later tryStart can go ahead.
        if (statusCode == 0) {
            // Start the waiting room activity
            Intent intent = Games.RealTimeMultiplayer.getWaitingRoomIntent(gamesClient, room, Integer.MAX_VALUE);
            activity.startActivityForResult(intent, REQUEST_WAITING_ROOM);
        } else {
            // Room could not be created or joined
            reset();
            Toast.makeText(activity, StringIds.multiplayer_room_error, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * The callbacks e and h ignore their argument, and every other one just hands its room
     * snapshot to updateRoom, so all readiness decisions stay in one place.
     */
    public final RoomStatusUpdateListener roomStatusListener = new RoomStatusUpdateListener() {

        @Override
        public void e(String participantId) {
        }

        @Override
        public void j(Room room) {
            updateRoom(room);
        }

        @Override
        public void l(Room room) {
            updateRoom(room);
        }

        @Override
        public void o(Room room) {
            updateRoom(room);
        }

        @Override
        public void h(String participantId) {
        }

        @Override
        public void m(Room room, List<String> participantIds) {
            updateRoom(room);
        }

        @Override
        public void a(Room room, List<String> participantIds) {
            updateRoom(room);
        }

        @Override
        public void k(Room room, List<String> participantIds) {
            updateRoom(room);
        }

        @Override
        public void g(Room room) {
            updateRoom(room);
        }

        @Override
        public void f(Room room, List<String> participantIds) {
            updateRoom(room);
        }

        @Override
        public void q(Room room, List<String> participantIds) {
            updateRoom(room);
        }

        @Override
        public void p(Room room, List<String> participantIds) {
            updateRoom(room);
        }
    };

    /**
     * Returns true only from IDLE. In any other state it starts a leave, shows the still-connected
     * toast, notifies the callback and returns false, so the caller skips setting AWAITING_ROOM
     * and creates no room.
     */
    public final boolean tryStart() {
        if (state == RoomState.IDLE)
            return true;
        leaveRoom();
        Toast.makeText(activity, StringIds.multiplayer_still_connected, Toast.LENGTH_SHORT).show();
        ((BridgeListener) callback).onStateChanged();
        return false;
    }

    public final RealTimeMultiplayer.ReliableMessageSentCallback connectionListener = new RealTimeMultiplayer.ReliableMessageSentCallback() {
        @Override
        public void onRealTimeMessageSent(int result, int tokenId, String recipientId) {
            // A zero result needs no action.
            if (result != 0) { // non-zero status means the message was not delivered
                // Leave the multiplayer room if a reliable message could not be sent
                leaveRoom();
            }
        }
    };


    public final void setState(RoomState newState) {
        // Returning early on an unchanged state means onStateChanged fires only for real
        // transitions.
        if (state == newState)
            return;
        state = newState;
        String stateMessage = " **** State is now: " + newState;
        ((BridgeListener) callback).onStateChanged();
    }

    /**
     * Clearing chunks here stops parts left over from an old room from completing a message in the
     * next one. The method always ends in IDLE and notifies through setState if the state changed.
     */
    public final void reset() {
        room = null;
        participantIds = null;
        myParticipantId = null;
        messageAssembler.chunks.clear();
        setState(RoomState.IDLE);
    }

    public void leaveRoom() {
        // Calls made in IDLE or LEAVING have no effect, so leaveRoom can be called repeatedly.
        if (state == RoomState.IDLE || state == RoomState.LEAVING)
            return;
        // In AWAITING_ROOM there is no room to leave yet, so the state becomes CANCELED. The next
        // updateRoom sees CANCELED and calls back here, now with a room, which reaches the LEAVING
        // branch and sends the leave. With a null room in any other state, nothing changes.
        if (state == RoomState.AWAITING_ROOM)
            setState(RoomState.CANCELED);
        else if (room != null) {
            setState(RoomState.LEAVING);
            Games.RealTimeMultiplayer.leave(gamesClient, roomUpdateListener, room.O0());
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_WAITING_ROOM) {
            // -1 is Activity.RESULT_OK; closing the waiting room with any other result leaves the
            // room.
            if (resultCode != -1)
                leaveRoom();
        }
        else if (requestCode == REQUEST_SELECT_PLAYERS) {
            if (resultCode == -1) {
                // Only a successful tryStart, meaning the controller was IDLE, leads to
                // AWAITING_ROOM and the create call.
                if (tryStart()) {
                    setState(RoomState.AWAITING_ROOM);
                    RoomConfig.Builder builder = new RoomConfig.Builder(roomUpdateListener, null);
                    builder.c = realtimeMessageListener;
                    builder.b = roomStatusListener;
                    h.d.a.e_2.h(false, "Variant must be a positive integer or Room.ROOM_VARIANT_ANY");
                    builder.f = 0;
                    Bundle autoMatchCriteria = null;
                    // With no result data, the room is pure auto-match. For example, minPlayers 4
                    // gives createAutoMatchCriteria(3, 3, 0L), so three other players are
                    // requested.
                    if (data == null) {
                        int otherPlayers = minPlayers - 1;
                        autoMatchCriteria = RoomConfig.createAutoMatchCriteria(otherPlayers, otherPlayers, 0L);
                    } else {
                        ArrayList<String> invitees = data.getStringArrayListExtra("players");
                        h.d.a.e_2.o(invitees);
                        builder.g.addAll(invitees);
                        // Both extras default to 0. When the minimum is 0, no criteria are built,
                        // autoMatchCriteria stays null, and the block below skips it.
                        int minAutoMatchPlayers = data.getIntExtra("min_automatch_players", 0);
                        int maxAutoMatchPlayers = data.getIntExtra("max_automatch_players", 0);
                        if (minAutoMatchPlayers > 0) {
                            autoMatchCriteria = RoomConfig.createAutoMatchCriteria(minAutoMatchPlayers, maxAutoMatchPlayers, 0L);
                        }
                    }
                    if (autoMatchCriteria != null) {
                        builder.h_4 = autoMatchCriteria;
                    }
                    h.g.b.d.h.s.h.m_2 config = new h.g.b.d.h.s.h.m_2(builder);
                    Games.RealTimeMultiplayer.create(gamesClient, config);
                }
            }
            else
                ((BridgeListener) callback).onStateChanged();
        }
        else if (requestCode == REQUEST_INVITATION_INBOX) {
            if (resultCode == -1) {
                // On RESULT_OK, data must be non-null and carry an Invitation under "invitation";
                // otherwise this line throws before any state changes.
                String invitationId = ((Invitation) data.getParcelableExtra("invitation")).n1();
                if (tryStart()) {
                    setState(RoomState.AWAITING_ROOM);
                    RoomConfig.Builder builder = new RoomConfig.Builder(roomUpdateListener, null);
                    builder.c = realtimeMessageListener;
                    builder.b = roomStatusListener;

                    h.d.a.e_2.o(invitationId);
                    builder.e = invitationId;

                    Games.RealTimeMultiplayer.join(gamesClient, new h.g.b.d.h.s.h.m_2(builder));
                }
            }
            else
                ((BridgeListener) callback).onStateChanged();
        }
    }

    public final RealTimeMessageReceivedListener realtimeMessageListener =
            new RealTimeMessageReceivedListener() {

                @Override
                public void onRealTimeMessageReceived(RealTimeMessage realTimeMessage) {
                    // Parts that arrive while no room is being set up or used are dropped without
                    // touching chunks.
                    if (state == RoomState.IDLE || state == RoomState.CANCELED ||
                            state == RoomState.LEAVING)
                        return;

                    // Each part: [messageId, partIndex, partCount, type, data...]
                    byte[] part = realTimeMessage.b;
                    // Anything shorter than the four-byte header is ignored.
                    if (part == null || part.length < 4)
                        return;
                    // The message id is a signed byte keyed by its int value, from -128 to 127, so
                    // each value of realTimeMessage.a has at most 256 distinct keys.
                    String key = realTimeMessage.a + " " + (int) part[0];
                    byte partIndex = part[1];
                    byte partCount = part[2];
                    byte type = part[3];
                    // Because bytes are signed, partCount can only be 1 to 127, and a negative or
                    // out-of-range index drops the part.
                    if (partCount <= 0 || partIndex < 0 || partIndex >= partCount)
                        return;
                    byte[][] parts = messageAssembler.chunks.get(key);
                    // An existing entry whose length differs from this part's count is replaced,
                    // which discards the parts already collected under that key.
                    if (parts == null || parts.length != partCount) {
                        parts = new byte[partCount][];
                        messageAssembler.chunks.put(key, parts);
                    }
                    // A repeated part index overwrites the earlier copy instead of being counted
                    // twice.
                    parts[partIndex] = part;
                    // Adds up the bytes after each part's four-byte header, or becomes -1 as soon
                    // as a slot is still empty. For example, two parts of 10 and 6 bytes give 6 +
                    // 2 = 8.
                    int totalLength = 0;
                    for (byte[] received : parts) {
                        if (received == null) {
                            totalLength = -1;
                            break;
                        }
                        totalLength += received.length - 4;
                    }
                    MessageAssembler.AssembledMessage result;
                    if (totalLength < 0) {
                        result = null;
                    } else {
                        // The entry is removed before copying, so the same key can start a fresh
                        // message afterwards.
                        messageAssembler.chunks.remove(key);
                        byte[] payload = new byte[totalLength];
                        int offset = 0;
                        for (byte[] received : parts) {
                            int length = received.length - 4;
                            System.arraycopy(received, 4, payload, offset, length);
                            offset += length;
                        }
                        // The type comes from the part that completed the message, which need not
                        // be part 0.
                        result = new MessageAssembler.AssembledMessage(type, payload);
                    }
                    if (result == null)
                        return;
                    byte messageType = result.type;
                    // Type 0 payloads are posted through the bridge's mainThreadPoster to its
                    // payloadCallback together with realTimeMessage.a, and dropped if no callback
                    // is set. Types other than 0 and 1 are dropped.
                    if (messageType != 1) {
                        if (messageType == 0) {
                            BridgeListener listener = (BridgeListener) callback;
                            GamesBridge bridge = listener.getBridge();
                            PayloadCallback payloadListener = bridge.payloadCallback;
                            if (payloadListener != null) {
                                bridge.mainThreadPoster.accept(new PayloadRunnable(listener, payloadListener, result.payload, realTimeMessage.a));
                            }
                        }
                        return;
                    }
                    try {
                        // Type 1 payloads are decoded as RoomMessage; a malformed payload is
                        // printed and dropped without changing state.
                        RoomMessage roomMessage = RoomMessage.parseFrom(RoomMessage.DEFAULT_INSTANCE, result.payload);
                    } catch (InvalidProtocolBufferException e) {
                        e.printStackTrace();
                        return;
                    }
                    throw null;
                }

            };




}
