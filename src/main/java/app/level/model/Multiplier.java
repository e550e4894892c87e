/*
 * Encodes the move plan as a protobuf-lite message with an optional int32 at field 1, tracked by
 * bit 0x1 of bitField0_, and a repeated nested Pair message at field 2. Parsing in dynamicMethod
 * copies the frozen empty list before its first append and reads each row through Pair's own
 * parser. writeTo writes the rows in list order, each one length-prefixed. Pair uses the same
 * presence-bit scheme for its two int32 fields. Each class keeps a frozen DEFAULT_INSTANCE that
 * seeds its builders and its lazily built parser.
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
 * Move plan of a level (ScoringConfig field 11): either a fixed offset to the remaining moves, or entries ordered by score.
 */
public final class Multiplier extends GeneratedMessageLite<Multiplier, Multiplier.Builder> implements MessageLiteOrBuilder {
    public static final Multiplier DEFAULT_INSTANCE = new Multiplier();
    public static volatile Parser<Multiplier> PARSER;
    /**
     * Only bit 0x1 is used. The repeated rows have no presence bit, and the list size shows
     * whether any exist.
     */
    public int bitField0_;
    public int expectedOffset;
    /**
     * Starts as the shared empty immutable list. Parsing replaces it with a mutable copy before
     * adding rows.
     */
    public Internal.ProtobufList<Pair> entries = emptyProtobufList();

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Parser<Multiplier> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Reads bit 0x1, so an offset of 0 that was set still counts as present.
     */
    public boolean hasExpectedOffset() {
        return (bitField0_ & 0x1) != 0;
    }

    /** A fixed offset is set: expected moves are the remaining moves plus it. */
    public boolean hasFixedExpectation() {
        return hasExpectedOffset();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if ((bitField0_ & 0x1) != 0) {
            output.writeInt32(1, expectedOffset);
        }
        // Rows are written one by one under field 2 in list order, so parsed order is the order
        // written back.
        for (int i = 0; i < entries.size(); i++) {
            output.writeMessage(2, entries.get(i));
        }
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;
        size = 0;
        if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputStream.computeInt32Size(1, expectedOffset);
        }
        for (int i = 0; i < entries.size(); i++) {
            // Each row costs a tag byte, a length varint and the row's own size. For example, a
            // Pair with order 3 and moves 2 is 4 bytes, so it adds 6.
            size += CodedOutputStream.computeMessageSize(2, entries.get(i));
        }
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case IS_INITIALIZED:
                // Non-null means initialized. No field is required in the plan or its rows.
                return DEFAULT_INSTANCE;
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                Multiplier other = (Multiplier) arg1;
                expectedOffset = visitor.visitInt((bitField0_ & 0x1) != 0, expectedOffset, (other.bitField0_ & 0x1) != 0, other.expectedOffset);
                // For a merge, visitList keeps these rows and appends the other message's rows
                // after them. The offset follows the same rule as other int fields: the other's
                // value wins when it is set.
                entries = visitor.visitList(entries, other.entries);
                if (visitor == MergeFromVisitor.INSTANCE) {
                    bitField0_ |= other.bitField0_;
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite registry = (ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                bitField0_ |= 0x1;
                                expectedOffset = input.readInt32();
                                break;
                            // Tag 18 is field 2 with wire type 2 (2 times 8 plus 2), a
                            // length-delimited nested message.
                            case 18:
                                // The list may be the frozen default or one frozen by
                                // MAKE_IMMUTABLE, so it becomes a mutable copy before the first
                                // add.
                                if (!entries.isModifiable()) {
                                    entries = mutableCopy(entries);
                                }
                                // Each occurrence of field 2 adds one row. readMessage reads the
                                // length prefix and parses exactly that many bytes with Pair's
                                // parser and the same registry.
                                entries.add(input.readMessage(Pair.parser(), registry));
                                break;
                            default:
                                if (!parseUnknownField(tag, input)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // dynamicMethod declares no checked exceptions, so parse errors leave wrapped
                    // in a RuntimeException with an InvalidProtocolBufferException as the cause.
                    throw new RuntimeException(e);
                } catch (IOException e) {
                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
                }
                break;
            }
            case MAKE_IMMUTABLE:
                // The row list is frozen along with the message, so a built plan's list cannot be
                // appended to.
                entries.makeImmutable();
                return null;
            case NEW_MUTABLE_INSTANCE:
                return new Multiplier();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Built once. The volatile field and the second check under the lock stop two
                // threads from each creating a parser.
                if (PARSER == null) {
                    synchronized (Multiplier.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<Multiplier>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Multiplier, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    /**
     * One row of the move plan: an estimated score (order) and the moves expected at it.
     */
    public static final class Pair extends GeneratedMessageLite<Pair, Pair.Builder> implements MessageLiteOrBuilder {
        public static final Pair DEFAULT_INSTANCE = new Pair();
        public static volatile Parser<Pair> PARSER;
        /**
         * Bit 0x1 marks order and 0x2 marks moves.
         */
        public int bitField0_;
        public int order;
        public int moves;

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Parser<Pair> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public boolean hasOrder() {
            return (bitField0_ & 0x1) != 0;
        }

        public boolean hasMoves() {
            return (bitField0_ & 0x2) != 0;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // A row with only moves set writes just tag 16 and its varint.
            if ((bitField0_ & 0x1) != 0) {
                output.writeInt32(1, order);
            }
            if ((bitField0_ & 0x2) != 0) {
                output.writeInt32(2, moves);
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // Cached the same way as the outer size, and the outer message reads this value for
            // each row's length prefix.
            int size = memoizedSerializedSize;
            if (size != -1) return size;
            size = 0;
            if ((bitField0_ & 0x1) != 0) {
                size += CodedOutputStream.computeInt32Size(1, order);
            }
            if ((bitField0_ & 0x2) != 0) {
                size += CodedOutputStream.computeInt32Size(2, moves);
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
                    Pair other = (Pair) arg1;
                    order = visitor.visitInt((bitField0_ & 0x1) != 0, order, (other.bitField0_ & 0x1) != 0, other.order);
                    moves = visitor.visitInt((bitField0_ & 0x2) != 0, moves, (other.bitField0_ & 0x2) != 0, other.moves);
                    // A merge adds the other row's bits. A row with only order merged with one
                    // with only moves ends up with both set.
                    if (visitor == MergeFromVisitor.INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite registry = (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            // Tag 8 is order and 16 is moves. readTag returns 0 at the end of the
                            // row's length-limited bytes.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 8:
                                    bitField0_ |= 0x1;
                                    order = input.readInt32();
                                    break;
                                case 16:
                                    bitField0_ |= 0x2;
                                    moves = input.readInt32();
                                    break;
                                default:
                                    // Unknown fields in a row are kept. A false return, caused by
                                    // an end-group tag, ends the row.
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
                    }
                    break;
                }
                case MAKE_IMMUTABLE:
                    // A row holds no list, so there is nothing else to freeze.
                    return null;
                case NEW_MUTABLE_INSTANCE:
                    return new Pair();
                case NEW_BUILDER:
                    return new Builder();
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (Pair.class) {
                            if (PARSER == null) {
                                // Same double-checked lazy creation as the outer parser, guarded
                                // by Pair's own class lock.
                                PARSER = new DefaultInstanceBasedParser<Pair>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<Pair, Builder> implements MessageLiteOrBuilder {
            public Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * Writes the order field under bit 0x1. copyOnWrite runs first so that a row already
             * built is not changed.
             */
            public Builder setScore(int value) {
                copyOnWrite();
                instance.order = value;
                instance.bitField0_ |= 0x1;
                return this;
            }
        }
    }
}
