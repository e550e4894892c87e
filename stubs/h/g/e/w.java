// Stand-in for protobuf-lite's MessageLite (short name h.g.e.w); the short names hand on to the real ones.
package h.g.e;

import com.google.protobuf.MessageLite;
import java.io.IOException;
import java.io.OutputStream;

public interface w extends MessageLite, x {
    void d(h_2 output);
    int f();
    f_2 e();
    a b();

    default void c(OutputStream output) throws IOException {
        writeTo(output);
    }

    /** MessageLite.Builder under its short name. */
    interface a extends MessageLite.Builder, x {
    }
}
