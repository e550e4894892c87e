/*
 * Builder for a small margins value. Callers set fields on a MarginsBuilder from newBuilder(),
 * then build() copies first and second into a two-element array and fourth into extra.
 */
package app.ads;

public class MarginConfig {
  public static class Margins {
    public final int[] margins;
    public final int extra;

    private Margins(MarginsBuilder builder) {
      margins = new int[] {builder.first, builder.second};
      extra = builder.fourth;
    }

    public static class MarginsBuilder {
      public int first;
      public int second;
      public int third;
      public int fourth;

      /**
       * Private, so builders are created only from within MarginConfig, through newBuilder().
       */
      private MarginsBuilder() {}

      public Margins build() {
        return new Margins(this);
      }
    }
  }

  public static Margins.MarginsBuilder newBuilder() {
    return new Margins.MarginsBuilder();
  }
}
