/*
 * A protobuf-lite message with two optional fields: adType (field 1, an enum) and adId (field 2,
 * an int32). Bits 1 and 2 of bitField0_ record which fields were set, and writeTo and
 * getSerializedSize cover only the set fields. dynamicMethod answers the runtime's create, merge,
 * parse and parser requests, and Builder makes its own copy before its first change.
 */
package app.comeback;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

/** Names an ad placement: its type and id. */
public final class AdConfig extends GeneratedMessageLite<AdConfig, AdConfig.Builder> implements MessageLiteOrBuilder {
    /**
     * The shared immutable empty message; every new builder starts from it.
     */
    public static final AdConfig DEFAULT_INSTANCE = new AdConfig();
    public static volatile Parser<AdConfig> PARSER;
    /**
     * Bit 1 marks adType as set and bit 2 marks adId. An unset field is neither written nor
     * counted, even though it holds 0.
     */
    public int bitField0_;
    public int adType = 0;
    public int adId = 0;

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public AdType getAdType() {
        // A number with no matching AdType falls back to the first constant, BANNER.
        return AdType.forNumber(adType) == null ? AdType.values()[0] : AdType.forNumber(adType);
    }

    public enum AdType implements Internal.EnumLite {
        BANNER(0),
        INTERSTITIAL(1);

        public final int value;

        AdType(int value) {
            this.value = value;
        }

        public int getNumber() {
            return value;
        }

        public static AdType forNumber(int value) {
            // Any number other than 0 or 1 gives null, which the parser uses to recognise unknown
            // values.
            return value == 0 ? BANNER : value == 1 ? INTERSTITIAL : null;
        }
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fields go out in field-number order, followed by any unknown fields kept from parsing.
        if ((bitField0_ & 1) != 0) output.writeEnum(1, adType);
        if ((bitField0_ & 2) != 0) output.writeInt32(2, adId);
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // -1 means the size has not been computed yet; after that the stored value is returned.
        // Example: adType 1 and adId 5 each take a one-byte tag and a one-byte value, 4 bytes in
        // all.
        if (size != -1) return size;
        size = 0;
        if ((bitField0_ & 1) != 0) size += CodedOutputStream.computeEnumSize(1, adType);
        if ((bitField0_ & 2) != 0) size += CodedOutputStream.computeInt32Size(2, adId);
        size += unknownFields.getSerializedSize();
        return memoizedSerializedSize = size;
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AdConfig();
            case IS_INITIALIZED:
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                AdConfig other = (AdConfig) arg1;
                // Each visitInt call gets both sides' presence bits, so the visitor can decide per
                // field; in a merge, a value set in the other message wins.
                adType = visitor.visitInt((bitField0_ & 1) != 0, adType, (other.bitField0_ & 1) != 0, other.adType);
                adId = visitor.visitInt((bitField0_ & 2) != 0, adId, (other.bitField0_ & 2) != 0, other.adId);
                // Only a merge ORs in the other message's bits, so the result marks every field
                // that was set in either message.
                if (visitor == MergeFromVisitor.INSTANCE) bitField0_ |= other.bitField0_;
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                try {
                    // readTag returns 0 at the end of input. A tag is the field number shifted
                    // left by 3 plus the wire type, so 8 is field 1 and 16 is field 2, both
                    // varints.
                    for (int tag; (tag = input.readTag()) != 0; ) {
                        switch (tag) {
                            case 8: {
                                int value = input.readEnum();
                                // An unknown enum number, say 7, is kept as an unknown varint for
                                // field 1, and adType stays unset.
                                if (AdType.forNumber(value) == null) {
                                    mergeVarintField(1, value);
                                } else {
                                    bitField0_ |= 1;
                                    adType = value;
                                }
                                break;
                            }
                            case 16:
                                bitField0_ |= 2;
                                adId = input.readInt32();
                                break;
                            default:
                                // Other tags are kept as unknown fields; a false return stops the
                                // loop.
                                if (!parseUnknownField(tag, input)) return DEFAULT_INSTANCE;
                        }
                    }
                } catch (IOException e) {
                    // Read errors leave as a RuntimeException that wraps the IOException.
                    throw new RuntimeException(e);
                }
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER:
                // Double-checked locking on the volatile PARSER creates the parser at most once
                // across threads.
                if (PARSER == null) {
                    synchronized (AdConfig.class) {
                        if (PARSER == null) PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                    }
                }
                return PARSER;
        }
        throw new UnsupportedOperationException();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<AdConfig, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setAdType(AdType value) {
            // copyOnWrite gives the builder its own instance before the first change, so the
            // shared default is never modified.
            copyOnWrite();
            if (value == null) throw new NullPointerException();
            instance.bitField0_ |= 1;
            instance.adType = value.getNumber();
            return this;
        }

        public Builder setAdId(int value) {
            copyOnWrite();
            instance.bitField0_ |= 2;
            instance.adId = value;
            return this;
        }
    }
}
