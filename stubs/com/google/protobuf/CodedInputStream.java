// Stand-in for protobuf's CodedInputStream; the reader itself is its short-named base h.g.e.g_2.
package com.google.protobuf;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CodedInputStream extends h.g.e.g_2 {
    CodedInputStream(byte[] buf, int offset, int length) {
        super(buf, offset, length);
    }

    public static CodedInputStream newInstance(byte[] buf) {
        return new CodedInputStream(buf, 0, buf.length);
    }

    public static CodedInputStream newInstance(byte[] buf, int offset, int length) {
        return new CodedInputStream(buf, offset, length);
    }

    /** Reads the whole stream first; a read failure is reported as a parse failure. */
    public static CodedInputStream readAll(InputStream input) throws InvalidProtocolBufferException {
        // Protobuf's own stream reader pulls bytes as parsing needs them; this stub reads
        // everything up front.
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            for (int n; (n = input.read(chunk)) != -1; ) bytes.write(chunk, 0, n);
            return newInstance(bytes.toByteArray());
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage());
        }
    }
}
