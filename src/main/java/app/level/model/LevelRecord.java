/*
 * Holds one level's record: an enum-backed level number, a sequence number, three nested messages
 * and a text label, each tracked by its own bit in bitField0_ (1, 2, 4, 8, 16 and 32 for fields 1
 * to 6). The static setters store a value and set its bit, and the has methods read that bit. d
 * and f only write or size a field whose bit is set, and the parse branch of k sets the bit of
 * each field it reads. k also merges another record, creates instances and builders, and lazily
 * builds the shared parser from DEFAULT_INSTANCE.
 */
package app.level.model;

import java.io.IOException;

// Protocol buffer representation of a single level's data record.
public final class LevelRecord extends h.g.e.m_2<LevelRecord, LevelRecord.Builder> implements h.g.e.x {
    /**
     * Defaults to 1 even while its bit is clear, so getLevel returns 1 for a record that never had
     * a level set or parsed.
     */
    public int level_ = 1;
    public int sequence_;
    public Summary header_;
    public Report detail_;
    public Config config_;
    public String label_ = "";
    public static final LevelRecord DEFAULT_INSTANCE;
    public int bitField0_;

    /**
     * Null is rejected before any state changes, so a failed call leaves both the bit and level_
     * untouched; the enum's number is what gets stored, just as parsing stores the raw int.
     */
    public static void setLevel(LevelRecord record, Level value) {
        if (value == null) { throw new NullPointerException(); }
        record.bitField0_ |= 1;
        record.level_ = value.number;
    }

    public static void setDetail(LevelRecord record, Report value) {
        if (value == null) { throw new NullPointerException(); }
        record.detail_ = value;
        record.bitField0_ |= 8;
    }

    public static void setConfig(LevelRecord record, Config value) {
        if (value == null) { throw new NullPointerException(); }
        record.config_ = value;
        record.bitField0_ |= 16;
    }

    public static void setLabel(LevelRecord record, String label) {
        if (label == null) { throw new NullPointerException(); }
        record.bitField0_ |= 32;
        record.label_ = label;
    }

    // Accessors looked up by name by TextProtoReflector.printFields: hasX reads the presence bit.
    public boolean hasLevel() { return (bitField0_ & 1) != 0; }
    public int getLevel() { return level_; }
    public boolean hasSequence() { return (bitField0_ & 2) != 0; }
    public int getSequence() { return sequence_; }
    public boolean hasHeader() { return (bitField0_ & 4) != 0; }
    public Summary getHeader() { return header_; }
    public boolean hasDetail() { return (bitField0_ & 8) != 0; }
    public Report getDetail() { return detail_; }
    public boolean hasConfig() { return (bitField0_ & 16) != 0; }
    public Config getConfig() { return config_; }
    public boolean hasLabel() { return (bitField0_ & 32) != 0; }
    public String getLabel() { return label_; }

    public static LevelRecord.Builder newBuilder() { return (LevelRecord.Builder) DEFAULT_INSTANCE.b(); }

    @Override
    public void d(h.g.e.h_2 output) {
        // Fields go out in field-number order 1 to 6, each only when its presence bit is set, with
        // the b_3 data always last.
        if ((this.bitField0_ & 1) == 1) { output.T(1, this.level_); }

        if ((this.bitField0_ & 2) == 2) { output.T(2, this.sequence_); }

        if ((this.bitField0_ & 4) == 4) {
            Summary summary = this.header_;
            // A set bit with a null field writes the default Summary instead of failing; f makes
            // the same substitution so its byte count matches what d writes.
            if (summary == null) { summary = Summary.DEFAULT_INSTANCE; }
            output.V(3, summary);
        }

        if ((this.bitField0_ & 8) == 8) {
            Report report = this.detail_;
            if (report == null) { report = Report.DEFAULT_INSTANCE; }
            output.V(4, report);
        }

        if ((this.bitField0_ & 16) == 16) {
            Config config = this.config_;
            if (config == null) { config = Config.DEFAULT_INSTANCE; }
            output.V(5, config);
        }

        if ((this.bitField0_ & 32) == 32) { output.X(6, this.label_); }
        this.b_3.d(output);
    }

    @Override
    public int f() {
        // As in ItemListMessage, -1 in c marks an uncomputed size; the result is stored so later
        // calls skip every bit check.
        int size = this.c;
        if (size != -1) { return size; }

        size = 0;

        if ((this.bitField0_ & 1) == 1) { size = 0 + h.g.e.h_2.h(1, this.level_); }

        if ((this.bitField0_ & 2) == 2) { size += h.g.e.h_2.o(2, this.sequence_); }

        if ((this.bitField0_ & 4) == 4) {
            Summary summary = this.header_;
            if (summary == null) { summary = Summary.DEFAULT_INSTANCE; }
            size += h.g.e.h_2.t(3, summary);
        }

        if ((this.bitField0_ & 8) == 8) {
            Report report = this.detail_;
            if (report == null) { report = Report.DEFAULT_INSTANCE; }
            size += h.g.e.h_2.t(4, report);
        }

        if ((this.bitField0_ & 16) == 16) {
            Config config = this.config_;
            if (config == null) { config = Config.DEFAULT_INSTANCE; }
            size += h.g.e.h_2.t(5, config);
        }

        if ((this.bitField0_ & 32) == 32) { size += h.g.e.h_2.y(6, this.label_); }
        size += this.b_3.a();
        this.c = size;
        return size;
    }

    @Override
    public final Object k(i_2 method, Object arg1, Object arg2) {
        switch (method.ordinal()) {
            case 0: return DEFAULT_INSTANCE;
            case 1: {
                // Merge the fields of another message into this one.
                h.g.e.m_2.j_2 visitor = (h.g.e.m_2.j_2) arg1;
                LevelRecord other = (LevelRecord) arg2;
                boolean z = false;
                // Scalar and string fields hand the visitor both sides' presence bits along with
                // the values, since the values alone cannot tell an explicitly set 1 from the
                // default 1.
                boolean z2 = (this.bitField0_ & 1) == 1;
                int i = this.level_;
                if ((other.bitField0_ & 1) == 1) { z = true; }
                this.level_ = visitor.f(z2, i, z, other.level_);
                z = (this.bitField0_ & 2) == 2;
                i = this.sequence_;
                boolean z3 = (other.bitField0_ & 2) == 2;
                this.sequence_ = visitor.f(z, i, z3, other.sequence_);
                // The three message fields go to visitor.b by reference alone, without their
                // presence bits.
                this.header_ = (Summary) visitor.b(this.header_, other.header_);
                this.detail_ = (Report) visitor.b(this.detail_, other.detail_);
                this.config_ = (Config) visitor.b(this.config_, other.config_);
                z = (this.bitField0_ & 32) == 32;
                String str = this.label_;
                z3 = (other.bitField0_ & 32) == 32;
                String str2 = other.label_;
                this.label_ = visitor.i(z, str, z3, str2);
                // Presence bits from other are OR'd in only when the visitor is m_2.h_2.a; with
                // any other visitor bitField0_ stays as it was, even if fields changed above.
                if (visitor == h.g.e.m_2.h_2.a) { this.bitField0_ |= other.bitField0_; }
                return this;
            }
            case 2: {
                // Parse fields from the input stream.
                h.g.e.g_2 input = (h.g.e.g_2) arg1;
                h.g.e.j_2 extensionRegistry = (h.g.e.j_2) arg2;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.y();
                        if (tag != 0) {
                            // Tag 8 is field 1 as a varint (1 << 3 | 0). Only raw values 1 and 2
                            // map to a Level constant; any other value, say 3, is handed to
                            // super.s(1, 3), and level_ and bit 1 keep their previous state.
                            if (tag == 8) {
                                int rawValue = input.u();
                                if ((rawValue != 1 ? rawValue != 2 ? null : Level.FINISH_LEVEL : Level.START_LEVEL) == null) { super.s(1, rawValue);
                                } else {
                                    this.bitField0_ |= 1;
                                    this.level_ = rawValue;
                                }
                            } else if (tag == 16) {
                                // Tag 16 is field 2 as a varint; the value is stored without a
                                // range check, and a later occurrence overwrites an earlier one.
                                this.bitField0_ |= 2;
                                this.sequence_ = input.u();
                            } else if (tag == 26) {
                                // Tag 26 is field 3, length-delimited. If header_ was already set,
                                // a builder from the old value is kept, the newly read Summary is
                                // passed to its o, and the S result replaces header_. A repeated
                                // occurrence therefore goes through the builder instead of the
                                // last one simply winning. Fields 4 and 5 below follow the same
                                // steps.
                                h.g.e.m_2.b builder = null;
                                if ((this.bitField0_ & 4) == 4) {
                                    builder = (Summary.SummaryBuilder) this.header_.b();
                                }
                                this.header_ = (Summary) input.p(Summary.DEFAULT_INSTANCE.p(), extensionRegistry);
                                if (builder != null) {
                                    builder.o(this.header_);
                                    this.header_ = (Summary) builder.S();
                                }
                                this.bitField0_ |= 4;
                            } else if (tag == 34) {
                                h.g.e.m_2.b builder2 = null;
                                if ((this.bitField0_ & 8) == 8) {
                                    builder2 = (Report.ReportBuilder) this.detail_.b();
                                }
                                this.detail_ = (Report) input.p(Report.DEFAULT_INSTANCE.p(), extensionRegistry);
                                if (builder2 != null) {
                                    builder2.o(this.detail_);
                                    this.detail_ = (Report) builder2.S();
                                }
                                this.bitField0_ |= 8;
                            } else if (tag == 42) {
                                h.g.e.m_2.b builder3 = null;
                                if ((this.bitField0_ & 16) == 16) {
                                    builder3 = (Config.Builder) this.config_.b();
                                }
                                this.config_ = (Config) input.p(Config.DEFAULT_INSTANCE.p(), extensionRegistry);
                                if (builder3 != null) {
                                    builder3.o(this.config_);
                                    this.config_ = (Config) builder3.S();
                                }
                                this.bitField0_ |= 16;
                            } else if (tag == 50) {
                                // Tag 50 is field 6; the string read by x replaces any earlier
                                // label.
                                String s = input.x();
                                this.bitField0_ |= 32;
                                this.label_ = s;
                            } else if (!A(tag, input)) {
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (h.g.e.p_2 e) {
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        // An IOException is wrapped in p_2 with its message and then, like a p_2
                        // thrown directly, in a RuntimeException, so every read failure leaves k
                        // unchecked.
                        throw new RuntimeException(new h.g.e.p_2(e2.getMessage()));
                    }
                }
                break;
            }
            // ItemListMessage uses this ordinal to clear its list's a_4 flag; LevelRecord has no
            // list field and returns null without touching state.
            case 3: return null;
            case 4: return new LevelRecord();
            case 5: return new Builder();
            case 6: break;
            case 7: {
                // Double-checked locking with the volatile PARSER creates a single parser for the
                // class even when several threads ask at once.
                if (PARSER == null) {
                    synchronized (LevelRecord.class) {
                        if (PARSER == null) {
                            PARSER = new h.g.e.m_2.c_2<LevelRecord>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            default: throw new UnsupportedOperationException();
        }
        // Ordinals 2 and 6 break out of the switch and land here, so both return DEFAULT_INSTANCE;
        // a parse leaves its results in this instance's fields.
        return DEFAULT_INSTANCE;
    }

    static {
        // DEFAULT_INSTANCE has to exist before newBuilder, the Builder constructor or case 7 run,
        // since each passes it on; r is called on it right after construction.
        DEFAULT_INSTANCE = new LevelRecord();
        DEFAULT_INSTANCE.r();
    }

    public static final class Builder extends h.g.e.m_2.b<LevelRecord, app.level.model.LevelRecord.Builder> implements h.g.e.x {
        public Builder() { super(LevelRecord.DEFAULT_INSTANCE); }
    }

    public static volatile h.g.e.y<LevelRecord> PARSER;
}
