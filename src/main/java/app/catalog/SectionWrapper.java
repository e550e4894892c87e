/*
 * Wraps one optional AppSection under field 1, with presence tracked by bit 1 of bitField0_.
 * setSection and the Builder store the section and set the bit. d and f write and size it, falling
 * back to the default instance. k parses each occurrence by feeding the new section into a builder
 * made from the previous one.
 */
package app.catalog;

import h.g.e.p_2;
import h.g.e.x;
import h.g.e.y;

import java.io.IOException;

public final class SectionWrapper extends h.g.e.m_2<SectionWrapper, SectionWrapper.Builder> implements x {
    public static final SectionWrapper DEFAULT_INSTANCE = new SectionWrapper();
    public static volatile y<SectionWrapper> PARSER;
    public int bitField0_;
    /**
     * May be null while bit 1 is set; d and f then use AppSection.DEFAULT_INSTANCE.
     */
    public AppSection section;

    /**
     * A null section throws NullPointerException and leaves the wrapper unchanged.
     */
    public static void setSection(SectionWrapper sectionWrapper, AppSection appSection) {
        if (appSection != null) {
            sectionWrapper.section = appSection;
            sectionWrapper.bitField0_ |= 1;
            return;
        }
        throw null;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.b();
    }

    @Override
    public void d(h.g.e.h_2 outputStream) {
        // Nothing is written for the section unless bit 1 is set, even when section is non-null.
        if ((this.bitField0_ & 1) == 1) {
            AppSection appSection = this.section;
            if (appSection == null) {
                appSection = AppSection.DEFAULT_INSTANCE;
            }
            outputStream.V(1, appSection);
        }
        this.b_3.d(outputStream);
    }

    @Override
    public int f() {
        // Cached size, with -1 meaning not yet computed; it counts the same fallback section that
        // d would write.
        int memoizedSerializedSize = this.c;
        if (memoizedSerializedSize != -1) {
            return memoizedSerializedSize;
        }
        int i = 0;
        if ((this.bitField0_ & 1) == 1) {
            AppSection appSection = this.section;
            if (appSection == null) {
                appSection = AppSection.DEFAULT_INSTANCE;
            }
            i = 0 + h.g.e.h_2.t(1, appSection);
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
            case 1:
                // The visitor's b picks the merged section. Bit 1 from the other wrapper is ORed
                // in only when the uncast visitable argument is h_2.a.
                this.section = ((h.g.e.m_2.j_2) visitable).b(this.section, ((SectionWrapper) visitable2).section);
                if (visitable == h.g.e.m_2.h_2.a) {
                    this.bitField0_ |= ((SectionWrapper) visitable2).bitField0_;
                }
                return this;
            case 2: {
                h.g.e.g_2 codedInputStream = (h.g.e.g_2) visitable;
                h.g.e.j_2 extensionRegistryLite = (h.g.e.j_2) visitable2;
                boolean done = false;
                while (!done) {
                    try {
                        int readTag = codedInputStream.y();
                        if (readTag != 0) {
                            // Tag 10 is field 1, length-delimited (1*8+2). If a section was
                            // already present, a builder from it receives the newly parsed section
                            // through o and S yields the stored value; on a first occurrence the
                            // parsed section is stored directly.
                            if (readTag == 10) {
                                AppSection.Builder builder = (this.bitField0_ & 1) == 1 ? (AppSection.Builder) this.section.b() : null;
                                this.section = codedInputStream.p(AppSection.DEFAULT_INSTANCE.p(), extensionRegistryLite);
                                if (builder != null) {
                                    builder.o(this.section);
                                    this.section = (AppSection) builder.S();
                                }
                                // Bit 1 is set after the section is stored, whichever path
                                // produced it.
                                this.bitField0_ |= 1;
                                continue;
                            }
                            // Any other tag goes to A; a false result from A ends the loop.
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
                return new SectionWrapper();
            case 5:
                return new Builder(null);
            case 6:
                break;
            case 7:
                // Double-checked, class-locked creation of the shared parser, so concurrent first
                // calls do not each build one.
                if (PARSER == null) {
                    synchronized (SectionWrapper.class) {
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
        SectionWrapper sectionWrapper = DEFAULT_INSTANCE;
        sectionWrapper.r();
    }

    public static final class Builder extends h.g.e.m_2.b<SectionWrapper, Builder> implements x {
        public Builder() {
            super(SectionWrapper.DEFAULT_INSTANCE);
        }

        public Builder(Stub stub) {
            super(SectionWrapper.DEFAULT_INSTANCE);
        }

        /**
         * Runs m, then the static setter on b_3, so a null value still throws.
         */
        public Builder setSection(AppSection value) {
            m();
            SectionWrapper.setSection(b_3, value);
            return this;
        }
    }
}
