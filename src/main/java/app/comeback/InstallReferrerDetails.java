/*
 * Holds two optional ints and a string, with a bit in bitField0_ for each one that has been set,
 * and moves them between object and stream form. d writes each present field under numbers 2, 3
 * and 4 and then hands output to b_3, while f computes the matching size and caches it in c. Every
 * other operation goes through k, which branches on the ordinal of its method argument. DEFAULT is
 * built and has r() called once during class initialization, and newBuilder starts from it.
 */
package app.comeback;

import h.g.e.x;
import h.g.e.y;

import java.io.IOException;

public final class InstallReferrerDetails extends h.g.e.m_2<InstallReferrerDetails, InstallReferrerDetails.Builder>
        implements x {
    /**
     * Shared instance returned by several k branches and the starting point of every Builder; it
     * exists before the static block calls r() on it.
     */
    public static final InstallReferrerDetails DEFAULT = new InstallReferrerDetails();
    /**
     * Created at most once by k's ordinal 7 branch; volatile so the unlocked first null check sees
     * a fully published value.
     */
    public static volatile y<InstallReferrerDetails> PARSER;
    /**
     * Presence bits: 1 for status_, 2 for reason_, 4 for token_. d, f and the merge branch test
     * these bits, not the values, so a field holding zero still counts as present once its bit is
     * set.
     */
    public int bitField0_;
    public int reason_;
    public int status_;
    public String token_;

    public InstallReferrerDetails() {
        this.token_ = "";
    }

    static {
        DEFAULT.r();
    }

    /**
     * throw null raises NullPointerException, so token_ never becomes null here; otherwise bit 4
     * is set so d and f include the token.
     */
    public static void setToken(InstallReferrerDetails instance, String value) {
        if (value == null) {
            throw null;
        }
        instance.bitField0_ |= 4;
        instance.token_ = value;
    }

    public static Builder newBuilder() {
        return DEFAULT.b();
    }

    @Override
    public void d(h.g.e.h_2 output) {
        if ((1 & bitField0_) == 1) {
            output.T(2, status_);
        }
        if ((2 & bitField0_) == 2) {
            output.T(3, reason_);
        }
        if ((4 & bitField0_) == 4) {
            output.X(4, token_);
        }
        this.b_3.d(output);
    }

    @Override
    public int f() {
        // c caches the computed size, and -1 means not yet computed; any other value is returned
        // without looking at the fields again.
        int size = this.c;
        if (size != -1) {
            return size;
        }
        int output = 0;
        if ((1 & bitField0_) == 1) {
            // Sizes are summed for the same fields and numbers d writes; for example, with only
            // status_ and token_ set, bitField0_ is 5 and the total is o(2, status_) + y(4,
            // token_) + b_3.a().
            output = h.g.e.h_2.o(2, status_) + 0;
        }
        if ((2 & bitField0_) == 2) {
            output += h.g.e.h_2.o(3, reason_);
        }
        if ((4 & bitField0_) == 4) {
            output += h.g.e.h_2.y(4, token_);
        }
        this.c = output + this.b_3.a();
        return this.c;
    }

    @Override
    public final Object k(h.g.e.m_2.i_2 method, Object arg0, Object arg1) {
        // Case numbers follow the declaration order of h.g.e.m_2.i_2's constants, so reordering
        // that enum would send calls to the wrong branch.
        switch (method.ordinal()) {
            case 4:
                return new InstallReferrerDetails();
            case 0:
                return DEFAULT;
            case 3:
                return null;
            case 5:
                return new Builder(null);
            case 1: {
                h.g.e.m_2.j_2 visitor = (h.g.e.m_2.j_2) arg0;
                InstallReferrerDetails other = (InstallReferrerDetails) arg1;
                this.status_ = visitor.f((this.bitField0_ & 1) == 1, this.status_, (other.bitField0_ & 1) == 1,
                        other.status_);
                this.reason_ = visitor.f((this.bitField0_ & 2) == 2, this.reason_, (other.bitField0_ & 2) == 2,
                        other.reason_);
                this.token_ = visitor.i((this.bitField0_ & 4) == 4, this.token_, (other.bitField0_ & 4) == 4,
                        other.token_);
                // Presence bits from other are ORed in only for the shared visitor
                // h.g.e.m_2.h_2.a; any other visitor still replaces the field values but leaves
                // bitField0_ unchanged.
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
                        // Tags 16, 24 and 34 are field numbers 2, 3 and 4 shifted left by three,
                        // with low bits 0 for the ints and 2 for the string. A tag of 0 ends the
                        // loop, and so does any other tag that A rejects.
                        int tag = input.y();
                        if (tag != 0) {
                            if (tag == 16) {
                                this.bitField0_ |= 1;
                                this.status_ = input.u();
                                continue;
                            }
                            if (tag == 24) {
                                this.bitField0_ |= 2;
                                this.reason_ = input.u();
                                continue;
                            }
                            if (tag == 34) {
                                String s_2 = input.x();
                                this.bitField0_ |= 4;
                                this.token_ = s_2;
                                continue;
                            }
                            if (A(tag, input)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (h.g.e.p_2 e) {
                        // Both kinds of failure surface as RuntimeException. An IOException is
                        // first wrapped in h.g.e.p_2 with its message, so the cause always has the
                        // same type.
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new h.g.e.p_2(e2.getMessage()));
                    }
                }
                // After parsing, control falls through to the final return DEFAULT; the parsed
                // values stay in this instance.
                break;
            }
            case 6:
                break;
            case 7:
                // Double-checked locking on the class object: the second null test inside the lock
                // stops two racing threads from each creating a parser.
                if (PARSER == null) {
                    synchronized (InstallReferrerDetails.class) {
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

    public static final class Builder extends h.g.e.m_2.b<InstallReferrerDetails, Builder>
            implements x {
        public Builder() {
            super(InstallReferrerDetails.DEFAULT);
        }

        public Builder(BuilderMarker marker) {
            super(InstallReferrerDetails.DEFAULT);
        }
    }
}
