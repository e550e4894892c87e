// Stand-in for AdMob's MediationAdRequest (short name h.g.b.d.a.x.f_2).
package h.g.b.d.a.x;

public interface f_2 {
}
