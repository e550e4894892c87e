/*
 * A protobuf-lite message with three optional fields: format (field 1, an AdFormat enum), zoneId
 * (field 2, an int32) and placement (field 3, a string). Bits 1, 2 and 4 of bitField0_ mark which
 * fields are set; only those are written or counted. Parsing keeps unknown format numbers aside,
 * and Builder copies the shared default before changing anything.
 */
package app.comeback;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

/** Asks the ad server for a banner ad ("ba"). */
public final class AdRequest extends GeneratedMessageLite<AdRequest, AdRequest.Builder> implements MessageLiteOrBuilder {
    /**
     * The shared immutable empty message that every builder starts from.
     */
    public static final AdRequest DEFAULT_INSTANCE = new AdRequest();
    public static volatile Parser<AdRequest> PARSER;
    /**
     * Bit 1 is format, bit 2 is zoneId and bit 4 is placement.
     */
    public int bitField0_;
    public int format = 0;
    public int zoneId = 0;
    public String placement = "";

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if ((bitField0_ & 1) != 0) output.writeEnum(1, format);
        if ((bitField0_ & 2) != 0) output.writeInt32(2, zoneId);
        // placement is written as a UTF-8 string with a length prefix.
        if ((bitField0_ & 4) != 0) output.writeString(3, placement);
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // The size is computed once and stored. Example: format 0, zoneId 12 and placement "top",
        // all set, give 2 + 2 + (1 tag + 1 length + 3) = 9 bytes; a set format of 0 still counts.
        if (size != -1) return size;
        size = 0;
        if ((bitField0_ & 1) != 0) size += CodedOutputStream.computeEnumSize(1, format);
        if ((bitField0_ & 2) != 0) size += CodedOutputStream.computeInt32Size(2, zoneId);
        if ((bitField0_ & 4) != 0) size += CodedOutputStream.computeStringSize(3, placement);
        size += unknownFields.getSerializedSize();
        return memoizedSerializedSize = size;
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AdRequest();
            case IS_INITIALIZED:
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                AdRequest other = (AdRequest) arg1;
                // Each field is visited with both sides' presence bits, so in a merge a value set
                // in the other message replaces this one's.
                format = visitor.visitInt((bitField0_ & 1) != 0, format, (other.bitField0_ & 1) != 0, other.format);
                zoneId = visitor.visitInt((bitField0_ & 2) != 0, zoneId, (other.bitField0_ & 2) != 0, other.zoneId);
                placement = visitor.visitString((bitField0_ & 4) != 0, placement, (other.bitField0_ & 4) != 0, other.placement);
                // ORing the bits only during a merge leaves this message marking every field set
                // on either side.
                if (visitor == MergeFromVisitor.INSTANCE) bitField0_ |= other.bitField0_;
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                try {
                    // Tags 8 and 16 are varint fields 1 and 2, and 26 is field 3 with wire type 2,
                    // length-delimited; a tag of 0 ends the input.
                    for (int tag; (tag = input.readTag()) != 0; ) {
                        switch (tag) {
                            case 8: {
                                int value = input.readEnum();
                                // AdFormat knows only 0, so any other number, say 3, goes into the
                                // unknown fields and format stays unset.
                                if (AdFormat.forNumber(value) == null) {
                                    mergeVarintField(1, value);
                                } else {
                                    bitField0_ |= 1;
                                    format = value;
                                }
                                break;
                            }
                            case 16:
                                bitField0_ |= 2;
                                zoneId = input.readInt32();
                                break;
                            case 26:
                                bitField0_ |= 4;
                                placement = input.readString();
                                break;
                            default:
                                // Any other tag is kept as an unknown field; a false return ends
                                // the loop.
                                if (!parseUnknownField(tag, input)) return DEFAULT_INSTANCE;
                        }
                    }
                } catch (IOException e) {
                    // An IOException is rethrown inside a RuntimeException.
                    throw new RuntimeException(e);
                }
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER:
                // The volatile field and the synchronized second check create the parser at most
                // once.
                if (PARSER == null) {
                    synchronized (AdRequest.class) {
                        if (PARSER == null) PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                    }
                }
                return PARSER;
        }
        throw new UnsupportedOperationException();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<AdRequest, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setFormat(AdFormat value) {
            // Every setter calls copyOnWrite first so the builder never edits the shared default.
            // A null argument then throws NullPointerException.
            copyOnWrite();
            if (value == null) throw new NullPointerException();
            instance.bitField0_ |= 1;
            instance.format = value.getNumber();
            return this;
        }

        public Builder setZoneId(int value) {
            copyOnWrite();
            instance.bitField0_ |= 2;
            // zoneId has no null check, and setting it marks bit 2 even for 0.
            instance.zoneId = value;
            return this;
        }

        public Builder setPlacement(String value) {
            copyOnWrite();
            if (value == null) throw new NullPointerException();
            instance.bitField0_ |= 4;
            instance.placement = value;
            return this;
        }
    }
}
