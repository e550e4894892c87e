/*
 * Feeds hand-written protocol buffer bytes to the generated message classes through their own
 * parsers. It checks the field values, that re-encoding gives back the same bytes, and that input
 * cut short is refused. pack wraps the LEVEL bytes as the single entry of a list message, and
 * parse is the generic entry point every test goes through.
 */
package app.level.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import java.util.Arrays;

import org.junit.Test;

/** Level definitions and the player's state go through the wire format and back unchanged. */
public class MessageWireTest {

    // ScoringConfig: level 7, 25 moves, colour weights [3, 1], and unknown field 99 = 5.
    private static final byte[] LEVEL = {0x08, 7, 0x40, 25, 0x50, 3, 0x50, 1, (byte) 0x98, 0x06, 5};

    private static byte[] pack() {
        byte[] list = new byte[LEVEL.length + 2];
        list[0] = 0x1a; // ItemListMessage field 3, length-delimited
        // The length is a single byte, which is a valid varint only while LEVEL stays under 128
        // bytes; longer content would need a multi-byte length.
        list[1] = (byte) LEVEL.length;
        System.arraycopy(LEVEL, 0, list, 2, LEVEL.length);
        return list;
    }

    @SuppressWarnings("unchecked")
    private static <T extends MessageLite> T parse(T prototype, byte[] bytes) throws InvalidProtocolBufferException {
        return ((Parser<T>) prototype.getParserForType()).parseFrom(bytes);
    }

    @Test
    public void levelPackRoundTripsWithUnknownFields() throws Exception {
        ItemListMessage pack = parse(ItemListMessage.DEFAULT_INSTANCE, pack());
        ScoringConfig level = pack.items.get(0);
        assertEquals(7, level.baseValue);
        assertEquals(25, level.stepValue);
        assertEquals(Arrays.asList(3, 1), level.moveTypes_);
        // Byte-for-byte equality shows that the unknown field is kept and written back rather than
        // dropped.
        assertArrayEquals(pack(), pack.toByteArray());
        // A second parse of the output must produce a message equal to the first.
        assertEquals(pack, parse(ItemListMessage.DEFAULT_INSTANCE, pack.toByteArray()));
    }

    @Test
    public void playerStateRoundTrips() throws Exception {
        // Level2: width 7 (field 3), height 9 (field 7), locked (field 8), move kinds 1 and 2 (field 9).
        byte[] state = {0x18, 7, 0x38, 9, 0x40, 1, 0x48, 1, 0x48, 2};
        Level2 player = parse(Level2.defaultInstance, state);
        assertEquals(7, player.width);
        assertEquals(9, player.height);
        assertTrue(player.locked);
        // Re-encoding must repeat the input exactly, including the two repeated entries in their
        // order.
        assertArrayEquals(state, player.toByteArray());
        // Leaderboard: start time 300 (field 6), index 2 (field 8), total 150 (field 9), values 4, 5 (field 10).
        byte[] local = {0x30, (byte) 0xac, 0x02, 0x40, 2, 0x48, (byte) 0x96, 0x01, 0x50, 4, 0x50, 5};
        Leaderboard lives = parse(Leaderboard.DEFAULT_INSTANCE, local);
        assertEquals(300, lives.startTime);
        assertEquals(150, lives.total);
        assertEquals(Arrays.asList(4, 5), lives.values);
        assertArrayEquals(local, lives.toByteArray());
    }

    @Test
    public void truncatedInputIsRefused() {
        byte[] whole = pack();
        // The three cuts cover the last byte of the nested message, a length that promises more
        // bytes than follow, and a tag with no length after it. Each must throw
        // InvalidProtocolBufferException; reaching fail means a parse was accepted.
        for (int cut : new int[] {whole.length - 1, 3, 1}) {
            try {
                parse(ItemListMessage.DEFAULT_INSTANCE, Arrays.copyOf(whole, cut));
                fail("parsed " + cut + " bytes");
            } catch (InvalidProtocolBufferException expected) {
            }
        }
    }
}
