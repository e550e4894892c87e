/*
 * Holds one app entry with six optional fields, whose presence is tracked bit by bit in
 * bitField0_. d writes each present field under its field number, and f computes and caches the
 * matching size. k dispatches on an operation ordinal to return the default instance, merge from
 * another AppInfo, parse from a stream, or create instances, builders and the shared parser. The
 * static setters set the presence bit with the value, so d and f pick the field up afterwards.
 */
package app.catalog;

import h.g.e.p_2;
import h.g.e.x;
import h.g.e.y;

import java.io.IOException;

public final class AppInfo extends h.g.e.m_2<AppInfo, AppInfo.Builder> implements x {
    public static final AppInfo DEFAULT_INSTANCE = new AppInfo();
    public static volatile y<AppInfo> PARSER;
    /**
     * Presence bits: 1 time, 2 name, 4 count, 8 icon, 16 category, 32 rank. A field is written and
     * counted only when its bit is set.
     */
    public int bitField0_;
    public long time;
    public int count;
    public int rank;
    public String name = "";
    public h.g.e.f_2 icon = h.g.e.f_2.b;
    /**
     * Stores the raw category code rather than the enum; 1 is APPS, and parsing keeps only codes
     * that forNumber recognises.
     */
    public int category = 1;

    /**
     * A null category throws NullPointerException and leaves the message unchanged; otherwise bit
     * 16 is set and the enum's number is stored.
     */
    public static void setCategory(AppInfo appInfo, AppCategory appCategory) {
        if (appCategory != null) {
            appInfo.bitField0_ |= 16;
            appInfo.category = appCategory.number;
            return;
        }
        throw null;
    }

    public static void setIcon(AppInfo appInfo, h.g.e.f_2 byteString) {
        if (byteString != null) {
            appInfo.bitField0_ |= 8;
            appInfo.icon = byteString;
            return;
        }
        throw null;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.b();
    }

    @Override
    public void d(h.g.e.h_2 outputStream) {
        // Fields go out in field-number order 1 to 6, followed by b_3's own output.
        if ((this.bitField0_ & 1) == 1) {
            outputStream.b0(1, this.time);
        }
        if ((this.bitField0_ & 2) == 2) {
            outputStream.X(2, this.name);
        }
        if ((this.bitField0_ & 4) == 4) {
            outputStream.T(3, this.count);
        }
        if ((this.bitField0_ & 8) == 8) {
            outputStream.M(4, this.icon);
        }
        if ((this.bitField0_ & 16) == 16) {
            outputStream.T(5, this.category);
        }
        if ((this.bitField0_ & 32) == 32) {
            outputStream.T(6, this.rank);
        }
        this.b_3.d(outputStream);
    }

    @Override
    public int f() {
        // The size is cached in c, with -1 meaning not yet computed, so later calls return the
        // cached total without walking the fields again.
        int memoizedSerializedSize = this.c;
        if (memoizedSerializedSize != -1) {
            return memoizedSerializedSize;
        }
        int i = 0;
        if ((this.bitField0_ & 1) == 1) {
            i = 0 + h.g.e.h_2.q(1, this.time);
        }
        if ((this.bitField0_ & 2) == 2) {
            i += h.g.e.h_2.y(2, this.name);
        }
        if ((this.bitField0_ & 4) == 4) {
            i += h.g.e.h_2.o(3, this.count);
        }
        if ((this.bitField0_ & 8) == 8) {
            i += h.g.e.h_2.e(4, this.icon);
        }
        if ((this.bitField0_ & 16) == 16) {
            i += h.g.e.h_2.h(5, this.category);
        }
        if ((this.bitField0_ & 32) == 32) {
            i += h.g.e.h_2.o(6, this.rank);
        }
        int serializedSize = i + this.b_3.a();
        this.c = serializedSize;
        return serializedSize;
    }

    @Override
    public final Object k(h.g.e.m_2.i_2 methodToInvoke, Object visitable, Object visitable2) {
        // Ordinal 0 returns the default instance, 1 merges, 2 parses, 3 returns null, 4 and 5
        // create an empty message and a builder, 6 falls through to return the default instance,
        // and 7 supplies the lazily built parser.
        switch (methodToInvoke.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1: {
                h.g.e.m_2.j_2 visitor = (h.g.e.m_2.j_2) visitable;
                AppInfo appInfo = (AppInfo) visitable2;
                // Each field's presence and value are passed to the visitor together with the
                // other message's, and the visitor's return becomes the new value.
                this.time = visitor.n((this.bitField0_ & 1) == 1, this.time, (appInfo.bitField0_ & 1) == 1, appInfo.time);
                this.name = visitor.i((this.bitField0_ & 2) == 2, this.name, (appInfo.bitField0_ & 2) == 2, appInfo.name);
                this.count = visitor.f((this.bitField0_ & 4) == 4, this.count, (appInfo.bitField0_ & 4) == 4, appInfo.count);
                this.icon = visitor.m((this.bitField0_ & 8) == 8, this.icon, (appInfo.bitField0_ & 8) == 8, appInfo.icon);
                this.category = visitor.f((this.bitField0_ & 16) == 16, this.category, (appInfo.bitField0_ & 16) == 16, appInfo.category);
                this.rank = visitor.f((this.bitField0_ & 32) == 32, this.rank, (appInfo.bitField0_ & 32) == 32, appInfo.rank);
                // Presence bits from the other message are ORed in only for this one visitor
                // instance; for any other visitor bitField0_ stays as it was.
                if (visitor == h.g.e.m_2.h_2.a) {
                    this.bitField0_ |= appInfo.bitField0_;
                }
                return this;
            }
            case 2: {
                h.g.e.g_2 codedInputStream = (h.g.e.g_2) visitable;
                h.g.e.j_2 extensionRegistryLite = (h.g.e.j_2) visitable2;
                boolean done = false;
                while (!done) {
                    try {
                        // Tags are field number times 8 plus wire type: 8 is field 1 as a varint,
                        // 18 is field 2 length-delimited, and 24, 34, 40 and 48 are fields 3 to 6.
                        // A tag of 0 ends the loop.
                        int readTag = codedInputStream.y();
                        if (readTag != 0) {
                            if (readTag == 8) {
                                this.bitField0_ |= 1;
                                this.time = codedInputStream.v();
                                continue;
                            }
                            if (readTag == 18) {
                                String readString = codedInputStream.x();
                                this.bitField0_ |= 2;
                                this.name = readString;
                                continue;
                            }
                            if (readTag == 24) {
                                this.bitField0_ |= 4;
                                this.count = codedInputStream.u();
                                continue;
                            }
                            if (readTag == 34) {
                                this.bitField0_ |= 8;
                                this.icon = codedInputStream.i();
                                continue;
                            }
                            if (readTag == 40) {
                                int readInt32 = codedInputStream.u();
                                // An unknown code, for example 9, is handed to s under field 5
                                // instead of being stored, so category and bit 16 keep their
                                // previous state.
                                if (AppCategory.forNumber(readInt32) == null) {
                                    super.s(5, readInt32);
                                    continue;
                                }
                                this.bitField0_ |= 16;
                                this.category = readInt32;
                                continue;
                            }
                            if (readTag == 48) {
                                this.bitField0_ |= 32;
                                this.rank = codedInputStream.u();
                                continue;
                            }
                            // Unmatched tags go to A; when it returns false the loop ends, just as
                            // on tag 0.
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
            case 3:
                return null;
            case 4:
                return new AppInfo();
            case 5:
                return new Builder(null);
            case 6:
                break;
            case 7:
                // The volatile field and the second null check inside the lock keep concurrent
                // first calls from each building a parser.
                if (PARSER == null) {
                    synchronized (AppInfo.class) {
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
        AppInfo appInfo = DEFAULT_INSTANCE;
        appInfo.r();
    }

    public static final class Builder extends h.g.e.m_2.b<AppInfo, Builder> implements x {
        public Builder() {
            super(AppInfo.DEFAULT_INSTANCE);
        }

        /**
         * The Stub argument is ignored; both constructors start from DEFAULT_INSTANCE.
         */
        public Builder(Stub stub) {
            super(AppInfo.DEFAULT_INSTANCE);
        }
    }
}
