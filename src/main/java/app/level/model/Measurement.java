/*
 * Holds four optional numbers (minValue, maxValue, median and weight), each with a presence bit in
 * bitField: 0x1, 0x2, 0x4 and 0x8. d writes and f sizes only the fields whose bit is set, in
 * field-number order 1 to 4, and both end with b_3's own part. k dispatches on the ordinal of its
 * first argument to return the shared default, combine with another Measurement, parse from input,
 * or create instances, builders and the parser. Report and Report.ReportItem embed it as a nested
 * value.
 */
package app.level.model;

import java.io.IOException;

public final class Measurement extends h.g.e.m_2<Measurement, Measurement.MeasurementBuilder>
        implements h.g.e.x {
    public static final Measurement DEFAULT_INSTANCE = new Measurement();
    public static volatile h.g.e.y<Measurement> parser;
    /**
     * Presence bits; a field is written, sized and treated as present in a merge only when its bit
     * is set, so a field parsed or set as 0 still differs from one never set.
     */
    public int bitField;
    public int minValue;
    public int maxValue;
    public int median;
    public float weight;

    static {
        DEFAULT_INSTANCE.r();
    }

    public static MeasurementBuilder newBuilder() {
        return DEFAULT_INSTANCE.b();
    }

    @Override
    public void d(h.g.e.h_2 output) {
        if ((bitField & 0x1) == 0x1)
            output.T(1, minValue);
        if ((bitField & 0x2) == 0x2)
            output.T(2, maxValue);
        if ((bitField & 0x4) == 0x4)
            output.T(3, median);
        if ((bitField & 0x8) == 0x8)
            output.S(4, weight);
        b_3.d(output);
    }

    @Override
    public int f() {
        // A value other than -1 in c is reused as is; otherwise the total is summed here and
        // stored back into c, so later calls skip the work.
        int size = c;
        if (size != -1)
            return size;
        size = 0;
        if ((bitField & 0x1) == 0x1)
            size += h.g.e.h_2.o(1, minValue);
        if ((bitField & 0x2) == 0x2)
            size += h.g.e.h_2.o(2, maxValue);
        if ((bitField & 0x4) == 0x4)
            size += h.g.e.h_2.o(3, median);
        if ((bitField & 0x8) == 0x8)
            size += h.g.e.h_2.l(4, weight);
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
                Measurement other = (Measurement) arg1;
                // Each visitor call gets both presence flags and both values, and the visitor
                // decides the result. Only when the visitor is the shared h_2.a are other's bits
                // ORed in, so fields present in either message end up marked present.
                minValue = visitor.f((bitField & 0x1) == 0x1, minValue, (other.bitField & 0x1) == 0x1, other.minValue);
                maxValue = visitor.f((bitField & 0x2) == 0x2, maxValue, (other.bitField & 0x2) == 0x2, other.maxValue);
                median = visitor.f((bitField & 0x4) == 0x4, median, (other.bitField & 0x4) == 0x4, other.median);
                weight = visitor.j((bitField & 0x8) == 0x8, weight, (other.bitField & 0x8) == 0x8, other.weight);
                if (visitor == h.g.e.m_2.h_2.a)
                    bitField |= other.bitField;
                return this;
            case 2:
                h.g.e.g_2 input = (h.g.e.g_2) arg0;
                h.g.e.j_2 extensionRegistry = (h.g.e.j_2) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Tags are field number times eight plus wire type: 8, 16 and 24 are
                        // fields 1 to 3 as varints, and 37 is field 4 with type 5, a four-byte
                        // float. A zero tag stops the loop; other tags go to A, and a false result
                        // from A also stops it.
                        int tag = input.y();
                        if (tag != 0)
                            if (tag == 8) {
                                bitField |= 0x1;
                                minValue = input.u();
                            } else if (tag == 16) {
                                bitField |= 0x2;
                                maxValue = input.u();
                            } else if (tag == 24) {
                                bitField |= 0x4;
                                median = input.u();
                            } else if (tag == 37) {
                                bitField |= 0x8;
                                weight = input.m();
                            } else {
                                if (!A(tag, input)) {
                                    done = true;
                                }
                            }
                        else {
                            done = true;
                        }
                    } catch (h.g.e.p_2 e) {
                        // Every failure reaches the caller as a RuntimeException; a plain
                        // IOException is first wrapped in a p_2 carrying its message.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(new h.g.e.p_2(e.getMessage()));
                    }
                }
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new Measurement();
            case 5:
                return new MeasurementBuilder();
            case 6:
                break;
            case 7:
                // Double-checked creation: the volatile read skips the lock once parser exists,
                // and the second check inside the lock stops two threads from each building one.
                if (parser == null) {
                    synchronized (Measurement.class) {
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

    public static final class MeasurementBuilder extends h.g.e.m_2.b<Measurement, MeasurementBuilder>
            implements h.g.e.x {

        public MeasurementBuilder() {
            super(DEFAULT_INSTANCE);
        }

    }
}
