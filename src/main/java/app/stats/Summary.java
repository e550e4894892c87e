/*
 * Summary is a message with three scalar fields (enabled, count and label, tracked by bits 1, 2
 * and 4), a repeated Sample list and a float list, weights. d writes the scalars only when their
 * bit is set and the lists entry by entry, and f predicts the same byte count and caches it in c.
 * k merges, parses and creates instances. The parse accepts weights either as a length-prefixed
 * block of floats or as single floats, while d always writes them one at a time. parseFrom parses
 * a byte array through m_2.y using DEFAULT_INSTANCE.
 */
package app.stats;

import h.g.e.l_2;
import h.g.e.m_2;
import h.g.e.o_2;
import h.g.e.p_2;
import h.g.e.x;
import h.g.e.y;
import h.g.e.z;

import java.io.IOException;

public final class Summary
    extends m_2<Summary, Summary.Builder>
    implements x {
  public static volatile y<Summary> PARSER;
  public static final Summary DEFAULT_INSTANCE = new Summary();
  /**
   * Bit 1 is enabled, bit 2 is count and bit 4 is label. samples and weights have no bit and are
   * written whenever non-empty.
   */
  public int bits;
  public boolean enabled;
  public int count;
  public o_2.f_2<Sample> samples = (o_2.f_2<Sample>) (o_2.f_2) z.c;
  public o_2.b weights = l_2.d;
  /**
   * An unset label reads as the empty string, with bit 4 clear.
   */
  public String label = "";

  static {
    DEFAULT_INSTANCE.r();
  }

  public static Summary parseFrom(
      byte[] data) throws p_2 {
    return m_2.y(
        DEFAULT_INSTANCE, data);
  }

  /**
   * Creates a builder.
   *
   * @return The builder.
   */
  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.b();
  }

  /**
   * @return The number of samples.
   */
  public int getSamplesCount() {
    return samples.size();
  }

  public Sample getSamples(int index) {
    return samples.get(index);
  }

  public float getWeights(int index) {
    return weights.getFloat(index);
  }

  @Override
  public void d(h.g.e.h_2 output) {
    if (((bits & 1) == 1)) {
      // enabled is written when bit 1 is set, even if its value is false.
      output.K(1, enabled);
    }
    for (int i = 0; i < samples.size(); i++) {
      output.V(2, samples.get(i));
    }
    for (int i = 0; i < weights.size(); i++) {
      // Every weight is written as a separate field 3 float, never as a block.
      output.S(3, ((l_2) weights).g(i));
    }
    if (((bits & 2) == 2)) {
      output.T(4, count);
    }
    if (((bits & 4) == 4)) {
      output.X(5, label);
    }
    b_3.d(output);
  }

  @Override
  public int f() {
    int size = this.c;
    if (size != -1) return size;

    size = 0;
    if (((bits & 1) == 1)) {
      size += h.g.e.h_2.b(1, enabled);
    }
    for (int i = 0; i < samples.size(); i++) {
      size += h.g.e.h_2.t(2, samples.get(i));
    }
    // four bytes per float plus one tag byte each
    size += (4 * weights.size());
    size += 1 * weights.size();
    if (((bits & 2) == 2)) {
      size += h.g.e.h_2.o(4, count);
    }
    if (((bits & 4) == 4)) {
      size += h.g.e.h_2.y(5, label);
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
        Summary other = (Summary) arg1;
        // Each scalar passes both presence flags to the visitor, so the visitor can tell an unset
        // value from an explicit false, zero or empty string.
        enabled = visitor.l((bits & 1) == 1, enabled, (other.bits & 1) == 1, other.enabled);
        samples = visitor.k(samples, other.samples);
        weights = visitor.d(weights, other.weights);
        count = visitor.f((bits & 2) == 2, count, (other.bits & 2) == 2, other.count);
        label = visitor.i((bits & 4) == 4, label, (other.bits & 4) == 4, other.label);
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
              // Field 1, enabled, sets bit 1 whether the value read is true or false.
              case 8:
                bits |= 1;
                enabled = input.g();
                break;
              case 18:
                if (!((h.g.e.c_2) samples).a_4) {
                  samples = m_2.w(samples);
                }
                samples.add(input.p(Sample.DEFAULT_INSTANCE.p(), extensionRegistry));
                break;
              case 26: {
                // packed weights
                int length = input.u();
                // The read is limited to length bytes, and the previous limit is kept so it can be
                // restored after the block.
                int oldLimit = input.f(length);
                if (!((h.g.e.c_2) weights).a_4 && input.b() > 0) {
                  // Capacity is pre-sized for the existing entries plus length / 4 floats. For
                  // example, 2 stored weights and a 12-byte block reserve room for 5.
                  weights = ((l_2) weights).k(weights.size() + length / 4);
                }
                while (input.b() > 0) {
                  float value = input.m();
                  l_2 list = (l_2) weights;
                  // Appends at index c of the list.
                  list.e(list.c, value);
                }
                // Restores the outer limit so fields after the block are read normally.
                input.j = oldLimit;
                input.z();
                break;
              }
              case 29: {
                if (!((h.g.e.c_2) weights).a_4) {
                  int size = weights.size();
                  // Capacity grows to 10 when the list is empty and doubles otherwise, so 6
                  // entries become room for 12.
                  weights = ((l_2) weights).k(size == 0 ? 10 : size * 2);
                }
                float value = input.m();
                l_2 list = (l_2) weights;
                list.e(list.c, value);
                break;
              }
              case 32:
                bits |= 2;
                count = input.u();
                break;
              case 42: {
                // The string is read before bit 4 is set, so a failing read leaves label and its
                // bit unchanged.
                String s = input.x();
                bits |= 4;
                label = s;
                break;
              }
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
        ((h.g.e.c_2) samples).a_4 = false;
        ((h.g.e.c_2) weights).a_4 = false;
        return null;
      }
      case 4: {
        return new Summary();
      }
      case 5: {
        return new Builder();
      }
      case 6: {
        break;
      }
      case 7: {
        y<Summary> parser = PARSER;
        if (parser == null) {
          synchronized (Summary.class) {
            parser = PARSER;
            // Inside the lock, PARSER is checked again so concurrent callers share one parser.
            if (parser == null) {
              PARSER =
                  parser = new m_2.c_2<Summary>(DEFAULT_INSTANCE);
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
      m_2.b<Summary, Builder> implements
      x {
    // Construct using Summary.newBuilder().
    public Builder() {
      // Builders start from the shared DEFAULT_INSTANCE.
      super(DEFAULT_INSTANCE);
    }
  }
}
