/*
 * Holds two optional 32-bit integers and one optional 64-bit integer as fields 1, 2 and 3 of a
 * protobuf lite message. Bits 0x1, 0x2 and 0x4 of bitField0 mark index, count and time as present.
 * The Builder setters copy the instance before setting a bit and its value, and the has methods
 * read the same bits that writeTo, getSerializedSize and the merge visitor check. dynamicMethod is
 * the library's single entry point for new instances, builders, the shared parser and stream
 * parsing.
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

public final class Timer extends GeneratedMessageLite<
        Timer, Timer.Builder> implements MessageLiteOrBuilder {

    /**
     * Frozen prototype from which every Builder and toBuilder call starts.
     */
    public static final Timer DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new Timer();
        DEFAULT_INSTANCE.makeImmutable();
    }

    /** Presence bits of the optional fields. */
    public int bitField0;

    /**
     * Field 1 under bit 0x1; a fresh instance holds 0 and does not write it.
     */
    public int index;

    /**
     * Field 2 under bit 0x2.
     */
    public int count;

    /**
     * Field 3 under bit 0x4; 64-bit, so it is written with writeInt64.
     */
    public long time;

    public static Timer.Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Tells an index set to 0 apart from one never set, which the field alone cannot.
     */
    public boolean hasIndex() {
        return ((bitField0 & 0x00000001) == 0x00000001);
    }

    public boolean hasCount() {
        return ((bitField0 & 0x00000002) == 0x00000002);
    }

    public boolean hasTime() {
        return ((bitField0 & 0x00000004) == 0x00000004);
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Each field is written only when its bit is set, in field-number order 1, 2, 3.
        if (((bitField0 & 0x00000001) == 0x00000001)) {
            output.writeInt32(1, index);
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
            output.writeInt32(2, count);
        }
        if (((bitField0 & 0x00000004) == 0x00000004)) {
            output.writeInt64(3, time);
        }
        // Unknown fields kept from parsing are appended, so a parse-and-write round trip preserves
        // them.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed; the first result is stored and returned by every later call.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (((bitField0 & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                    .computeInt32Size(1, index);
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                    .computeInt32Size(2, count);
        }
        if (((bitField0 & 0x00000004) == 0x00000004)) {
            // Time 1000 costs 1 tag byte plus 2 varint bytes, 3 in all; a negative time always
            // takes the maximum 10 varint bytes, giving 11.
            size += CodedOutputStream
                    .computeInt64Size(3, time);
        }
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Timer,
            Builder> implements MessageLiteOrBuilder {
        // Construct using app.level.model.Timer.newBuilder()
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * copyOnWrite runs before the bit and value are set, so the builder never changes an
         * instance already handed out.
         */
        public Builder setTime(long time) {
            copyOnWrite();
            Timer timer = instance;
            timer.bitField0 |= 0x00000004;
            timer.time = time;
            return this;
        }

        /**
         * Setting the bit together with the value keeps hasIndex true even for 0.
         */
        public Builder setIndex(int index) {
            copyOnWrite();
            instance.bitField0 |= 0x00000001;
            instance.index = index;
            return this;
        }

        public Builder setCount(int count) {
            copyOnWrite();
            instance.bitField0 |= 0x00000002;
            instance.count = count;
            return this;
        }
    }

    @SuppressWarnings({"unchecked", "fallthrough"})
    @Override
    public final Object dynamicMethod(MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new app.level.model.Timer();

            case MAKE_IMMUTABLE:
                return null;

            case NEW_BUILDER:
                return new app.level.model.Timer.Builder();

            case GET_PARSER:
                // Double-checked locking with the volatile field creates only one parser, even
                // when several threads ask at once.
                if (PARSER == null) {    synchronized (
                        app.level.model.Timer.class) {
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
                app.level.model.Timer other =
                        (app.level.model.Timer) arg1;
                // Each visitor call receives both presence flags; in a merge, other's value
                // replaces this one only when other has the field.
                index = visitor.visitInt(hasIndex(), index,
                        other.hasIndex(), other.index);
                count = visitor.visitInt(hasCount(), count,
                        other.hasCount(), other.count);
                time = visitor.visitLong(hasTime(), time,
                        other.hasTime(), other.time);

                // Presence bits are combined only when merging, so a field set in either message
                // stays marked.
                if (visitor == MergeFromVisitor.INSTANCE) {
                        this.bitField0 |= other.bitField0;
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
                            // Tags are field number times 8 plus wire type 0: 8 is field 1, 16
                            // field 2, 24 field 3.
                            if (tag == 8) {
                                this.bitField0 |= 0x00000001;
                                index = input.readInt32();
                            } else if (tag == 16) {
                                this.bitField0 |= 0x00000002;
                                count = input.readInt32();
                            } else if (tag == 24) {
                                this.bitField0 |= 0x00000004;
                                time = input.readInt64();
                            } else {
                                                                // Other tags are kept as unknown fields; a false
                                                                // result, given for an end-group tag, stops the
                                                                // loop.
                                                                if (!parseUnknownField(tag, input)) {
                                    done = true;
                                }
                            }
                        } else {
                            // readTag returns 0 at the end of the input, finishing the parse.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Decoding errors leave as unchecked exceptions; I/O errors are first
                        // turned into InvalidProtocolBufferException with the same message.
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

    public static volatile Parser<Timer> PARSER;
}
