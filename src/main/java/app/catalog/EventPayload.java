/*
 * Holds two optional fields, a value of type f_2 named data and a nested AppMetadata named detail,
 * with presence tracked in bitField. The static setters and the parse loop set those bits. d and f
 * both consult the bits, so only present fields are written and counted, and both handle field 1
 * first, then field 2, then b_3. k dispatches on the method ordinal to return the default
 * instance, merge, parse, create instances or return the lazily built shared parser.
 */
package app.catalog;

import app.comeback.AppMetadata;

import h.g.e.p_2;
import h.g.e.x;
import h.g.e.y;

import java.io.IOException;

public final class EventPayload extends
        h.g.e.m_2<EventPayload, EventPayload.Builder> implements x {

    public static volatile y<EventPayload> parser;
    public static final EventPayload defaultInstance = new EventPayload();

    static {
        defaultInstance.r();
    }

    /**
     * Presence bits: 0x1 marks data and 0x2 marks detail. A field whose bit is clear is skipped by
     * d and f even when it is non-null.
     */
    public int bitField;
    public AppMetadata detail;
    public h.g.e.f_2 data = h.g.e.f_2.b;

    /**
     * @see #data
     */
    public static void setData(EventPayload instance, h.g.e.f_2 value) {
        // throw null raises NullPointerException, so a null value is rejected before the bit is
        // set, leaving instance unchanged.
        if (value == null) {
            throw null;
        }
        instance.bitField |= 0x00000001;
        instance.data = value;
    }

    /**
     * @see #detail
     */
    public static void setDetail(
            EventPayload instance, AppMetadata value) {
        if (value == null) {
            throw null;
        }
        instance.detail = value;
        instance.bitField |= 0x00000002;
    }

    public static EventPayload.Builder newBuilder() {
        return defaultInstance.b();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void d(h.g.e.h_2 output) {
        if (((bitField & 0x00000001) == 0x00000001)) {
            output.M(1, data);
        }
        if (((bitField & 0x00000002) == 0x00000002)) {
            // When the bit is set but detail is null, AppMetadata.defaultInstance is written in
            // its place, matching what f counts.
            output.V(2, detail == null ? AppMetadata.defaultInstance
                    : detail);
        }
        b_3.d(output);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int f() {
        // c caches the size: a value other than -1 is returned as is, so the sum below runs only
        // while c is still -1.
        int size = c;
        if (size != -1) return size;

        size = 0;
        if (((bitField & 0x00000001) == 0x00000001)) {
            size += h.g.e.h_2
                    .e(1, data);
        }
        if (((bitField & 0x00000002) == 0x00000002)) {
            size += h.g.e.h_2
                    .t(2, detail == null ? AppMetadata.defaultInstance
                            : detail);
        }
        size += b_3.a();
        return c = size;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Object k(h.g.e.m_2.i_2 method, Object arg0, Object arg1) {
        boolean done = false;
        switch (method.ordinal()) {
            case 0:
                return defaultInstance;
            case 1: {
                h.g.e.m_2.j_2 visitor = (h.g.e.m_2.j_2) arg0;
                EventPayload other = (EventPayload) arg1;
                // data is merged with the presence flags of both sides, while detail goes through
                // visitor.b without flags. bitField takes the union of both instances' bits only
                // when the visitor is h_2.a.
                data = visitor.m((bitField & 1) == 1, data,
                        (other.bitField & 1) == 1, other.data);
                detail = visitor.b(detail, other.detail);
                if (visitor == h.g.e.m_2.h_2.a) {
                    bitField |= other.bitField;
                }
                return this;
            }
            case 2: {
                h.g.e.g_2 input = (h.g.e.g_2) arg0;
                h.g.e.j_2 registry = (h.g.e.j_2) arg1;
                while (!done) {
                    try {
                        try {
                            if (false) {
                                throw (p_2) null;
                            }
                            int tag = input.y();
                            if (tag != 0) {
                                // Tag 10 is the tag read into data, the field d writes under
                                // number 1. Reading it sets bit 0x1 and overwrites any earlier
                                // value.
                                if (tag == 10) {
                                    bitField |= 1;
                                    data = input.i();
                                    continue;
                                }
                                if (tag == 18) {
                                    h.g.e.m_2.b builder;
                                    // If detail was already present, the newly parsed message is
                                    // fed into a builder taken from the old value, and the result
                                    // of S replaces detail. On a first occurrence, the parsed
                                    // message is simply assigned.
                                    if ((bitField & 2) == 2) {
                                        builder = (AppMetadata.Builder) detail.b();
                                    } else {
                                        builder = null;
                                    }
                                    AppMetadata parsed = detail =
                                            input.p(AppMetadata.parser(), registry);
                                    if (builder != null) {
                                        builder.o(parsed);
                                        detail = (AppMetadata) builder.S();
                                    }
                                    bitField |= 2;
                                    continue;
                                }
                                // Any other nonzero tag goes to A. If A returns false, or the tag
                                // is 0, the loop ends.
                                if (A(tag, input)) {
                                    continue;
                                }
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
                return new EventPayload();
            case 5:
                return new EventPayload.Builder(null);
            case 6:
                break;
            case 7: {
                if (parser == null) {
                    synchronized (EventPayload.class) {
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
            h.g.e.m_2.b<EventPayload, Builder> implements x {

        public Builder() {
            super(EventPayload.defaultInstance);
        }

        public Builder(Marker marker) {
            super(EventPayload.defaultInstance);
        }
    }
}
