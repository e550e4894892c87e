/*
 * Holds one name and value pair as a protobuf-lite message with two optional string fields. Each
 * field has a presence bit in bitField0_ that decides whether writeTo and getSerializedSize
 * include it, and dynamicMethod serves the protobuf runtime's create, merge, parse and parser
 * requests. The Builder declares no setters of its own, so values arrive by parsing or merging.
 */
package app.comeback;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

/** One labelled entry of a Labels answer. */
public final class Item extends GeneratedMessageLite<Item, Item.Builder> implements MessageLiteOrBuilder {
    public static final Item DEFAULT_INSTANCE = new Item();
    public static volatile Parser<Item> PARSER;
    /**
     * Presence mask: bit 1 for name, bit 2 for value; a set bit writes the field even when it
     * still holds its default.
     */
    public int bitField0_;
    public String name = "";
    public String value = "";

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if ((bitField0_ & 1) != 0) output.writeString(1, name);
        if ((bitField0_ & 2) != 0) output.writeString(2, value);
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // Returns the size cached by an earlier call; -1 means none yet, so fields must not change
        // once it has been computed.
        int size = memoizedSerializedSize;
        if (size != -1) return size;
        size = 0;
        if ((bitField0_ & 1) != 0) size += CodedOutputStream.computeStringSize(1, name);
        if ((bitField0_ & 2) != 0) size += CodedOutputStream.computeStringSize(2, value);
        size += unknownFields.getSerializedSize();
        return memoizedSerializedSize = size;
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Item();
            case IS_INITIALIZED:
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                Item other = (Item) arg1;
                name = visitor.visitString((bitField0_ & 1) != 0, name, (other.bitField0_ & 1) != 0, other.name);
                value = visitor.visitString((bitField0_ & 2) != 0, value, (other.bitField0_ & 2) != 0, other.value);
                // Only a merge unions the masks, so after merging an Item holding only value (2)
                // into one holding only name (1), both bits are on (3).
                if (visitor == MergeFromVisitor.INSTANCE) bitField0_ |= other.bitField0_;
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                try {
                    // Tag 10 is field 1 and tag 18 is field 2, both length-delimited; readTag's 0
                    // marks end of input.
                    for (int tag; (tag = input.readTag()) != 0; ) {
                        switch (tag) {
                            case 10:
                                bitField0_ |= 1;
                                name = input.readString();
                                break;
                            case 18:
                                bitField0_ |= 2;
                                value = input.readString();
                                break;
                            default:
                                // Unrecognised fields are kept for re-serialisation; a false
                                // result, on an end-group tag, stops parsing.
                                if (!parseUnknownField(tag, input)) return DEFAULT_INSTANCE;
                        }
                    }
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER:
                // Double-checked locking creates one shared parser; PARSER is volatile so the
                // unlocked read sees it fully built.
                if (PARSER == null) {
                    synchronized (Item.class) {
                        if (PARSER == null) PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                    }
                }
                return PARSER;
        }
        throw new UnsupportedOperationException();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Item, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
