/*
 * Holds five optional fields (two strings, two ints and a long), each with its own presence bit in
 * bitField0_, and converts them to and from a stream. d writes the present fields in field-number
 * order 1 to 5, and f computes and caches the matching size. k branches on its method ordinal to
 * create instances, merge, read input or lazily create PARSER. Builder's only setter, setName,
 * delegates to the static setName; the static setDetail likewise takes the instance as an
 * argument.
 */
package app.comeback;

import h.g.e.x;
import h.g.e.y;

import java.io.IOException;

public final class ReferrerInfo extends h.g.e.m_2<ReferrerInfo, ReferrerInfo.Builder>
        implements x {
    public static final ReferrerInfo DEFAULT = new ReferrerInfo();
    public static volatile y<ReferrerInfo> PARSER;
    /**
     * Presence bits: 1 name_, 2 count_, 4 timestamp_, 8 flags_, 16 detail_. A field whose bit is
     * clear is left out of d and f even if it holds a value.
     */
    public int bitField0_;
    public int count_;
    public String detail_;
    public int flags_;
    public String name_;
    /**
     * The only long field; every path that touches it uses calls (b0, q, n, v) that differ from
     * the ones used for the ints.
     */
    public long timestamp_;

    /**
     * Both strings start non-null, so d, f and the merge branch can read them before any setter
     * runs.
     */
    public ReferrerInfo() {
        this.name_ = "";
        this.detail_ = "";
    }

    static {
        DEFAULT.r();
    }

    public static Builder newBuilder() {
        return DEFAULT.b();
    }

    /**
     * Only flags_ has a presence accessor; the merge branch calls it on both instances, while the
     * other fields test their bits inline.
     */
    public boolean hasFlags() {
        return (this.bitField0_ & 8) == 8;
    }

    @Override
    public void d(h.g.e.h_2 output) {
        if ((1 & this.bitField0_) == 1) {
            output.X(1, this.name_);
        }
        if ((2 & this.bitField0_) == 2) {
            output.T(2, this.count_);
        }
        if ((4 & this.bitField0_) == 4) {
            output.b0(3, this.timestamp_);
        }
        if ((8 & this.bitField0_) == 8) {
            output.T(4, this.flags_);
        }
        if ((16 & this.bitField0_) == 16) {
            output.X(5, this.detail_);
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
            // Example: with only name_ and flags_ set, bitField0_ is 9 and the size is y(1, name_)
            // + o(4, flags_) + b_3.a(), cached in c for later calls.
            output = h.g.e.h_2.y(1, this.name_) + 0;
        }
        if ((2 & this.bitField0_) == 2) {
            output += h.g.e.h_2.o(2, this.count_);
        }
        if ((4 & this.bitField0_) == 4) {
            output += h.g.e.h_2.q(3, this.timestamp_);
        }
        if ((8 & this.bitField0_) == 8) {
            output += h.g.e.h_2.o(4, this.flags_);
        }
        if ((16 & this.bitField0_) == 16) {
            output += h.g.e.h_2.y(5, this.detail_);
        }
        this.c = output + this.b_3.a();
        return this.c;
    }

    @Override
    public final Object k(h.g.e.m_2.i_2 method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 4:
                return new ReferrerInfo();
            case 0:
                return DEFAULT;
            case 3:
                return null;
            case 5:
                return new Builder(null);
            case 1: {
                h.g.e.m_2.j_2 visitor = (h.g.e.m_2.j_2) arg0;
                ReferrerInfo other = (ReferrerInfo) arg1;
                this.name_ = visitor.i((this.bitField0_ & 1) == 1, this.name_, (other.bitField0_ & 1) == 1,
                        other.name_);
                this.count_ = visitor.f((this.bitField0_ & 2) == 2, this.count_, (other.bitField0_ & 2) == 2,
                        other.count_);
                this.timestamp_ = visitor
                        .n((this.bitField0_ & 4) == 4, this.timestamp_, (other.bitField0_ & 4) == 4,
                                other.timestamp_);
                this.flags_ = visitor.f(hasFlags(), this.flags_, other.hasFlags(), other.flags_);
                this.detail_ = visitor.i((this.bitField0_ & 16) == 16, this.detail_, (other.bitField0_ & 16) == 16,
                        other.detail_);
                // bitField0_ is ORed only for the shared visitor h.g.e.m_2.h_2.a; other visitors
                // update the values but not the bits.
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
                        // Tags 10, 16, 24, 32 and 42 are field numbers 1 to 5 shifted left by
                        // three, with low bits 2 for the strings and 0 for the numbers. A tag that
                        // repeats overwrites the earlier value.
                        int tag = input.y();
                        String s;
                        if (tag != 0) {
                            if (tag == 10) {
                                s = input.x();
                                this.bitField0_ |= 1;
                                this.name_ = s;
                                continue;
                            }
                            if (tag == 16) {
                                this.bitField0_ |= 2;
                                this.count_ = input.u();
                                continue;
                            }
                            if (tag == 24) {
                                this.bitField0_ |= 4;
                                this.timestamp_ = input.v();
                                continue;
                            }
                            if (tag == 32) {
                                this.bitField0_ |= 8;
                                this.flags_ = input.u();
                                continue;
                            }
                            if (tag == 42) {
                                s = input.x();
                                this.bitField0_ |= 16;
                                this.detail_ = s;
                                continue;
                            }
                            if (A(tag, input)) {
                                continue;
                            }
                        }
                        // Reached on tag 0, or when A rejects an unknown tag; this ends the parse.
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
                    synchronized (ReferrerInfo.class) {
                        if (PARSER == null) {
                            PARSER = new h.g.e.m_2.c_2<>(DEFAULT);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Every branch that breaks, parsing included, returns DEFAULT and not this.
        return DEFAULT;
    }

    public static final class Builder extends h.g.e.m_2.b<ReferrerInfo, Builder>
            implements x {
        /**
         * Calls m() before touching b_3, then delegates to the static setter, so a null name
         * throws NullPointerException.
         */
        public Builder setName(String value) {
            m();
            ReferrerInfo.setName(this.b_3, value);
            return this;
        }

        public Builder() {
            super(ReferrerInfo.DEFAULT);
        }

        public Builder(BuilderMarker marker) {
            super(ReferrerInfo.DEFAULT);
        }
    }

    /**
     * throw null raises NullPointerException; otherwise bit 1 is set so the name is written as
     * field 1.
     */
    public static void setName(ReferrerInfo instance, String value) {
        if (value == null) {
            throw null;
        } else {
            instance.bitField0_ |= 1;
            instance.name_ = value;
        }
    }

    /**
     * Same rule as setName, but for bit 16 and field 5.
     */
    public static void setDetail(ReferrerInfo instance, String value) {
        if (value == null) {
            throw null;
        } else {
            instance.bitField0_ |= 16;
            instance.detail_ = value;
        }
    }
}
