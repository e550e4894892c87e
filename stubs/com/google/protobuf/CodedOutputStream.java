// Stand-in for protobuf's CodedOutputStream; the writer itself is its short-named base h.g.e.h_2.
package com.google.protobuf;

import java.io.OutputStream;

public class CodedOutputStream extends h.g.e.h_2 {
    CodedOutputStream(byte[] buf, int offset, int length) {
        super(buf, offset, length);
    }

    CodedOutputStream(OutputStream out, int bufferSize) {
        super(out, bufferSize);
    }

    public static CodedOutputStream newInstance(byte[] flatArray) {
        return new CodedOutputStream(flatArray, 0, flatArray.length);
    }

    public static CodedOutputStream newInstance(OutputStream output) {
        return new CodedOutputStream(output, 4096);
    }
}
