/*
 * Describes one run record: scalar results (start time, ratio, outcome, retries, error, warning
 * and total counts), an embedded Measurement and Reward, and a repeated list of ReportItem
 * entries. Nine presence bits in bitField, 0x1 to 0x100, gate which singular fields d writes and f
 * sizes; items has no bit and every element is emitted as field 9. The static setters fill a
 * report directly and reject null with a NullPointerException, while k handles combining, parsing
 * and creating instances, builders and the parser. ReportItem pairs a PowerType status with a
 * Measurement detail in the same pattern.
 */
package app.level.model;

import java.io.IOException;

public final class Report extends h.g.e.m_2<Report, Report.ReportBuilder>
        implements h.g.e.x {
    public static final Report DEFAULT_INSTANCE = new Report();
    public static volatile h.g.e.y<Report> parser;
    public int bitField;
    public int startTime;
    public float ratio;
    /**
     * Starts at 1, the number of Outcome.SUCCESS, so a report whose 0x4 bit is clear still reads
     * as SUCCESS, though d omits the field in that case.
     */
    public int outcome = 1;
    public int retries;
    public Measurement measurement;
    public Reward context;
    public int errors;
    public int warnings;
    /**
     * Begins as the static list h.g.e.z.c; every add path first checks a_4 on it and, when it is
     * false, replaces items with the result of m_2.w before adding.
     */
    public h.g.e.o_2.f_2<ReportItem> items = (h.g.e.o_2.f_2<ReportItem>) (h.g.e.o_2.f_2) h.g.e.z.c;
    public int total;

    static {
        DEFAULT_INSTANCE.r();
    }

    public static void setOutcome(Report report, Outcome value) {
        // throw null raises a NullPointerException, so a null outcome leaves both outcome and
        // bitField untouched. Only the number is kept: FAIL stores 2 and sets bit 0x4.
        if (value == null)
            throw null;
        report.bitField |= 0x4;
        report.outcome = value.value;
    }

    public static void setMeasurement(Report report, Measurement value) {
        if (value == null)
            throw null;
        report.measurement = value;
        report.bitField |= 0x10;
    }

    public static void setContext(Report report, Reward value) {
        if (value == null)
            throw null;
        report.context = value;
        report.bitField |= 0x20;
    }

    /**
     * Unlike the other setters this sets no presence bit; the list's size alone decides how many
     * field-9 entries d writes and f counts.
     */
    public static void addItems(Report report, ReportItem value) {
        if (value == null)
            throw null;
        h.g.e.o_2.f_2<ReportItem> tempList = report.items;
        // Copy the list first if it is not mutable yet
        if (!((h.g.e.c_2) tempList).a_4)
            report.items = h.g.e.m_2.w(tempList);
        report.items.add(value);
    }

    public static ReportBuilder newBuilder() {
        return DEFAULT_INSTANCE.b();
    }

    @Override
    public void d(h.g.e.h_2 output) {
        if ((bitField & 0x1) == 0x1)
            output.T(1, startTime);
        if ((bitField & 0x2) == 0x2)
            output.S(2, ratio);
        if ((bitField & 0x4) == 0x4)
            output.T(3, outcome);
        if ((bitField & 0x8) == 0x8)
            output.T(4, retries);
        // With bit 0x10 set but measurement null, Measurement.DEFAULT_INSTANCE is written instead,
        // so a present field is never skipped; f substitutes the same way so the size matches what
        // d emits.
        if ((bitField & 0x10) == 0x10) {
            Measurement measurementVal = measurement;
            if (measurementVal == null)
                measurementVal = Measurement.DEFAULT_INSTANCE;
            output.V(5, measurementVal);
        }
        if ((bitField & 0x20) == 0x20) {
            Reward contextVal = context;
            if (contextVal == null)
                contextVal = Reward.DEFAULT_INSTANCE;
            output.V(6, contextVal);
        }
        if ((bitField & 0x40) == 0x40)
            output.T(7, errors);
        if ((bitField & 0x80) == 0x80)
            output.T(8, warnings);
        // Items go out after field 8 and before field 10, keeping output in ascending field-number
        // order; an empty list writes nothing.
        for (int i = 0; i < items.size(); i++)
            output.V(9, items.get(i));
        if ((bitField & 0x100) == 0x100)
            output.T(10, total);
        b_3.d(output);
    }

    @Override
    public int f() {
        // Returns c when it is not -1; otherwise sums each present field, every item and b_3.a(),
        // then stores the total in c.
        int size = c;
        if (size != -1)
            return size;
        size = 0;
        if ((bitField & 0x1) == 0x1)
            size += h.g.e.h_2.o(1, startTime);
        if ((bitField & 0x2) == 0x2)
            size += h.g.e.h_2.l(2, ratio);
        // outcome is sized with h rather than the o used for the other int fields, as is
        // ReportItem.status, the other field parsed through a forNumber check.
        if ((bitField & 0x4) == 0x4)
            size += h.g.e.h_2.h(3, outcome);
        if ((bitField & 0x8) == 0x8)
            size += h.g.e.h_2.o(4, retries);
        if ((bitField & 0x10) == 0x10) {
            Measurement measurementVal = measurement;
            if (measurementVal == null)
                measurementVal = Measurement.DEFAULT_INSTANCE;
            size += h.g.e.h_2.t(5, measurementVal);
        }
        if ((bitField & 0x20) == 0x20) {
            Reward contextVal = context;
            if (contextVal == null)
                contextVal = Reward.DEFAULT_INSTANCE;
            size += h.g.e.h_2.t(6, contextVal);
        }
        if ((bitField & 0x40) == 0x40)
            size += h.g.e.h_2.o(7, errors);
        if ((bitField & 0x80) == 0x80)
            size += h.g.e.h_2.o(8, warnings);
        for (int i = 0; i < items.size(); i++)
            size += h.g.e.h_2.t(9, items.get(i));
        if ((bitField & 0x100) == 0x100)
            size += h.g.e.h_2.o(10, total);
        size += b_3.a();
        c = size;
        return size;
    }

    @Override
    public final Object k(h.g.e.m_2.i_2 methodToInvoke, Object arg0, Object arg1) {
        // Dispatches on the ordinal alone: 0 returns the default, 1 combines with another Report,
        // 2 parses into this instance, 3 resets the list flag, 4 and 5 create an instance and a
        // builder, 7 returns the parser; 6 falls through to return DEFAULT_INSTANCE and any other
        // ordinal throws.
        switch (methodToInvoke.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1:
                h.g.e.m_2.j_2 visitor = (h.g.e.m_2.j_2) arg0;
                Report other = (Report) arg1;
                startTime = visitor.f((bitField & 0x1) == 0x1, startTime, (other.bitField & 0x1) == 0x1, other.startTime);
                ratio = visitor.j((bitField & 0x2) == 0x2, ratio, (other.bitField & 0x2) == 0x2, other.ratio);
                outcome = visitor.f((bitField & 0x4) == 0x4, outcome, (other.bitField & 0x4) == 0x4, other.outcome);
                retries = visitor.f((bitField & 0x8) == 0x8, retries, (other.bitField & 0x8) == 0x8, other.retries);
                // The nested messages and the list go to b and k without presence flags, so their
                // result depends only on the two values, while each scalar carries both sides'
                // bits.
                measurement = visitor.b(measurement, other.measurement);
                context = visitor.b(context, other.context);
                errors = visitor.f((bitField & 0x40) == 0x40, errors, (other.bitField & 0x40) == 0x40, other.errors);
                warnings = visitor.f((bitField & 0x80) == 0x80, warnings, (other.bitField & 0x80) == 0x80, other.warnings);
                items = visitor.k(items, other.items);
                total = visitor.f((bitField & 0x100) == 0x100, total, (other.bitField & 0x100) == 0x100, other.total);
                // Only for the shared visitor h_2.a are other's presence bits ORed into this one;
                // any other visitor leaves bitField as it was.
                if (visitor == h.g.e.m_2.h_2.a)
                    bitField |= other.bitField;
                return this;
            case 2:
                h.g.e.g_2 input = (h.g.e.g_2) arg0;
                h.g.e.j_2 extensionRegistry = (h.g.e.j_2) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.y();
                        // Tag is field number times eight plus wire type: 21 is field 2 with type
                        // 5 (float), 42, 50 and 74 are fields 5, 6 and 9 with type 2
                        // (length-delimited), and the rest are varints.
                        switch (tag) {
                            case 0: {
                                done = true;
                                break;
                            }
                            case 8: {
                                bitField |= 0x1;
                                startTime = input.u();
                                break;
                            }
                            case 21: {
                                bitField |= 0x2;
                                ratio = input.m();
                                break;
                            }
                            case 24: {
                                // An unknown number such as 7 makes forNumber return null; it is
                                // handed to s with field number 3, and outcome keeps its previous
                                // value with bit 0x4 unchanged, so an earlier valid outcome
                                // survives.
                                int rawValue = input.u();
                                Outcome value = Outcome.forNumber(rawValue);
                                if (value == null)
                                    super.s(3, rawValue);
                                else {
                                    bitField |= 0x4;
                                    outcome = rawValue;
                                }
                                break;
                            }
                            case 32: {
                                bitField |= 0x8;
                                retries = input.u();
                                break;
                            }
                            case 42: {
                                h.g.e.m_2.b builder = null;
                                // If field 5 was already read, the earlier value's builder
                                // receives the newly parsed message through o and the result of
                                // S() is stored; on the first occurrence the parsed message is
                                // stored directly. The bit is set after either path.
                                if ((bitField & 0x10) == 0x10)
                                    builder = (Measurement.MeasurementBuilder) measurement.b();
                                measurement = input.p(Measurement.DEFAULT_INSTANCE.p(), extensionRegistry);
                                if (builder != null) {
                                    builder.o(measurement);
                                    measurement = (Measurement) builder.S();
                                }
                                bitField |= 0x10;
                                break;
                            }
                            case 50: {
                                h.g.e.m_2.b builder = null;
                                if ((bitField & 0x20) == 0x20)
                                    builder = (Reward.Builder) context.b();
                                context = input.p(Reward.DEFAULT_INSTANCE.p(), extensionRegistry);
                                if (builder != null) {
                                    builder.o(context);
                                    context = (Reward) builder.S();
                                }
                                bitField |= 0x20;
                                break;
                            }
                            case 56: {
                                bitField |= 0x40;
                                errors = input.u();
                                break;
                            }
                            case 64: {
                                bitField |= 0x80;
                                warnings = input.u();
                                break;
                            }
                            case 74: {
                                // Repeated field 9 appends one ReportItem per occurrence; the list
                                // is first swapped for the result of w whenever a_4 is false, as
                                // it is after case 3.
                                if (!((h.g.e.c_2) items).a_4)
                                    items = h.g.e.m_2.w(items);
                                items.add(input.p(ReportItem.DEFAULT_INSTANCE.p(), extensionRegistry));
                                break;
                            }
                            case 80: {
                                bitField |= 0x100;
                                total = input.u();
                                break;
                            }
                            default: {
                                if (!A(tag, input))
                                    done = true;
                                break;
                            }
                        }
                    } catch (h.g.e.p_2 e) {
                        // Both exception kinds surface as RuntimeException, the IOException after
                        // its message is wrapped in a new p_2.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(new h.g.e.p_2(e.getMessage()));
                    }
                }
                return DEFAULT_INSTANCE;
            case 3: {
                ((h.g.e.c_2) items).a_4 = false;
                return null;
            }
            case 4:
                return new Report();
            case 5:
                return new ReportBuilder();
            case 6:
                break;
            case 7:
                // Double-checked locking on the volatile parser field keeps a single c_2 bound to
                // DEFAULT_INSTANCE.
                if (parser == null) {
                    synchronized (Report.class) {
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

    /**
     * Numbers run 1 to 4 with no entry for 0, matching outcome's initial value of 1.
     */
    public enum Outcome implements h.g.e.o_2.a {
        SUCCESS(1),
        FAIL(2),
        ABORT(3),
        CRASH(4);

        public final int value;

        Outcome(int value) {
            this.value = value;
        }

        /**
         * Maps 1 to SUCCESS, 2 to FAIL, 3 to ABORT and 4 to CRASH; any other number, including 0
         * or a negative, gives null, which parsing treats as unknown.
         */
        public static Outcome forNumber(int value) {
            if (value != 1) {
                if (value != 2) {
                    if (value != 3) {
                        if (value != 4)
                            return null;
                        return CRASH;
                    } else
                        return ABORT;
                } else
                    return FAIL;
            } else
                return SUCCESS;
        }

        @Override
        public final int c() {
            return value;
        }
    }

    public static final class ReportBuilder extends h.g.e.m_2.b<Report, ReportBuilder>
            implements h.g.e.x {

        public ReportBuilder() {
            super(DEFAULT_INSTANCE);
        }

    }

    /**
     * One entry of Report.items: a status number checked against PowerType (bit 0x1, field 1) and
     * a Measurement detail (bit 0x2, field 2).
     */
    public static final class ReportItem extends h.g.e.m_2<ReportItem, ReportItem.ReportItemBuilder>
            implements h.g.e.x {
        public static final ReportItem DEFAULT_INSTANCE = new ReportItem();
        public static volatile h.g.e.y<ReportItem> parser;
        public int bitField;
        public int status;
        public Measurement detail;

        static {
            DEFAULT_INSTANCE.r();
        }

        /**
         * Stores value.value with bit 0x1; a null PowerType throws NullPointerException before
         * anything changes.
         */
        public static void setStatus(ReportItem item, PowerType value) {
            if (value == null)
                throw null;
            item.bitField |= 0x1;
            item.status = value.value;
        }

        public static void setMeasurement(ReportItem item, Measurement value) {
            if (value == null)
                throw null;
            item.detail = value;
            item.bitField |= 0x2;
        }

        public static ReportItem.ReportItemBuilder newBuilder() {
            return DEFAULT_INSTANCE.b();
        }

        @Override
        public void d(h.g.e.h_2 output) {
            if ((bitField & 0x1) == 0x1)
                output.T(1, status);
            if ((bitField & 0x2) == 0x2) {
                // A set 0x2 bit with a null detail writes Measurement.DEFAULT_INSTANCE, and f
                // sizes the same substitute.
                Measurement measurementVal = detail;
                if (measurementVal == null)
                    measurementVal = Measurement.DEFAULT_INSTANCE;
                output.V(2, measurementVal);
            }
            b_3.d(output);
        }

        @Override
        public int f() {
            int size = c;
            if (size != -1)
                return size;
            size = 0;
            if ((bitField & 0x1) == 0x1)
                size += h.g.e.h_2.h(1, status);
            if ((bitField & 0x2) == 0x2) {
                Measurement measurementVal = detail;
                if (measurementVal == null)
                    measurementVal = Measurement.DEFAULT_INSTANCE;
                size += h.g.e.h_2.t(2, measurementVal);
            }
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
                    ReportItem other = (ReportItem) arg1;
                    status = visitor.f((bitField & 0x1) == 0x1, status, (other.bitField & 0x1) == 0x1, other.status);
                    detail = visitor.b(detail, other.detail);
                    if (visitor == h.g.e.m_2.h_2.a)
                        bitField |= other.bitField;
                    return this;
                case 2:
                    h.g.e.g_2 input = (h.g.e.g_2) arg0;
                    h.g.e.j_2 extensionRegistry = (h.g.e.j_2) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.y();
                            if (tag != 0)
                                if (tag == 8) {
                                    int rawValue = input.u();
                                    // Tag 8 is field 1 as a varint; a number PowerType.forNumber
                                    // does not know goes to s with field 1 and leaves status and
                                    // bit 0x1 as they were.
                                    PowerType value = PowerType.forNumber(rawValue);
                                    if (value == null)
                                        super.s(1, rawValue);
                                    else {
                                        bitField |= 0x1;
                                        status = rawValue;
                                    }
                                } else if (tag == 18) {
                                    // Tag 18 is field 2, length-delimited; a repeated occurrence
                                    // is folded into the earlier detail through its builder's o
                                    // and S(), and bit 0x2 is set either way.
                                    h.g.e.m_2.b builder = null;
                                    if ((bitField & 0x2) == 0x2)
                                        builder = (Measurement.MeasurementBuilder) detail.b();
                                    detail = input.p(Measurement.DEFAULT_INSTANCE.p(), extensionRegistry);
                                    if (builder != null) {
                                        builder.o(detail);
                                        detail = (Measurement) builder.S();
                                    }
                                    bitField |= 0x2;
                                } else {
                                    if (!A(tag, input)) {
                                        done = true;
                                    }
                                }
                            else {
                                done = true;
                            }
                        } catch (h.g.e.p_2 e) {
                            throw new RuntimeException(e);
                        } catch (IOException e) {
                            throw new RuntimeException(new h.g.e.p_2(e.getMessage()));
                        }
                    }
                    return DEFAULT_INSTANCE;
                case 3:
                    return null;
                case 4:
                    return new ReportItem();
                case 5:
                    return new ReportItem.ReportItemBuilder();
                case 6:
                    break;
                case 7:
                    if (parser == null) {
                        synchronized (ReportItem.class) {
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

        public static final class ReportItemBuilder extends h.g.e.m_2.b<ReportItem, ReportItemBuilder>
                implements h.g.e.x {

            public ReportItemBuilder() {
                super(DEFAULT_INSTANCE);
            }

        }
    }
}
