/*
 * Holds one protobuf-lite message with four optional fields: a byte string key and three strings,
 * name, id and altId, numbered 1 to 4 on the wire. Presence lives in bitField0_, one bit per field
 * (1, 2, 4, 8). Every write, size and merge path tests the same bit, so a field set to its default
 * value still counts as set. Serialization goes through writeTo and getSerializedSize; the runtime
 * drives creation, merging, parsing and parser setup through dynamicMethod.
 */
package app.stats;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

/** One ad network of a mediation config: its name, unit ids and the key its results are reported under. */
public final class Sample extends GeneratedMessageLite<Sample, Sample.Builder> implements MessageLiteOrBuilder {
    /**
     * Shared empty message, frozen in the static block; builders and the parser start from it.
     */
    public static final Sample DEFAULT_INSTANCE = new Sample();
    /**
     * Created lazily under the class lock in GET_PARSER; volatile so the double-checked null test
     * sees a fully built parser.
     */
    public static volatile Parser<Sample> PARSER;
    public int bitField0_;
    public ByteString key = ByteString.EMPTY;
    public String name = "";
    public String id = "";
    public String altId = "";

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public String getName() {
        return name;
    }

    /**
     * Only altId gets a presence test here; it reads bit 8, the bit set when field 4 is parsed or
     * merged.
     */
    public boolean hasAltId() {
        return (bitField0_ & 8) != 0;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if ((bitField0_ & 1) != 0) output.writeBytes(1, key);
        if ((bitField0_ & 2) != 0) output.writeString(2, name);
        if ((bitField0_ & 4) != 0) output.writeString(3, id);
        if ((bitField0_ & 8) != 0) output.writeString(4, altId);
        // Unknown fields kept from parsing are written after the known ones, so fields this class
        // does not model survive a round trip.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // -1 marks a size not yet computed; the first full total is cached in
        // memoizedSerializedSize and returned on every later call.
        int size = memoizedSerializedSize;
        if (size != -1) return size;
        size = 0;
        if ((bitField0_ & 1) != 0) size += CodedOutputStream.computeBytesSize(1, key);
        if ((bitField0_ & 2) != 0) size += CodedOutputStream.computeStringSize(2, name);
        if ((bitField0_ & 4) != 0) size += CodedOutputStream.computeStringSize(3, id);
        if ((bitField0_ & 8) != 0) size += CodedOutputStream.computeStringSize(4, altId);
        size += unknownFields.getSerializedSize();
        return memoizedSerializedSize = size;
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Sample();
            case IS_INITIALIZED:
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                Sample other = (Sample) arg1;
                key = visitor.visitByteString((bitField0_ & 1) != 0, key, (other.bitField0_ & 1) != 0, other.key);
                name = visitor.visitString((bitField0_ & 2) != 0, name, (other.bitField0_ & 2) != 0, other.name);
                id = visitor.visitString((bitField0_ & 4) != 0, id, (other.bitField0_ & 4) != 0, other.id);
                altId = visitor.visitString((bitField0_ & 8) != 0, altId, (other.bitField0_ & 8) != 0, other.altId);
                // Only a merge ORs in the other message's presence bits, so a field set in either
                // message stays set.
                if (visitor == MergeFromVisitor.INSTANCE) bitField0_ |= other.bitField0_;
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                try {
                    // readTag returns 0 at end of input. A tag is the field number shifted left by
                    // 3 plus the wire type, so 10, 18, 26 and 34 are fields 1 to 4 as
                    // length-delimited values; a repeated field overwrites the earlier value.
                    for (int tag; (tag = input.readTag()) != 0; ) {
                        switch (tag) {
                            case 10:
                                bitField0_ |= 1;
                                key = input.readBytes();
                                break;
                            case 18:
                                bitField0_ |= 2;
                                name = input.readString();
                                break;
                            case 26:
                                bitField0_ |= 4;
                                id = input.readString();
                                break;
                            case 34:
                                bitField0_ |= 8;
                                altId = input.readString();
                                break;
                            default:
                                // Any other tag is stored as an unknown field; parseUnknownField
                                // returns false on an end-group tag, which ends the read.
                                if (!parseUnknownField(tag, input)) return DEFAULT_INSTANCE;
                        }
                    }
                } catch (IOException e) {
                    // A read failure leaves as an unchecked exception, with the fields read so far
                    // already set on this message.
                    throw new RuntimeException(e);
                }
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (Sample.class) {
                        if (PARSER == null) PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                    }
                }
                return PARSER;
        }
        throw new UnsupportedOperationException();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Sample, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
