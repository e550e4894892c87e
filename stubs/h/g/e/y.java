// Stand-in for protobuf-lite's Parser (short name h.g.e.y).
package h.g.e;

import java.io.InputStream;

public interface y<MessageType> extends com.google.protobuf.Parser<MessageType> {
    default MessageType c(InputStream input) throws p_2 {
        return parseFrom(input);
    }
}
