/*
 * Holds one protobuf-lite message with two optional fields: source, a byte string on field 1, and
 * result, an enum number on field 2. Presence bits in bitField0_ (1 for source, 2 for result)
 * decide what writeTo, getSerializedSize and merges touch. The runtime drives creation, merging,
 * parsing and parser setup through dynamicMethod. The Builder copies on write and sets both the
 * value and its presence bit.
 */
package com.mediation.proto.events;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

/** The result one ad network gave for a mediated request. */
public final class Record extends GeneratedMessageLite<Record, Record.Builder> implements MessageLiteOrBuilder {
    public static final Record DEFAULT_INSTANCE = new Record();
    public static volatile Parser<Record> PARSER;
    public int bitField0_;
    public ByteString source = ByteString.EMPTY;
    /**
     * Stored as the enum's wire number, not as a Result, so unknown numbers never land here.
     */
    public int result = 0;

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if ((bitField0_ & 1) != 0) output.writeBytes(1, source);
        // The enum goes out as its number in varint form.
        if ((bitField0_ & 2) != 0) output.writeEnum(2, result);
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // -1 means not computed yet; the first total is cached in memoizedSerializedSize.
        if (size != -1) return size;
        size = 0;
        if ((bitField0_ & 1) != 0) size += CodedOutputStream.computeBytesSize(1, source);
        if ((bitField0_ & 2) != 0) size += CodedOutputStream.computeEnumSize(2, result);
        size += unknownFields.getSerializedSize();
        return memoizedSerializedSize = size;
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Record();
            case IS_INITIALIZED:
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                Record other = (Record) arg1;
                source = visitor.visitByteString((bitField0_ & 1) != 0, source, (other.bitField0_ & 1) != 0, other.source);
                result = visitor.visitInt((bitField0_ & 2) != 0, result, (other.bitField0_ & 2) != 0, other.result);
                // Only a merge ORs in the other message's presence bits, so a field set in either
                // side stays set.
                if (visitor == MergeFromVisitor.INSTANCE) bitField0_ |= other.bitField0_;
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                try {
                    // Tag 10 is field 1, length-delimited, and tag 16 is field 2 as a varint;
                    // readTag gives 0 at end of input.
                    for (int tag; (tag = input.readTag()) != 0; ) {
                        switch (tag) {
                            case 10:
                                bitField0_ |= 1;
                                source = input.readBytes();
                                break;
                            case 16: {
                                int value = input.readEnum();
                                // An unknown number, say 9, is kept as a varint unknown field, so
                                // it is written back on serialization while result and its
                                // presence bit stay untouched.
                                if (Result.forNumber(value) == null) {
                                    mergeVarintField(2, value);
                                } else {
                                    bitField0_ |= 2;
                                    result = value;
                                }
                                break;
                            }
                            default:
                                // Other tags become unknown fields; false from parseUnknownField,
                                // on an end-group tag, stops the read.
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
                    synchronized (Record.class) {
                        if (PARSER == null) PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                    }
                }
                return PARSER;
        }
        throw new UnsupportedOperationException();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Record, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setSource(h.g.e.f_2 value) {
            // copyOnWrite runs before the null check and the assignment, giving the builder its
            // own instance to change.
            copyOnWrite();
            if (value == null) throw new NullPointerException();
            instance.bitField0_ |= 1;
            // The value is cast to ByteString, so any other type throws ClassCastException.
            instance.source = (ByteString) value;
            return this;
        }

        public Builder setResult(Result value) {
            copyOnWrite();
            if (value == null) throw new NullPointerException();
            instance.bitField0_ |= 2;
            // The enum's wire number is stored, matching what parsing accepts.
            instance.result = value.getNumber();
            return this;
        }
    }
}
