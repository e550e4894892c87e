/*
 * A hand-written protobuf-lite message for one action: a string key, an int64 timestamp and
 * repeated string tags. bitField records presence, with bit 1 for key and bit 2 for timestamp.
 * writeTo, getSerializedSize and the merge visitor all consult it, so a scalar field is encoded
 * only when its bit is set. The static setters change a record in place, and the runtime reaches
 * parsing, merging and parser creation through dynamicMethod.
 */
package app.game.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import java.io.IOException;

/**
 * One logged action (actions.dat): its key (field 1), time in ms (field 2) and tags (field 3).
 */
public final class ActionRecord extends GeneratedMessageLite<ActionRecord, ActionRecord.Builder> implements MessageLiteOrBuilder {
    public static final ActionRecord DEFAULT_INSTANCE = new ActionRecord();
    public static volatile Parser<ActionRecord> PARSER;
    /**
     * Presence bits: 1 means key was set and 2 means timestamp was set. Tags need no bit, because
     * an empty list writes nothing.
     */
    public int bitField;
    public String key = "";
    public long timestamp;
    public Internal.ProtobufList<String> tags = emptyProtobufList();

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static Builder newBuilder() {
        // toBuilder on the frozen default instance gives a builder that starts with every field
        // unset.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static void setKey(ActionRecord record, String value) {
        // Setting the bit is what makes writeTo emit the key, even when the value is an empty
        // string.
        record.bitField |= 1;
        record.key = value;
    }

    public static void addTag(ActionRecord record, String value) {
        // The list may be the shared frozen empty list or a parsed one, and adding to a frozen
        // list throws UnsupportedOperationException.
        if (!record.tags.isModifiable()) {
            record.tags = mutableCopy(record.tags);
        }
        record.tags.add(value);
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if ((bitField & 1) != 0) {
            // Example: key "tap" writes tag byte 10, length byte 3 and then its three bytes, five
            // bytes in all.
            output.writeString(1, key);
        }
        if ((bitField & 2) != 0) {
            // Example: timestamp 1 costs two bytes, tag 16 plus varint 1. A negative timestamp
            // costs eleven bytes, because its varint takes ten.
            output.writeInt64(2, timestamp);
        }
        for (int i = 0; i < tags.size(); i++) {
            // Each tag is written as its own field-3 entry, in list order.
            output.writeString(3, tags.get(i));
        }
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // Cached after the first call, so a record must not be edited through the static setters
        // once its size has been read.
        if (size != -1) return size;
        size = 0;
        if ((bitField & 1) != 0) {
            size += CodedOutputStream.computeStringSize(1, key);
        }
        if ((bitField & 2) != 0) {
            size += CodedOutputStream.computeInt64Size(2, timestamp);
        }
        for (int i = 0; i < tags.size(); i++) {
            size += CodedOutputStream.computeStringSize(3, tags.get(i));
        }
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                ActionRecord other = (ActionRecord) arg1;
                // Each visit passes both presence flags, so the visitor can tell a set empty key
                // from an unset one.
                key = visitor.visitString((bitField & 1) != 0, key, (other.bitField & 1) != 0, other.key);
                timestamp = visitor.visitLong((bitField & 2) != 0, timestamp, (other.bitField & 2) != 0, other.timestamp);
                tags = visitor.visitList(tags, other.tags);
                // Only a merge combines the presence bits with OR; any other visitor leaves
                // bitField unchanged.
                if (visitor == MergeFromVisitor.INSTANCE) {
                    bitField |= other.bitField;
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                // Tag 10 is field 1 with wire type 2. The bit is set even when the
                                // string read is empty.
                                bitField |= 1;
                                key = input.readString();
                                break;
                            // Tag 16 is field 2 with wire type 0, a varint.
                            case 16:
                                bitField |= 2;
                                timestamp = input.readInt64();
                                break;
                            // Tag 26 is field 3 with wire type 2, and each occurrence appends one
                            // tag.
                            case 26:
                                if (!tags.isModifiable()) {
                                    tags = mutableCopy(tags);
                                }
                                tags.add(input.readString());
                                break;
                            default:
                                // Unknown tags are kept in unknownFields. A false result means an
                                // end-group tag, which ends the loop.
                                if (!parseUnknownField(tag, input)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Wrapped because dynamicMethod declares no checked exceptions. An IOException
                    // is first turned into an InvalidProtocolBufferException.
                    throw new RuntimeException(e);
                } catch (IOException e) {
                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
                }
                break;
            }
            case MAKE_IMMUTABLE:
                // Only the tag list has a mutable form to freeze.
                tags.makeImmutable();
                return null;
            case NEW_MUTABLE_INSTANCE:
                return new ActionRecord();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                // Falls through to the final return of DEFAULT_INSTANCE.
                break;
            case GET_PARSER:
                // Double-checked locking on the volatile field makes sure the parser is created
                // only once across threads.
                if (PARSER == null) {
                    synchronized (ActionRecord.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<ActionRecord>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ActionRecord, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
