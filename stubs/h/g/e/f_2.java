// Stand-in for protobuf's ByteString (short name h.g.e.f_2): an immutable byte sequence; com.google.protobuf.ByteString extends it.
package h.g.e;

import com.google.protobuf.ByteString;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public abstract class f_2 {
    public static final ByteString EMPTY = ByteString.wrap(new byte[0]);
    public static final ByteString b = EMPTY;

    protected final byte[] bytes;

    protected f_2(byte[] bytes) {
        this.bytes = bytes;
    }

    public static ByteString copyFrom(byte[] data, int offset, int length) {
        // Arrays.copyOfRange pads with zeros when offset + length runs past the array, where
        // protobuf's copyFrom throws IndexOutOfBoundsException.
        return ByteString.wrap(Arrays.copyOfRange(data, offset, offset + length));
    }

    public static ByteString copyFrom(byte[] data) {
        return copyFrom(data, 0, data.length);
    }

    public static ByteString copyFromUtf8(String text) {
        return ByteString.wrap(text.getBytes(StandardCharsets.UTF_8));
    }

    public static ByteString readFrom(InputStream input) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; (n = input.read(chunk)) != -1; ) out.write(chunk, 0, n);
        return ByteString.wrap(out.toByteArray());
    }

    public static ByteString e(byte[] data, int offset, int length) {
        return copyFrom(data, offset, length);
    }

    public static ByteString o(InputStream input) throws IOException {
        return readFrom(input);
    }

    public int size() {
        return bytes.length;
    }

    public boolean isEmpty() {
        return bytes.length == 0;
    }

    public byte byteAt(int index) {
        return bytes[index];
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }

    public String toStringUtf8() {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof f_2 && Arrays.equals(bytes, ((f_2) other).bytes);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode starts from 1, while protobuf seeds the hash with the size, so hash
        // values differ from protobuf's; only the 0-to-1 remap matches.
        int h = Arrays.hashCode(bytes);
        return h == 0 ? 1 : h;
    }

    @Override
    public String toString() {
        return "ByteString(size=" + bytes.length + ")";
    }
}
