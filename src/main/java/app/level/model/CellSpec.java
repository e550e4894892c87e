/*
 * Holds one cell's settings, a cell type number and a variant, each marked by a bit in bitField,
 * and moves them to and from the protobuf wire form. k dispatches on the operation's ordinal: 2
 * reads tags into this instance, 1 combines another instance into it, and the others create
 * instances or return the shared DEFAULT_INSTANCE or PARSER. d writes only fields whose bit is
 * set, and f sums a size with the same checks and caches it in c.
 */
package app.level.model;

/**
 * Protobuf type {@code CellSpec}
 */
public final class CellSpec extends h.g.e.m_2<CellSpec, CellSpec.Builder> implements h.g.e.x {
    public static final CellSpec DEFAULT_INSTANCE = new CellSpec();

    /**
     * <code>.CellType cellType = 1;</code>
     */
    public int cellType = 1;
    /**
     * <pre>
     * 变体
     * </pre>
     * <p>
     * <code>int32 variant = 2;</code>
     */
    public int variant;

    public static h.g.e.y<CellSpec> getParser() {
        return DEFAULT_INSTANCE.p();
    }

    public static CellSpec.Builder newBuilder() {
        return DEFAULT_INSTANCE.b();
    }

    /**
     * <code>.CellType cellType = 1;</code>
     */
    public CellType getCellType() {
        // Any number other than 1 or 2 becomes null here and then NORMAL below; for example a
        // cellType of 7 reads back as NORMAL.
        CellType result = cellType == 1 ? CellType.NORMAL : cellType == 2 ? CellType.WALL : null;
        return result == null ? CellType.NORMAL : result;
    }

    @Override
    public void d(final h.g.e.h_2 output) {
        if ((bitField & 0x00000001) == 0x00000001) {
            output.T(1, cellType);
        }
        if ((bitField & 0x00000002) == 0x00000002) {
            output.T(2, variant);
        }
        b_3.d(output);
    }

    @Override
    public int f() {
        int size = this.c;
        // A cached value other than -1 is returned as is, so the total stored at the end has to
        // match what d writes; both test the same bits in the same order.
        if (size != -1) return size;

        size = 0;
        if ((bitField & 0x00000001) == 0x00000001) {
            size += h.g.e.h_2
                    .h(1, cellType);
        }
        if ((bitField & 0x00000002) == 0x00000002) {
            size += h.g.e.h_2
                    .o(2, variant);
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
                return new CellSpec();
            }
            case 5: { // new builder
                return new Builder();
            }
            case 1: { // merge through the visitor
                final h.g.e.m_2.j_2 visitor = (h.g.e.m_2.j_2) arg0;
                final CellSpec other = (CellSpec) arg1;
                cellType = visitor.f((bitField & 0x00000001) == 0x00000001, cellType,
                        (other.bitField & 0x00000001) == 0x00000001, other.cellType);
                variant = visitor.f((bitField & 0x00000002) == 0x00000002, variant,
                        (other.bitField & 0x00000002) == 0x00000002, other.variant);
                // Only for the visitor held in h_2.a are the other instance's bits OR-ed into this
                // mask; any other visitor leaves bitField as it was.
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
                        // Tags join field number and wire type: 8 is field 1 and 16 is field 2,
                        // both varints, and 0 means there is no more input.
                        final int tag = input.y();
                        switch (tag) {
                            case 0: {
                                done = true;
                                break;
                            }
                            case 8: {
                                final int rawValue = input.u();
                                final CellType value = rawValue == 1 ? CellType.NORMAL : rawValue == 2 ? CellType.WALL : null;
                                // An unlisted number, say 5, goes to s with field number 1 and
                                // leaves cellType and its presence bit unchanged.
                                if (value == null) {
                                    s(1, rawValue);
                                } else {
                                    bitField |= 0x00000001;
                                    cellType = rawValue;
                                }
                                break;
                            }
                            case 16: {
                                bitField |= 0x00000002;
                                variant = input.u();
                                break;
                            }
                            default: {
                                // Tags not handled above go to A; when it returns true reading
                                // goes on, and when it returns false the loop ends as if the input
                                // had run out.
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
                        // An IOException is wrapped in a new p_2 built from its message only, then
                        // in a RuntimeException as in the p_2 case.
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
                if (PARSER == null) {
                    synchronized (CellSpec.class) {
                        // PARSER is volatile and checked again under the class lock, so callers
                        // racing on first use build at most one c_2 and all get the same one.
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
     * Builder for {@link CellSpec}
     */
    public static final class Builder extends
            h.g.e.m_2.b<CellSpec, CellSpec.Builder> implements h.g.e.x {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

    }

    public int bitField;

    public static volatile h.g.e.y<CellSpec> PARSER;

    static {
        DEFAULT_INSTANCE.r();
    }
}
