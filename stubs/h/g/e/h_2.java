// Stand-in for protobuf's CodedOutputStream (short name h.g.e.h_2): the wire-format writer; com.google.protobuf.CodedOutputStream extends it.
package h.g.e;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

public abstract class h_2 {
    private final byte[] buf;
    private final int limit;
    private int pos;
    private final OutputStream out;

    /** Writes into buf[offset, offset+length); out of room throws. */
    protected h_2(byte[] buf, int offset, int length) {
        this.buf = buf;
        this.pos = offset;
        this.limit = offset + length;
        this.out = null;
    }

    /** Buffers and hands full buffers (and flush) on to out. */
    protected h_2(OutputStream out, int bufferSize) {
        this.buf = new byte[bufferSize];
        this.limit = bufferSize;
        this.out = out;
    }

    public static final int WIRETYPE_VARINT = 0, WIRETYPE_FIXED64 = 1, WIRETYPE_LENGTH_DELIMITED = 2,
            WIRETYPE_START_GROUP = 3, WIRETYPE_END_GROUP = 4, WIRETYPE_FIXED32 = 5;

    // ---- raw output ----

    private void room(int n) {
        if (limit - pos >= n) return;
        // Protobuf throws OutOfSpaceException here, which is an IOException; this stub throws an
        // unchecked IllegalStateException.
        if (out == null) throw new IllegalStateException("CodedOutputStream was writing to a flat byte array and ran out of space.");
        flush();
    }

    public void flush() {
        if (out == null || pos == 0) return;
        try {
            out.write(buf, 0, pos);
            out.flush();
        } catch (IOException e) {
            // Protobuf's write and flush methods declare IOException, but this stub wraps the
            // failure in an unchecked exception, so callers catching IOException will not catch
            // it.
            throw new UncheckedIOException(e);
        }
        pos = 0;
    }

    public void checkNoSpaceLeft() {
        // When writing to a stream this check passes silently, whereas protobuf throws
        // UnsupportedOperationException because space left only has meaning for a flat array.
        if (out == null && pos != limit) throw new IllegalStateException("Did not write as much data as expected.");
    }

    public void writeRawByte(int value) {
        room(1);
        buf[pos++] = (byte) value;
    }

    public void writeRawBytes(byte[] value) {
        writeRawBytes(value, 0, value.length);
    }

    public void writeRawBytes(byte[] value, int offset, int length) {
        if (limit - pos < length) {
            room(length);
            if (length > limit) {
                try {
                    out.write(value, offset, length);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
                return;
            }
        }
        System.arraycopy(value, offset, buf, pos, length);
        pos += length;
    }

    public void writeUInt32NoTag(int value) {
        while ((value & ~0x7F) != 0) {
            writeRawByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        writeRawByte(value);
    }

    public void writeRawVarint32(int value) {
        writeUInt32NoTag(value);
    }

    public void writeUInt64NoTag(long value) {
        while ((value & ~0x7FL) != 0) {
            writeRawByte(((int) value & 0x7F) | 0x80);
            value >>>= 7;
        }
        writeRawByte((int) value);
    }

    public void writeFixed32NoTag(int value) {
        writeRawByte(value);
        writeRawByte(value >> 8);
        writeRawByte(value >> 16);
        writeRawByte(value >> 24);
    }

    public void writeFixed64NoTag(long value) {
        writeFixed32NoTag((int) value);
        writeFixed32NoTag((int) (value >> 32));
    }

    public void writeInt32NoTag(int value) {
        if (value >= 0) writeUInt32NoTag(value);
        else writeUInt64NoTag(value);
    }

    public void writeTag(int fieldNumber, int wireType) {
        writeUInt32NoTag(fieldNumber << 3 | wireType);
    }

    // ---- fields ----

    public void writeInt32(int fieldNumber, int value) {
        writeTag(fieldNumber, WIRETYPE_VARINT);
        writeInt32NoTag(value);
    }

    public void writeEnum(int fieldNumber, int value) {
        writeInt32(fieldNumber, value);
    }

    public void writeUInt32(int fieldNumber, int value) {
        writeTag(fieldNumber, WIRETYPE_VARINT);
        writeUInt32NoTag(value);
    }

    public void writeSInt32(int fieldNumber, int value) {
        writeUInt32(fieldNumber, value << 1 ^ value >> 31);
    }

    public void writeInt64(int fieldNumber, long value) {
        writeTag(fieldNumber, WIRETYPE_VARINT);
        writeUInt64NoTag(value);
    }

    public void writeUInt64(int fieldNumber, long value) {
        writeInt64(fieldNumber, value);
    }

    public void writeSInt64(int fieldNumber, long value) {
        writeInt64(fieldNumber, value << 1 ^ value >> 63);
    }

    public void writeFixed32(int fieldNumber, int value) {
        writeTag(fieldNumber, WIRETYPE_FIXED32);
        writeFixed32NoTag(value);
    }

    public void writeFixed64(int fieldNumber, long value) {
        writeTag(fieldNumber, WIRETYPE_FIXED64);
        writeFixed64NoTag(value);
    }

    public void writeFloat(int fieldNumber, float value) {
        writeFixed32(fieldNumber, Float.floatToRawIntBits(value));
    }

    public void writeDouble(int fieldNumber, double value) {
        writeFixed64(fieldNumber, Double.doubleToRawLongBits(value));
    }

    public void writeBool(int fieldNumber, boolean value) {
        writeTag(fieldNumber, WIRETYPE_VARINT);
        writeRawByte(value ? 1 : 0);
    }

    public void writeString(int fieldNumber, String value) {
        writeByteArray(fieldNumber, value.getBytes(StandardCharsets.UTF_8));
    }

    public void writeByteArray(int fieldNumber, byte[] value) {
        writeTag(fieldNumber, WIRETYPE_LENGTH_DELIMITED);
        writeUInt32NoTag(value.length);
        writeRawBytes(value);
    }

    public void writeBytes(int fieldNumber, f_2 value) {
        writeByteArray(fieldNumber, ((ByteString) value).toByteArray());
    }

    public void writeMessage(int fieldNumber, MessageLite value) {
        writeTag(fieldNumber, WIRETYPE_LENGTH_DELIMITED);
        writeUInt32NoTag(value.getSerializedSize());
        ((w) value).d(this);
    }

    // ---- sizes ----

    public static int computeUInt32SizeNoTag(int value) {
        int size = 1;
        while ((value & ~0x7F) != 0) {
            size++;
            value >>>= 7;
        }
        return size;
    }

    public static int computeUInt64SizeNoTag(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            size++;
            value >>>= 7;
        }
        return size;
    }

    public static int computeInt32SizeNoTag(int value) {
        return value >= 0 ? computeUInt32SizeNoTag(value) : 10;
    }

    public static int computeInt64SizeNoTag(long value) {
        return computeUInt64SizeNoTag(value);
    }

    public static int computeStringSizeNoTag(String value) {
        int length = value.getBytes(StandardCharsets.UTF_8).length;
        return computeUInt32SizeNoTag(length) + length;
    }

    public static int computeTagSize(int fieldNumber) {
        return computeUInt32SizeNoTag(fieldNumber << 3);
    }

    public static int computeInt32Size(int fieldNumber, int value) {
        return computeTagSize(fieldNumber) + computeInt32SizeNoTag(value);
    }

    public static int computeEnumSize(int fieldNumber, int value) {
        return computeInt32Size(fieldNumber, value);
    }

    public static int computeUInt32Size(int fieldNumber, int value) {
        return computeTagSize(fieldNumber) + computeUInt32SizeNoTag(value);
    }

    public static int computeSInt32Size(int fieldNumber, int value) {
        return computeUInt32Size(fieldNumber, value << 1 ^ value >> 31);
    }

    public static int computeInt64Size(int fieldNumber, long value) {
        return computeTagSize(fieldNumber) + computeUInt64SizeNoTag(value);
    }

    public static int computeUInt64Size(int fieldNumber, long value) {
        return computeInt64Size(fieldNumber, value);
    }

    public static int computeSInt64Size(int fieldNumber, long value) {
        return computeInt64Size(fieldNumber, value << 1 ^ value >> 63);
    }

    public static int computeFixed32Size(int fieldNumber, int value) {
        return computeTagSize(fieldNumber) + 4;
    }

    public static int computeFixed64Size(int fieldNumber, long value) {
        return computeTagSize(fieldNumber) + 8;
    }

    public static int computeFloatSize(int fieldNumber, float value) {
        return computeTagSize(fieldNumber) + 4;
    }

    public static int computeDoubleSize(int fieldNumber, double value) {
        return computeTagSize(fieldNumber) + 8;
    }

    public static int computeBoolSize(int fieldNumber, boolean value) {
        return computeTagSize(fieldNumber) + 1;
    }

    public static int computeStringSize(int fieldNumber, String value) {
        return computeTagSize(fieldNumber) + computeStringSizeNoTag(value);
    }

    public static int computeBytesSize(int fieldNumber, f_2 value) {
        int length = ((ByteString) value).size();
        return computeTagSize(fieldNumber) + computeUInt32SizeNoTag(length) + length;
    }

    public static int computeMessageSize(int fieldNumber, MessageLite value) {
        int length = value.getSerializedSize();
        return computeTagSize(fieldNumber) + computeUInt32SizeNoTag(length) + length;
    }

    // ---- short names ----

    public final void K(int fieldNumber, boolean value) { writeBool(fieldNumber, value); }
    public final void M(int fieldNumber, f_2 value) { writeBytes(fieldNumber, value); }
    public final void S(int fieldNumber, float value) { writeFloat(fieldNumber, value); }
    public final void T(int fieldNumber, int value) { writeInt32(fieldNumber, value); }
    public final void V(int fieldNumber, MessageLite value) { writeMessage(fieldNumber, value); }
    public final void X(int fieldNumber, String value) { writeString(fieldNumber, value); }
    public final void Z(int fieldNumber, int wireType) { writeTag(fieldNumber, wireType); }
    public final void a0(int value) { writeUInt32NoTag(value); }
    public final void b0(int fieldNumber, long value) { writeInt64(fieldNumber, value); }

    public static int A(int fieldNumber) { return computeTagSize(fieldNumber); }
    public static int C(long value) { return computeInt64SizeNoTag(value); }
    public static int b(int fieldNumber, boolean value) { return computeBoolSize(fieldNumber, value); }
    public static int e(int fieldNumber, f_2 value) { return computeBytesSize(fieldNumber, value); }
    public static int h(int fieldNumber, int value) { return computeEnumSize(fieldNumber, value); }
    public static int l(int fieldNumber, float value) { return computeFloatSize(fieldNumber, value); }
    public static int o(int fieldNumber, int value) { return computeInt32Size(fieldNumber, value); }
    public static int p(int value) { return computeInt32SizeNoTag(value); }
    public static int q(int fieldNumber, long value) { return computeInt64Size(fieldNumber, value); }
    public static int s(int value) { return computeUInt32SizeNoTag(value); }
    public static int t(int fieldNumber, MessageLite value) { return computeMessageSize(fieldNumber, value); }
    public static int y(int fieldNumber, String value) { return computeStringSize(fieldNumber, value); }
}
