// Stand-in for protobuf's InvalidProtocolBufferException (short name h.g.e.p_2); the real name extends it.
package h.g.e;

import java.io.IOException;

public class p_2 extends IOException {
    public p_2(String description) {
        super(description);
    }
}
