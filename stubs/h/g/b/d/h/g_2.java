// Stand-in for Play Games' Player (short name h.g.b.d.h.g_2).
package h.g.b.d.h;

public interface g_2 {
    String getDisplayName();

    String y1();

    String getIconImageUrl();
}
