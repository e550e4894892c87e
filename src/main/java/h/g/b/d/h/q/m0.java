package h.g.b.d.h.q;

import h.g.b.d.d.l.w.a;

/**
 * Adds nothing to a. j0 extends it.
 */
public abstract class m0 extends a {
}
