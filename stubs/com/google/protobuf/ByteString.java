// Stand-in for protobuf's ByteString; the byte sequence itself is its short-named base h.g.e.f_2.
package com.google.protobuf;

public final class ByteString extends h.g.e.f_2 {
    private ByteString(byte[] bytes) {
        super(bytes);
    }

    /** Takes the array without copying; callers hand over arrays they no longer touch. */
    public static ByteString wrap(byte[] bytes) {
        return new ByteString(bytes);
    }
}
