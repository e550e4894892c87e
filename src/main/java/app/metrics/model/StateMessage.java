/*
 * Protocol Buffers lite message wrapping a version number (field 100) and an opaque byte payload
 * (field 101), with a presence bit for each so only set fields are serialized. Callers such as
 * FieldHolder fill it through the static setPayload helper and direct writes to version_ and
 * presenceBits. They read it back through the has-methods and public fields. dynamicMethod
 * supplies the runtime's create, merge, parse and parser operations. DEFAULT_INSTANCE is the
 * frozen starting point for ChunkBuilder.
 */
package app.metrics.model;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * A versioned wrapper around a serialized payload: field 100 is the version, field 101 the
 * payload bytes.
 */
@SuppressWarnings("WeakerAccess")
public final class StateMessage
    extends GeneratedMessageLite<StateMessage, StateMessage.ChunkBuilder>
    implements MessageLiteOrBuilder {
  public StateMessage() { }

  // Bit 1: version, bit 2: payload.
  public int presenceBits;

  public int version_;

  /**
   * Defaults to ByteString.EMPTY; hasPayload separates an explicitly set empty payload from an
   * absent one.
   */
  public ByteString payload_ = ByteString.EMPTY;

  public boolean hasVersion(){
    return (presenceBits & 0x00000001) == 0x00000001;
  }

  public boolean hasPayload(){
    return (presenceBits & 0x00000002) == 0x00000002;
  }

  /**
   * Throws on null, then marks the payload present; the ByteString is stored as given, and
   * ByteString contents cannot change.
   */
  public static void setPayload(StateMessage message, ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }

    message.presenceBits |= 0x00000002;
    message.payload_ = value;
  }

  public static final StateMessage DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new StateMessage();
    DEFAULT_INSTANCE.makeImmutable();
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    // Version goes out as field 100 and payload as field 101, then unknown fields, following
    // ascending field numbers.
    if ((presenceBits & 0x00000001) == 0x00000001) {
      output.writeInt32(100, version_);
    }
    if ((presenceBits & 0x00000002) == 0x00000002) {
      output.writeBytes(101, payload_);
    }
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    // Field numbers above 15 need a 2-byte tag: version 3 costs 2 + 1 = 3 bytes, a negative
    // version 2 + 10 = 12, and a 4-byte payload 2 tag + 1 length + 4 = 7.
    if ((presenceBits & 0x00000001) == 0x00000001) {
      size += CodedOutputStream.computeInt32Size(100, version_);
    }
    if ((presenceBits & 0x00000002) == 0x00000002) {
      size += CodedOutputStream.computeBytesSize(101, payload_);
    }
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  @Override
  public final Object dynamicMethod(MethodToInvoke method,
                                    Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new StateMessage();
      }
      case NEW_BUILDER: {
        return new ChunkBuilder();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        return null;
      }
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        StateMessage other = (StateMessage) arg1;
        version_ = visitor.visitInt(hasVersion(), version_,
            other.hasVersion(), other.version_);
        payload_ = visitor.visitByteString(hasPayload(), payload_,
            other.hasPayload(), other.payload_);
        // Presence bits are combined only on merge, so a version or payload set on either side
        // stays marked.
        if (visitor == MergeFromVisitor.INSTANCE) {
          presenceBits |= other.presenceBits;
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input =
            (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry =
            (ExtensionRegistryLite) arg1;
        try {
          boolean done = false;
          while (!done){
            int tag = input.readTag();
            // Tags are (field << 3) | wire type: 800 is field 100 as a varint, 810 is field 101
            // length-delimited, and tag 0 ends the input.
            switch (tag) {
              case 0: {
                done = true;
                break;
              }
              default: {
                if (!parseUnknownField(tag, input)) {
                  done = true;
                }
                break;
              }
              case 800: {
                // The bit is set before reading, so if readInt32 throws, the version is already
                // marked present.
                presenceBits |= 0x00000001;
                version_ = input.readInt32();
                break;
              }
              case 810: {
                presenceBits |= 0x00000002;
                payload_ = input.readBytes();
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // Errors surface as unchecked RuntimeException; plain I/O failures are first wrapped as
          // InvalidProtocolBufferException, keeping their message.
          throw new RuntimeException(e);
        } catch (java.io.IOException e) {
          throw new RuntimeException(
              new InvalidProtocolBufferException(
                  e.getMessage()));
        } finally {
        }
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on the volatile PARSER builds at most one parser for this class.
        if (PARSER == null) {
          synchronized (StateMessage.class) {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }

  public static ChunkBuilder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }


  public static volatile Parser<StateMessage> PARSER;

  /**
   * Builder for {@link StateMessage}; obtain one with {@link StateMessage#newBuilder}.
   */
  public static final class ChunkBuilder extends
      GeneratedMessageLite.Builder<StateMessage, ChunkBuilder>
      implements MessageLiteOrBuilder {

    /**
     * Starts from the frozen default; FieldHolder.toProto calls copyOnWrite before writing
     * builder.instance so this default is never changed.
     */
    public ChunkBuilder() {
      super(DEFAULT_INSTANCE);
    }
  }
}
