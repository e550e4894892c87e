/*
 * Wraps an already serialized request and the caller's time zone in a protobuf lite message of two
 * optional fields. Builders set the fields, writeTo and getSerializedSize emit only those marked
 * in bitField0_, and dynamicMethod parses, merges and supplies the shared parser. The payload
 * stays opaque bytes, so this message never needs the inner message's type.
 */
package app.proto.client;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

/** What goes over the wire: the serialized request message and the caller's time zone. */
public final class ClientRequest extends GeneratedMessageLite<ClientRequest, ClientRequest.Builder> implements MessageLiteOrBuilder {
    public static final ClientRequest DEFAULT_INSTANCE = new ClientRequest();
    public static volatile Parser<ClientRequest> PARSER;
    /**
     * Bit 1 marks payload, bit 2 timezone; empty bytes or an empty string set explicitly are still
     * written.
     */
    public int bitField0_;
    public ByteString payload = ByteString.EMPTY;
    public String timezone = "";

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Field 1 is length-delimited bytes and field 2 a UTF-8 string; unknown fields follow.
        if ((bitField0_ & 1) != 0) output.writeBytes(1, payload);
        if ((bitField0_ & 2) != 0) output.writeString(2, timezone);
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;
        size = 0;
        // Example: a 100-byte payload costs 102 bytes (tag, one length byte, data); 128 bytes or
        // more need a second length byte.
        if ((bitField0_ & 1) != 0) size += CodedOutputStream.computeBytesSize(1, payload);
        if ((bitField0_ & 2) != 0) size += CodedOutputStream.computeStringSize(2, timezone);
        size += unknownFields.getSerializedSize();
        return memoizedSerializedSize = size;
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ClientRequest();
            case IS_INITIALIZED:
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                ClientRequest other = (ClientRequest) arg1;
                // On merge, fields set in other replace these and the bits are ORed; other
                // visitors leave the bits alone.
                payload = visitor.visitByteString((bitField0_ & 1) != 0, payload, (other.bitField0_ & 1) != 0, other.payload);
                timezone = visitor.visitString((bitField0_ & 2) != 0, timezone, (other.bitField0_ & 2) != 0, other.timezone);
                if (visitor == MergeFromVisitor.INSTANCE) bitField0_ |= other.bitField0_;
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                try {
                    // Tags 10 and 18 are fields 1 and 2 with wire type 2; the loop stops at tag 0,
                    // the end of input.
                    for (int tag; (tag = input.readTag()) != 0; ) {
                        switch (tag) {
                            case 10:
                                bitField0_ |= 1;
                                payload = input.readBytes();
                                break;
                            case 18:
                                bitField0_ |= 2;
                                timezone = input.readString();
                                break;
                            default:
                                // An end-group tag, or any tag that cannot be stored, ends parsing
                                // early with the fields read so far kept.
                                if (!parseUnknownField(tag, input)) return DEFAULT_INSTANCE;
                        }
                    }
                } catch (IOException e) {
                    // I/O and parse errors both leave as a RuntimeException wrapping the original.
                    throw new RuntimeException(e);
                }
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (ClientRequest.class) {
                        if (PARSER == null) PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                    }
                }
                return PARSER;
        }
        // Any request this switch does not handle throws.
        throw new UnsupportedOperationException();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ClientRequest, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setPayload(ByteString value) {
            copyOnWrite();
            // Null is rejected after copyOnWrite, so a failed call may still have copied the
            // instance but never changes a field.
            if (value == null) throw new NullPointerException();
            instance.bitField0_ |= 1;
            instance.payload = value;
            return this;
        }

        public Builder setTimezone(String value) {
            copyOnWrite();
            if (value == null) throw new NullPointerException();
            instance.bitField0_ |= 2;
            instance.timezone = value;
            return this;
        }
    }
}
