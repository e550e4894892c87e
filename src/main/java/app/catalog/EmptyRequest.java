/*
 * Defines a message with no fields of its own. d writes only b_3's output, and f caches b_3's
 * size. Parsing consumes tags until A declines one or the stream yields tag 0. The other
 * operations of k follow the same ordinal layout as the other messages in this package.
 */
package app.catalog;

import h.g.e.p_2;
import h.g.e.x;
import h.g.e.y;

import java.io.IOException;

public final class EmptyRequest extends h.g.e.m_2<EmptyRequest, EmptyRequest.Builder> implements x {
    public static final EmptyRequest DEFAULT_INSTANCE = new EmptyRequest();
    public static volatile y<EmptyRequest> PARSER;

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.b();
    }

    @Override
    public void d(h.g.e.h_2 outputStream) {
        this.b_3.d(outputStream);
    }

    @Override
    public int f() {
        int memoizedSerializedSize = this.c;
        if (memoizedSerializedSize != -1) {
            return memoizedSerializedSize;
        }
        // The size is cached in c after the first call, with -1 meaning not yet computed.
        int serializedSize = this.b_3.a() + 0;
        this.c = serializedSize;
        return serializedSize;
    }

    @Override
    public final Object k(h.g.e.m_2.i_2 methodToInvoke, Object visitable, Object visitable2) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            // Merging has nothing to combine, so it returns this unchanged.
            case 1:
                return this;
            case 2: {
                h.g.e.g_2 codedInputStream = (h.g.e.g_2) visitable;
                boolean done = false;
                while (!done) {
                    try {
                        int readTag = codedInputStream.y();
                        // Every tag is unknown here, so each nonzero tag goes to A; a false result
                        // or tag 0 ends the loop.
                        if (readTag == 0 || !A(readTag, codedInputStream)) {
                            done = true;
                        }
                    } catch (p_2 e) {
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new p_2(e2.getMessage()));
                    }
                }
                break;
            }
            case 3:
                return null;
            case 4:
                return new EmptyRequest();
            case 5:
                return new Builder(null);
            // Ordinal 6 breaks out and returns DEFAULT_INSTANCE, as a completed parse also does.
            case 6:
                break;
            case 7:
                if (PARSER == null) {
                    synchronized (EmptyRequest.class) {
                        if (PARSER == null) {
                            PARSER = new h.g.e.m_2.c_2<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    static {
        EmptyRequest emptyRequest = DEFAULT_INSTANCE;
        emptyRequest.r();
    }

    public static final class Builder extends h.g.e.m_2.b<EmptyRequest, Builder> implements x {
        public Builder() {
            super(EmptyRequest.DEFAULT_INSTANCE);
        }

        /**
         * Ignores its Stub argument, like the no-argument constructor.
         */
        public Builder(Stub stub) {
            super(EmptyRequest.DEFAULT_INSTANCE);
        }
    }
}
