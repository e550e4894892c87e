// Stand-in for a Play Games update record (short name h.g.b.d.h.s.i.c_2).
package h.g.b.d.h.s.i;

public interface c_2 {
}
