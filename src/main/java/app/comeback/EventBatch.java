/*
 * Models a protobuf-lite message with three optional booleans, dismissed, trusted and force
 * (fields 1 to 3), and two repeated TrackingParam lists, secondaryItems (field 4) and primaryItems
 * (field 5). The booleans carry presence bits 1, 2 and 4, so hasDismissed and hasTrusted can tell
 * an explicit false from an absent value; the lists have no bits. Parsing, merging, sizing and
 * writing all walk the fields in the same numeric order, and the Builder adds nothing beyond its
 * base class.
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

/** Remote settings update sent back by the ad server. */
public final class EventBatch extends GeneratedMessageLite<EventBatch, EventBatch.Builder> implements MessageLiteOrBuilder {
    public static final EventBatch DEFAULT_INSTANCE = new EventBatch();
    /**
     * A second name for the same shared default object, not a separate instance.
     */
    public static final EventBatch defaultInstance = DEFAULT_INSTANCE;
    public static volatile Parser<EventBatch> PARSER;
    public int bitField0_;
    public boolean dismissed = false;
    public boolean trusted = false;
    public boolean force = false;
    public Internal.ProtobufList<TrackingParam> secondaryItems = emptyProtobufList();
    public Internal.ProtobufList<TrackingParam> primaryItems = emptyProtobufList();

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * True once field 1 was read or merged in, so an explicit false on the wire still reports true
     * here.
     */
    public boolean hasDismissed() {
        return (bitField0_ & 1) != 0;
    }

    public boolean hasTrusted() {
        return (bitField0_ & 2) != 0;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // A boolean whose bit is set is written even when false, costing two bytes: one tag byte
        // and one value byte.
        if ((bitField0_ & 1) != 0) output.writeBool(1, dismissed);
        if ((bitField0_ & 2) != 0) output.writeBool(2, trusted);
        if ((bitField0_ & 4) != 0) output.writeBool(3, force);
        // Each element becomes its own field-4 entry; the secondary list is written before the
        // primary one because its field number is lower.
        for (int i = 0; i < secondaryItems.size(); i++) output.writeMessage(4, secondaryItems.get(i));
        for (int i = 0; i < primaryItems.size(); i++) output.writeMessage(5, primaryItems.get(i));
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // A cached size other than -1 is returned as is, so the message must not change after it
        // is first sized. Example: only trusted set, plus one 3-byte TrackingParam in
        // primaryItems, gives 2 + (1 + 1 + 3) = 7.
        if (size != -1) return size;
        size = 0;
        if ((bitField0_ & 1) != 0) size += CodedOutputStream.computeBoolSize(1, dismissed);
        if ((bitField0_ & 2) != 0) size += CodedOutputStream.computeBoolSize(2, trusted);
        if ((bitField0_ & 4) != 0) size += CodedOutputStream.computeBoolSize(3, force);
        for (int i = 0; i < secondaryItems.size(); i++) size += CodedOutputStream.computeMessageSize(4, secondaryItems.get(i));
        for (int i = 0; i < primaryItems.size(); i++) size += CodedOutputStream.computeMessageSize(5, primaryItems.get(i));
        size += unknownFields.getSerializedSize();
        return memoizedSerializedSize = size;
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new EventBatch();
            case IS_INITIALIZED:
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Both lists are frozen; the parser later swaps a frozen list for a mutable copy
                // before appending.
                secondaryItems.makeImmutable();
                primaryItems.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                EventBatch other = (EventBatch) arg1;
                dismissed = visitor.visitBoolean((bitField0_ & 1) != 0, dismissed, (other.bitField0_ & 1) != 0, other.dismissed);
                trusted = visitor.visitBoolean((bitField0_ & 2) != 0, trusted, (other.bitField0_ & 2) != 0, other.trusted);
                force = visitor.visitBoolean((bitField0_ & 4) != 0, force, (other.bitField0_ & 4) != 0, other.force);
                secondaryItems = visitor.visitList(secondaryItems, other.secondaryItems);
                primaryItems = visitor.visitList(primaryItems, other.primaryItems);
                // Only a merge ORs the other side's bits in, so a boolean set on either side
                // counts as present afterwards.
                if (visitor == MergeFromVisitor.INSTANCE) bitField0_ |= other.bitField0_;
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite registry = (ExtensionRegistryLite) arg1;
                try {
                    // Tags 8, 16 and 24 are fields 1 to 3 as varints (field << 3 | 0); 34 and 42
                    // are fields 4 and 5 as length-delimited messages, e.g. (5 << 3) | 2 = 42.
                    for (int tag; (tag = input.readTag()) != 0; ) {
                        switch (tag) {
                            case 8:
                                bitField0_ |= 1;
                                dismissed = input.readBool();
                                break;
                            case 16:
                                bitField0_ |= 2;
                                trusted = input.readBool();
                                break;
                            case 24:
                                bitField0_ |= 4;
                                force = input.readBool();
                                break;
                            case 34:
                                if (!secondaryItems.isModifiable()) secondaryItems = mutableCopy(secondaryItems);
                                // Both lists parse with the same TrackingParam parser; only the
                                // field number decides which list an entry joins, and entries keep
                                // their wire order.
                                secondaryItems.add(input.readMessage(TrackingParam.DEFAULT_INSTANCE.getParserForType(), registry));
                                break;
                            case 42:
                                if (!primaryItems.isModifiable()) primaryItems = mutableCopy(primaryItems);
                                primaryItems.add(input.readMessage(TrackingParam.DEFAULT_INSTANCE.getParserForType(), registry));
                                break;
                            default:
                                // Unknown fields are kept for writeTo; a false return ends parsing
                                // with the fields read so far.
                                if (!parseUnknownField(tag, input)) return DEFAULT_INSTANCE;
                        }
                    }
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER:
                // Double-checked locking on the volatile PARSER creates at most one parser and
                // publishes it fully built.
                if (PARSER == null) {
                    synchronized (EventBatch.class) {
                        if (PARSER == null) PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                    }
                }
                return PARSER;
        }
        throw new UnsupportedOperationException();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<EventBatch, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
