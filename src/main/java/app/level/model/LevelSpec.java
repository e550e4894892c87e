/*
 * Describes a level as two integers, a list of tiles and an enabled flag, and each Tile as an
 * index, an optional Checkpoint payload and a mirror mode number, all moving to and from the
 * protobuf wire form. Scalar fields carry a bit in their class's bitField that decides whether d
 * writes them and f counts them; the tile list has no bit, and every element is written. Both
 * classes dispatch in k by ordinal: 2 reads tags, 1 combines another instance, and the rest build
 * objects or return the shared DEFAULT_INSTANCE and PARSER. Tiles enter a LevelSpec only through
 * tag 26.
 */
package app.level.model;

public final class LevelSpec extends h.g.e.m_2<LevelSpec, LevelSpec.Builder> implements h.g.e.x {
    public static final LevelSpec DEFAULT_INSTANCE = new LevelSpec();

    /**
     * <code>int32 firstValue = 1;</code>
     */
    public int firstValue;
    /**
     * <code>int32 secondValue = 2;</code>
     */
    public int secondValue;

    /**
     * <code>optional bool enabled = 4;</code>
     */
    public boolean enabled;

    public static h.g.e.y<LevelSpec> getParser() {
        return DEFAULT_INSTANCE.p();
    }

    public static LevelSpec.Builder newBuilder() {
        return DEFAULT_INSTANCE.b();
    }

    public boolean hasSecondValue() {
        return (bitField & 0x00000002) == 0x00000002;
    }

    public boolean hasFirstValue() {
        return (bitField & 0x00000001) == 0x00000001;
    }

    @Override
    public void d(final h.g.e.h_2 output) {
        if ((bitField & 0x00000001) == 0x00000001) {
            output.T(1, firstValue);
        }
        if ((bitField & 0x00000002) == 0x00000002) {
            output.T(2, secondValue);
        }
        // Tiles go out after field 2 and before field 4, keeping field-number order; each element
        // is written under field 3, and an empty list writes nothing.
        for (int i = 0; i < tiles.size(); i++) {
            output.V(3, tiles.get(i));
        }
        if ((bitField & 0x00000004) == 0x00000004) {
            output.K(4, enabled);
        }
        b_3.d(output);
    }

    @Override
    public int f() {
        int size = this.c;
        // A cached size other than -1 is returned at once; the sum below checks the same bits and
        // walks the same tiles as d, so the cache only matches while the fields and list stay as
        // they were when it was filled.
        if (size != -1) return size;

        size = 0;
        if ((bitField & 0x00000001) == 0x00000001) {
            size += h.g.e.h_2.o(1, firstValue);
        }
        if ((bitField & 0x00000002) == 0x00000002) {
            size += h.g.e.h_2.o(2, secondValue);
        }
        for (int i = 0; i < tiles.size(); i++) {
            size += h.g.e.h_2.t(3, tiles.get(i));
        }
        if ((bitField & 0x00000004) == 0x00000004) {
            size += h.g.e.h_2.b(4, enabled);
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
                return new LevelSpec();
            }
            case 5: { // new builder
                return new Builder();
            }
            case 1: { // merge through the visitor
                final h.g.e.m_2.j_2 visitor = (h.g.e.m_2.j_2) arg0;
                final LevelSpec other = (LevelSpec) arg1;
                firstValue = visitor.f(hasFirstValue(), firstValue, other.hasFirstValue(), other.firstValue);
                secondValue = visitor.f(hasSecondValue(), secondValue, other.hasSecondValue(), other.secondValue);
                // The tile list has no presence bit, so visitor.k combines it from the two lists
                // alone, whereas the scalars also pass their has flags.
                tiles = visitor.k(this.tiles, other.tiles);
                enabled = visitor.l((bitField & 0x00000004) == 0x00000004, enabled,
                        (other.bitField & 0x00000004) == 0x00000004, other.enabled);
                // Only the visitor held in h_2.a ORs the other instance's bits into this mask; the
                // field values above are assigned whichever visitor is used.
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
                        // Tags: 8 and 16 are fields 1 and 2 as varints, 26 is field 3
                        // length-delimited with one Tile per occurrence, 32 is field 4 as a
                        // varint, and 0 means no more input.
                        final int tag = input.y();
                        switch (tag) {
                            case 0: {
                                done = true;
                                break;
                            }
                            case 8: {
                                bitField |= 0x00000001;
                                firstValue = input.u();
                                break;
                            }
                            case 16: {
                                bitField |= 0x00000002;
                                secondValue = input.u();
                                break;
                            }
                            case 26: {
                                // When a_4 on the current list is false, as after case 3, the list
                                // is first replaced by w(tiles), so the add goes to the returned
                                // list instead.
                                if (!((h.g.e.c_2) tiles).a_4) {
                                    tiles = w(tiles);
                                }
                                // Each tag-26 record appends one tile, so the list keeps input
                                // order and duplicates are kept.
                                tiles.add(input.p(Tile.DEFAULT_INSTANCE.p(), extensionRegistry));
                                break;
                            }
                            case 32: {
                                bitField |= 0x00000004;
                                enabled = input.g();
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
                        // An IOException becomes a p_2 holding only its message before being
                        // wrapped like a p_2 thrown directly.
                        throw new RuntimeException(e);
                    } catch (final java.io.IOException e) {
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
                    // Volatile field checked again under the class lock, so first callers that
                    // race create at most one c_2 and share it.
                    synchronized (LevelSpec.class) {
                        if (PARSER == null) {
                            PARSER = new h.g.e.m_2.c_2<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            case 3: { // make the tile list read-only
                ((h.g.e.c_2) tiles).a_4 = false;
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    /**
     * Builder for {@link LevelSpec}
     */
    public static final class Builder extends
            h.g.e.m_2.b<LevelSpec, LevelSpec.Builder> implements h.g.e.x {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

    }

    /**
     * Protobuf type {@code LevelSpec.Tile}
     */
    public static final class Tile extends
            h.g.e.m_2<LevelSpec.Tile, LevelSpec.Tile.Builder> implements h.g.e.x {
        /**
         * Assigned in the static block below, which then calls r on it; Tile.newBuilder, the
         * Builder constructor and LevelSpec's tag-26 parse all start from it.
         */
        public static final LevelSpec.Tile DEFAULT_INSTANCE;

        /**
         * Bits here: 0x1 index, 0x2 payload, 0x4 symmetry; symmetry starts at 1, MirrorMode
         * FIELD's number, even while its bit is clear.
         */
        public int bitField;

        /**
         * <code>int32 index = 1;</code>
         */
        public int index;
        /**
         * <code>optional .Checkpoint payload = 2;</code>
         */
        public Checkpoint payload;
        /**
         * <pre>
         * 镜像模式
         * </pre>
         * <p>
         * <code>optional .MirrorMode symmetry = 3;</code>
         */
        public int symmetry = 1;

        static {
            DEFAULT_INSTANCE = new Tile();
            DEFAULT_INSTANCE.r();
        }

        public static LevelSpec.Tile.Builder newBuilder() {
            return DEFAULT_INSTANCE.b();
        }

        /**
         * <code>optional .Checkpoint payload = 2;</code>
         */
        public Checkpoint getPayload() {
            // A null payload reads as Checkpoint.DEFAULT_INSTANCE; d and f go through this method
            // rather than the field, so they hand on that default instead of null.
            return payload == null ? Checkpoint.DEFAULT_INSTANCE : payload;
        }

        public boolean hasSymmetry() {
            return (bitField & 0x00000004) == 0x00000004;
        }

        @Override
        public void d(final h.g.e.h_2 output) {
            if ((bitField & 0x00000001) == 0x00000001) {
                output.T(1, index);
            }
            if ((bitField & 0x00000002) == 0x00000002) {
                output.V(2, getPayload());
            }
            if ((bitField & 0x00000004) == 0x00000004) {
                output.T(3, symmetry);
            }
            b_3.d(output);
        }

        @Override
        public int f() {
            int size = this.c;
            if (size != -1) return size;

            size = 0;
            if ((bitField & 0x00000001) == 0x00000001) {
                size += h.g.e.h_2
                        .o(1, index);
            }
            if ((bitField & 0x00000002) == 0x00000002) {
                size += h.g.e.h_2
                        .t(2, getPayload());
            }
            if ((bitField & 0x00000004) == 0x00000004) {
                size += h.g.e.h_2
                        .h(3, symmetry);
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
                    return new Tile();
                }
                case 5: { // new builder
                    return new Builder();
                }
                case 1: { // merge through the visitor
                    final h.g.e.m_2.j_2 visitor = (h.g.e.m_2.j_2) arg0;
                    final Tile other = (Tile) arg1;
                    index = visitor.f((bitField & 0x00000001) == 0x00000001, index,
                            (other.bitField & 0x00000001) == 0x00000001, other.index);
                    // No presence flags are passed for payload; visitor.b gets the two objects
                    // directly, and bit 0x2 changes only through the OR below.
                    payload = visitor.b(payload, other.payload);
                    symmetry = visitor.f(hasSymmetry(), symmetry, other.hasSymmetry(), other.symmetry);
                    if (visitor == h.g.e.m_2.h_2.a) {
                        bitField |= other.bitField;
                    }
                    return this;
                }
                case 2: { // parse from the reader
                    final h.g.e.g_2 input = (h.g.e.g_2) arg0;
                    final h.g.e.j_2 extensionRegistry = (h.g.e.j_2) arg1;
                    Checkpoint.Builder subBuilder;
                    boolean done = false;
                    while (!done) {
                        try {
                            final int tag = input.y();
                            switch (tag) {
                                case 0: {
                                    done = true;
                                    break;
                                }
                                case 8: {
                                    bitField |= 0x00000001;
                                    index = input.u();
                                    break;
                                }
                                case 18: {
                                    subBuilder = null;
                                    // If a payload was read earlier and bit 0x2 is set, a builder
                                    // made from it by b takes the new payload through o, and the
                                    // result of S is what gets stored rather than the new payload
                                    // alone.
                                    if ((bitField & 0x00000002) == 0x00000002) {
                                        subBuilder = payload.b();
                                    }
                                    payload = input.p(Checkpoint.DEFAULT_INSTANCE.p(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.o(payload);
                                        payload = subBuilder.S();
                                    }
                                    bitField |= 0x00000002;
                                    break;
                                }
                                case 24: {
                                    final int rawValue = input.u();
                                    // forNumber accepts 1 to 4; another number, say 9, goes to s
                                    // with field number 3, and symmetry keeps its earlier value
                                    // and bit.
                                    final MirrorMode value = MirrorMode.forNumber(rawValue);
                                    if (value == null) {
                                        s(3, rawValue);
                                    } else {
                                        bitField |= 0x00000004;
                                        symmetry = rawValue;
                                    }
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
                            // Both failure kinds leave k as RuntimeException; the IOException case
                            // first wraps its message in a new p_2.
                            throw new RuntimeException(e);
                        } catch (final java.io.IOException e) {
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
                        synchronized (Tile.class) {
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
         * Builder for {@link LevelSpec.Tile}
         */
        public static final class Builder extends
                h.g.e.m_2.b<LevelSpec.Tile, LevelSpec.Tile.Builder> implements h.g.e.x {
            public Builder() {
                super(DEFAULT_INSTANCE);
            }

        }

        public static volatile h.g.e.y<LevelSpec.Tile> PARSER;

    }

    /**
     * Bits: 0x1 firstValue, 0x2 secondValue, 0x4 enabled; tiles has none. tiles starts as the
     * static h.g.e.z.c, so each new LevelSpec begins with that same list object until w or
     * visitor.k assigns another.
     */
    public int bitField;
    /**
     * <code>repeated .LevelSpec.Tile tiles = 3;</code>
     */
    public h.g.e.o_2.f_2<LevelSpec.Tile> tiles =
            (h.g.e.o_2.f_2<LevelSpec.Tile>) (h.g.e.o_2.f_2) h.g.e.z.c;

    public static volatile h.g.e.y<LevelSpec> PARSER;

    static {
        DEFAULT_INSTANCE.r();
    }
}
