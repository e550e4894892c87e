/*
 * Holds one install tracking event as a protobuf-lite message with nine optional fields, plus a
 * Builder for setting them. Builder setters call copyOnWrite, then set a field and its bit in
 * bitField0_. writeTo and getSerializedSize emit only fields whose bit is set, in field-number
 * order, followed by preserved unknown fields. dynamicMethod is the single entry the protobuf
 * runtime calls to create instances, merge one message into another, parse from a stream and fetch
 * the shared parser, with the frozen DEFAULT_INSTANCE as the starting point for builders and
 * parses.
 */
package app.comeback;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

/** An install tracking event sent to the ad server ("ev"). */
public final class InstallEvent extends GeneratedMessageLite<InstallEvent, InstallEvent.Builder> implements MessageLiteOrBuilder {
    public static final InstallEvent DEFAULT_INSTANCE = new InstallEvent();
    public static final InstallEvent defaultInstance = DEFAULT_INSTANCE;
    /**
     * Built lazily in GET_PARSER under a class lock; volatile makes the first thread's fully built
     * parser visible to the unlocked check in other threads.
     */
    public static volatile Parser<InstallEvent> PARSER;
    /**
     * Presence mask: field n uses bit 1 << (n - 1), so name is 1, finalCheck (field 7) is 64 and
     * installTime (field 9) is 256. A field counts as set, and is written, whenever its bit is on,
     * even if it holds its default.
     */
    public int bitField0_;
    public String name = "";
    /**
     * Defaults to 1, the number of CLICK, but while bit 2 is clear it is not written, so the
     * output carries no type at all.
     */
    public int type = 1;
    public long elapsedRealtime = 0L;
    public long wallTime = 0L;
    public String label = "";
    public String value = "";
    public boolean finalCheck = false;
    /**
     * Stays null until set or parsed; writeTo and getSerializedSize substitute
     * AppMetadata.DEFAULT_INSTANCE when bit 128 is on but the reference is null.
     */
    public AppMetadata appMetadata;
    public long installTime = 0L;

    static {
        // Freezes the shared default so builders that start from it copy before writing instead of
        // changing it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Field order and bit tests here must match getSerializedSize so the computed size equals
        // the bytes written; unknown fields, including enum numbers the parser set aside, go last
        // so they survive a parse and re-serialise.
        if ((bitField0_ & 1) != 0) output.writeString(1, name);
        if ((bitField0_ & 2) != 0) output.writeEnum(2, type);
        if ((bitField0_ & 4) != 0) output.writeInt64(3, elapsedRealtime);
        if ((bitField0_ & 8) != 0) output.writeInt64(4, wallTime);
        if ((bitField0_ & 16) != 0) output.writeString(5, label);
        if ((bitField0_ & 32) != 0) output.writeString(6, value);
        if ((bitField0_ & 64) != 0) output.writeBool(7, finalCheck);
        if ((bitField0_ & 128) != 0) output.writeMessage(8, (appMetadata == null ? AppMetadata.DEFAULT_INSTANCE : appMetadata));
        if ((bitField0_ & 256) != 0) output.writeInt64(9, installTime);
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // -1 means no size cached yet; after the first call the stored size is returned unchanged,
        // so fields must not be altered once the size has been asked for.
        int size = memoizedSerializedSize;
        if (size != -1) return size;
        size = 0;
        if ((bitField0_ & 1) != 0) size += CodedOutputStream.computeStringSize(1, name);
        if ((bitField0_ & 2) != 0) size += CodedOutputStream.computeEnumSize(2, type);
        if ((bitField0_ & 4) != 0) size += CodedOutputStream.computeInt64Size(3, elapsedRealtime);
        if ((bitField0_ & 8) != 0) size += CodedOutputStream.computeInt64Size(4, wallTime);
        if ((bitField0_ & 16) != 0) size += CodedOutputStream.computeStringSize(5, label);
        if ((bitField0_ & 32) != 0) size += CodedOutputStream.computeStringSize(6, value);
        if ((bitField0_ & 64) != 0) size += CodedOutputStream.computeBoolSize(7, finalCheck);
        if ((bitField0_ & 128) != 0) size += CodedOutputStream.computeMessageSize(8, (appMetadata == null ? AppMetadata.DEFAULT_INSTANCE : appMetadata));
        if ((bitField0_ & 256) != 0) size += CodedOutputStream.computeInt64Size(9, installTime);
        size += unknownFields.getSerializedSize();
        return memoizedSerializedSize = size;
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new InstallEvent();
            case IS_INITIALIZED:
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // With no list or map fields there is nothing more to freeze here.
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                InstallEvent other = (InstallEvent) arg1;
                // Each visit passes both presence flags and both values so the visitor can choose;
                // under a merge, a field present in other replaces this one's.
                name = visitor.visitString((bitField0_ & 1) != 0, name, (other.bitField0_ & 1) != 0, other.name);
                type = visitor.visitInt((bitField0_ & 2) != 0, type, (other.bitField0_ & 2) != 0, other.type);
                elapsedRealtime = visitor.visitLong((bitField0_ & 4) != 0, elapsedRealtime, (other.bitField0_ & 4) != 0, other.elapsedRealtime);
                wallTime = visitor.visitLong((bitField0_ & 8) != 0, wallTime, (other.bitField0_ & 8) != 0, other.wallTime);
                label = visitor.visitString((bitField0_ & 16) != 0, label, (other.bitField0_ & 16) != 0, other.label);
                value = visitor.visitString((bitField0_ & 32) != 0, value, (other.bitField0_ & 32) != 0, other.value);
                finalCheck = visitor.visitBoolean((bitField0_ & 64) != 0, finalCheck, (other.bitField0_ & 64) != 0, other.finalCheck);
                // The sub-message is passed without presence flags, so the visitor decides from
                // the two references alone.
                appMetadata = visitor.visitMessage(appMetadata, other.appMetadata);
                installTime = visitor.visitLong((bitField0_ & 256) != 0, installTime, (other.bitField0_ & 256) != 0, other.installTime);
                // Only a merge unions the masks; for example, this holding 1 (name) merged with
                // other holding 6 (type and elapsedRealtime) ends with 7.
                if (visitor == MergeFromVisitor.INSTANCE) bitField0_ |= other.bitField0_;
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite registry = (ExtensionRegistryLite) arg1;
                try {
                    // readTag returns 0 at end of input, ending the loop. Each tag is (field
                    // number << 3) | wire type, so 10 is field 1 length-delimited, 16 is field 2
                    // varint and 72 is field 9 varint.
                    for (int tag; (tag = input.readTag()) != 0; ) {
                        switch (tag) {
                            case 10:
                                bitField0_ |= 1;
                                name = input.readString();
                                break;
                            case 16: {
                                int value = input.readEnum();
                                // A number outside InstallEventType leaves type and bit 2
                                // untouched and is kept as an unknown varint for field 2, so it is
                                // written back out rather than lost.
                                if (InstallEventType.forNumber(value) == null) {
                                    mergeVarintField(2, value);
                                } else {
                                    bitField0_ |= 2;
                                    type = value;
                                }
                                break;
                            }
                            case 24:
                                bitField0_ |= 4;
                                elapsedRealtime = input.readInt64();
                                break;
                            case 32:
                                bitField0_ |= 8;
                                wallTime = input.readInt64();
                                break;
                            case 42:
                                bitField0_ |= 16;
                                label = input.readString();
                                break;
                            case 50:
                                bitField0_ |= 32;
                                value = input.readString();
                                break;
                            case 56:
                                bitField0_ |= 64;
                                finalCheck = input.readBool();
                                break;
                            case 66: {
                                AppMetadata parsed = input.readMessage(AppMetadata.DEFAULT_INSTANCE.getParserForType(), registry);
                                // A repeated field 8 merges into the message already held instead
                                // of replacing it; the bit is set afterwards so the first
                                // occurrence simply takes the parsed message.
                                appMetadata = ((bitField0_ & 128) != 0) ? appMetadata.toBuilder().mergeFrom(parsed).buildPartial() : parsed;
                                bitField0_ |= 128;
                                break;
                            }
                            case 72:
                                bitField0_ |= 256;
                                installTime = input.readInt64();
                                break;
                            default:
                                // parseUnknownField stores unrecognised fields and returns false
                                // on an end-group tag, which stops parsing.
                                if (!parseUnknownField(tag, input)) return DEFAULT_INSTANCE;
                        }
                    }
                } catch (IOException e) {
                    // dynamicMethod declares no checked exceptions, so read failures leave as an
                    // unchecked wrapper.
                    throw new RuntimeException(e);
                }
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (InstallEvent.class) {
                        if (PARSER == null) PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                    }
                }
                return PARSER;
        }
        throw new UnsupportedOperationException();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<InstallEvent, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setName(String value) {
            // copyOnWrite runs before the null check, so a null argument still leaves the builder
            // on its own copy but changes no field or bit.
            copyOnWrite();
            if (value == null) throw new NullPointerException();
            instance.bitField0_ |= 1;
            instance.name = value;
            return this;
        }

        public Builder setType(InstallEventType value) {
            copyOnWrite();
            if (value == null) throw new NullPointerException();
            instance.bitField0_ |= 2;
            // Stores the enum's number, the same int form the parser keeps in type.
            instance.type = value.getNumber();
            return this;
        }

        public Builder setElapsedRealtime(long value) {
            copyOnWrite();
            instance.bitField0_ |= 4;
            instance.elapsedRealtime = value;
            return this;
        }

        public Builder setWallTime(long value) {
            copyOnWrite();
            instance.bitField0_ |= 8;
            instance.wallTime = value;
            return this;
        }

        public Builder setLabel(String value) {
            copyOnWrite();
            if (value == null) throw new NullPointerException();
            instance.bitField0_ |= 16;
            instance.label = value;
            return this;
        }

        public Builder setValue(String value) {
            copyOnWrite();
            if (value == null) throw new NullPointerException();
            instance.bitField0_ |= 32;
            instance.value = value;
            return this;
        }

        public Builder setFinalCheck(boolean value) {
            copyOnWrite();
            instance.bitField0_ |= 64;
            instance.finalCheck = value;
            return this;
        }
    }
}
