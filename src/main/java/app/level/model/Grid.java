/*
 * Grid is a protobuf-lite message with an optional enum mode (field 1, checked against Feature)
 * and repeated Row messages (field 2). Serialization, size computation and parsing all handle the
 * two fields in field-number order, followed by the retained unknown fields. Presence of mode is
 * tracked by bit 1 of bitField, which writeTo, getSerializedSize, hasMode and the merge visitor
 * all read. dynamicMethod dispatches the other lifecycle steps by operation ordinal: merging,
 * parsing, freezing, creating instances and builders, and handing out the lazily built parser. The
 * static initializer freezes the shared default instance.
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

public final class Grid extends GeneratedMessageLite<Grid, Grid.GridBuilder> implements MessageLiteOrBuilder {
    /**
     * Shared frozen empty message; newBuilder, getParser and the lazily built parser all start
     * from it.
     */
    public static final Grid defaultInstance;
    /**
     * getParserForType reaches the ordinal-7 branch of dynamicMethod, so every caller gets the
     * same lazily created parser.
     */
    public static Parser<Grid> getParser() {
        return defaultInstance.getParserForType();
    }

    public static volatile Parser<Grid> parser;
    /**
     * Only bit 1 is used, marking mode as explicitly set or parsed.
     */
    public int bitField;
    public int mode;
    public Internal.ProtobufList<Row> rows;

    public Grid() {
        // mode reads 1 even though bit 1 is still clear, so hasMode() is false for a fresh message
        // while mode already holds 1.
        this.mode = 1;
        this.rows = emptyProtobufList();
    }

    /**
     * The builder starts from the frozen default instance, so every new builder begins with mode
     * unset and no rows.
     */
    public static Grid.GridBuilder newBuilder() {
        return defaultInstance.toBuilder();
    }

    public boolean hasMode() {
        return (this.bitField & 1) == 1;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // mode is written only when present, so the default 1 that was never set is not emitted.
        if ((this.bitField & 1) == 1) {
            output.writeInt32(1, this.mode);
        }

        for(int i = 0; i < this.rows.size(); ++i) {
            output.writeMessage(2, this.rows.get(i));
        }

        // Unknown fields are re-emitted last, including enum numbers the parser rejected, so they
        // survive a round trip.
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
            if ((this.bitField & 1) == 1) {
                size = 0 + CodedOutputStream.computeEnumSize(1, this.mode);
            }

            for(int i = 0; i < this.rows.size(); ++i) {
                size += CodedOutputStream.computeMessageSize(2, this.rows.get(i));
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }
    }

    /**
     * Ordinals 0 and 6 return the default instance, 1 merges through a visitor, 2 parses from a
     * stream, 3 freezes the list, 4 and 5 create a fresh message or builder, and 7 returns the
     * shared parser; any other ordinal throws.
     */
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch(method.ordinal()) {
            case 0:
                return defaultInstance;
            case 1:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                Grid other = (Grid)arg1;
                this.mode = visitor.visitInt(this.hasMode(), this.mode, other.hasMode(), other.mode);
                this.rows = visitor.visitList(this.rows, other.rows);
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
                            // Tag 8 is field 1 with varint wire type (1 << 3 | 0).
                            if (tag == 8) {
                                tag = input.readRawVarint32();
                                // Numbers Feature does not recognise are kept as an unknown varint
                                // under field 1, leaving mode and its bit unchanged.
                                if (Feature.forNumber(tag) == null) {
                                    super.mergeVarintField(1, tag);
                                } else {
                                    this.bitField |= 1;
                                    this.mode = tag;
                                }
                                continue;
                            }

                            // Tag 18 is field 2, length-delimited (2 << 3 | 2).
                            if (tag == 18) {
                                // The list may still be the shared frozen empty list, so it is
                                // copied before the first add.
                                if (!this.rows.isModifiable()) {
                                    this.rows = mutableCopy(this.rows);
                                }

                                this.rows.add(input.readMessage(Row.defaultInstance.getParserForType(), registry));
                                continue;
                            }

                            // parseUnknownField returns false on an end-group tag, which ends the
                            // loop just as tag 0 does at end of input.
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
                this.rows.makeImmutable();
                return null;
            case 4:
                return new Grid();
            case 5:
                return new Grid.GridBuilder(null);
            case 6:
                break;
            case 7:
                // Double-checked locking on the volatile field means only one parser is created,
                // even when several threads make the first call at once.
                if (parser == null) {
                    synchronized(Grid.class) {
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
        // Freezing the default instance makes its rows list immutable, which is why parsing and
        // merging copy lists before adding to them.
        defaultInstance = new Grid();
        defaultInstance.makeImmutable();
    }

    public static final class GridBuilder extends GeneratedMessageLite.Builder<Grid, Grid.GridBuilder> implements MessageLiteOrBuilder {
        public GridBuilder() {
            super(Grid.defaultInstance);
        }

        /**
         * The token is ignored; dynamicMethod passes null here when a builder is requested.
         */
        public GridBuilder(BuilderToken token) {
            super(Grid.defaultInstance);
        }
    }
}
