/*
 * A protobuf-lite message of eight optional scalar fields, numbers 1 to 8, plus the repeated int64
 * ids as field 9. bitField0_ records which scalars were set, and writeTo and getSerializedSize
 * cover those fields and every id. dynamicMethod answers the runtime's create, freeze, merge,
 * parse and parser requests, and Builder makes its own copy before its first change.
 * MetadataFactory fills one through Builder.
 */
package app.comeback;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

/** Facts about this app and device that go with each request to the ad server. */
public final class AppMetadata extends GeneratedMessageLite<AppMetadata, AppMetadata.Builder> implements MessageLiteOrBuilder {
    public static final AppMetadata DEFAULT_INSTANCE = new AppMetadata();
    /**
     * A second name for the same default object, not a separate instance.
     */
    public static final AppMetadata defaultInstance = DEFAULT_INSTANCE;
    public static volatile Parser<AppMetadata> PARSER;
    /**
     * Bits 1, 2, 4, 8, 16, 32, 64 and 128 mark fields 1 to 8 as set, in field order. ids has no
     * bit; its size shows whether any ids were given.
     */
    public int bitField0_;
    public String packageName = "";
    public int versionCode = 0;
    public int osLevel = 0;
    public String model = "";
    public String language = "";
    public String country = "";
    public String installer = "";
    public long installTime = 0L;
    /**
     * Starts as the shared empty immutable list; parsing and addAllIds swap in a mutable copy
     * before the first add.
     */
    public Internal.LongList ids = emptyLongList();

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Parser<AppMetadata> parser() {
        // Returns the parser that dynamicMethod creates lazily under GET_PARSER.
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if ((bitField0_ & 1) != 0) output.writeString(1, packageName);
        if ((bitField0_ & 2) != 0) output.writeInt32(2, versionCode);
        if ((bitField0_ & 4) != 0) output.writeInt32(3, osLevel);
        if ((bitField0_ & 8) != 0) output.writeString(4, model);
        if ((bitField0_ & 16) != 0) output.writeString(5, language);
        if ((bitField0_ & 32) != 0) output.writeString(6, country);
        if ((bitField0_ & 64) != 0) output.writeString(7, installer);
        // installTime is written whenever its bit is set, zero included; a negative int64 takes
        // ten bytes.
        if ((bitField0_ & 128) != 0) output.writeInt64(8, installTime);
        // Each id goes out with its own field-9 tag rather than in one packed block, in list
        // order.
        for (int i = 0; i < ids.size(); i++) output.writeInt64(9, ids.getLong(i));
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // Later calls return the stored size. Example: packageName "a.b", versionCode 7 and ids 1
        // and 300 give 5 + 2 + (2 + 3) = 12 bytes. Each tag takes one byte, a string adds a length
        // byte, and 300 needs two varint bytes.
        if (size != -1) return size;
        size = 0;
        if ((bitField0_ & 1) != 0) size += CodedOutputStream.computeStringSize(1, packageName);
        if ((bitField0_ & 2) != 0) size += CodedOutputStream.computeInt32Size(2, versionCode);
        if ((bitField0_ & 4) != 0) size += CodedOutputStream.computeInt32Size(3, osLevel);
        if ((bitField0_ & 8) != 0) size += CodedOutputStream.computeStringSize(4, model);
        if ((bitField0_ & 16) != 0) size += CodedOutputStream.computeStringSize(5, language);
        if ((bitField0_ & 32) != 0) size += CodedOutputStream.computeStringSize(6, country);
        if ((bitField0_ & 64) != 0) size += CodedOutputStream.computeStringSize(7, installer);
        if ((bitField0_ & 128) != 0) size += CodedOutputStream.computeInt64Size(8, installTime);
        for (int i = 0; i < ids.size(); i++) size += CodedOutputStream.computeInt64Size(9, ids.getLong(i));
        size += unknownFields.getSerializedSize();
        return memoizedSerializedSize = size;
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AppMetadata();
            case IS_INITIALIZED:
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Freezing ids is the only extra step, because the other fields are scalars or
                // strings.
                ids.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                AppMetadata other = (AppMetadata) arg1;
                packageName = visitor.visitString((bitField0_ & 1) != 0, packageName, (other.bitField0_ & 1) != 0, other.packageName);
                versionCode = visitor.visitInt((bitField0_ & 2) != 0, versionCode, (other.bitField0_ & 2) != 0, other.versionCode);
                osLevel = visitor.visitInt((bitField0_ & 4) != 0, osLevel, (other.bitField0_ & 4) != 0, other.osLevel);
                model = visitor.visitString((bitField0_ & 8) != 0, model, (other.bitField0_ & 8) != 0, other.model);
                language = visitor.visitString((bitField0_ & 16) != 0, language, (other.bitField0_ & 16) != 0, other.language);
                country = visitor.visitString((bitField0_ & 32) != 0, country, (other.bitField0_ & 32) != 0, other.country);
                installer = visitor.visitString((bitField0_ & 64) != 0, installer, (other.bitField0_ & 64) != 0, other.installer);
                installTime = visitor.visitLong((bitField0_ & 128) != 0, installTime, (other.bitField0_ & 128) != 0, other.installTime);
                // ids carries no presence bit; in a merge, the other message's ids are appended
                // after this one's.
                ids = visitor.visitLongList(ids, other.ids);
                // The bits are ORed only in a merge, so the merged message marks every scalar set
                // on either side.
                if (visitor == MergeFromVisitor.INSTANCE) bitField0_ |= other.bitField0_;
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                try {
                    // A tag is the field number times 8 plus the wire type. 10, 34, 42, 50 and 58
                    // are strings (type 2) for fields 1 and 4 to 7, while 16, 24, 64 and 72 are
                    // varints for fields 2, 3, 8 and 9.
                    for (int tag; (tag = input.readTag()) != 0; ) {
                        switch (tag) {
                            case 10:
                                bitField0_ |= 1;
                                packageName = input.readString();
                                break;
                            case 16:
                                bitField0_ |= 2;
                                versionCode = input.readInt32();
                                break;
                            case 24:
                                bitField0_ |= 4;
                                osLevel = input.readInt32();
                                break;
                            case 34:
                                bitField0_ |= 8;
                                model = input.readString();
                                break;
                            case 42:
                                bitField0_ |= 16;
                                language = input.readString();
                                break;
                            case 50:
                                bitField0_ |= 32;
                                country = input.readString();
                                break;
                            case 58:
                                bitField0_ |= 64;
                                installer = input.readString();
                                break;
                            case 64:
                                bitField0_ |= 128;
                                installTime = input.readInt64();
                                break;
                            case 72:
                                // Each field-9 entry appends one value, and the first one copies
                                // the immutable default list; two entries give a list of two ids.
                                if (!ids.isModifiable()) ids = mutableCopy(ids);
                                ids.addLong(input.readInt64());
                                break;
                            default:
                                // Any other tag is kept as an unknown field; a false return ends
                                // the loop.
                                if (!parseUnknownField(tag, input)) return DEFAULT_INSTANCE;
                        }
                    }
                } catch (IOException e) {
                    // A read error surfaces as a RuntimeException that wraps the IOException.
                    throw new RuntimeException(e);
                }
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER:
                if (PARSER == null) {
                    // The synchronized second check stops two threads from each creating a parser.
                    synchronized (AppMetadata.class) {
                        if (PARSER == null) PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                    }
                }
                return PARSER;
        }
        throw new UnsupportedOperationException();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<AppMetadata, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setPackageName(String value) {
            // Every setter calls copyOnWrite first, so the builder edits its own instance and
            // never the shared default. For string fields, a null argument then throws
            // NullPointerException.
            copyOnWrite();
            if (value == null) throw new NullPointerException();
            instance.bitField0_ |= 1;
            instance.packageName = value;
            return this;
        }

        public Builder setVersionCode(int value) {
            copyOnWrite();
            // Setting a field marks its bit even for 0, so the value is written out.
            instance.bitField0_ |= 2;
            instance.versionCode = value;
            return this;
        }

        public Builder setOsLevel(int value) {
            copyOnWrite();
            instance.bitField0_ |= 4;
            instance.osLevel = value;
            return this;
        }

        public Builder setModel(String value) {
            copyOnWrite();
            if (value == null) throw new NullPointerException();
            instance.bitField0_ |= 8;
            instance.model = value;
            return this;
        }

        public Builder setLanguage(String value) {
            copyOnWrite();
            if (value == null) throw new NullPointerException();
            instance.bitField0_ |= 16;
            instance.language = value;
            return this;
        }

        public Builder setCountry(String value) {
            copyOnWrite();
            if (value == null) throw new NullPointerException();
            instance.bitField0_ |= 32;
            instance.country = value;
            return this;
        }

        public Builder setInstaller(String value) {
            copyOnWrite();
            if (value == null) throw new NullPointerException();
            instance.bitField0_ |= 64;
            instance.installer = value;
            return this;
        }

        public Builder setInstallTime(long value) {
            copyOnWrite();
            instance.bitField0_ |= 128;
            // The time is stored as given, with no unit or range check.
            instance.installTime = value;
            return this;
        }

        public Builder addAllIds(Iterable<? extends Long> values) {
            copyOnWrite();
            // values must not be null. Each element is appended in iteration order after any ids
            // already added, so two calls keep both batches.
            if (!instance.ids.isModifiable()) instance.ids = mutableCopy(instance.ids);
            for (Long value : values) instance.ids.add(value);
            return this;
        }
    }
}
