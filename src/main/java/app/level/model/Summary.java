/*
 * Carries kind, level and count numbers plus an embedded Timer, with presence bits 0x1 kind, 0x2
 * info, 0x4 level and 0x8 count that the has methods expose. d and f handle only present fields,
 * using field numbers 1, 2, 4 and 5, so field 3 is never written or read, and k uses the has
 * checks when combining with another Summary. SummaryBuilder's setters write into b_3 after
 * calling m(), each setting the matching bit.
 */
package app.level.model;

import java.io.IOException;

public final class Summary extends h.g.e.m_2<Summary, Summary.SummaryBuilder>
        implements h.g.e.x {
    public static final Summary DEFAULT_INSTANCE = new Summary();
    public static volatile h.g.e.y<Summary> parser;
    public int bitField;
    public int kind;
    public Timer info;
    public int level;
    public int count;

    static {
        DEFAULT_INSTANCE.r();
    }

    /**
     * A null Timer throws NullPointerException before info or the bit changes;
     * SummaryBuilder.setInfo routes through here, so it rejects null the same way.
     */
    public static void setInfo(Summary summary, Timer value) {
        if (value == null)
            throw null;
        summary.info = value;
        summary.bitField |= 0x2;
    }

    public static SummaryBuilder newBuilder() {
        return DEFAULT_INSTANCE.b();
    }

    /**
     * Never returns null: an unset info yields Timer.DEFAULT_INSTANCE, which d and f also rely on
     * when bit 0x2 is set but info is null.
     */
    public Timer getInfo() {
        Timer value = info;
        return value == null ? Timer.DEFAULT_INSTANCE : value;
    }

    public boolean hasLevel() {
        return (bitField & 0x4) == 0x4;
    }

    public boolean hasInfo() {
        return (bitField & 0x2) == 0x2;
    }

    public boolean hasKind() {
        return (bitField & 0x1) == 0x1;
    }

    public boolean hasCount() {
        return (bitField & 0x8) == 0x8;
    }

    @Override
    public void d(h.g.e.h_2 output) {
        if ((bitField & 0x1) == 0x1)
            output.T(1, kind);
        if ((bitField & 0x2) == 0x2)
            output.V(2, getInfo());
        if ((bitField & 0x4) == 0x4)
            output.T(4, level);
        if ((bitField & 0x8) == 0x8)
            output.T(5, count);
        b_3.d(output);
    }

    @Override
    public int f() {
        // Reuses c unless it is -1; otherwise totals the present fields and b_3.a() and stores the
        // sum in c.
        int size = c;
        if (size != -1)
            return size;
        size = 0;
        if ((bitField & 0x1) == 0x1)
            size += h.g.e.h_2.o(1, kind);
        if ((bitField & 0x2) == 0x2)
            size += h.g.e.h_2.t(2, getInfo());
        if ((bitField & 0x4) == 0x4)
            size += h.g.e.h_2.o(4, level);
        if ((bitField & 0x8) == 0x8)
            size += h.g.e.h_2.o(5, count);
        size += b_3.a();
        c = size;
        return size;
    }

    @Override
    public final Object k(h.g.e.m_2.i_2 methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1:
                h.g.e.m_2.j_2 visitor = (h.g.e.m_2.j_2) arg0;
                Summary other = (Summary) arg1;
                // The scalar fields use the has methods for each side's presence, while info goes
                // to b without flags.
                kind = visitor.f(hasKind(), kind, other.hasKind(), other.kind);
                info = visitor.b(info, other.info);
                level = visitor.f(hasLevel(), level, other.hasLevel(), other.level);
                count = visitor.f(hasCount(), count, other.hasCount(), other.count);
                if (visitor == h.g.e.m_2.h_2.a)
                    bitField |= other.bitField;
                return this;
            case 2:
                h.g.e.g_2 input = (h.g.e.g_2) arg0;
                h.g.e.j_2 extensionRegistry = (h.g.e.j_2) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Tags are field number times eight plus wire type: 8, 32 and 40 are
                        // varint fields 1, 4 and 5, and 18 is field 2, length-delimited. A zero
                        // tag or a false result from A stops the loop.
                        int tag = input.y();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                bitField |= 0x1;
                                kind = input.u();
                                break;
                            case 18: {
                                // A second field-2 occurrence is combined with the earlier info
                                // through that value's builder, o and S(); the first is stored
                                // directly, and bit 0x2 is set in both cases.
                                h.g.e.m_2.b builder = null;
                                if ((bitField & 0x2) == 0x2)
                                    builder = (Timer.Builder) info.b();
                                info = input.p(Timer.DEFAULT_INSTANCE.p(), extensionRegistry);
                                if (builder != null) {
                                    builder.o(info);
                                    info = (Timer) builder.S();
                                }
                                bitField |= 0x2;
                                break;
                            }
                            case 32: {
                                bitField |= 0x4;
                                level = input.u();
                                break;
                            }
                            case 40: {
                                bitField |= 0x8;
                                count = input.u();
                                break;
                            }
                            default:
                                if (!A(tag, input))
                                    done = true;
                                break;
                        }
                    } catch (h.g.e.p_2 e) {
                        // Parse failures leave as RuntimeException, with an IOException first
                        // wrapped in a p_2 carrying its message.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(new h.g.e.p_2(e.getMessage()));
                    }
                }
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new Summary();
            case 5:
                return new SummaryBuilder();
            case 6:
                break;
            case 7:
                // Double-checked locking: the volatile field lets readers skip the lock once it is
                // set, and the inner check keeps a single parser.
                if (parser == null) {
                    synchronized (Summary.class) {
                        if (parser == null)
                            parser = new h.g.e.m_2.c_2<>(DEFAULT_INSTANCE);
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    public static final class SummaryBuilder extends h.g.e.m_2.b<Summary, SummaryBuilder>
            implements h.g.e.x {

        public SummaryBuilder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * Reads through b_3's getInfo, so it gives Timer.DEFAULT_INSTANCE rather than null when no
         * info was set.
         */
        public Timer getInfo() {
            return b_3.getInfo();
        }

        public SummaryBuilder setKind(int value) {
            // m() runs before every write to b_3 in these setters, and each returns this so calls
            // chain: newBuilder().setKind(2).setLevel(5) sets bits 0x1 and 0x4.
            m();
            b_3.bitField |= 0x1;
            b_3.kind = value;
            return this;
        }

        public SummaryBuilder setLevel(int value) {
            m();
            b_3.bitField |= 0x4;
            b_3.level = value;
            return this;
        }

        public SummaryBuilder setCount(int value) {
            m();
            b_3.bitField |= 0x8;
            b_3.count = value;
            return this;
        }

        public SummaryBuilder setInfo(Timer value) {
            m();
            Summary.setInfo(b_3, value);
            return this;
        }
    }
}
