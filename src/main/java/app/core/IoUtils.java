/*
 * Stream helpers. closeQuietly closes a possibly-null Closeable and swallows IOException. readAll
 * copies a stream to a byte array in 8 KB chunks and leaves closing the input to the caller, as
 * HttpFetcher does in its finally block.
 */
package app.core;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public final class IoUtils {

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                String message = "Exception while closing stream: " + e;
            }
        }
    }

    public static byte[] readAll(InputStream inputStream) throws IOException {
        ByteArrayOutputStream buffer = null;
        try {
            buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            while (true) {
                // read returns the count of bytes filled, or -1 at end of stream, which ends the
                // copy.
                int bytesRead = inputStream.read(chunk);
                if (bytesRead == -1) {
                    return buffer.toByteArray();
                }
                buffer.write(chunk, 0, bytesRead);
            }
        } finally {
            IoUtils.closeQuietly(buffer);
        }
    }
}
