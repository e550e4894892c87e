// Stand-in for protobuf's UnknownFieldSetLite: fields a message didn't know, kept in arrival order and written back unchanged.
package com.google.protobuf;

import h.g.e.g_2;
import h.g.e.h_2;
import java.io.IOException;
import java.util.Arrays;

public final class UnknownFieldSetLite {
    private int count;
    private int[] tags = new int[0];
    private Object[] values = new Object[0];
    private boolean isMutable = true;

    public void makeImmutable() {
        isMutable = false;
    }

    private void store(int tag, Object value) {
        if (!isMutable) throw new UnsupportedOperationException();
        if (count == tags.length) {
            tags = Arrays.copyOf(tags, count * 2 + 4);
            values = Arrays.copyOf(values, count * 2 + 4);
        }
        tags[count] = tag;
        values[count++] = value;
    }

    /** Reads one field with the given tag; false on an end-group tag. */
    public boolean mergeFieldFrom(int tag, g_2 input) throws IOException {
        // Field number zero is not rejected here, and mutability is first checked only when a
        // value is stored, while protobuf's class checks both before reading anything.
        switch (tag & 7) {
            case h_2.WIRETYPE_VARINT: store(tag, input.readInt64()); return true;
            case h_2.WIRETYPE_FIXED64: store(tag, input.readFixed64()); return true;
            case h_2.WIRETYPE_LENGTH_DELIMITED: store(tag, input.readBytes()); return true;
            case h_2.WIRETYPE_FIXED32: store(tag, input.readFixed32()); return true;
            case h_2.WIRETYPE_START_GROUP: {
                UnknownFieldSetLite group = new UnknownFieldSetLite();
                for (int t; (t = input.readTag()) != 0 && group.mergeFieldFrom(t, input); ) { }
                input.checkLastTagWas(tag >>> 3 << 3 | h_2.WIRETYPE_END_GROUP);
                store(tag, group);
                return true;
            }
            case h_2.WIRETYPE_END_GROUP: return false;
            default: throw new InvalidProtocolBufferException("Protocol message tag had invalid wire type.");
        }
    }

    public void mergeVarintField(int fieldNumber, int value) {
        // Field number zero is accepted here, while protobuf's class throws
        // IllegalArgumentException for it.
        store(fieldNumber << 3, (long) value);
    }

    public void mergeFrom(UnknownFieldSetLite other) {
        for (int i = 0, n = other.count; i < n; i++) store(other.tags[i], other.values[i]);
    }

    public void writeTo(h_2 output) {
        for (int i = 0; i < count; i++) {
            int fieldNumber = tags[i] >>> 3;
            switch (tags[i] & 7) {
                case h_2.WIRETYPE_VARINT: output.writeInt64(fieldNumber, (Long) values[i]); break;
                case h_2.WIRETYPE_FIXED64: output.writeFixed64(fieldNumber, (Long) values[i]); break;
                case h_2.WIRETYPE_LENGTH_DELIMITED: output.writeBytes(fieldNumber, (ByteString) values[i]); break;
                case h_2.WIRETYPE_FIXED32: output.writeFixed32(fieldNumber, (Integer) values[i]); break;
                default:
                    output.writeTag(fieldNumber, h_2.WIRETYPE_START_GROUP);
                    ((UnknownFieldSetLite) values[i]).writeTo(output);
                    output.writeTag(fieldNumber, h_2.WIRETYPE_END_GROUP);
            }
        }
    }

    public int getSerializedSize() {
        // The size is recomputed on every call here, while protobuf's class caches it once
        // computed.
        int size = 0;
        for (int i = 0; i < count; i++) {
            int fieldNumber = tags[i] >>> 3;
            switch (tags[i] & 7) {
                case h_2.WIRETYPE_VARINT: size += h_2.computeInt64Size(fieldNumber, (Long) values[i]); break;
                case h_2.WIRETYPE_FIXED64: size += h_2.computeFixed64Size(fieldNumber, 0); break;
                case h_2.WIRETYPE_LENGTH_DELIMITED: size += h_2.computeBytesSize(fieldNumber, (ByteString) values[i]); break;
                case h_2.WIRETYPE_FIXED32: size += h_2.computeFixed32Size(fieldNumber, 0); break;
                default: size += 2 * h_2.computeTagSize(fieldNumber) + ((UnknownFieldSetLite) values[i]).getSerializedSize();
            }
        }
        return size;
    }

    public void d(h_2 output) {
        writeTo(output);
    }

    public int a() {
        return getSerializedSize();
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof UnknownFieldSetLite)) return false;
        UnknownFieldSetLite o = (UnknownFieldSetLite) other;
        return count == o.count && Arrays.equals(tags, 0, count, o.tags, 0, count) && Arrays.equals(values, 0, count, o.values, 0, count);
    }

    @Override
    public int hashCode() {
        return 31 * Arrays.hashCode(Arrays.copyOf(tags, count)) + Arrays.hashCode(Arrays.copyOf(values, count));
    }
}
