/*
 * Wraps a repeated list of AppInfo entries under field 1. d writes one length-delimited entry per
 * item in list order, and f sums their sizes and caches the total. k merges, parses and creates
 * instances with the same ordinal layout as AppInfo. parseFrom hands the stream and
 * DEFAULT_INSTANCE to m_2.x.
 */
package app.catalog;

import h.g.e.o_2;
import h.g.e.p_2;
import h.g.e.x;
import h.g.e.y;
import h.g.e.z;

import java.io.IOException;

public final class AppList extends h.g.e.m_2<AppList, AppList.Builder> implements x {
    public static final AppList DEFAULT_INSTANCE = new AppList();
    public static volatile y<AppList> PARSER;
    /**
     * Starts as the shared z.c list. Before an add, parsing and addAllItems replace it with
     * m_2.w's result whenever its a_4 flag is false.
     */
    public o_2.f_2<AppInfo> items = (o_2.f_2<AppInfo>) (o_2.f_2) z.c;

    public static AppList parseFrom(java.io.InputStream input) throws p_2 {
        return h.g.e.m_2.x(DEFAULT_INSTANCE, input);
    }

    /**
     * Returns the field itself rather than a copy, so callers see later additions.
     */
    public java.util.List<AppInfo> getItems() {
        return items;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.b();
    }

    @Override
    public void d(h.g.e.h_2 outputStream) {
        // Each item becomes its own field-1 entry, so an empty list writes nothing but b_3's
        // output.
        for (int i = 0; i < this.items.size(); i++) {
            outputStream.V(1, this.items.get(i));
        }
        this.b_3.d(outputStream);
    }

    @Override
    public int f() {
        int memoizedSerializedSize = this.c;
        if (memoizedSerializedSize != -1) {
            return memoizedSerializedSize;
        }
        int i = 0;
        for (int i2 = 0; i2 < this.items.size(); i2++) {
            i += h.g.e.h_2.t(1, this.items.get(i2));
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
                // Merging hands both lists to the visitor's k and keeps the list it returns; there
                // are no presence bits to combine.
                this.items = ((h.g.e.m_2.j_2) visitable).k(this.items, ((AppList) visitable2).items);
                return this;
            case 2: {
                h.g.e.g_2 codedInputStream = (h.g.e.g_2) visitable;
                h.g.e.j_2 extensionRegistryLite = (h.g.e.j_2) visitable2;
                boolean done = false;
                while (!done) {
                    try {
                        int readTag = codedInputStream.y();
                        if (readTag != 0) {
                            // Tag 10 is field 1, length-delimited (1*8+2). Each occurrence appends
                            // one parsed AppInfo, so repeated tags build the list in input order.
                            if (readTag == 10) {
                                o_2.f_2<AppInfo> protobufList = this.items;
                                // When a_4 is false, the list is swapped for m_2.w's result before
                                // anything is added.
                                if (!((h.g.e.c_2) protobufList).a_4) {
                                    this.items = h.g.e.m_2.w(protobufList);
                                }
                                this.items.add(codedInputStream.p(AppInfo.DEFAULT_INSTANCE.p(), extensionRegistryLite));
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
            // Clears a_4 on the list, so the next add during parsing or addAllItems swaps the list
            // through w first.
            case 3:
                ((h.g.e.c_2) this.items).a_4 = false;
                return null;
            case 4:
                return new AppList();
            case 5:
                return new Builder(null);
            case 6:
                break;
            case 7:
                if (PARSER == null) {
                    synchronized (AppList.class) {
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
        AppList appList = DEFAULT_INSTANCE;
        appList.r();
    }

    public static final class Builder extends h.g.e.m_2.b<AppList, Builder> implements x {
        public Builder() {
            super(AppList.DEFAULT_INSTANCE);
        }

        public Builder(Stub stub) {
            super(AppList.DEFAULT_INSTANCE);
        }

        /**
         * Calls m, then applies the same a_4 check as parsing before passing values and the list
         * to a.h.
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
