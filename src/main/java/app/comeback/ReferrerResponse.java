/*
 * Wraps one optional EventBatch in field 1, with bit 1 of bitField0_ marking its presence. d and f
 * write and size the nested message only when that bit is set, reading it through getReferrer. k
 * creates instances, merges, reads input or lazily creates PARSER, depending on the method
 * ordinal. When field 1 appears more than once in the input, the read branch combines the new
 * value with the one already held.
 */
package app.comeback;

import h.g.e.x;
import h.g.e.y;

import java.io.IOException;

public final class ReferrerResponse extends h.g.e.m_2<ReferrerResponse, ReferrerResponse.Builder>
        implements x {
    public static final ReferrerResponse DEFAULT = new ReferrerResponse();
    public static volatile y<ReferrerResponse> PARSER;
    public int bitField0_;
    /**
     * Stays null until merging or parsing stores a value; read it through getReferrer.
     */
    public EventBatch referrer_;

    public ReferrerResponse() {
    }

    static {
        DEFAULT.r();
    }

    public static Builder newBuilder() {
        return DEFAULT.b();
    }

    @Override
    public void d(h.g.e.h_2 output) {
        if ((1 & this.bitField0_) == 1) {
            output.V(1, getReferrer());
        }
        this.b_3.d(output);
    }

    @Override
    public int f() {
        int size = this.c;
        if (size != -1) {
            return size;
        }
        int output = 0;
        if ((1 & this.bitField0_) == 1) {
            output = h.g.e.h_2.t(1, getReferrer()) + 0;
        }
        this.c = output + this.b_3.a();
        return this.c;
    }

    /**
     * Falls back to EventBatch.defaultInstance when nothing is stored, so d, f and callers never
     * receive null.
     */
    public EventBatch getReferrer() {
        EventBatch result = this.referrer_;
        if (result == null) {
            return EventBatch.defaultInstance;
        }
        return result;
    }

    @Override
    public final Object k(h.g.e.m_2.i_2 method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 4:
                return new ReferrerResponse();
            case 0:
                return DEFAULT;
            case 3:
                return null;
            case 5:
                return new Builder(null);
            case 1: {
                h.g.e.m_2.j_2 visitor = (h.g.e.m_2.j_2) arg0;
                ReferrerResponse other = (ReferrerResponse) arg1;
                // visitor.b picks the merged nested value from both sides; the presence bit is
                // then ORed only for the shared visitor h.g.e.m_2.h_2.a.
                this.referrer_ = (EventBatch) visitor.b(this.referrer_, other.referrer_);
                if (visitor == h.g.e.m_2.h_2.a) {
                    this.bitField0_ |= other.bitField0_;
                }
                return this;
            }
            case 2: {
                h.g.e.g_2 input = (h.g.e.g_2) arg0;
                h.g.e.j_2 extensionRegistry = (h.g.e.j_2) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.y();
                        if (tag != 0) {
                            if (tag == 10) {
                                h.g.e.m_2.b subBuilder;
                                // If a value is already present, a builder made from it receives
                                // the new value through o, and S() yields what gets stored. This
                                // relies on bit 1 being set only when referrer_ is non-null.
                                if ((this.bitField0_ & 1) == 1) {
                                    subBuilder = (EventBatch.Builder) this.referrer_.b();
                                } else {
                                    subBuilder = null;
                                }
                                // The nested message is read with the parser taken from
                                // EventBatch.defaultInstance and the extensionRegistry passed to
                                // this call.
                                EventBatch p = (EventBatch) input.p(EventBatch.defaultInstance.p(),
                                        extensionRegistry);
                                this.referrer_ = p;
                                if (subBuilder != null) {
                                    subBuilder.o(p);
                                    this.referrer_ = (EventBatch) subBuilder.S();
                                }
                                // The bit is set only after assignment, so a failure while reading
                                // leaves it as it was.
                                this.bitField0_ |= 1;
                                continue;
                            }
                            if (A(tag, input)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (h.g.e.p_2 e) {
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new h.g.e.p_2(e2.getMessage()));
                    }
                }
                break;
            }
            case 6:
                break;
            case 7:
                if (PARSER == null) {
                    synchronized (ReferrerResponse.class) {
                        if (PARSER == null) {
                            PARSER = new h.g.e.m_2.c_2<>(DEFAULT);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT;
    }

    public static final class Builder extends h.g.e.m_2.b<ReferrerResponse, Builder>
            implements x {
        public Builder() {
            super(ReferrerResponse.DEFAULT);
        }

        public Builder(BuilderMarker marker) {
            super(ReferrerResponse.DEFAULT);
        }
    }
}
