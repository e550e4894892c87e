/*
 * Protocol Buffers lite message with an optional boolean flag (field 1) and an optional string
 * label (field 2), each tracked by a bit in presenceBits so only set fields are serialized.
 * writeTo and getSerializedSize handle output. dynamicMethod answers the runtime's requests to
 * create, merge, parse and freeze instances and to supply the parser. TagEntryBuilder declares
 * only a constructor, so apart from inherited builder operations, values come from parsing or from
 * the public fields.
 */
package app.metrics.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * A message with a boolean flag (field 1) and a string label (field 2).
 */
@SuppressWarnings("WeakerAccess")
public final class RoomMessage
    extends GeneratedMessageLite<RoomMessage, RoomMessage.TagEntryBuilder>
    implements MessageLiteOrBuilder {
  public RoomMessage() { }

  // Bit 1: flag, bit 2: label.
  public int presenceBits;

  /**
   * Meaningful only with bit 1 set; an unset flag reads as false.
   */
  public boolean flag_;

  /**
   * Defaults to empty; bit 2 separates an explicitly set empty label from an absent one.
   */
  public String label_ = "";

  public static final RoomMessage DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new RoomMessage();
    DEFAULT_INSTANCE.makeImmutable();
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    // A present false flag is still written, because presence, not value, decides; absent fields
    // are skipped.
    if ((presenceBits & 0x00000001) == 0x00000001) {
      output.writeBool(1, flag_);
    }
    if ((presenceBits & 0x00000002) == 0x00000002) {
      output.writeString(2, label_);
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
    // A present flag costs 2 bytes (1 tag, 1 value); a label "ab" costs 1 tag + 1 length + 2 = 4,
    // so both together give 6 plus unknown fields.
    if ((presenceBits & 0x00000001) == 0x00000001) {
      size += CodedOutputStream.computeBoolSize(1, flag_);
    }
    if ((presenceBits & 0x00000002) == 0x00000002) {
      size += CodedOutputStream.computeStringSize(2, label_);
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
        return new RoomMessage();
      }
      case NEW_BUILDER: {
        return new TagEntryBuilder();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        return null;
      }
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        RoomMessage other = (RoomMessage) arg1;
        // Presence is tested inline from the bit masks, since this class has no has-methods.
        flag_ = visitor.visitBoolean((presenceBits & 0x00000001) == 0x00000001, flag_,
            (other.presenceBits & 0x00000001) == 0x00000001, other.flag_);
        label_ = visitor.visitString((presenceBits & 0x00000002) == 0x00000002, label_,
            (other.presenceBits & 0x00000002) == 0x00000002, other.label_);
        // Presence bits are combined only during a merge, so a field set on either side ends up
        // marked.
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
            // Tag 8 is field 1 as a varint and 18 is field 2 length-delimited; 0 marks end of
            // input and any other tag goes to unknownFields.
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
              case 8: {
                presenceBits |= 0x00000001;
                flag_ = input.readBool();
                break;
              }
              case 18: {
                // The string is read before its bit is set, so a failed read leaves the label
                // marked absent.
                String s = input.readString();
                presenceBits |= 0x00000002;

                label_ = s;
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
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
        // Created once under the class lock; PARSER, declared below, is volatile so the published
        // parser is seen by other threads.
        if (PARSER == null) {
          synchronized (RoomMessage.class) {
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

  public static TagEntryBuilder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }


  public static volatile Parser<RoomMessage> PARSER;

  /**
   * Builder for {@link RoomMessage}; obtain one with {@link RoomMessage#newBuilder}.
   */
  public static final class TagEntryBuilder extends
      GeneratedMessageLite.Builder<RoomMessage, TagEntryBuilder>
      implements MessageLiteOrBuilder {

    /**
     * Starts from the frozen default; the library copies it before the first change.
     */
    public TagEntryBuilder() {
      super(DEFAULT_INSTANCE);
    }
  }
}
