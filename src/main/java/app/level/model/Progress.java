/*
 * Holds two optional 32-bit integers, level and score, as fields 1 and 2 of a protobuf lite
 * message, with presence tracked by bits 0x1 and 0x2 of bitField0. The Builder setters copy the
 * instance, then set the bit and the value together. hasLevel and hasScore read the same bits, and
 * the merge visitor relies on them to choose values. dynamicMethod answers the library's requests
 * for instances, builders, the parser and stream parsing, and creates its builder through the
 * Marker constructor.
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

public final class Progress extends GeneratedMessageLite<
        Progress, Progress.Builder> implements MessageLiteOrBuilder {

    /** Presence bits of the optional fields. */
    public int bitField0;

    /**
     * Field 1, meaningful only with bit 0x1; hasLevel tells an explicit 0 apart from an unset
     * value.
     */
    public int level;

    /**
     * Field 2, guarded by bit 0x2 and checked through hasScore.
     */
    public int score;

    /**
     * Frozen at class load; both Builder constructors start from it.
     */
    public static final Progress DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new Progress();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static app.level.model.Progress.Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Only fields whose bit is set are written; a fresh message with neither set writes just
        // its unknown fields, or nothing if there are none.
        if (((bitField0 & 0x00000001) == 0x00000001)) {
            output.writeInt32(1, level);
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
            output.writeInt32(2, score);
        }
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // -1 marks an uncomputed size; the stored total is reused by every later call.
        if (size != -1) return size;

        size = 0;
        if (((bitField0 & 0x00000001) == 0x00000001)) {
            // Level 3 costs one tag byte and one value byte, 2 in all; adding score 200, a
            // two-byte varint, brings the total to 2+3=5.
            size += CodedOutputStream
                    .computeInt32Size(1, level);
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                    .computeInt32Size(2, score);
        }
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Progress,
            Builder> implements MessageLiteOrBuilder {
        // Construct using app.level.model.Progress.newBuilder()
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * Behaves like the no-argument constructor; the Marker argument is not used, so
         * NEW_BUILDER can pass null.
         */
        public Builder(Marker maybeShortConstructor) {
            super(DEFAULT_INSTANCE);
        }

        /**
         * Sets bit 0x2 along with the value, so a score of 0 is still written and counted as
         * present.
         */
        public app.level.model.Progress.Builder setScore(int score) {
            copyOnWrite();
            Progress progress = instance;
            progress.bitField0 |= 0x00000002;
            progress.score = score;
            return this;
        }

        public app.level.model.Progress.Builder setLevel(int level) {
            // copyOnWrite must come first so that the instance being changed belongs to this
            // builder alone.
            copyOnWrite();
            instance.bitField0 |= 0x00000001;
            instance.level = level;
            return this;
        }
    }

    public boolean hasLevel() {
        return ((bitField0 & 0x00000001) == 0x00000001);
    }

    public boolean hasScore() {
        return ((bitField0 & 0x00000002) == 0x00000002);
    }

    @SuppressWarnings({"unchecked", "fallthrough"})
    @Override
    public final Object dynamicMethod(MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new app.level.model.Progress();

            case NEW_BUILDER:
                // Passes null to the Marker constructor, which then acts like Builder().
                return new app.level.model.Progress.Builder(null);

            case MAKE_IMMUTABLE:
                return null;

            // Double-checked locking with the volatile field yields a single parser even under
            // concurrent first calls.
            case GET_PARSER:
                if (PARSER == null) {    synchronized (
                        app.level.model.Progress.class) {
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
                app.level.model.Progress other =
                        (app.level.model.Progress) arg1;
                // In a merge, other's level wins when other.hasLevel() is true; otherwise this
                // message keeps its own value.
                level = visitor.visitInt(hasLevel(), level,
                        other.hasLevel(), other.level);
                score = visitor.visitInt(hasScore(), score,
                        other.hasScore(), other.score);

                // Only a merge combines presence bits, so a field present in either message stays
                // present.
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
                            // Tags 8 and 16 are fields 1 and 2 with varint wire type (field times
                            // 8 plus 0).
                            if (tag == 8) {
                                bitField0 |= 0x00000001;
                                level = input.readInt32();
                            } else if (tag == 16) {
                                bitField0 |= 0x00000002;
                                score = input.readInt32();
                            } else {
                                                                // Unrecognised tags are kept for writeTo; a false
                                                                // result, given for an end-group tag, stops the
                                                                // loop.
                                                                if (!parseUnknownField(tag, input)) {
                                    done = true;
                                }
                            }
                        } else {
                            // readTag returns 0 once the input is exhausted.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Errors surface as unchecked exceptions; I/O errors are first turned into
                        // InvalidProtocolBufferException with the same message.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()));
                    }
                }
            }

            // MERGE_FROM_STREAM falls into this case, so a completed parse returns
            // DEFAULT_INSTANCE.
            case GET_DEFAULT_INSTANCE:return DEFAULT_INSTANCE;

            default:
                throw new UnsupportedOperationException();
        }
    }

    public static volatile Parser<Progress> PARSER;

}
