/*
 * Models a protobuf-lite message holding an optional AppMetadata header (field 1) and two repeated
 * lists: ReferrerInfo entries (field 2) and InstallReferrerDetails entries (field 3). Callers
 * start from newBuilder and setHeader, and append entries with addEvent. The runtime then sizes
 * the message with getSerializedSize and writes it with writeTo, and parsing runs through the
 * MERGE_FROM_STREAM branch of dynamicMethod. Only the header has a presence bit; each list is
 * written whenever it is non-empty.
 */
package app.comeback;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

/** A batch of SDK events and counters sent to the ad server. */
public final class ClientReport extends GeneratedMessageLite<ClientReport, ClientReport.Builder> implements MessageLiteOrBuilder {
    /**
     * Shared prototype that builders and parsers copy from; the static block freezes it, so it
     * must never be changed in place.
     */
    public static final ClientReport DEFAULT_INSTANCE = new ClientReport();
    public static volatile Parser<ClientReport> PARSER;
    public int bitField0_;
    public AppMetadata header;
    public Internal.ProtobufList<ReferrerInfo> events = emptyProtobufList();
    public Internal.ProtobufList<InstallReferrerDetails> logs = emptyProtobufList();

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Changes the given message directly rather than going through a builder, so pass only an
     * instance nobody else holds. A frozen or shared empty list is first replaced by a mutable
     * copy, since adding to it would throw.
     */
    public static void addEvent(ClientReport message, ReferrerInfo value) {
        if (!message.events.isModifiable()) message.events = mutableCopy(message.events);
        message.events.add(value);
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Written only when bit 1 is set; a null header with the bit set goes out as the empty
        // default message instead of failing.
        if ((bitField0_ & 1) != 0) output.writeMessage(1, (header == null ? AppMetadata.DEFAULT_INSTANCE : header));
        for (int i = 0; i < events.size(); i++) output.writeMessage(2, events.get(i));
        for (int i = 0; i < logs.size(); i++) output.writeMessage(3, logs.get(i));
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed; the cached total assumes the message is not changed after
        // this first call.
        int size = memoizedSerializedSize;
        if (size != -1) return size;
        size = 0;
        if ((bitField0_ & 1) != 0) size += CodedOutputStream.computeMessageSize(1, (header == null ? AppMetadata.DEFAULT_INSTANCE : header));
        for (int i = 0; i < events.size(); i++) size += CodedOutputStream.computeMessageSize(2, events.get(i));
        for (int i = 0; i < logs.size(); i++) size += CodedOutputStream.computeMessageSize(3, logs.get(i));
        size += unknownFields.getSerializedSize();
        return memoizedSerializedSize = size;
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ClientReport();
            case IS_INITIALIZED:
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                events.makeImmutable();
                logs.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                ClientReport other = (ClientReport) arg1;
                header = visitor.visitMessage(header, other.header);
                events = visitor.visitList(events, other.events);
                logs = visitor.visitList(logs, other.logs);
                // Only a merge ORs in the other side's bits, so a header present on either side
                // stays present afterwards; other visitors leave bitField0_ as it is.
                if (visitor == MergeFromVisitor.INSTANCE) bitField0_ |= other.bitField0_;
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite registry = (ExtensionRegistryLite) arg1;
                try {
                    // readTag returns 0 at end of input, which ends the loop. A tag is the field
                    // number shifted left by three plus the wire type, so 10, 18 and 26 are fields
                    // 1, 2 and 3 as length-delimited values, e.g. (2 << 3) | 2 = 18.
                    for (int tag; (tag = input.readTag()) != 0; ) {
                        switch (tag) {
                            case 10: {
                                AppMetadata parsed = input.readMessage(AppMetadata.DEFAULT_INSTANCE.getParserForType(), registry);
                                // Bit 1 is tested before it is set below, so a second occurrence
                                // of field 1 merges into the header already read rather than
                                // replacing it, as the protobuf format requires for singular
                                // messages.
                                header = ((bitField0_ & 1) != 0) ? header.toBuilder().mergeFrom(parsed).buildPartial() : parsed;
                                bitField0_ |= 1;
                                break;
                            }
                            case 18:
                                if (!events.isModifiable()) events = mutableCopy(events);
                                events.add(input.readMessage(ReferrerInfo.DEFAULT.getParserForType(), registry));
                                break;
                            case 26:
                                if (!logs.isModifiable()) logs = mutableCopy(logs);
                                logs.add(input.readMessage(InstallReferrerDetails.DEFAULT.getParserForType(), registry));
                                break;
                            default:
                                // Unrecognised fields are kept in unknownFields and rewritten by
                                // writeTo; a false result, from an end-group tag, stops parsing
                                // and keeps what was read so far.
                                if (!parseUnknownField(tag, input)) return DEFAULT_INSTANCE;
                        }
                    }
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER:
                // Double-checked locking: because PARSER is volatile, other threads see a fully
                // built parser, and the lock ensures only one is ever created.
                if (PARSER == null) {
                    synchronized (ClientReport.class) {
                        if (PARSER == null) PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                    }
                }
                return PARSER;
        }
        throw new UnsupportedOperationException();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ClientReport, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setHeader(AppMetadata value) {
            copyOnWrite();
            if (value == null) throw new NullPointerException();
            instance.bitField0_ |= 1;
            instance.header = value;
            return this;
        }
    }
}
