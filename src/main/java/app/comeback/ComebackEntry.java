/*
 * Models a protobuf-lite message with five singular fields numbered 1 to 5: source, timestamp as
 * int64, state as int32, clickId and extras. writeTo, getSerializedSize, merging and parsing all
 * read or set one presence bit per field, so a field is sent only after a setter or the parser has
 * marked it. Builder setters call copyOnWrite before writing, so a message already built stays
 * unchanged.
 */
package app.comeback;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

/** A tracked click on an ad for an app, kept until the install check is final. */
public final class ComebackEntry extends GeneratedMessageLite<ComebackEntry, ComebackEntry.Builder> implements MessageLiteOrBuilder {
    public static final ComebackEntry DEFAULT_INSTANCE = new ComebackEntry();
    public static volatile Parser<ComebackEntry> PARSER;
    /**
     * Presence bits: 1 source, 2 timestamp, 4 state, 8 clickId, 16 extras. A field whose bit is
     * set is written even when it holds its default value.
     */
    public int bitField0_;
    public String source = "";
    /**
     * Read through getClickTime and written through setClickTime, despite the differing names.
     */
    public long timestamp = 0L;
    public int state = 0;
    public String clickId = "";
    public String extras = "";

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public String getSource() {
        return source;
    }

    public long getClickTime() {
        return timestamp;
    }

    public int getState() {
        return state;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if ((bitField0_ & 1) != 0) output.writeString(1, source);
        // int64 uses varint encoding, so a negative timestamp costs ten bytes, while small
        // positive values take one or two.
        if ((bitField0_ & 2) != 0) output.writeInt64(2, timestamp);
        // writeInt32 sign-extends a negative state, so it also takes ten bytes on the wire.
        if ((bitField0_ & 4) != 0) output.writeInt32(3, state);
        if ((bitField0_ & 8) != 0) output.writeString(4, clickId);
        if ((bitField0_ & 16) != 0) output.writeString(5, extras);
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // Once computed, the cached total is returned as is, which relies on the message not
        // changing after it is built. Example: source "ab" alone costs 1 tag byte + 1 length byte
        // + 2 = 4 bytes.
        if (size != -1) return size;
        size = 0;
        if ((bitField0_ & 1) != 0) size += CodedOutputStream.computeStringSize(1, source);
        if ((bitField0_ & 2) != 0) size += CodedOutputStream.computeInt64Size(2, timestamp);
        if ((bitField0_ & 4) != 0) size += CodedOutputStream.computeInt32Size(3, state);
        if ((bitField0_ & 8) != 0) size += CodedOutputStream.computeStringSize(4, clickId);
        if ((bitField0_ & 16) != 0) size += CodedOutputStream.computeStringSize(5, extras);
        size += unknownFields.getSerializedSize();
        return memoizedSerializedSize = size;
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ComebackEntry();
            case IS_INITIALIZED:
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                ComebackEntry other = (ComebackEntry) arg1;
                // Each visit call receives both sides' presence bits, so the visitor can tell a
                // set field from a default one. Under a merge the bits are then ORed, so fields
                // set on either side stay present.
                source = visitor.visitString((bitField0_ & 1) != 0, source, (other.bitField0_ & 1) != 0, other.source);
                timestamp = visitor.visitLong((bitField0_ & 2) != 0, timestamp, (other.bitField0_ & 2) != 0, other.timestamp);
                state = visitor.visitInt((bitField0_ & 4) != 0, state, (other.bitField0_ & 4) != 0, other.state);
                clickId = visitor.visitString((bitField0_ & 8) != 0, clickId, (other.bitField0_ & 8) != 0, other.clickId);
                extras = visitor.visitString((bitField0_ & 16) != 0, extras, (other.bitField0_ & 16) != 0, other.extras);
                if (visitor == MergeFromVisitor.INSTANCE) bitField0_ |= other.bitField0_;
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                try {
                    // Tag = field number << 3 | wire type. 10, 34 and 42 are fields 1, 4 and 5 as
                    // length-delimited strings; 16 and 24 are fields 2 and 3 as varints, e.g. (3
                    // << 3) | 0 = 24. Reading stops when readTag returns 0 at end of input.
                    for (int tag; (tag = input.readTag()) != 0; ) {
                        switch (tag) {
                            case 10:
                                // Setting the bit marks the field present even when the decoded
                                // value equals the default, so it is written again on output.
                                bitField0_ |= 1;
                                source = input.readString();
                                break;
                            case 16:
                                bitField0_ |= 2;
                                timestamp = input.readInt64();
                                break;
                            case 24:
                                bitField0_ |= 4;
                                state = input.readInt32();
                                break;
                            case 34:
                                bitField0_ |= 8;
                                clickId = input.readString();
                                break;
                            case 42:
                                bitField0_ |= 16;
                                extras = input.readString();
                                break;
                            default:
                                // Unrecognised tags go to unknownFields and are written back by
                                // writeTo; a false return stops parsing and keeps the fields read
                                // so far.
                                if (!parseUnknownField(tag, input)) return DEFAULT_INSTANCE;
                        }
                    }
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER:
                // Lazily creates one parser per class under double-checked locking; the volatile
                // field makes the finished parser visible to other threads.
                if (PARSER == null) {
                    synchronized (ComebackEntry.class) {
                        if (PARSER == null) PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                    }
                }
                return PARSER;
        }
        throw new UnsupportedOperationException();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ComebackEntry, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setSource(String value) {
            // copyOnWrite comes first so messages already built from this builder keep their
            // values. The null check follows it, so a null argument throws without setting bit 1.
            copyOnWrite();
            if (value == null) throw new NullPointerException();
            instance.bitField0_ |= 1;
            instance.source = value;
            return this;
        }

        public Builder setClickTime(long value) {
            copyOnWrite();
            instance.bitField0_ |= 2;
            instance.timestamp = value;
            return this;
        }

        public Builder setState(int value) {
            copyOnWrite();
            instance.bitField0_ |= 4;
            instance.state = value;
            return this;
        }

        public Builder setClickId(String value) {
            copyOnWrite();
            if (value == null) throw new NullPointerException();
            instance.bitField0_ |= 8;
            instance.clickId = value;
            return this;
        }
    }
}
