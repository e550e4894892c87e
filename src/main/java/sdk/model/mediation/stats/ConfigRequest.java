/*
 * Holds one protobuf-lite message with three optional fields: an AdConfig message on field 1, a
 * label string on field 2 and an Origin message on field 3. Presence bits in bitField0_ (1, 2, 4)
 * govern what is written and counted, and the static setters set the value and its bit together.
 * The runtime drives creation, merging, parsing and parser setup through dynamicMethod.
 * Sub-messages are parsed through the parsers of their own default instances.
 */
package sdk.model.mediation.stats;

import app.comeback.AdConfig;
import app.stats.Origin;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

/** Asks the ad server for the mediation config of a placement ("conf"). */
public final class ConfigRequest extends GeneratedMessageLite<ConfigRequest, ConfigRequest.Builder> implements MessageLiteOrBuilder {
    public static final ConfigRequest DEFAULT_INSTANCE = new ConfigRequest();
    public static volatile Parser<ConfigRequest> PARSER;
    public int bitField0_;
    /**
     * Can stay null while its presence bit is clear; writing uses AdConfig's default instance if
     * the bit is set but the field is null.
     */
    public AdConfig adConfig;
    public String label = "";
    public Origin origin;

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Changes the given message in place, with no copy; null throws before the presence bit or the
     * field is touched.
     */
    public static void setAdConfig(ConfigRequest message, AdConfig value) {
        if (value == null) throw new NullPointerException();
        message.bitField0_ |= 1;
        message.adConfig = value;
    }

    public static void setLabel(ConfigRequest message, String value) {
        if (value == null) throw new NullPointerException();
        message.bitField0_ |= 2;
        message.label = value;
    }

    public static void setOrigin(ConfigRequest message, Origin.Builder value) {
        // The builder is built here and the built message is stored; a null build result throws
        // before the bit is set.
        if (value.build() == null) throw new NullPointerException();
        message.bitField0_ |= 4;
        message.origin = value.build();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Sub-messages go out length-prefixed; a set bit with a null field writes the empty
        // default message instead.
        if ((bitField0_ & 1) != 0) output.writeMessage(1, (adConfig == null ? AdConfig.DEFAULT_INSTANCE : adConfig));
        if ((bitField0_ & 2) != 0) output.writeString(2, label);
        if ((bitField0_ & 4) != 0) output.writeMessage(3, (origin == null ? Origin.DEFAULT_INSTANCE : origin));
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // -1 means not computed yet; the first total is cached in memoizedSerializedSize.
        if (size != -1) return size;
        size = 0;
        if ((bitField0_ & 1) != 0) size += CodedOutputStream.computeMessageSize(1, (adConfig == null ? AdConfig.DEFAULT_INSTANCE : adConfig));
        if ((bitField0_ & 2) != 0) size += CodedOutputStream.computeStringSize(2, label);
        if ((bitField0_ & 4) != 0) size += CodedOutputStream.computeMessageSize(3, (origin == null ? Origin.DEFAULT_INSTANCE : origin));
        size += unknownFields.getSerializedSize();
        return memoizedSerializedSize = size;
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ConfigRequest();
            case IS_INITIALIZED:
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                ConfigRequest other = (ConfigRequest) arg1;
                // Message fields merge through visitMessage without presence bits, unlike label,
                // which passes both sides' bits.
                adConfig = visitor.visitMessage(adConfig, other.adConfig);
                label = visitor.visitString((bitField0_ & 2) != 0, label, (other.bitField0_ & 2) != 0, other.label);
                origin = visitor.visitMessage(origin, other.origin);
                // Only a merge ORs in the other message's bits.
                if (visitor == MergeFromVisitor.INSTANCE) bitField0_ |= other.bitField0_;
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite registry = (ExtensionRegistryLite) arg1;
                try {
                    // Tags 10, 18 and 26 are fields 1, 2 and 3, all length-delimited; readTag
                    // gives 0 at end of input.
                    for (int tag; (tag = input.readTag()) != 0; ) {
                        switch (tag) {
                            case 10: {
                                AdConfig parsed = input.readMessage(AdConfig.DEFAULT_INSTANCE.getParserForType(), registry);
                                // A second occurrence of field 1 merges into the earlier AdConfig
                                // rather than replacing it, as protobuf requires for message
                                // fields; the bit is set only after this check reads it.
                                adConfig = ((bitField0_ & 1) != 0) ? adConfig.toBuilder().mergeFrom(parsed).buildPartial() : parsed;
                                bitField0_ |= 1;
                                break;
                            }
                            case 18:
                                bitField0_ |= 2;
                                label = input.readString();
                                break;
                            case 26: {
                                Origin parsed = input.readMessage(Origin.DEFAULT_INSTANCE.getParserForType(), registry);
                                // Origin follows the same merge-on-repeat rule, with bit 4.
                                origin = ((bitField0_ & 4) != 0) ? origin.toBuilder().mergeFrom(parsed).buildPartial() : parsed;
                                bitField0_ |= 4;
                                break;
                            }
                            default:
                                // Other tags are kept as unknown fields; false from
                                // parseUnknownField, on an end-group tag, ends the read.
                                if (!parseUnknownField(tag, input)) return DEFAULT_INSTANCE;
                        }
                    }
                } catch (IOException e) {
                    // I/O failures leave as unchecked exceptions, with the fields read so far
                    // already stored.
                    throw new RuntimeException(e);
                }
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (ConfigRequest.class) {
                        if (PARSER == null) PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                    }
                }
                return PARSER;
        }
        throw new UnsupportedOperationException();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ConfigRequest, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
