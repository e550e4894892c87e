/*
 * Holds, in chunks, the parts received so far for each message until all are present, and the
 * finished message's type byte plus joined payload.
 */
package app.multiplayer;

import java.util.HashMap;
import java.util.Map;

public class MessageAssembler {
    // Incoming reassembly state: "senderId messageId" -> parts
    public final Map<String, byte[][]> chunks = new HashMap<>();

    public static class AssembledMessage {
        public final byte type;
        public final byte[] payload;
        public AssembledMessage(byte type, byte[] payload) {

            this.type = type;
            this.payload = payload;
        }
    }


}
