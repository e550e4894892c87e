package app.sync;

import app.metrics.model.StateMessage;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import app.core.AppBootstrap;

/**
 * Holds a message value together with an index and converts it to and from a
 * {@link StateMessage}.
 *
 * @param <T> the type of the value
 */
@SuppressWarnings("WeakerAccess")
public class FieldHolder<T extends MessageLite> {
  public final T value;
  public final int index;

  /**
   * Parse failures are rethrown unchecked. Without a version, index is 0, the default of version_.
   */
  public FieldHolder(StateMessage wrapped, Parser<T> fieldParser) {
    index = wrapped.version_;
    try {
      if (wrapped.hasVersion()) {
        value = fieldParser.parseFrom(wrapped.payload_);
      } else {
        // Without a version the wrapper's own bytes are parsed as the value.
        AppBootstrap.checkState(!wrapped.hasPayload(), null);
        // Fields other than 100 and 101 are kept as unknown fields and written back by
        // toByteString, so the value's own fields are re-read from these bytes.
        value = fieldParser.parseFrom(wrapped.toByteString());
      }
    } catch (InvalidProtocolBufferException e) {
      throw new RuntimeException(e);
    }
  }

  public FieldHolder(int index, T value) {
    this.index = index;
    this.value = value;
  }

  public StateMessage toProto() {
    StateMessage.ChunkBuilder builder = StateMessage.newBuilder();
    // copyOnWrite keeps writes off the shared default instance.
    builder.copyOnWrite();
    StateMessage message = builder.instance;
    message.presenceBits |= 0x00000001;
    message.version_ = index;
    ByteString payload = value.toByteString();
    builder.copyOnWrite();
    StateMessage.setPayload(builder.instance, payload);
    return builder.build();
  }
}
