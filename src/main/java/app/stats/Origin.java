/*
 * Origin is a message with one optional AppMetadata field, location, whose presence is tracked by
 * bit 1 of bits. setLocation and the parse branch of k set the field and that bit. d and f then
 * decide from the bit whether to write or count it. k is a single entry point that dispatches on
 * the ordinal of method to return the shared default, merge another Origin, parse from an input,
 * create instances or builders, or hand out the lazily created PARSER.
 */
package app.stats;

import app.comeback.AppMetadata;
import h.g.e.m_2;
import h.g.e.p_2;
import h.g.e.x;
import h.g.e.y;

import java.io.IOException;

public final class Origin
    extends m_2<Origin, Origin.Builder>
    implements x {
  /**
   * Filled in lazily by case 7 of k. It is volatile so that the double-checked locking there
   * publishes a fully built parser to other threads.
   */
  public static volatile y<Origin> PARSER;
  /**
   * Shared instance that newBuilder and every Builder start from. It is returned by cases 0 and 6
   * of k and stands in for a null location in d and f.
   */
  public static final Origin DEFAULT_INSTANCE = new Origin();
  /**
   * Bit 1 set means location was explicitly set or parsed. Merging ORs the other message's bits
   * in.
   */
  public int bits;
  public AppMetadata location;

  static {
    DEFAULT_INSTANCE.r();
  }

  /**
   * @param origin The message to change.
   * @param value The location to set.
   */
  public static void setLocation(Origin origin, AppMetadata value) {
    // Rejecting null keeps bit 1 from ever flagging a location that setLocation left null.
    if (value == null) {
      throw new NullPointerException();
    }
    origin.location = value;
    origin.bits |= 1;
  }

  /**
   * Creates a builder.
   *
   * @return The builder.
   */
  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.b();
  }

  @Override
  public void d(h.g.e.h_2 output) {
    // The field is written only when bit 1 is set, so an unset location produces no output even
    // though d falls back to DEFAULT_INSTANCE for null.
    if (((bits & 1) == 1)) {
      output.V(1, location == null ? AppMetadata.DEFAULT_INSTANCE : location);
    }
    b_3.d(output);
  }

  @Override
  public int f() {
    // The computed size is cached in c, and -1 means not yet computed. Any value other than -1 is
    // returned without recounting, and the result is stored back at the end.
    int size = this.c;
    if (size != -1) return size;

    size = 0;
    if (((bits & 1) == 1)) {
      size += h.g.e.h_2.t(1, location == null ? AppMetadata.DEFAULT_INSTANCE : location);
    }
    size += b_3.a();
    this.c = size;
    return size;
  }

  @SuppressWarnings({"unchecked", "fallthrough"})
  @Override
  public final Object k(
      m_2.i_2 method,
      Object arg0, Object arg1) {
    // Ordinals 0 to 7 select the operation. 3 returns null, and 6 breaks out to the final return
    // of DEFAULT_INSTANCE, as does a finished parse.
    switch (method.ordinal()) {
      case 0: {
        return DEFAULT_INSTANCE;
      }
      case 1: {
        // merge the other message's fields into this one
        m_2.j_2 visitor = (m_2.j_2) arg0;
        Origin other = (Origin) arg1;
        location = visitor.b(location, other.location);
        // Bits are combined only for the visitor instance m_2.h_2.a. Other visitors take location
        // from visitor.b alone.
        if (visitor == m_2.h_2.a) {
          bits |= other.bits;
        }
        return this;
      }
      case 2: {
        // read the fields from the input stream
        h.g.e.g_2 input = (h.g.e.g_2) arg0;
        h.g.e.j_2 extensionRegistry = (h.g.e.j_2) arg1;
        boolean done = false;
        while (!done) {
          try {
            int tag = input.y();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10: {
                // an already set location is merged with the parsed one
                m_2.b builder;
                // When a location is already present, a builder is taken from it first so the
                // parsed value is merged on top instead of replacing it.
                if ((bits & 1) == 1) {
                  builder = (AppMetadata.Builder) location.b();
                } else {
                  builder = null;
                }
                // location briefly holds the freshly parsed value, and is overwritten below by the
                // merged result when a builder exists.
                AppMetadata parsed = location = input.p(AppMetadata.parser(), extensionRegistry);
                if (builder != null) {
                  builder.o(parsed);
                  location = (AppMetadata) builder.S();
                }
                bits |= 1;
                break;
              }
              default:
                // When A returns false for a tag it does not know, parsing stops as if the end had
                // been reached.
                if (!A(tag, input)) {
                  done = true;
                }
                break;
            }
          } catch (p_2 e) {
            throw new RuntimeException(e);
          } catch (IOException e) {
            // An IOException is first wrapped in p_2 so callers see the same exception type for
            // both failure kinds, both inside a RuntimeException.
            throw new RuntimeException(new p_2(e.getMessage()));
          }
        }
        break;
      }
      case 3: {
        return null;
      }
      case 4: {
        return new Origin();
      }
      case 5: {
        return new Builder();
      }
      case 6: {
        break;
      }
      case 7: {
        y<Origin> parser = PARSER;
        if (parser == null) {
          // Second null check under the class lock ensures only one parser is created even if
          // several threads reach this point together.
          synchronized (Origin.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER =
                  parser = new m_2.c_2<Origin>(DEFAULT_INSTANCE);
            }
          }
        }
        return parser;
      }
      default:
        throw new UnsupportedOperationException();
    }
    return DEFAULT_INSTANCE;
  }

  public static final class Builder extends
      m_2.b<Origin, Builder> implements
      x {
    // Construct using Origin.newBuilder().
    public Builder() {
      // Each builder begins from the shared DEFAULT_INSTANCE.
      super(DEFAULT_INSTANCE);
    }
  }

}
