/*
 * Holds two optional 32-bit integers, amount and bonus, as fields 1 and 2 of a protobuf lite
 * message. Bits 0x1 and 0x2 of bitField0 record whether each was set, and serialising, size
 * counting, merging and parsing all go through those bits. New instances come from the frozen
 * DEFAULT_INSTANCE, and the library calls dynamicMethod to create instances, builders and the
 * parser and to read from a stream.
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

public final class Reward extends GeneratedMessageLite<
        Reward, Reward.Builder> implements MessageLiteOrBuilder {

    /**
     * Assigned in the static block below after the instance fields are declared; it is frozen
     * before any builder uses it.
     */
    public static final Reward DEFAULT_INSTANCE;

    /** Presence bits of the optional fields. */
    public int bitField0;

    /**
     * Field 1, valid only while bit 0x1 is set.
     */
    public int amount;

    /**
     * Field 2, valid only while bit 0x2 is set.
     */
    public int bonus;

    static {
        DEFAULT_INSTANCE = new Reward();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static Reward.Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // A cleared bit suppresses output even if the field holds a non-zero value.
        if (((bitField0 & 0x00000001) == 0x00000001)) {
            output.writeInt32(1, amount);
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
            output.writeInt32(2, bonus);
        }
        // Unrecognised fields from an earlier parse are re-emitted last, so they are not lost on a
        // round trip.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // A stored value other than -1 is returned at once; the cache assumes the fields stay
        // unchanged after the first call.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (((bitField0 & 0x00000001) == 0x00000001)) {
            // Amount 1 costs 1 tag byte plus 1 value byte; amount 128 needs a second varint byte,
            // giving 3; any negative value takes 10 varint bytes, giving 11.
            size += CodedOutputStream
                    .computeInt32Size(1, amount);
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                    .computeInt32Size(2, bonus);
        }
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Reward,
            Builder> implements MessageLiteOrBuilder {
        // Construct using app.level.model.Reward.newBuilder()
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
                return new app.level.model.Reward();

            case MAKE_IMMUTABLE:
                return null;

            case NEW_BUILDER:
                return new app.level.model.Reward.Builder();

            case GET_PARSER:
                // The volatile field plus the second null check under the class lock ensures only
                // one parser is built.
                if (PARSER == null) {    synchronized (
                        app.level.model.Reward.class) {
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
                app.level.model.Reward other =
                        (app.level.model.Reward) arg1;
                // The visitor decides from both presence flags; a merge keeps this amount unless
                // other has bit 0x1 set.
                amount = visitor.visitInt(
                        ((bitField0 & 0x00000001) == 0x00000001), amount,
                        ((other.bitField0 &
                                0x00000001) == 0x00000001), other.amount);
                bonus = visitor.visitInt(
                        ((bitField0 & 0x00000002) == 0x00000002), bonus,
                        ((other.bitField0 &
                                0x00000002) == 0x00000002), other.bonus);

                // Presence bits are OR-ed only for merges, so a field set in either message
                // remains set.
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
                            // Tag 8 is field 1 as a varint and tag 16 is field 2 (field times 8
                            // plus wire type 0).
                            if (tag == 8) {
                                bitField0 |= 0x00000001;
                                amount = input.readInt32();
                            } else if (tag == 16) {
                                bitField0 |= 0x00000002;
                                bonus = input.readInt32();
                            } else {
                                                                // Other tags are kept for re-writing; a false
                                                                // result, given for an end-group tag, ends the loop.
                                                                if (!parseUnknownField(tag, input)) {
                                    done = true;
                                }
                            }
                        } else {
                            // A tag of 0 signals the end of the input.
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

            // MERGE_FROM_STREAM has no return and falls into this case, so a finished parse also
            // returns DEFAULT_INSTANCE.
            case GET_DEFAULT_INSTANCE:return DEFAULT_INSTANCE;

            default:
                throw new UnsupportedOperationException();
        }
    }

    public static volatile Parser<Reward> PARSER;
}
