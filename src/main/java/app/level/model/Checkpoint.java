/*
 * Holds two optional 32-bit integers as a protobuf lite message and encodes them as fields 1 and
 * 2. Bit 0x1 of bitField0 marks index as present and bit 0x2 marks total. writeTo,
 * getSerializedSize, the merge visitor and the stream parser all read or set these bits, so a
 * field whose bit is clear is neither written nor counted. Instances start from the frozen
 * DEFAULT_INSTANCE through toBuilder, and the library reaches parsing, merging and instance
 * creation through dynamicMethod.
 */
package app.level.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import java.io.IOException;

public final class Checkpoint extends GeneratedMessageLite<
        Checkpoint, Checkpoint.Builder> implements MessageLiteOrBuilder {

    /** Presence bits of the optional fields. */
    public int bitField0;

    /**
     * Field 1, meaningful only while bit 0x1 is set; a fresh instance holds 0 here and does not
     * write it.
     */
    public int index;

    /**
     * Field 2, guarded by bit 0x2 in the same way.
     */
    public int total;

    /**
     * Shared frozen prototype: GET_DEFAULT_INSTANCE returns it, and every Builder starts from it.
     */
    public static final Checkpoint DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new Checkpoint();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static Checkpoint.Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Output depends on presence, not on the value, so an index set explicitly to 0 is still
        // written while an unset one is not.
        if (((bitField0 & 0x00000001) == 0x00000001)) {
            output.writeInt32(1, index);
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
            output.writeInt32(2, total);
        }
        // Fields read earlier under unrecognised tags are written back after the known ones, so
        // they survive a parse-and-write round trip.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // -1 means the size is not yet computed; the first call stores the sum so later calls
        // return it at once, which assumes the fields no longer change afterwards.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (((bitField0 & 0x00000001) == 0x00000001)) {
            // Tag byte plus varint: index 5 costs 1+1=2 bytes, 300 costs 1+2=3, and a negative
            // value is sign-extended to 10 bytes, giving 11.
            size += CodedOutputStream
                    .computeInt32Size(1, index);
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                    .computeInt32Size(2, total);
        }
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Checkpoint,
            Builder> implements MessageLiteOrBuilder {
        // Construct using app.level.model.Checkpoint.newBuilder()
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @SuppressWarnings({"unchecked", "fallthrough"})
    @Override
    public final Object dynamicMethod(MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new app.level.model.Checkpoint();

            case MAKE_IMMUTABLE:
                return null;

            case NEW_BUILDER:
                return new app.level.model.Checkpoint.Builder();

            case GET_PARSER:
                // Double-checked locking on the class, together with the volatile field, creates a
                // single parser even when threads race on first use.
                if (PARSER == null) {    synchronized (
                        app.level.model.Checkpoint.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(
                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;

            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }

            case VISIT: {
                Visitor visitor = (Visitor)arg0;
                app.level.model.Checkpoint other =
                        (app.level.model.Checkpoint) arg1;
                // The visitor picks the result from both presence flags; during a merge, other's
                // index replaces this one only when other has bit 0x1 set.
                index = visitor.visitInt(
                        ((bitField0 & 0x00000001) == 0x00000001), index,
                        ((other.bitField0 &
                                0x00000001) == 0x00000001), other.index);
                total = visitor.visitInt(
                        ((bitField0 & 0x00000002) == 0x00000002), total,
                        ((other.bitField0 &
                                0x00000002) == 0x00000002), other.total);

                // Presence bits are combined only for merges, so a field present in either message
                // stays marked present afterwards.
                if (visitor == MergeFromVisitor.INSTANCE) {
                                        bitField0 |= other.bitField0;
                }

                return this;
            }

            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream)arg0;
                ExtensionRegistryLite extensionRegistry =
                        (ExtensionRegistryLite)arg1;
                boolean done;
                for (done = false; !done; ) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            // A tag is field number shifted left by 3 plus wire type: 8 is field 1
                            // as a varint (1<<3|0) and 16 is field 2 (2<<3|0).
                            if (tag == 8) {
                                bitField0 |= 0x00000001;
                                index = input.readInt32();
                            } else if (tag == 16) {
                                bitField0 |= 0x00000002;
                                total = input.readInt32();
                            } else {
                                                                // Unrecognised tags are kept for writeTo; a false
                                                                // result, given for an end-group tag, stops the
                                                                // loop.
                                                                if (!parseUnknownField(tag, input)) {
                                    done = true;
                                }
                            }
                        } else {
                            // readTag returns 0 at the end of the input, which ends parsing.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Decoding errors leave this method as unchecked exceptions; plain I/O
                        // errors are first turned into InvalidProtocolBufferException carrying the
                        // same message.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()));
                    }
                }
            }

            // MERGE_FROM_STREAM has no return of its own and falls into this case, so a finished
            // parse also returns DEFAULT_INSTANCE.
            case GET_DEFAULT_INSTANCE:return DEFAULT_INSTANCE;

            default:
                throw new UnsupportedOperationException();
        }
    }

    public static volatile Parser<Checkpoint> PARSER;
}
