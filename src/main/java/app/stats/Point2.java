/*
 * Records one mediated ad request as a protobuf lite message: its configuration, creation time, a
 * text detail, the per-network records and three timing numbers. Singular fields have presence
 * bits in bitField0_, while records is a repeated field without a bit that is frozen when a
 * message is built. Builders fill a copy-on-write instance, writeTo and getSerializedSize emit set
 * fields in field-number order, and dynamicMethod parses, merges and supplies the parser.
 */
package app.stats;

import app.comeback.AdConfig;
import com.mediation.proto.events.Record;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

/** A mediated request and what each network did, stored and sent in batches ("stat"). */
public final class Point2 extends GeneratedMessageLite<Point2, Point2.Builder> implements MessageLiteOrBuilder {
    public static final Point2 DEFAULT_INSTANCE = new Point2();
    public static volatile Parser<Point2> PARSER;
    /**
     * Bits: 1 adConfig, 2 createdMillis, 4 detail, 8 sendSoonMillis, 16 closedMillis, 32
     * sendNowSeconds; records has none, since an empty list already means absent.
     */
    public int bitField0_;
    /**
     * Null until set or parsed; read it through getAdConfig to get the empty default instead of
     * null.
     */
    public AdConfig adConfig;
    public long createdMillis = 0L;
    public String detail = "";
    /**
     * Starts as the shared empty list and is replaced by a mutable copy before the first add, in
     * both the parser and addRecords.
     */
    public Internal.ProtobufList<Record> records = emptyProtobufList();
    public int sendSoonMillis = 0;
    public int closedMillis = 0;
    public int sendNowSeconds = 0;

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public AdConfig getAdConfig() {
        return adConfig == null ? AdConfig.DEFAULT_INSTANCE : adConfig;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // The null fallback matters only if bit 1 is set without a config, which the setter
        // prevents by rejecting null.
        if ((bitField0_ & 1) != 0) output.writeMessage(1, (adConfig == null ? AdConfig.DEFAULT_INSTANCE : adConfig));
        if ((bitField0_ & 2) != 0) output.writeInt64(2, createdMillis);
        if ((bitField0_ & 4) != 0) output.writeString(3, detail);
        // Each record is written as its own field-4 entry in list order; an empty list writes
        // nothing.
        for (int i = 0; i < records.size(); i++) output.writeMessage(4, records.get(i));
        if ((bitField0_ & 8) != 0) output.writeInt32(5, sendSoonMillis);
        if ((bitField0_ & 16) != 0) output.writeInt32(6, closedMillis);
        if ((bitField0_ & 32) != 0) output.writeInt32(7, sendNowSeconds);
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;
        size = 0;
        // Example: a 20-byte config costs 22 here (tag, length byte, body); a createdMillis of
        // 1000 costs 3 (tag and two varint bytes).
        if ((bitField0_ & 1) != 0) size += CodedOutputStream.computeMessageSize(1, (adConfig == null ? AdConfig.DEFAULT_INSTANCE : adConfig));
        if ((bitField0_ & 2) != 0) size += CodedOutputStream.computeInt64Size(2, createdMillis);
        if ((bitField0_ & 4) != 0) size += CodedOutputStream.computeStringSize(3, detail);
        for (int i = 0; i < records.size(); i++) size += CodedOutputStream.computeMessageSize(4, records.get(i));
        if ((bitField0_ & 8) != 0) size += CodedOutputStream.computeInt32Size(5, sendSoonMillis);
        if ((bitField0_ & 16) != 0) size += CodedOutputStream.computeInt32Size(6, closedMillis);
        if ((bitField0_ & 32) != 0) size += CodedOutputStream.computeInt32Size(7, sendNowSeconds);
        size += unknownFields.getSerializedSize();
        return memoizedSerializedSize = size;
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Point2();
            case IS_INITIALIZED:
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Freezing the list on build means later adds on a builder must copy it first.
                records.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                Point2 other = (Point2) arg1;
                // The config is combined by visitMessage from the two values alone, not from bit
                // 1; on merge the OR below still sets bit 1 when other had it.
                adConfig = visitor.visitMessage(adConfig, other.adConfig);
                createdMillis = visitor.visitLong((bitField0_ & 2) != 0, createdMillis, (other.bitField0_ & 2) != 0, other.createdMillis);
                detail = visitor.visitString((bitField0_ & 4) != 0, detail, (other.bitField0_ & 4) != 0, other.detail);
                // On merge the records of other are appended after these, while the scalar fields
                // set in other replace these.
                records = visitor.visitList(records, other.records);
                sendSoonMillis = visitor.visitInt((bitField0_ & 8) != 0, sendSoonMillis, (other.bitField0_ & 8) != 0, other.sendSoonMillis);
                closedMillis = visitor.visitInt((bitField0_ & 16) != 0, closedMillis, (other.bitField0_ & 16) != 0, other.closedMillis);
                sendNowSeconds = visitor.visitInt((bitField0_ & 32) != 0, sendNowSeconds, (other.bitField0_ & 32) != 0, other.sendNowSeconds);
                if (visitor == MergeFromVisitor.INSTANCE) bitField0_ |= other.bitField0_;
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite registry = (ExtensionRegistryLite) arg1;
                try {
                    for (int tag; (tag = input.readTag()) != 0; ) {
                        switch (tag) {
                            case 10: {
                                // Tag 10 is field 1, length-delimited. A second occurrence is
                                // merged into the config read earlier instead of replacing it, as
                                // protobuf does for singular message fields.
                                AdConfig parsed = input.readMessage(AdConfig.DEFAULT_INSTANCE.getParserForType(), registry);
                                adConfig = ((bitField0_ & 1) != 0) ? adConfig.toBuilder().mergeFrom(parsed).buildPartial() : parsed;
                                bitField0_ |= 1;
                                break;
                            }
                            case 16:
                                bitField0_ |= 2;
                                createdMillis = input.readInt64();
                                break;
                            case 26:
                                bitField0_ |= 4;
                                detail = input.readString();
                                break;
                            case 34:
                                // Tag 34 is field 4; each occurrence adds one record, so records
                                // keep stream order.
                                if (!records.isModifiable()) records = mutableCopy(records);
                                records.add(input.readMessage(Record.DEFAULT_INSTANCE.getParserForType(), registry));
                                break;
                            // Tags 40, 48 and 56 are fields 5 to 7 as varints.
                            case 40:
                                bitField0_ |= 8;
                                sendSoonMillis = input.readInt32();
                                break;
                            case 48:
                                bitField0_ |= 16;
                                closedMillis = input.readInt32();
                                break;
                            case 56:
                                bitField0_ |= 32;
                                sendNowSeconds = input.readInt32();
                                break;
                            default:
                                // A tag that cannot be stored, such as an end-group tag, ends
                                // parsing with what was read so far.
                                if (!parseUnknownField(tag, input)) return DEFAULT_INSTANCE;
                        }
                    }
                } catch (IOException e) {
                    // I/O and parse errors leave as a RuntimeException wrapping the original.
                    throw new RuntimeException(e);
                }
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER:
                // Checked again under the class lock so only one parser is created.
                if (PARSER == null) {
                    synchronized (Point2.class) {
                        if (PARSER == null) PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                    }
                }
                return PARSER;
        }
        throw new UnsupportedOperationException();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Point2, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setAdConfig(AdConfig value) {
            copyOnWrite();
            // Null is rejected after copyOnWrite, so a failed call leaves the fields as they were.
            if (value == null) throw new NullPointerException();
            instance.bitField0_ |= 1;
            instance.adConfig = value;
            return this;
        }

        /**
         * Reads from the builder's current instance and never returns null, so the default shows
         * while no config is set.
         */
        public AdConfig getAdConfig() {
            return instance.getAdConfig();
        }

        public Builder setCreatedMillis(long value) {
            copyOnWrite();
            instance.bitField0_ |= 2;
            instance.createdMillis = value;
            return this;
        }

        public long getCreatedMillis() {
            return instance.createdMillis;
        }

        public Builder setDetail(String value) {
            copyOnWrite();
            if (value == null) throw new NullPointerException();
            instance.bitField0_ |= 4;
            instance.detail = value;
            return this;
        }

        public Builder addRecords(Record value) {
            copyOnWrite();
            // The list of a built message is frozen, so it is copied before the first add; later
            // adds reuse that copy.
            if (!instance.records.isModifiable()) instance.records = mutableCopy(instance.records);
            instance.records.add(value);
            return this;
        }

        public Builder setSendSoonMillis(int value) {
            copyOnWrite();
            instance.bitField0_ |= 8;
            instance.sendSoonMillis = value;
            return this;
        }

        public int getSendSoonMillis() {
            return instance.sendSoonMillis;
        }

        public Builder setClosedMillis(int value) {
            copyOnWrite();
            instance.bitField0_ |= 16;
            instance.closedMillis = value;
            return this;
        }

        public Builder setSendNowSeconds(int value) {
            copyOnWrite();
            instance.bitField0_ |= 32;
            instance.sendNowSeconds = value;
            return this;
        }

        public Builder mergeFrom(byte[] data) throws InvalidProtocolBufferException {
            // Parses data into a full message first, then merges it: fields set in data replace
            // these and its records are appended; malformed data throws before anything changes.
            return mergeFrom(parseFrom(DEFAULT_INSTANCE, data));
        }
    }
}
