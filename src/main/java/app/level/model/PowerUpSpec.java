/*
 * Holds one power-up entry, a power type number and a consumable flag, each marked by a bit in
 * bitField, and moves it to and from the protobuf wire form. k dispatches on the operation's
 * ordinal: 2 reads tags into this instance, 1 combines another instance into it, and the others
 * create instances or hand out DEFAULT_INSTANCE or PARSER. d writes only fields whose bit is set,
 * and f sums a size with the same checks and caches it in c.
 */
package app.level.model;

public final class PowerUpSpec extends h.g.e.m_2<PowerUpSpec, PowerUpSpec.Builder> implements h.g.e.x {
    public static final PowerUpSpec DEFAULT_INSTANCE = new PowerUpSpec();

    /**
     * <code>.PowerType powerType = 1;</code>
     */
    public int powerType;
    /**
     * <code>bool consumable = 2;</code>
     */
    public boolean consumable;

    public static h.g.e.y<PowerUpSpec> getParser() {
        return DEFAULT_INSTANCE.p();
    }

    public static PowerUpSpec.Builder newBuilder() {
        return DEFAULT_INSTANCE.b();
    }

    /**
     * <code>.PowerType powerType = 1;</code>
     */
    public PowerType getPowerType() {
        // forNumber covers 0 to 7; anything else, such as 9, yields null and so ADDITIONAL_MOVES,
        // the same result an unset field gives.
        PowerType result = PowerType.forNumber(powerType);
        return result == null ? PowerType.ADDITIONAL_MOVES : result;
    }

    /**
     * True only once bit 0x1 is set, by a parsed known value or a merge that ORs it in; a
     * powerType of 0 without the bit reads as absent and d does not write it.
     */
    public boolean hasPowerType() {
        return (bitField & 0x00000001) == 0x00000001;
    }

    @Override
    public void d(final h.g.e.h_2 output) {
        if ((bitField & 0x00000001) == 0x00000001) {
            output.T(1, powerType);
        }
        if ((bitField & 0x00000002) == 0x00000002) {
            output.K(2, consumable);
        }
        b_3.d(output);
    }

    @Override
    public int f() {
        int size = this.c;
        // A size cached by an earlier call is reused when not -1; it has to stay in step with d,
        // which checks the same two bits.
        if (size != -1) return size;

        size = 0;
        if ((bitField & 0x00000001) == 0x00000001) {
            size += h.g.e.h_2
                    .h(1, powerType);
        }
        if ((bitField & 0x00000002) == 0x00000002) {
            size += h.g.e.h_2.b(2, consumable);
        }
        size += b_3.a();
        return this.c = size;
    }

    @Override
    public final Object k(
            final h.g.e.m_2.i_2 method,
            final Object arg0, final Object arg1) {
        switch (method.ordinal()) {
            case 4: { // new instance
                return new PowerUpSpec();
            }
            case 5: { // new builder
                return new Builder();
            }
            case 1: { // merge through the visitor
                final h.g.e.m_2.j_2 visitor = (h.g.e.m_2.j_2) arg0;
                final PowerUpSpec other = (PowerUpSpec) arg1;
                powerType = visitor.f(hasPowerType(), powerType, other.hasPowerType(), other.powerType);
                consumable = visitor.l((bitField & 0x00000002) == 0x00000002, consumable,
                        (other.bitField & 0x00000002) == 0x00000002, other.consumable);
                // Only the visitor held in h_2.a ORs the other's bits into this mask; the values
                // above are assigned from visitor.f and visitor.l whichever visitor is used.
                if (visitor == h.g.e.m_2.h_2.a) {
                    bitField |= other.bitField;
                }
                return this;
            }
            case 2: { // parse from the reader
                final h.g.e.g_2 input = (h.g.e.g_2) arg0;
                final h.g.e.j_2 extensionRegistry = (h.g.e.j_2) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Tag 8 is field 1 and 16 is field 2, both varints; 0 ends input, and any
                        // other tag goes to A, whose result decides whether reading goes on.
                        final int tag = input.y();
                        switch (tag) {
                            case 0: {
                                done = true;
                                break;
                            }
                            case 8: {
                                final int rawValue = input.u();
                                final PowerType value = PowerType.forNumber(rawValue);
                                // An unknown number, say 12, goes to s with field number 1;
                                // powerType and bit 0x1 keep their earlier state.
                                if (value == null) {
                                    s(1, rawValue);
                                } else {
                                    bitField |= 0x00000001;
                                    powerType = rawValue;
                                }
                                break;
                            }
                            case 16: {
                                bitField |= 0x00000002;
                                consumable = input.g();
                                break;
                            }
                            default: {
                                if (A(tag, input)) {
                                    break;
                                }
                                done = true;
                                break;
                            }
                        }
                    } catch (final h.g.e.p_2 e) {
                        throw new RuntimeException(e);
                    } catch (final java.io.IOException e) {
                        // An IOException is turned into a p_2 carrying only its message before
                        // being wrapped like a p_2 thrown directly.
                        throw new RuntimeException(
                                new h.g.e.p_2(
                                        e.getMessage()));
                    } finally {
                    }
                }
                // parsing done: falls through to return the default instance
            }
            case 0:
            case 6: {
                return DEFAULT_INSTANCE;
            }
            case 7: { // shared parser
                // Volatile field checked again under the class lock, so concurrent first callers
                // create at most one c_2 and share it.
                if (PARSER == null) {
                    synchronized (PowerUpSpec.class) {
                        if (PARSER == null) {
                            PARSER = new h.g.e.m_2.c_2<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            case 3: { // make read-only
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    /**
     * Builder for {@link PowerUpSpec}
     */
    public static final class Builder extends
            h.g.e.m_2.b<PowerUpSpec, PowerUpSpec.Builder> implements h.g.e.x {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

    }

    /**
     * Bit 0x1 marks powerType and 0x2 marks consumable; parsing and merging only ever set bits
     * here, never clear them.
     */
    public int bitField;

    public static volatile h.g.e.y<PowerUpSpec> PARSER;

    static {
        DEFAULT_INSTANCE.r();
    }
}
