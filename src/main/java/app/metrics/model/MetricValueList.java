/*
 * Protocol Buffers lite message carrying a repeated list of MetricValue entries as field 1, each
 * written as a length-delimited nested message. The list starts as the library's shared empty
 * list. Parsing and the builder's addAllValues swap it for a mutable copy before their first add,
 * and MAKE_IMMUTABLE freezes it again. dynamicMethod serves the runtime's create, merge, parse and
 * parser requests. DEFAULT_INSTANCE is the frozen starting point for every builder.
 */
package app.metrics.model;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

@SuppressWarnings("WeakerAccess")
public final class MetricValueList
    extends GeneratedMessageLite<MetricValueList, MetricValueList.MetricValueListBuilder>
    implements MessageLiteOrBuilder {
  public static volatile Parser<MetricValueList> PARSER;

  public MetricValueList () {
    // Starts with the shared empty list, which is not modifiable; both add paths below copy it
    // first.
    values_ = emptyProtobufList();
  }

  public Internal.ProtobufList<MetricValue> values_;

  public static final MetricValueList DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new MetricValueList();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static MetricValueListBuilder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }

  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
      throws java.io.IOException {
    // Entries are written in list order, each under field 1, then the unknown fields.
    for (int i = 0; i < values_.size(); i++) {
      output.writeMessage(1, values_.get(i));
    }
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1){
      return size;
    }

    size = 0;
    // Each entry costs its tag, a length prefix and its own serialized size; an empty list with no
    // unknown fields gives 0.
    for (int i = 0; i < values_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, values_.get(i));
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
        return new MetricValueList();
      }
      case NEW_BUILDER: {
        return new MetricValueListBuilder();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // Freezes the list so a built message cannot gain or lose entries through values_.
        values_.makeImmutable();
        return null;
      }
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        MetricValueList other = (MetricValueList) arg1;
        values_ = visitor.visitList(values_, other.values_);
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
            int tag = input.readTag();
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
              case 10: {
                // A list that is still shared or frozen is copied before the first add; later adds
                // in the same parse reuse that copy.
                if (!values_.isModifiable()) {
                  values_ = mutableCopy(values_);
                }
                // Tag 10 is field 1, length-delimited; each occurrence is parsed with
                // MetricValue's own parser and appended, so repeated tags build the list in stream
                // order.
                values_.add(
                    input.readMessage(
                        MetricValue.DEFAULT_INSTANCE.getParserForType(), extensionRegistry));
                break;
              }
            }
          }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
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
        // Double-checked locking on the volatile field builds at most one parser for this class.
        if (PARSER == null) {
          synchronized (MetricValueList.class) {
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
   * Builder for {@link MetricValueList}; obtain one with {@link MetricValueList#newBuilder}.
   */
  public static final class MetricValueListBuilder extends
      GeneratedMessageLite.Builder<MetricValueList, MetricValueListBuilder>
      implements MessageLiteOrBuilder {

    public MetricValueListBuilder() {
      super(DEFAULT_INSTANCE);
    }

    public MetricValueListBuilder addAllValues(Iterable<? extends MetricValue> values) {
      copyOnWrite();
      // Same copy-before-add rule as parsing, applied to the builder's private instance made by
      // copyOnWrite.
      if (!instance.values_.isModifiable()) {
        instance.values_ = mutableCopy(instance.values_);
      }
      // Appends after any existing entries, keeping the iteration order of the given values.
      AbstractMessageLite.addAll(values, instance.values_);
      return this;
    }
  }
}
