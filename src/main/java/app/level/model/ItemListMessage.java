/*
 * Holds an ordered list of ScoringConfig messages and converts it to and from the protocol buffer
 * wire format as field 3. d writes each entry and then the b_3 data, and f computes and caches the
 * matching byte count. k picks its work from the ordinal of i_2: it returns the default instance,
 * merges, parses, creates instances or builders, or lazily builds the shared parser.
 * DEFAULT_INSTANCE is built in the static block and backs newBuilder, the Builder constructor and
 * the parser.
 */
package app.level.model;

import java.io.IOException;

/**
 * Protocol buffer message holding a repeated list of ScoringConfig messages.
 */

public final class ItemListMessage extends h.g.e.m_2<ItemListMessage, ItemListMessage.Builder> implements h.g.e.x {
    /**
     * Every new instance starts with the same static h.g.e.z.c reference; parsing replaces it
     * before the first add when its a_4 flag is clear.
     */
    public h.g.e.o_2.f_2<ScoringConfig> items = (h.g.e.o_2.f_2) h.g.e.z.c;

    @Override
    public void d(h.g.e.h_2 output) {
        for (int i = 0; i < this.items.size(); i++) {
            output.V(3, this.items.get(i));
        }
        this.b_3.d(output);
    }

    @Override
    public int f() {
        // A cached size of -1 means not yet computed; the first call stores the sum in c so later
        // calls return it without walking the list again.
        int size = this.c;
        if (size != -1) return size;
        size = 0;

        for (int i = 0; i < this.items.size(); i++) {
            size += h.g.e.h_2.t(3, this.items.get(i));
        }
        size += this.b_3.a();
        this.c = size;
        return size;
    }

    public static Builder newBuilder() { return DEFAULT_INSTANCE.b(); }
    @Override
    public final Object k(i_2 method, Object arg1, Object arg2) {
        switch (method.ordinal()) {
            case 0: return DEFAULT_INSTANCE;
            case 1: {
                // Merge the fields of another message into this one.
                h.g.e.m_2.j_2 visitor = (h.g.e.m_2.j_2) arg1;
                ItemListMessage other = (ItemListMessage) arg2;
                this.items = visitor.k(this.items,other.items);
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
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tag 26 is field 3 with wire type 2 (3 << 3 | 2 = 26), the same field
                            // number d writes; each occurrence appends one ScoringConfig, so
                            // entries keep their stream order.
                            case 26:
                                if (!((h.g.e.c_2) this.items).a_4) {
                                    this.items = h.g.e.m_2.w(this.items);
                                }
                                this.items.add(input.p(ScoringConfig.DEFAULT_INSTANCE.p(), extensionRegistry)); break;

                            default:
                                // Unrecognized tags go to A; when it returns false, parsing stops
                                // as if the end marker 0 had been read.
                                if (!A(tag, input)) { done = true; }

                                break;
                        }
                    } catch (h.g.e.p_2 e) {
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        // Both failure kinds leave k as an unchecked RuntimeException; a plain
                        // IOException is first wrapped in p_2 with its message kept.
                        throw new RuntimeException(new h.g.e.p_2(e.getMessage()));
                    }
                }
                break;
            }
            case 3: {
                // Make the list immutable.
                ((h.g.e.c_2) this.items).a_4 = false;
                return null;
            }
            case 4: return new ItemListMessage();
            case 5: return new Builder();
            case 6: break;
            case 7: {
                // Double-checked locking on the class with a volatile field creates the parser at
                // most once, even with concurrent callers.
                if (PARSER == null) {
                    synchronized (ItemListMessage.class) {
                        if (PARSER == null) {
                            PARSER = new h.g.e.m_2.c_2<ItemListMessage>(
                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            default: throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends h.g.e.m_2.b<ItemListMessage, Builder> implements h.g.e.x {
        // Construct using app.level.model.ItemListMessage.newBuilder()
        public Builder() { super(ItemListMessage.DEFAULT_INSTANCE); }

    }

    public static final ItemListMessage DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ItemListMessage();
        DEFAULT_INSTANCE.r();
    }

    public static volatile h.g.e.y<ItemListMessage> PARSER;
}
