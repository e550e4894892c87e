/*
 * Protocol Buffers lite message holding an optional name (field 1), count (field 2) and limit
 * (field 3), each tracked by a bit in presenceBits so only set fields are serialized. writeTo and
 * getSerializedSize produce output. The lite runtime calls dynamicMethod with a MethodToInvoke to
 * create instances, merge, parse from a stream and fetch the parser. The nested builder starts
 * from the frozen DEFAULT_INSTANCE and edits its own copy of the message. Its setName reuses the
 * static setName helper, so null checks and presence marking live in one place.
 */
package app.metrics.model;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * A named metric with an optional count and limit.
 */
@SuppressWarnings("WeakerAccess")
public final class MetricValue
    extends GeneratedMessageLite<MetricValue, MetricValue.MetricValueBuilder>
    implements MessageLiteOrBuilder {
  /**
   * Created lazily in the GET_PARSER branch; volatile so the double-checked lock there publishes
   * one fully built parser to every thread.
   */
  public static volatile Parser<MetricValue> PARSER;

  public MetricValue() {}

  // Bit 1: name, bit 2: count, bit 4: limit.
  public int presenceBits;

  /**
   * Defaults to the empty string, so an unset name reads as empty; hasName, not emptiness, tells
   * whether it was set.
   */
  public String name_ = "";

  public int count_;

  public int limit_;

  /**
   * Each has-method tests its own bit, so presenceBits 5 (binary 101) reports name and limit
   * present and count absent.
   */
  public boolean hasName(){
    return (presenceBits & 0x00000001) == 0x00000001;
  }

  public boolean hasCount(){
    return (presenceBits & 0x00000002) == 0x00000002;
  }

  public boolean hasLimit(){
    return (presenceBits & 0x00000004) == 0x00000004;
  }

  /**
   * Throws on null before touching the message, then marks the name present even when the value is
   * an empty string; the builder calls this only after copyOnWrite, so the target is its private
   * instance.
   */
  public static void setName(MetricValue message, String value) {
    if (value == null) {
      throw new NullPointerException();
    }

    message.presenceBits |= 0x00000001;
    message.name_ = value;
  }

  public static MetricValueBuilder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }

  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
      throws java.io.IOException {
    // Only fields whose presence bit is set are written, in field-number order, followed by
    // unrecognised fields kept from parsing so they survive a round trip.
    if ((presenceBits & 0x00000001) == 0x00000001) {
      output.writeString(1, name_);
    }
    if ((presenceBits & 0x00000002) == 0x00000002) {
      output.writeInt32(2, count_);
    }
    if ((presenceBits & 0x00000004) == 0x00000004) {
      output.writeInt32(3, limit_);
    }
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // Any value other than -1 is the cached result of an earlier call. Example: name "cpu" costs 1
    // tag + 1 length + 3 bytes = 5, and count 300 adds 1 tag + 2 varint bytes = 3, giving 8 before
    // unknown fields.
    int size = memoizedSerializedSize;
    if (size != -1){
      return size;
    }

    size = 0;
    if ((presenceBits & 0x00000001) == 0x00000001) {
      size = com.google.protobuf.CodedOutputStream.computeStringSize(1, name_);
    }

    if ((presenceBits & 0x00000002) == 0x00000002) {
      size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(2, count_);
    }
    if ((presenceBits & 0x00000004) == 0x00000004) {
      size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(3, limit_);
    }
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  public static final MetricValue DEFAULT_INSTANCE;
  static {
    // Shared empty prototype, frozen so builders and parsers can start from it without changing
    // it.
    DEFAULT_INSTANCE = new MetricValue();
    DEFAULT_INSTANCE.makeImmutable();
  }

  @Override
  public final Object dynamicMethod(MethodToInvoke method,
                                    Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new MetricValue();
      }
      case NEW_BUILDER: {
        return new MetricValueBuilder();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        return null;
      }
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        MetricValue other = (MetricValue) arg1;
        name_ = visitor.visitString(hasName(), name_, other.hasName(),
            other.name_);
        count_ = visitor.visitInt(hasCount(), count_, other.hasCount(), other.count_);
        limit_ = visitor.visitInt(hasLimit(), limit_, other.hasLimit(), other.limit_);
        // Only a merge ORs in the other side's bits, so fields it brings become present; bits 1
        // merged with bits 2 give 3.
        if (visitor == MergeFromVisitor.INSTANCE) {
          presenceBits |= other.presenceBits;
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input =
            (com.google.protobuf.CodedInputStream) arg0;
        com.google.protobuf.ExtensionRegistryLite extensionRegistry =
            (com.google.protobuf.ExtensionRegistryLite) arg1;
        try {
          boolean done = false;
          while (!done){
            // Tags are (field << 3) | wire type: 10 is field 1 length-delimited, 16 is field 2 as
            // a varint, 24 is field 3 as a varint, and 0 means end of input.
            int tag = input.readTag();
            switch (tag) {
              case 0: {
                done = true;
                break;
              }
              default: {
                // Unrecognised tags are kept in unknownFields; a false return ends the loop.
                if (!parseUnknownField(tag, input)) {
                  done = true;
                }
                break;
              }
              case 10: {
                String s = input.readString();
                presenceBits |= 0x00000001;
                name_ = s;
                break;
              }
              case 16: {
                presenceBits |= 0x00000002;
                 count_ = input.readInt32();
                 break;
              }
              case 24: {
                presenceBits |= 0x00000004;
                limit_ = input.readInt32();
                break;
              }
            }
          }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // Parse failures surface as RuntimeException, with plain I/O errors first wrapped as
          // InvalidProtocolBufferException keeping their message.
          throw new RuntimeException(e);
        } catch (java.io.IOException e) {
          throw new RuntimeException(
              new com.google.protobuf.InvalidProtocolBufferException(
                  e.getMessage()));
        } finally {
        }
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        if (PARSER == null) {
          synchronized (MetricValue.class) {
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


  /**
   * Builder for {@link MetricValue}; obtain one with {@link MetricValue#newBuilder}.
   */
  public static final class MetricValueBuilder extends
      GeneratedMessageLite.Builder<MetricValue, MetricValueBuilder>
      implements MessageLiteOrBuilder {

    public MetricValueBuilder() {
      super(DEFAULT_INSTANCE);
    }

    public int getCount() {
      return instance.count_;
    }

    public MetricValueBuilder setCount(int count) {
      // copyOnWrite gives the builder its own instance before each write, so DEFAULT_INSTANCE and
      // already built messages stay unchanged.
      copyOnWrite();
      instance.presenceBits |= 0x00000002;
      instance.count_ = count;
      return this;
    }

    public String getName() {
      return instance.name_;
    }

    public MetricValueBuilder setName(String name) {
      copyOnWrite();
      MetricValue.setName(instance, name);
      return this;
    }

    public MetricValueBuilder setLimit(int value) {
      copyOnWrite();
      instance.presenceBits |= 0x00000004;
      instance.limit_ = value;
      return this;
    }

    public int getLimit() {
      return instance.limit_;
    }
  }
}
