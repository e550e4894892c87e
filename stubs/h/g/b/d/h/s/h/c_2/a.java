// Stand-in for a Play Games multiplayer listener (short name h.g.b.d.h.s.h.c_2.a).
package h.g.b.d.h.s.h.c_2;

public interface a {
    void a(int statusCode, int tokenId, String recipientId);
}
