/*
 * Row is a protobuf-lite message with repeated Checkpoint cells (field 1) and an optional obstacle
 * type (field 3), stored as a raw ObstacleType number. writeTo and getSerializedSize emit the
 * cells, then the obstacle type when bit 1 of bitField is set, then the unknown fields. Parsing in
 * dynamicMethod checks obstacle numbers with ObstacleType.forNumber and keeps unrecognised ones as
 * unknown fields. Merging, freezing, creating instances and builders, and the lazily built parser
 * are dispatched by operation ordinal in the same method.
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

public final class Row extends GeneratedMessageLite<Row, Row.RowBuilder> implements MessageLiteOrBuilder {
    /**
     * Shared frozen empty row that newBuilder and the parser start from.
     */
    public static final Row defaultInstance;
    public static volatile Parser<Row> parser;
    /**
     * Only bit 1 is used, marking obstacleType as present.
     */
    public int bitField;
    public Internal.ProtobufList<Checkpoint> cells;
    public int obstacleType;

    public Row() {
        this.cells = emptyProtobufList();
        // Starts at 1, ObstacleType's CHAINS_1, while its presence bit stays clear, so
        // hasObstacleType() is false until parsing or a merge sets the bit.
        this.obstacleType = 1;
    }

    public static Row.RowBuilder newBuilder() {
        return defaultInstance.toBuilder();
    }

    public boolean hasObstacleType() {
        return (this.bitField & 1) == 1;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        for(int i = 0; i < this.cells.size(); ++i) {
            output.writeMessage(1, this.cells.get(i));
        }

        // An unset obstacle type is not written, so the default 1 never reaches the output.
        if ((this.bitField & 1) == 1) {
            output.writeInt32(3, this.obstacleType);
        }

        // Re-emits unknown fields, including obstacle numbers the parser rejected, so they survive
        // a round trip.
        this.unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // -1 marks a size not yet computed; later calls reuse the cached value, so the fields must
        // not change after the first call.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;

            for(int i = 0; i < this.cells.size(); ++i) {
                size += CodedOutputStream.computeMessageSize(1, this.cells.get(i));
            }

            if ((this.bitField & 1) == 1) {
                size += CodedOutputStream.computeEnumSize(3, this.obstacleType);
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }
    }

    /**
     * Ordinals 0 and 6 return the default instance, 1 merges through a visitor, 2 parses from a
     * stream, 3 freezes the list, 4 and 5 create a fresh row or builder, and 7 returns the shared
     * parser; any other ordinal throws.
     */
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch(method.ordinal()) {
            case 0:
                return defaultInstance;
            case 1:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                Row other = (Row)arg1;
                this.cells = visitor.visitList(this.cells, other.cells);
                this.obstacleType = visitor.visitInt(this.hasObstacleType(), this.obstacleType, other.hasObstacleType(), other.obstacleType);
                // Presence bits are combined only for a merge; other visitors leave bitField as it
                // is.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    this.bitField |= other.bitField;
                }

                return this;
            case 2:
                CodedInputStream input = (CodedInputStream)arg0;
                ExtensionRegistryLite registry = (ExtensionRegistryLite)arg1;
                boolean done = false;

                while(!done) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            // Tag 10 is field 1, length-delimited (1 << 3 | 2); a frozen list is
                            // copied before the first add.
                            if (tag == 10) {
                                if (!this.cells.isModifiable()) {
                                    this.cells = mutableCopy(this.cells);
                                }

                                this.cells.add(input.readMessage(Checkpoint.DEFAULT_INSTANCE.getParserForType(), registry));
                                continue;
                            }

                            // Tag 24 is field 3 as a varint (3 << 3 | 0).
                            if (tag == 24) {
                                tag = input.readRawVarint32();
                                // Numbers outside ObstacleType, such as 0 or 19, are stored as
                                // unknown field 3 and leave obstacleType and its bit unchanged.
                                if (ObstacleType.forNumber(tag) == null) {
                                    super.mergeVarintField(3, tag);
                                } else {
                                    this.bitField |= 1;
                                    this.obstacleType = tag;
                                }
                                continue;
                            }

                            // parseUnknownField returns false on an end-group tag, which ends the
                            // loop just as tag 0 does.
                            if (super.parseUnknownField(tag, input)) {
                                continue;
                            }
                        }

                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
                    }
                }
                break;
            case 3:
                // Only the cells list needs freezing; obstacleType is a plain int.
                this.cells.makeImmutable();
                return null;
            case 4:
                return new Row();
            case 5:
                return new Row.RowBuilder(null);
            case 6:
                break;
            case 7:
                // Double-checked locking on the volatile field means only one parser is created,
                // even when several threads make the first call at once.
                if (parser == null) {
                    synchronized(Row.class) {
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(defaultInstance);
                        }
                    }
                }

                return parser;
            default:
                throw new UnsupportedOperationException();
        }

        return defaultInstance;
    }

    static {
        // Freezing the default instance makes its cells list immutable, so parsing copies it
        // before adding.
        defaultInstance = new Row();
        defaultInstance.makeImmutable();
    }

    public static final class RowBuilder extends GeneratedMessageLite.Builder<Row, Row.RowBuilder> implements MessageLiteOrBuilder {
        public RowBuilder() {
            super(Row.defaultInstance);
        }

        /**
         * The token is ignored; dynamicMethod passes null here when a builder is requested.
         */
        public RowBuilder(BuilderToken token) {
            super(Row.defaultInstance);
        }
    }
}
