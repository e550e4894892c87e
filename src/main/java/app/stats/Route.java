/*
 * Route is a message holding an optional Origin, tracked by bit 1 of bits, and a repeated list of
 * Point2 values. setOrigin and addPoint, also reachable through Builder.addPoint, fill the fields
 * directly. d writes origin as field 1 when its bit is set and every point as field 2 in list
 * order, and f computes and caches the matching size. k dispatches on the ordinal of method to
 * merge, parse, create instances or builders, or return the lazily built PARSER. Parsing appends
 * points in the order they arrive.
 */
package app.stats;

import h.g.e.m_2;
import h.g.e.o_2;
import h.g.e.p_2;
import h.g.e.x;
import h.g.e.y;
import h.g.e.z;

import java.io.IOException;

public final class Route
    extends m_2<Route, Route.Builder>
    implements x {
  public static volatile y<Route> PARSER;
  public static final Route DEFAULT_INSTANCE = new Route();
  public int bits;
  /**
   * Present only when bit 1 of bits is set.
   */
  public Origin origin;
  /**
   * Starts as the shared list z.c. Before any add, the list is replaced through m_2.w whenever its
   * a_4 flag is false, so the shared starting list is not added to directly.
   */
  public o_2.f_2<Point2> points = (o_2.f_2<Point2>) (o_2.f_2) z.c;

  static {
    DEFAULT_INSTANCE.r();
  }

  /**
   * @param route The message to change.
   * @param builderForValue The builder of the origin to set.
   */
  public static void setOrigin(Route route, Origin.Builder builderForValue) {
    // Only route is checked. A null builderForValue fails with a NullPointerException at build()
    // instead.
    if (route == null) {
      throw new NullPointerException();
    }
    route.origin = builderForValue.build();
    route.bits |= 1;
  }

  /**
   * @param route The message to change.
   * @param value The point to add.
   */
  public static void addPoint(
      Route route, Point2 value) {
    // getClass() on a null value throws NullPointerException, so null points never reach the list.
    value.getClass();
  o_2.f_2<Point2> tmp = route.points;
  // When a_4 is false, the list is swapped for the copy returned by m_2.w before the add.
  if (!((h.g.e.c_2) tmp).a_4) {
    route.points =
        m_2.w(tmp);
  }
    route.points.add(value);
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
    if (((bits & 1) == 1)) {
      output.V(1, origin == null ? Origin.DEFAULT_INSTANCE : origin);
    }
    // Each point is written as its own field 2 entry, so an empty list writes nothing and three
    // points write three entries.
    for (int i = 0; i < points.size(); i++) {
      output.V(2, points.get(i));
    }
    b_3.d(output);
  }

  @Override
  public int f() {
    int size = this.c;
    // Sizes are cached in c, with -1 meaning not yet computed.
    if (size != -1) return size;

    size = 0;
    if (((bits & 1) == 1)) {
      size += h.g.e.h_2.t(1, origin == null ? Origin.DEFAULT_INSTANCE : origin);
    }
    for (int i = 0; i < points.size(); i++) {
      size += h.g.e.h_2.t(2, points.get(i));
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
    switch (method.ordinal()) {
      case 0: {
        return DEFAULT_INSTANCE;
      }
      case 1: {
        // merge the other message's fields into this one
        m_2.j_2 visitor = (m_2.j_2) arg0;
        Route other = (Route) arg1;
        origin = visitor.b(origin, other.origin);
        // Points are merged by visitor.k and have no presence bit. Only origin's bit 1 is ORed in
        // below, and only for m_2.h_2.a.
        points = visitor.k(points, other.points);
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
                // an already set origin is merged with the parsed one
                m_2.b builder;
                // An existing origin is turned into a builder so the incoming Origin is merged
                // into it rather than replacing it.
                if ((bits & 1) == 1) {
                  builder = (Origin.Builder) origin.b();
                } else {
                  builder = null;
                }
                Origin parsed = origin = input.p(Origin.DEFAULT_INSTANCE.p(), extensionRegistry);
                if (builder != null) {
                  builder.o(parsed);
                  origin = (Origin) builder.S();
                }
                bits |= 1;
                break;
              }
              // Field 2 entries are appended one by one, keeping their order from the input.
              case 18:
                if (!((h.g.e.c_2) points).a_4) {
                  points = m_2.w(points);
                }
                points.add(input.p(Point2.DEFAULT_INSTANCE.p(), extensionRegistry));
                break;
              default:
                if (!A(tag, input)) {
                  done = true;
                }
                break;
            }
          } catch (p_2 e) {
            throw new RuntimeException(e);
          } catch (IOException e) {
            throw new RuntimeException(new p_2(e.getMessage()));
          }
        }
        break;
      }
      case 3: {
        ((h.g.e.c_2) points).a_4 = false;
        return null;
      }
      case 4: {
        return new Route();
      }
      case 5: {
        return new Builder();
      }
      case 6: {
        break;
      }
      case 7: {
        y<Route> parser = PARSER;
        if (parser == null) {
          // Double-checked locking with the volatile PARSER creates at most one parser per class.
          synchronized (Route.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER =
                  parser = new m_2.c_2<Route>(DEFAULT_INSTANCE);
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
      m_2.b<Route, Builder> implements
      x {
    // Construct using Route.newBuilder().
    public Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder addPoint(Point2 value) {
      // copyOnWrite runs before Route.addPoint changes instance.
      copyOnWrite();
      Route.addPoint(instance, value);
      return this;
    }
  }

}
