/*
 * Defines a message type with no fields of its own: writing and sizing only pass through b_3, and
 * parsing consumes tags until it reads tag 0 or A returns false. A single shared defaultInstance
 * backs newBuilder, both Builder constructors and the parser that is built lazily. k dispatches on
 * the ordinal of its method argument to return the default, a new instance, a new Builder, the
 * parser or itself after a merge.
 */
package app.catalog;

import h.g.e.p_2;
import h.g.e.x;
import h.g.e.y;

import java.io.IOException;

public final class EmptyMessage extends
        h.g.e.m_2<EmptyMessage, EmptyMessage.Builder> implements x {

    /**
     * Created on first request in case 7 of k; being volatile lets the double-checked locking
     * there hand a fully built parser to other threads.
     */
    public static volatile y<EmptyMessage> parser;
    public static final EmptyMessage defaultInstance = new EmptyMessage();

    static {
        defaultInstance.r();
    }

    public static EmptyMessage.Builder newBuilder() {
        return defaultInstance.b();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void d(h.g.e.h_2 output) {
        b_3.d(output);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int f() {
        // c caches the computed size: any value other than -1 is returned without recounting, and
        // the sum is stored back into c on the last line.
        int size = c;
        if (size != -1) return size;

        size = 0;
        size += b_3.a();
        return c = size;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Object k(h.g.e.m_2.i_2 method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return defaultInstance;
            case 1: {
                h.g.e.m_2.j_2 visitor = (h.g.e.m_2.j_2) arg0;
                EmptyMessage other = (EmptyMessage) arg1;
                // There are no fields to combine, so the visitor and other are only cast and this
                // is returned unchanged.
                return this;
            }
            case 2: {
                h.g.e.g_2 input = (h.g.e.g_2) arg0;
                h.g.e.j_2 registry = (h.g.e.j_2) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            if (false) {
                                throw (p_2) null;
                            }
                            int tag = input.y();
                            // Each nonzero tag is handed to A. A zero tag, or A returning false,
                            // ends the loop, and case 2 then falls through to return
                            // defaultInstance.
                            if (tag != 0 && A(tag, input)) {
                                continue;
                            }
                            done = true;
                        } catch (p_2 e) {
                            throw new RuntimeException(e);
                        } catch (IOException e) {
                            throw new RuntimeException(new p_2(e.getMessage()));
                        }
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                break;
            }
            case 3:
                return null;
            case 4:
                return new EmptyMessage();
            case 5:
                return new EmptyMessage.Builder(null);
            case 6:
                break;
            case 7: {
                if (parser == null) {
                    synchronized (EmptyMessage.class) {
                        if (parser == null) {
                            parser = new h.g.e.m_2.c_2<>(
                                    defaultInstance);
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
        return defaultInstance;
    }

    public static final class Builder extends
            h.g.e.m_2.b<EmptyMessage, Builder> implements x {

        public Builder() {
            super(EmptyMessage.defaultInstance);
        }

        public Builder(Marker marker) {
            super(EmptyMessage.defaultInstance);
        }
    }
}
