/*
 * Holds an int32, three int64 values and a repeated int32 list as a protobuf lite message on
 * fields 8, 9, 6, 11 and 10. bitField0 tracks presence of the four scalars (0x1 index, 0x2 total,
 * 0x4 startTime, 0x8 endTime); the list has no bit and counts as present whenever it is non-empty.
 * writeTo emits fields in ascending field-number order, and getSerializedSize follows the same
 * steps to count and cache the byte total. The Builder edits its own copy through copyOnWrite, and
 * MAKE_IMMUTABLE freezes the list along with the message.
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

public final class Leaderboard extends GeneratedMessageLite<
        Leaderboard, Leaderboard.Builder> implements MessageLiteOrBuilder {

    /**
     * Frozen prototype with an empty list; every Builder and NEW_BUILDER result starts from it.
     */
    public static final Leaderboard DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new Leaderboard();
        DEFAULT_INSTANCE.makeImmutable();
    }

    /** Presence bits of the optional fields. */
    public int bitField0;

    /**
     * Field 8 with presence bit 0x1; a fresh instance holds 0 here and does not write it.
     */
    public int index;

    /**
     * Field 9, bit 0x2; 64-bit, so values beyond the int range are kept exactly.
     */
    public long total;

    /**
     * Starts as the shared empty list, which cannot be changed; every writer must swap in a
     * mutableCopy first, as setValue and the parser do.
     */
    public Internal.IntList values = emptyIntList();

    /**
     * Fields 6 and 11, guarded by bits 0x4 and 0x8, although they are declared after index and
     * total.
     */
    public long startTime, endTime;

    public static Leaderboard.Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Field 6 is written first although its bit is 0x4; output order follows field numbers,
        // not bit order.
        if (((bitField0 & 0x00000004) == 0x00000004)) {
            output.writeInt64(6, startTime);
        }
        if (((bitField0 & 0x00000001) == 0x00000001)) {
            output.writeInt32(8, index);
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
            output.writeInt64(9, total);
        }
        // Each element is written unpacked under its own tag, so three values produce three tag-80
        // entries; an empty list writes nothing.
        for (int i = 0; i < values.size(); i++) {
            output.writeInt32(10, values.getInt(i));
        }
        if (((bitField0 & 0x00000008) == 0x00000008)) {
            output.writeInt64(11, endTime);
        }
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        // Each addition below must match one write in writeTo, or the cached size will disagree
        // with the bytes actually produced.
        size = 0;
        if (((bitField0 & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream
                    .computeInt64Size(6, startTime);
        }
        if (((bitField0 & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                    .computeInt32Size(8, index);
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                    .computeInt64Size(9, total);
        }
        {
            // Sums the varint size of each value without its tag, then adds one tag byte per
            // element. For values [1, 300] that is 1+2 data bytes and 2 tag bytes, 5 in total.
            int dataSize = 0;
            for (int i = 0; i < values.size(); i++) {
                dataSize += CodedOutputStream
                        .computeInt32SizeNoTag(values.getInt(i));
            }
            size += dataSize;
            // The factor 1 holds because tag 80 fits in one byte.
            size += 1 * values.size();
        }
        if (((bitField0 & 0x00000008) == 0x00000008)) {
            size += CodedOutputStream
                    .computeInt64Size(11, endTime);
        }
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Leaderboard,
            Builder> implements MessageLiteOrBuilder {
        // Construct using app.level.model.Leaderboard.newBuilder()
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * copyOnWrite gives the builder its own instance before the bit and value change, so a
         * message already built from this builder is not altered.
         */
        public Builder setIndex(int index) {
            copyOnWrite();
            Leaderboard leaderboard = instance;
            leaderboard.bitField0 |= 0x00000001;
            leaderboard.index = index;
            return this;
        }

        /**
         * The getters read the builder's current instance, so they reflect every setter called so
         * far.
         */
        public long getStartTime() {
            return instance.startTime;
        }

        public int getIndex() {
            return instance.index;
        }

        public long getTotal() {
            return instance.total;
        }

        /**
         * Clears both the presence bit and the value, so endTime is no longer written and merges
         * treat it as absent.
         */
        public Builder clearEndTime() {
            copyOnWrite();
            Leaderboard leaderboard = instance;
            leaderboard.bitField0 = (leaderboard.bitField0 & ~0x00000008);
            leaderboard.endTime = 0L;
            return this;
        }

        /**
         * Replaces the element at position and cannot append; position must lie within the list's
         * current size.
         */
        public Builder setValue(int position, int value) {
            copyOnWrite();
            Leaderboard leaderboard = instance;
            // An unmodifiable list, such as the shared empty one or one frozen by MAKE_IMMUTABLE,
            // is copied before the write.
            if (!leaderboard.values.isModifiable()) {
                leaderboard.values =
                        GeneratedMessageLite.mutableCopy(leaderboard.values);
            }
            leaderboard.values.setInt(position, value);
            return this;
        }
    }

    public boolean hasTotal() {
        return ((bitField0 & 0x00000002) == 0x00000002);
    }

    @SuppressWarnings({"unchecked", "fallthrough"})
    @Override
    public final Object dynamicMethod(MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new app.level.model.Leaderboard();

            case MAKE_IMMUTABLE: {
                // The list needs its own freezing step; the scalar fields have nothing to freeze.
                values.makeImmutable();
                return null;
            }

            case NEW_BUILDER:
                return new app.level.model.Leaderboard.Builder();

            case GET_PARSER:
                if (PARSER == null) {    synchronized (
                        app.level.model.Leaderboard.class) {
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
                app.level.model.Leaderboard other =
                        (app.level.model.Leaderboard) arg1;
                index = visitor.visitInt(
                        ((bitField0 & 0x00000001) == 0x00000001), index,
                        ((other.bitField0 &
                                0x00000001) == 0x00000001), other.index);
                // Same rule as for index, with hasTotal used in place of an inline mask test.
                total = visitor.visitLong(
                        hasTotal(), total,
                        other.hasTotal(), other.total);
                // Lists carry no presence bit; in a merge the library's visitor appends other's
                // values after this list's values.
                values = visitor.visitIntList(values, other.values);
                startTime = visitor.visitLong(
                        ((bitField0 & 0x00000004) == 0x00000004), startTime,
                        ((other.bitField0 &
                                0x00000004) == 0x00000004), other.startTime);
                endTime = visitor.visitLong(
                        ((bitField0 & 0x00000008) == 0x00000008), endTime,
                        ((other.bitField0 &
                                0x00000008) == 0x00000008), other.endTime);

                // Only a merge combines the presence bits, so any scalar set in either message
                // stays marked present.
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
                            // Tag is field number times 8 plus wire type: 48 is field 6, 64 field
                            // 8, 72 field 9, 80 field 10 as one varint, 82 field 10 as a packed
                            // run, 88 field 11.
                            if (tag == 48) {
                                bitField0 |= 0x00000004;
                                startTime = input.readInt64();
                            } else if (tag == 64) {
                                bitField0 |= 0x00000001;
                                index = input.readInt32();
                            } else if (tag == 72) {
                                bitField0 |= 0x00000002;
                                total = input.readInt64();
                            } else if (tag == 80) {
                                // Each unpacked element appends one value, copying the list first
                                // if it is still unmodifiable.
                                if (!values.isModifiable()) {
                                    values = mutableCopy(values);
                                }
                                values.addInt(
                                        input.readInt32());
                            } else if (tag == 82) {
                                // Packed encoding: length-delimited run of values.
                                final int length =
                                        input.readInt32();
                                // The length prefix bounds the packed run; pushLimit stops reads
                                // at its end and returns the previous limit, which popLimit
                                // restores afterwards.
                                final int limit =
                                        input.pushLimit(length);
                                // A zero-length run leaves an unmodifiable list untouched rather
                                // than copying it for nothing.
                                if (!values.isModifiable()
                                        && input.getBytesUntilLimit() > 0) {
                                    values = mutableCopy(values);
                                }
                                // Reads varints until the limit; a run of length 3 with bytes 01
                                // AC 02 adds 1 and then 300.
                                while (input.getBytesUntilLimit() > 0) {
                                    values.addInt(input.readInt32());
                                }
                                input.popLimit(limit);
                            } else if (tag == 88) {
                                bitField0 |= 0x00000008;
                                endTime = input.readInt64();
                            } else {
                                                                // Unrecognised tags are kept for re-writing; a false
                                                                // result, given for an end-group tag, ends the loop.
                                                                if (!parseUnknownField(tag, input)) {
                                    done = true;
                                }
                            }
                        } else {
                            // A tag of 0 marks the end of the input.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Errors leave as unchecked exceptions; I/O errors are first turned into
                        // InvalidProtocolBufferException with the same message.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()));
                    }
                }
            }

            // MERGE_FROM_STREAM falls into this case, so a finished parse returns
            // DEFAULT_INSTANCE.
            case GET_DEFAULT_INSTANCE:return DEFAULT_INSTANCE;

            default:
                throw new UnsupportedOperationException();
        }
    }

    public static volatile Parser<Leaderboard> PARSER;
}
