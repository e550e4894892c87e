/*
 * Holds one finished game's result as a protobuf lite message of four optional fields, each with a
 * presence bit in bitField0. A Builder fills a copy of the shared immutable default, writeTo and
 * getSerializedSize emit only the fields whose bit is set, and dynamicMethod serves the runtime's
 * requests to parse, merge, copy and build. Reading and writing agree on field numbers 1 to 4, so
 * both sides must change together.
 */
package app.level.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import java.io.IOException;

/**
 * A finished game not yet counted into the synced state: won, the level's scale factor, coins spent and the time in seconds.
 */
public final class PendingLifeEvent extends GeneratedMessageLite<PendingLifeEvent, PendingLifeEvent.Builder> implements MessageLiteOrBuilder {
    /**
     * The shared empty message, frozen in the static block; newBuilder and the parser start from
     * it, so it must not change after that.
     */
    public static final PendingLifeEvent defaultInstance = new PendingLifeEvent();
    /**
     * Created on the first GET_PARSER request; volatile so the double-checked locking below
     * publishes a fully built parser.
     */
    public static volatile Parser<PendingLifeEvent> PARSER;
    /**
     * Presence bits: 0x1 won, 0x2 scaleFactor, 0x4 value, 0x8 time. A field whose bit is clear is
     * neither written nor counted in the size, even if it holds a non-zero value.
     */
    public int bitField0;
    public boolean won;
    public float scaleFactor;
    public float value;
    public int time;

    static {
        defaultInstance.makeImmutable();
    }

    public static Builder newBuilder() {
        return defaultInstance.toBuilder();
    }

    public static Parser<PendingLifeEvent> parser() {
        return defaultInstance.getParserForType();
    }

    public boolean hasWon() {
        return (bitField0 & 0x1) != 0;
    }

    public boolean hasScaleFactor() {
        return (bitField0 & 0x2) != 0;
    }

    public boolean hasValue() {
        return (bitField0 & 0x4) != 0;
    }

    public boolean hasTime() {
        return (bitField0 & 0x8) != 0;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if ((bitField0 & 0x1) != 0) {
            output.writeBool(1, won);
        }
        if ((bitField0 & 0x2) != 0) {
            output.writeFloat(2, scaleFactor);
        }
        if ((bitField0 & 0x4) != 0) {
            output.writeFloat(3, value);
        }
        if ((bitField0 & 0x8) != 0) {
            output.writeInt32(4, time);
        }
        // Fields the parser did not know are written back after the known ones, so a round trip
        // keeps them.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // The size is cached after the first call, and -1 means not yet computed; the cache stays
        // right only while the message no longer changes, as after build.
        int size = memoizedSerializedSize;
        if (size != -1) return size;
        size = 0;
        if ((bitField0 & 0x1) != 0) {
            // Example: with only won and time=300 set, this adds 2 bytes (tag and one byte) and
            // the int32 line adds 3 (tag and two varint bytes); a negative time takes 11.
            size += CodedOutputStream.computeBoolSize(1, won);
        }
        if ((bitField0 & 0x2) != 0) {
            // Floats are fixed width: 1 tag byte plus 4 bytes, 5 in all.
            size += CodedOutputStream.computeFloatSize(2, scaleFactor);
        }
        if ((bitField0 & 0x4) != 0) {
            size += CodedOutputStream.computeFloatSize(3, value);
        }
        if ((bitField0 & 0x8) != 0) {
            size += CodedOutputStream.computeInt32Size(4, time);
        }
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case IS_INITIALIZED:
                return defaultInstance;
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                PendingLifeEvent other = (PendingLifeEvent) arg1;
                // For a merge, a field set in other replaces this one and fields other lacks keep
                // their value. Only the merge visitor joins the presence bits; other visitors
                // leave bitField0 as it is.
                won = visitor.visitBoolean((bitField0 & 0x1) != 0, won, (other.bitField0 & 0x1) != 0, other.won);
                scaleFactor = visitor.visitFloat((bitField0 & 0x2) != 0, scaleFactor, (other.bitField0 & 0x2) != 0, other.scaleFactor);
                value = visitor.visitFloat((bitField0 & 0x4) != 0, value, (other.bitField0 & 0x4) != 0, other.value);
                time = visitor.visitInt((bitField0 & 0x8) != 0, time, (other.bitField0 & 0x8) != 0, other.time);
                if (visitor == MergeFromVisitor.INSTANCE) {
                    bitField0 |= other.bitField0;
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite registry = (ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        // A tag is the field number shifted left by 3 plus the wire type: 8 is
                        // field 1 varint, 21 and 29 are fields 2 and 3 as fixed 32-bit, 32 is
                        // field 4 varint; 0 marks the end of input.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                bitField0 |= 0x1;
                                won = input.readBool();
                                break;
                            case 21:
                                bitField0 |= 0x2;
                                scaleFactor = input.readFloat();
                                break;
                            case 29:
                                bitField0 |= 0x4;
                                value = input.readFloat();
                                break;
                            case 32:
                                bitField0 |= 0x8;
                                time = input.readInt32();
                                break;
                            default:
                                // Unknown tags are kept in unknownFields; a false result, as for
                                // an end-group tag, stops reading.
                                if (!parseUnknownField(tag, input)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Parse errors leave as unchecked exceptions; an I/O error is first wrapped as
                    // an InvalidProtocolBufferException.
                    throw new RuntimeException(e);
                } catch (IOException e) {
                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
                }
                break;
            }
            case MAKE_IMMUTABLE:
                return null;
            case NEW_MUTABLE_INSTANCE:
                return new PendingLifeEvent();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // The second test inside the lock keeps two threads from each creating a parser.
                if (PARSER == null) {
                    synchronized (PendingLifeEvent.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<PendingLifeEvent>(defaultInstance);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return defaultInstance;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<PendingLifeEvent, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(PendingLifeEvent.defaultInstance);
        }
    }
}
