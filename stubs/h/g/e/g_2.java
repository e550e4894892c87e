// Stand-in for protobuf's CodedInputStream (short name h.g.e.g_2): the wire-format reader over a byte array; com.google.protobuf.CodedInputStream extends it.
package h.g.e;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import java.nio.charset.StandardCharsets;

public abstract class g_2 {
    private final byte[] buf;
    private int pos;
    private final int end;
    /** Current limit (absolute offset), Integer.MAX_VALUE when none is pushed. */
    public int j = Integer.MAX_VALUE;
    private int limit;
    private int lastTag;

    protected g_2(byte[] buf, int offset, int length) {
        this.buf = buf;
        this.pos = offset;
        this.end = offset + length;
        this.limit = end;
    }

    private static InvalidProtocolBufferException truncated() {
        return new InvalidProtocolBufferException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
    }

    // ---- limits ----

    /** Makes reads stop byteLimit bytes from here; returns the old limit for popLimit. */
    public int pushLimit(int byteLimit) throws InvalidProtocolBufferException {
        if (byteLimit < 0) throw new InvalidProtocolBufferException("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
        int newLimit = pos + byteLimit;
        // Checking against end fails as soon as the limit passes the buffer's end, whereas
        // protobuf's array reader accepts the limit and fails only when a read hits the end.
        if (newLimit > end || newLimit > j || newLimit < 0) throw truncated();
        int old = j;
        j = newLimit;
        z();
        return old;
    }

    public void popLimit(int oldLimit) {
        j = oldLimit;
        z();
    }

    /** Recomputes where reads stop after j was changed. */
    public void z() {
        limit = Math.min(end, j);
    }

    public int getBytesUntilLimit() {
        return j == Integer.MAX_VALUE ? -1 : j - pos;
    }

    public boolean isAtEnd() {
        return pos >= limit;
    }

    public void checkLastTagWas(int value) throws InvalidProtocolBufferException {
        if (lastTag != value) throw new InvalidProtocolBufferException("Protocol message end-group tag did not match expected tag.");
    }

    // ---- raw input ----

    public byte readRawByte() throws InvalidProtocolBufferException {
        if (pos >= limit) throw truncated();
        return buf[pos++];
    }

    private int need(int size) throws InvalidProtocolBufferException {
        if (size < 0) throw new InvalidProtocolBufferException("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
        if (size > limit - pos) throw truncated();
        int at = pos;
        pos += size;
        return at;
    }

    public long readRawVarint64() throws InvalidProtocolBufferException {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = readRawByte();
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return result;
        }
        throw new InvalidProtocolBufferException("CodedInputStream encountered a malformed varint.");
    }

    public int readRawVarint32() throws InvalidProtocolBufferException {
        return (int) readRawVarint64();
    }

    public int readRawLittleEndian32() throws InvalidProtocolBufferException {
        int at = need(4);
        return buf[at] & 0xFF | (buf[at + 1] & 0xFF) << 8 | (buf[at + 2] & 0xFF) << 16 | (buf[at + 3] & 0xFF) << 24;
    }

    public long readRawLittleEndian64() throws InvalidProtocolBufferException {
        return readRawLittleEndian32() & 0xFFFFFFFFL | (long) readRawLittleEndian32() << 32;
    }

    // ---- fields ----

    /** Next tag, or 0 at the end of the input or of the current limit. */
    public int readTag() throws InvalidProtocolBufferException {
        if (isAtEnd()) return lastTag = 0;
        lastTag = readRawVarint32();
        if (lastTag >>> 3 == 0) throw new InvalidProtocolBufferException("Protocol message contained an invalid tag (zero).");
        return lastTag;
    }

    public int readInt32() throws InvalidProtocolBufferException { return readRawVarint32(); }
    public int readUInt32() throws InvalidProtocolBufferException { return readRawVarint32(); }
    public int readEnum() throws InvalidProtocolBufferException { return readRawVarint32(); }
    public int readSInt32() throws InvalidProtocolBufferException { int n = readRawVarint32(); return n >>> 1 ^ -(n & 1); }
    public long readInt64() throws InvalidProtocolBufferException { return readRawVarint64(); }
    public long readUInt64() throws InvalidProtocolBufferException { return readRawVarint64(); }
    public long readSInt64() throws InvalidProtocolBufferException { long n = readRawVarint64(); return n >>> 1 ^ -(n & 1); }
    public int readFixed32() throws InvalidProtocolBufferException { return readRawLittleEndian32(); }
    public long readFixed64() throws InvalidProtocolBufferException { return readRawLittleEndian64(); }
    public float readFloat() throws InvalidProtocolBufferException { return Float.intBitsToFloat(readRawLittleEndian32()); }
    public double readDouble() throws InvalidProtocolBufferException { return Double.longBitsToDouble(readRawLittleEndian64()); }
    public boolean readBool() throws InvalidProtocolBufferException { return readRawVarint64() != 0; }

    public String readString() throws InvalidProtocolBufferException {
        int size = readRawVarint32();
        int at = need(size);
        return new String(buf, at, size, StandardCharsets.UTF_8);
    }

    public ByteString readBytes() throws InvalidProtocolBufferException {
        int size = readRawVarint32();
        int at = need(size);
        return ByteString.copyFrom(buf, at, size);
    }

    public <T> T readMessage(Parser<T> parser, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        // Protobuf's reader also counts nesting depth here and fails once its recursion limit is
        // reached; this stub has no depth limit.
        int oldLimit = pushLimit(readRawVarint32());
        T result = parser.parsePartialFrom((CodedInputStream) this, registry);
        checkLastTagWas(0);
        popLimit(oldLimit);
        return result;
    }

    // ---- short names ----
    public static g_2 c(java.io.InputStream input) throws p_2 { return CodedInputStream.readAll(input); }
    public final byte[] h() throws p_2 { return readBytes().toByteArray(); }

    public final int b() { return getBytesUntilLimit(); }
    public final int f(int byteLimit) throws p_2 { return pushLimit(byteLimit); }
    public final boolean g() throws p_2 { return readBool(); }
    public final f_2 i() throws p_2 { return readBytes(); }
    public final float m() throws p_2 { return readFloat(); }
    public final int n() throws p_2 { return readInt32(); }
    public final <T> T p(Parser<T> parser, j_2 registry) throws p_2 { return readMessage(parser, (ExtensionRegistryLite) registry); }
    public final int u() throws p_2 { return readInt32(); }
    public final long v() throws p_2 { return readInt64(); }
    public final String x() throws p_2 { return readString(); }
    public final int y() throws p_2 { return readTag(); }
}
