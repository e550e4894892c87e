/*
 * Carries app metadata plus six scalar and two string fields as a protobuf-lite message. Builder
 * setters call copyOnWrite, then set a field and its bit in bitField0_; writeTo and
 * getSerializedSize emit only fields whose bit is set, in field-number order, then preserved
 * unknown fields. dynamicMethod is where the protobuf runtime creates instances, merges messages,
 * parses a stream and fetches the shared parser, which is built once from the frozen
 * DEFAULT_INSTANCE. Builder also exposes getFragmentUrl to read back the value being built.
 */
package app.comeback;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

/** The offerwall page's request, sent with the app metadata in the page URL ("ow"). */
public final class StatInfo extends GeneratedMessageLite<StatInfo, StatInfo.Builder> implements MessageLiteOrBuilder {
    public static final StatInfo DEFAULT_INSTANCE = new StatInfo();
    /**
     * Created on first GET_PARSER under a class lock; volatile lets unlocked readers see it fully
     * built.
     */
    public static volatile Parser<StatInfo> PARSER;
    /**
     * Presence mask: field n uses bit 1 << (n - 1), from appMetadata at 1 to fragmentUrl (field 8)
     * at 128.
     */
    public int bitField0_;
    /**
     * Null until set or parsed; a null reference with bit 1 on is written as the default
     * AppMetadata.
     */
    public AppMetadata appMetadata;
    public int orientation = 0;
    /**
     * Holds a Source number; the default 0 is UNKNOWN_SOURCE, but with bit 4 clear the field is
     * not written at all.
     */
    public int source = 0;
    public int bt = 0;
    public boolean bo = false;
    public int adId = 0;
    public String url = "";
    public String fragmentUrl = "";

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if ((bitField0_ & 1) != 0) output.writeMessage(1, (appMetadata == null ? AppMetadata.DEFAULT_INSTANCE : appMetadata));
        // int32 values are sign-extended on the wire, so a negative orientation, bt or adId takes
        // ten bytes rather than one.
        if ((bitField0_ & 2) != 0) output.writeInt32(2, orientation);
        if ((bitField0_ & 4) != 0) output.writeEnum(3, source);
        if ((bitField0_ & 8) != 0) output.writeInt32(4, bt);
        if ((bitField0_ & 16) != 0) output.writeBool(5, bo);
        if ((bitField0_ & 32) != 0) output.writeInt32(6, adId);
        if ((bitField0_ & 64) != 0) output.writeString(7, url);
        if ((bitField0_ & 128) != 0) output.writeString(8, fragmentUrl);
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // Returns the size cached by an earlier call unless it is still -1, so fields must not
        // change after the first size request.
        if (size != -1) return size;
        size = 0;
        if ((bitField0_ & 1) != 0) size += CodedOutputStream.computeMessageSize(1, (appMetadata == null ? AppMetadata.DEFAULT_INSTANCE : appMetadata));
        if ((bitField0_ & 2) != 0) size += CodedOutputStream.computeInt32Size(2, orientation);
        if ((bitField0_ & 4) != 0) size += CodedOutputStream.computeEnumSize(3, source);
        if ((bitField0_ & 8) != 0) size += CodedOutputStream.computeInt32Size(4, bt);
        if ((bitField0_ & 16) != 0) size += CodedOutputStream.computeBoolSize(5, bo);
        if ((bitField0_ & 32) != 0) size += CodedOutputStream.computeInt32Size(6, adId);
        if ((bitField0_ & 64) != 0) size += CodedOutputStream.computeStringSize(7, url);
        if ((bitField0_ & 128) != 0) size += CodedOutputStream.computeStringSize(8, fragmentUrl);
        size += unknownFields.getSerializedSize();
        return memoizedSerializedSize = size;
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new StatInfo();
            case IS_INITIALIZED:
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                StatInfo other = (StatInfo) arg1;
                // The sub-message is visited without presence flags; the visitor decides from the
                // two references alone.
                appMetadata = visitor.visitMessage(appMetadata, other.appMetadata);
                orientation = visitor.visitInt((bitField0_ & 2) != 0, orientation, (other.bitField0_ & 2) != 0, other.orientation);
                source = visitor.visitInt((bitField0_ & 4) != 0, source, (other.bitField0_ & 4) != 0, other.source);
                bt = visitor.visitInt((bitField0_ & 8) != 0, bt, (other.bitField0_ & 8) != 0, other.bt);
                bo = visitor.visitBoolean((bitField0_ & 16) != 0, bo, (other.bitField0_ & 16) != 0, other.bo);
                adId = visitor.visitInt((bitField0_ & 32) != 0, adId, (other.bitField0_ & 32) != 0, other.adId);
                url = visitor.visitString((bitField0_ & 64) != 0, url, (other.bitField0_ & 64) != 0, other.url);
                fragmentUrl = visitor.visitString((bitField0_ & 128) != 0, fragmentUrl, (other.bitField0_ & 128) != 0, other.fragmentUrl);
                // Only a merge unions the masks, for example 3 (appMetadata, orientation) merged
                // with 64 (url) gives 67.
                if (visitor == MergeFromVisitor.INSTANCE) bitField0_ |= other.bitField0_;
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite registry = (ExtensionRegistryLite) arg1;
                try {
                    // Tags are (field << 3) | wire type: 10, 58 and 66 are fields 1, 7 and 8
                    // length-delimited, while 16 to 48 in steps of 8 are fields 2 to 6 as varints.
                    for (int tag; (tag = input.readTag()) != 0; ) {
                        switch (tag) {
                            case 10: {
                                AppMetadata parsed = input.readMessage(AppMetadata.DEFAULT_INSTANCE.getParserForType(), registry);
                                // A repeated field 1 merges into the message already read; the bit
                                // is set afterwards so the first occurrence just takes the parsed
                                // one.
                                appMetadata = ((bitField0_ & 1) != 0) ? appMetadata.toBuilder().mergeFrom(parsed).buildPartial() : parsed;
                                bitField0_ |= 1;
                                break;
                            }
                            case 16:
                                bitField0_ |= 2;
                                orientation = input.readInt32();
                                break;
                            case 24: {
                                int value = input.readEnum();
                                // A number outside Source keeps source and bit 4 as they were and
                                // is stored as an unknown varint for field 3, so it is written
                                // back out.
                                if (Source.forNumber(value) == null) {
                                    mergeVarintField(3, value);
                                } else {
                                    bitField0_ |= 4;
                                    source = value;
                                }
                                break;
                            }
                            case 32:
                                bitField0_ |= 8;
                                bt = input.readInt32();
                                break;
                            case 40:
                                bitField0_ |= 16;
                                bo = input.readBool();
                                break;
                            case 48:
                                bitField0_ |= 32;
                                adId = input.readInt32();
                                break;
                            case 58:
                                bitField0_ |= 64;
                                url = input.readString();
                                break;
                            case 66:
                                bitField0_ |= 128;
                                fragmentUrl = input.readString();
                                break;
                            default:
                                // Unrecognised fields are kept for output; false, on an end-group
                                // tag, ends parsing early.
                                if (!parseUnknownField(tag, input)) return DEFAULT_INSTANCE;
                        }
                    }
                } catch (IOException e) {
                    // dynamicMethod declares no checked exceptions, so read failures are rethrown
                    // unchecked.
                    throw new RuntimeException(e);
                }
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (StatInfo.class) {
                        if (PARSER == null) PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                    }
                }
                return PARSER;
        }
        throw new UnsupportedOperationException();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<StatInfo, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setAppMetadata(AppMetadata value) {
            copyOnWrite();
            // copyOnWrite comes before the null check, so null still leaves the builder on its own
            // copy but sets nothing.
            if (value == null) throw new NullPointerException();
            instance.bitField0_ |= 1;
            instance.appMetadata = value;
            return this;
        }

        /**
         * Any int is accepted; once called, field 2 is written even when the value is 0.
         */
        public Builder setOrientation(int value) {
            copyOnWrite();
            instance.bitField0_ |= 2;
            instance.orientation = value;
            return this;
        }

        public Builder setSource(Source value) {
            copyOnWrite();
            if (value == null) throw new NullPointerException();
            instance.bitField0_ |= 4;
            // Stores the enum's number, the int form the parser keeps after checking it against
            // Source.
            instance.source = value.getNumber();
            return this;
        }

        public Builder setBt(int value) {
            copyOnWrite();
            instance.bitField0_ |= 8;
            instance.bt = value;
            return this;
        }

        public Builder setBo(boolean value) {
            copyOnWrite();
            instance.bitField0_ |= 16;
            instance.bo = value;
            return this;
        }

        public Builder setAdId(int value) {
            copyOnWrite();
            instance.bitField0_ |= 32;
            instance.adId = value;
            return this;
        }

        public Builder setUrl(String value) {
            copyOnWrite();
            if (value == null) throw new NullPointerException();
            instance.bitField0_ |= 64;
            instance.url = value;
            return this;
        }

        public Builder setFragmentUrl(String value) {
            copyOnWrite();
            if (value == null) throw new NullPointerException();
            instance.bitField0_ |= 128;
            instance.fragmentUrl = value;
            return this;
        }

        public String getFragmentUrl() {
            // Reads the builder's current instance, so it reflects the latest setFragmentUrl call,
            // or the field's default when none has been made.
            return instance.fragmentUrl;
        }
    }
}
