/*
 * Describes a titled section of apps: title, subtitle, a repeated AppInfo list, a timestamp, a
 * nested AppMetadata and a TrackerType code. Scalar and message fields rely on presence bits in
 * bitField0_, while every element of items is written regardless of bits. d writes fields in
 * number order 1, 4, 17, 18, 24, 25, f caches the matching size, and k merges, parses and creates
 * instances as AppInfo does. Each Builder setter calls m and then the static setter on b_3, so the
 * same null checks and bits apply.
 */
package app.catalog;

import app.comeback.AppMetadata;
import h.g.e.o_2;
import h.g.e.p_2;
import h.g.e.x;
import h.g.e.y;
import h.g.e.z;

import java.io.IOException;

public final class AppSection extends h.g.e.m_2<AppSection, AppSection.Builder> implements x {
    public static final AppSection DEFAULT_INSTANCE = new AppSection();
    public static volatile y<AppSection> PARSER;
    /**
     * Bits: 1 title, 2 subtitle, 4 timestamp, 8 details, 16 type. Among the shown methods, only
     * parsing and merging set bit 4.
     */
    public int bitField0_;
    public long timestamp;
    /**
     * If this is null while bit 8 is set, d and f fall back to AppMetadata.DEFAULT_INSTANCE.
     */
    public AppMetadata details;
    public String title = "";
    public String subtitle = "";
    public o_2.f_2<AppInfo> items = (o_2.f_2<AppInfo>) (o_2.f_2) z.c;
    /**
     * Raw TrackerType code; parsing accepts only 1.
     */
    public int type = 1;

    /**
     * A null string throws NullPointerException before the bit is set; otherwise bit 1 is set and
     * the string stored.
     */
    public static void setTitle(AppSection appSection, String str) {
        if (str != null) {
            appSection.bitField0_ |= 1;
            appSection.title = str;
            return;
        }
        throw null;
    }

    public static void setSubtitle(AppSection appSection, String str) {
        if (str != null) {
            appSection.bitField0_ |= 2;
            appSection.subtitle = str;
            return;
        }
        throw null;
    }

    /**
     * Stores the reference before setting bit 8; a null argument still leaves both untouched.
     */
    public static void setDetails(AppSection appSection, AppMetadata appMetadata) {
        if (appMetadata != null) {
            appSection.details = appMetadata;
            appSection.bitField0_ |= 8;
            return;
        }
        throw null;
    }

    /**
     * Stores the enum's number, so TRACKER_ACTIVE_APPS becomes 1, and sets bit 16.
     */
    public static void setType(AppSection appSection, TrackerType trackerType) {
        if (trackerType != null) {
            appSection.bitField0_ |= 16;
            appSection.type = trackerType.number;
            return;
        }
        throw null;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.b();
    }

    @Override
    public void d(h.g.e.h_2 outputStream) {
        if ((this.bitField0_ & 1) == 1) {
            outputStream.X(1, this.title);
        }
        if ((this.bitField0_ & 2) == 2) {
            // subtitle uses field number 4, not 2; parsing matches it by tag 34 (4*8+2).
            outputStream.X(4, this.subtitle);
        }
        // All items are written, one field-17 entry each, whatever bitField0_ holds.
        for (int i = 0; i < this.items.size(); i++) {
            outputStream.V(17, this.items.get(i));
        }
        if ((this.bitField0_ & 4) == 4) {
            outputStream.b0(18, this.timestamp);
        }
        if ((this.bitField0_ & 8) == 8) {
            // A details that is present but null is written as the default AppMetadata, so field
            // 24 still appears in the output.
            AppMetadata appMetadata = this.details;
            if (appMetadata == null) {
                appMetadata = AppMetadata.DEFAULT_INSTANCE;
            }
            outputStream.V(24, appMetadata);
        }
        if ((this.bitField0_ & 16) == 16) {
            outputStream.T(25, this.type);
        }
        this.b_3.d(outputStream);
    }

    @Override
    public int f() {
        // Mirrors d: the same fields and fallbacks are counted in the same order, then b_3's size
        // is added and the total cached in c.
        int memoizedSerializedSize = this.c;
        if (memoizedSerializedSize != -1) {
            return memoizedSerializedSize;
        }
        int i = 0;
        if ((this.bitField0_ & 1) == 1) {
            i = 0 + h.g.e.h_2.y(1, this.title);
        }
        if ((this.bitField0_ & 2) == 2) {
            i += h.g.e.h_2.y(4, this.subtitle);
        }
        for (int i2 = 0; i2 < this.items.size(); i2++) {
            i += h.g.e.h_2.t(17, this.items.get(i2));
        }
        if ((this.bitField0_ & 4) == 4) {
            i += h.g.e.h_2.q(18, this.timestamp);
        }
        if ((this.bitField0_ & 8) == 8) {
            AppMetadata appMetadata = this.details;
            if (appMetadata == null) {
                appMetadata = AppMetadata.DEFAULT_INSTANCE;
            }
            i += h.g.e.h_2.t(24, appMetadata);
        }
        if ((this.bitField0_ & 16) == 16) {
            i += h.g.e.h_2.h(25, this.type);
        }
        int serializedSize = i + this.b_3.a();
        this.c = serializedSize;
        return serializedSize;
    }

    @Override
    public final Object k(h.g.e.m_2.i_2 methodToInvoke, Object visitable, Object visitable2) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1: {
                h.g.e.m_2.j_2 visitor = (h.g.e.m_2.j_2) visitable;
                AppSection appSection = (AppSection) visitable2;
                this.title = visitor.i((this.bitField0_ & 1) == 1, this.title, (appSection.bitField0_ & 1) == 1, appSection.title);
                this.subtitle = visitor.i((this.bitField0_ & 2) == 2, this.subtitle, (appSection.bitField0_ & 2) == 2, appSection.subtitle);
                // Items and details carry no presence flags here; the visitor's k and b decide the
                // merged values.
                this.items = visitor.k(this.items, appSection.items);
                this.timestamp = visitor.n((this.bitField0_ & 4) == 4, this.timestamp, (appSection.bitField0_ & 4) == 4, appSection.timestamp);
                this.details = visitor.b(this.details, appSection.details);
                // Type is merged like the other scalars: this message's bit 16 and value, then the
                // other message's bit and value.
                int bits = this.bitField0_;
                boolean hasType = (bits & 16) == 16;
                int currentType = this.type;
                boolean otherHasType = true;
                if ((appSection.bitField0_ & 16) != 16) {
                    otherHasType = false;
                }
                this.type = visitor.f(hasType, currentType, otherHasType, appSection.type);
                // Presence bits are ORed in only for visitor h_2.a.
                if (visitor == h.g.e.m_2.h_2.a) {
                    this.bitField0_ |= appSection.bitField0_;
                }
                return this;
            }
            case 2: {
                h.g.e.g_2 codedInputStream = (h.g.e.g_2) visitable;
                h.g.e.j_2 extensionRegistryLite = (h.g.e.j_2) visitable2;
                boolean done = false;
                while (!done) {
                    try {
                        // Tags are number*8+type: 10 title, 34 subtitle, 138 items (17*8+2), 144
                        // timestamp (18*8), 194 details (24*8+2) and 200 type (25*8).
                        int readTag = codedInputStream.y();
                        if (readTag != 0) {
                            if (readTag == 10) {
                                String readString = codedInputStream.x();
                                this.bitField0_ |= 1;
                                this.title = readString;
                                continue;
                            }
                            if (readTag == 34) {
                                String readString2 = codedInputStream.x();
                                this.bitField0_ |= 2;
                                this.subtitle = readString2;
                                continue;
                            }
                            if (readTag == 138) {
                                o_2.f_2<AppInfo> protobufList = this.items;
                                // As in AppList, when a_4 is false the list is swapped for m_2.w's
                                // result before the parsed AppInfo is appended.
                                if (!((h.g.e.c_2) protobufList).a_4) {
                                    this.items = h.g.e.m_2.w(protobufList);
                                }
                                this.items.add(codedInputStream.p(AppInfo.DEFAULT_INSTANCE.p(), extensionRegistryLite));
                                continue;
                            }
                            if (readTag == 144) {
                                this.bitField0_ |= 4;
                                this.timestamp = codedInputStream.v();
                                continue;
                            }
                            if (readTag == 194) {
                                // If details was already present, a builder from the old value
                                // receives the newly parsed one through o, and S supplies the
                                // stored result; on a first occurrence the parsed value is kept
                                // directly.
                                AppMetadata.Builder builder = (this.bitField0_ & 8) == 8 ? (AppMetadata.Builder) this.details.b() : null;
                                this.details = codedInputStream.p(AppMetadata.parser(), extensionRegistryLite);
                                if (builder != null) {
                                    builder.o(this.details);
                                    this.details = (AppMetadata) builder.S();
                                }
                                this.bitField0_ |= 8;
                                continue;
                            }
                            if (readTag == 200) {
                                int readInt32 = codedInputStream.u();
                                // Only code 1 maps to TRACKER_ACTIVE_APPS. Any other code, say 2,
                                // goes to s under field 25 and leaves type and bit 16 unchanged.
                                if ((readInt32 == 1 ? TrackerType.TRACKER_ACTIVE_APPS : null) == null) {
                                    super.s(25, readInt32);
                                    continue;
                                }
                                this.bitField0_ |= 16;
                                this.type = readInt32;
                                continue;
                            }
                            if (A(readTag, codedInputStream)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (p_2 e) {
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new p_2(e2.getMessage()));
                    }
                }
                break;
            }
            // Clears the a_4 flag of items; details and the scalars are not touched.
            case 3:
                ((h.g.e.c_2) this.items).a_4 = false;
                return null;
            case 4:
                return new AppSection();
            case 5:
                return new Builder(null);
            case 6:
                break;
            case 7:
                // Lazy, lock-guarded creation of the shared parser, as in AppInfo.
                if (PARSER == null) {
                    synchronized (AppSection.class) {
                        if (PARSER == null) {
                            PARSER = new h.g.e.m_2.c_2<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    static {
        AppSection appSection = DEFAULT_INSTANCE;
        appSection.r();
    }

    public static final class Builder extends h.g.e.m_2.b<AppSection, Builder> implements x {
        public Builder() {
            super(AppSection.DEFAULT_INSTANCE);
        }

        public Builder(Stub stub) {
            super(AppSection.DEFAULT_INSTANCE);
        }

        /**
         * m runs before the static setter, so a null value throws only after m has run.
         */
        public Builder setTitle(String value) {
            m();
            AppSection.setTitle(b_3, value);
            return this;
        }

        public Builder setSubtitle(String value) {
            m();
            AppSection.setSubtitle(b_3, value);
            return this;
        }

        public Builder setDetails(AppMetadata value) {
            m();
            AppSection.setDetails(b_3, value);
            return this;
        }

        public Builder setType(TrackerType value) {
            m();
            AppSection.setType(b_3, value);
            return this;
        }

        /**
         * Same a_4 check as in parsing, then values and the items list are handed to a.h.
         */
        public Builder addAllItems(Iterable<? extends AppInfo> values) {
            m();
            if (!((h.g.e.c_2) b_3.items).a_4) {
                b_3.items = h.g.e.m_2.w(b_3.items);
            }
            h.g.e.a.h(values, b_3.items);
            return this;
        }
    }
}
