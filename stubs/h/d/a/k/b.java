// Stand-in for libGDX's audio.Sound (short name h.d.a.k.b): silent.
package h.d.a.k;

public interface b extends h.d.a.s.f_2 {
    /** play at a volume; returns the sound instance id */
    long e(float volume);
}
