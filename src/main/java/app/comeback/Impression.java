/*
 * Models a protobuf-lite message with nine fields: an AppMetadata message, the strings tracking,
 * status and filter, an int64 elapsedMillis, a closed flag, a repeated packageNames list, and two
 * int32 counters, installedCount and visibleIndex. Singular fields carry presence bits in
 * bitField0_. The list at field 7 has no bit, so bits 64 and 128 belong to fields 8 and 9, and bit
 * values stop tracking field numbers after field 6. Its Builder also offers reads (getStatus,
 * hasStatus, getVisibleIndex, hasIndex) straight from the instance being built.
 */
package app.comeback;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

/** An offerwall impression: what was shown, for how long and how it ended ("ai"). */
public final class Impression extends GeneratedMessageLite<Impression, Impression.Builder> implements MessageLiteOrBuilder {
    public static final Impression DEFAULT_INSTANCE = new Impression();
    public static volatile Parser<Impression> PARSER;
    /**
     * Bit map: 1 appMetadata, 2 tracking, 4 elapsedMillis, 8 status, 16 closed, 32 filter, 64
     * installedCount, 128 visibleIndex.
     */
    public int bitField0_;
    public AppMetadata appMetadata;
    public String tracking = "";
    public long elapsedMillis = 0L;
    public String status = "";
    public boolean closed = false;
    public String filter = "";
    /**
     * Starts as the shared frozen empty list; addAllPackageNames and the parser copy it before
     * appending.
     */
    public Internal.ProtobufList<String> packageNames = emptyProtobufList();
    public int installedCount = 0;
    public int visibleIndex = 0;

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // A null appMetadata with bit 1 set is written as the empty default message.
        if ((bitField0_ & 1) != 0) output.writeMessage(1, (appMetadata == null ? AppMetadata.DEFAULT_INSTANCE : appMetadata));
        if ((bitField0_ & 2) != 0) output.writeString(2, tracking);
        if ((bitField0_ & 4) != 0) output.writeInt64(3, elapsedMillis);
        if ((bitField0_ & 8) != 0) output.writeString(4, status);
        if ((bitField0_ & 16) != 0) output.writeBool(5, closed);
        if ((bitField0_ & 32) != 0) output.writeString(6, filter);
        // Every name is written as its own field-7 string; order is kept and duplicates are not
        // removed.
        for (int i = 0; i < packageNames.size(); i++) output.writeString(7, packageNames.get(i));
        if ((bitField0_ & 64) != 0) output.writeInt32(8, installedCount);
        if ((bitField0_ & 128) != 0) output.writeInt32(9, visibleIndex);
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // Once computed, the memoised size is returned as is, so the message must not change
        // afterwards. Example: only closed and installedCount = 3 set gives 2 + 2 = 4 bytes, each
        // being one tag byte plus a one-byte varint.
        if (size != -1) return size;
        size = 0;
        if ((bitField0_ & 1) != 0) size += CodedOutputStream.computeMessageSize(1, (appMetadata == null ? AppMetadata.DEFAULT_INSTANCE : appMetadata));
        if ((bitField0_ & 2) != 0) size += CodedOutputStream.computeStringSize(2, tracking);
        if ((bitField0_ & 4) != 0) size += CodedOutputStream.computeInt64Size(3, elapsedMillis);
        if ((bitField0_ & 8) != 0) size += CodedOutputStream.computeStringSize(4, status);
        if ((bitField0_ & 16) != 0) size += CodedOutputStream.computeBoolSize(5, closed);
        if ((bitField0_ & 32) != 0) size += CodedOutputStream.computeStringSize(6, filter);
        for (int i = 0; i < packageNames.size(); i++) size += CodedOutputStream.computeStringSize(7, packageNames.get(i));
        if ((bitField0_ & 64) != 0) size += CodedOutputStream.computeInt32Size(8, installedCount);
        if ((bitField0_ & 128) != 0) size += CodedOutputStream.computeInt32Size(9, visibleIndex);
        size += unknownFields.getSerializedSize();
        return memoizedSerializedSize = size;
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Impression();
            case IS_INITIALIZED:
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Only the list needs freezing; the other fields are plain values or an
                // AppMetadata that setters and the parser replace rather than edit.
                packageNames.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                Impression other = (Impression) arg1;
                // visitMessage takes no presence bits; under a merge the two AppMetadata values
                // are combined, and the OR below keeps bit 1 set if either side had it.
                appMetadata = visitor.visitMessage(appMetadata, other.appMetadata);
                tracking = visitor.visitString((bitField0_ & 2) != 0, tracking, (other.bitField0_ & 2) != 0, other.tracking);
                elapsedMillis = visitor.visitLong((bitField0_ & 4) != 0, elapsedMillis, (other.bitField0_ & 4) != 0, other.elapsedMillis);
                status = visitor.visitString((bitField0_ & 8) != 0, status, (other.bitField0_ & 8) != 0, other.status);
                closed = visitor.visitBoolean((bitField0_ & 16) != 0, closed, (other.bitField0_ & 16) != 0, other.closed);
                filter = visitor.visitString((bitField0_ & 32) != 0, filter, (other.bitField0_ & 32) != 0, other.filter);
                packageNames = visitor.visitList(packageNames, other.packageNames);
                installedCount = visitor.visitInt((bitField0_ & 64) != 0, installedCount, (other.bitField0_ & 64) != 0, other.installedCount);
                visibleIndex = visitor.visitInt((bitField0_ & 128) != 0, visibleIndex, (other.bitField0_ & 128) != 0, other.visibleIndex);
                if (visitor == MergeFromVisitor.INSTANCE) bitField0_ |= other.bitField0_;
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite registry = (ExtensionRegistryLite) arg1;
                try {
                    // Tags are field << 3 | wire type. 10, 18, 34, 50 and 58 are length-delimited
                    // fields 1, 2, 4, 6 and 7; 24, 40, 64 and 72 are varint fields 3, 5, 8 and 9,
                    // e.g. (8 << 3) | 0 = 64.
                    for (int tag; (tag = input.readTag()) != 0; ) {
                        switch (tag) {
                            case 10: {
                                AppMetadata parsed = input.readMessage(AppMetadata.DEFAULT_INSTANCE.getParserForType(), registry);
                                // Bit 1 is checked before it is set below, so a repeated field 1
                                // merges into the AppMetadata already read instead of replacing
                                // it.
                                appMetadata = ((bitField0_ & 1) != 0) ? appMetadata.toBuilder().mergeFrom(parsed).buildPartial() : parsed;
                                bitField0_ |= 1;
                                break;
                            }
                            case 18:
                                bitField0_ |= 2;
                                tracking = input.readString();
                                break;
                            case 24:
                                bitField0_ |= 4;
                                elapsedMillis = input.readInt64();
                                break;
                            case 34:
                                bitField0_ |= 8;
                                status = input.readString();
                                break;
                            case 40:
                                bitField0_ |= 16;
                                closed = input.readBool();
                                break;
                            case 50:
                                bitField0_ |= 32;
                                filter = input.readString();
                                break;
                            case 58:
                                if (!packageNames.isModifiable()) packageNames = mutableCopy(packageNames);
                                // Each field-7 entry appends one name and changes no presence bit,
                                // so an empty list is simply left out on output.
                                packageNames.add(input.readString());
                                break;
                            case 64:
                                bitField0_ |= 64;
                                installedCount = input.readInt32();
                                break;
                            case 72:
                                bitField0_ |= 128;
                                visibleIndex = input.readInt32();
                                break;
                            default:
                                // Unknown fields are kept for writeTo; a false return ends parsing
                                // with the fields read so far.
                                if (!parseUnknownField(tag, input)) return DEFAULT_INSTANCE;
                        }
                    }
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER:
                if (PARSER == null) {
                    // Double-checked locking on the volatile PARSER creates at most one parser and
                    // publishes it fully built.
                    synchronized (Impression.class) {
                        if (PARSER == null) PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                    }
                }
                return PARSER;
        }
        throw new UnsupportedOperationException();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Impression, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setAppMetadata(AppMetadata value) {
            copyOnWrite();
            if (value == null) throw new NullPointerException();
            instance.bitField0_ |= 1;
            instance.appMetadata = value;
            return this;
        }

        /**
         * Reads the builder's current instance, so it reflects setStatus calls made so far without
         * building.
         */
        public boolean hasStatus() {
            return (instance.bitField0_ & 8) != 0;
        }

        /**
         * Any long is accepted; negative values encode as ten varint bytes.
         */
        public Builder setElapsedMillis(long value) {
            copyOnWrite();
            instance.bitField0_ |= 4;
            instance.elapsedMillis = value;
            return this;
        }

        public Builder setStatus(String value) {
            copyOnWrite();
            if (value == null) throw new NullPointerException();
            instance.bitField0_ |= 8;
            instance.status = value;
            return this;
        }

        public String getStatus() {
            return instance.status;
        }

        public Builder setClosed(boolean value) {
            copyOnWrite();
            instance.bitField0_ |= 16;
            instance.closed = value;
            return this;
        }

        public Builder setFilter(String value) {
            copyOnWrite();
            if (value == null) throw new NullPointerException();
            instance.bitField0_ |= 32;
            instance.filter = value;
            return this;
        }

        /**
         * The builder copy and the list copy happen once before the loop; each value is then
         * appended in iteration order, after any names already present.
         */
        public Builder addAllPackageNames(Iterable<? extends String> values) {
            copyOnWrite();
            if (!instance.packageNames.isModifiable()) instance.packageNames = mutableCopy(instance.packageNames);
            for (String value : values) instance.packageNames.add(value);
            return this;
        }

        public Builder setInstalledCount(int value) {
            copyOnWrite();
            instance.bitField0_ |= 64;
            instance.installedCount = value;
            return this;
        }

        /**
         * Sets bit 128, which is what hasIndex reports, so a value of 0 set here still counts as
         * present.
         */
        public Builder setVisibleIndex(int value) {
            copyOnWrite();
            instance.bitField0_ |= 128;
            instance.visibleIndex = value;
            return this;
        }

        public int getVisibleIndex() {
            return instance.visibleIndex;
        }

        /**
         * Tests bit 128, the presence bit of visibleIndex, not any separate index field.
         */
        public boolean hasIndex() {
            return (instance.bitField0_ & 128) != 0;
        }
    }
}
