/*
 * Wraps another listener and forwards each call to it, unless the guard ObjectiveWidget's animated
 * flag is set; in that case the call is dropped.
 */
package app.board.view;

import h.d.a.r.a.b;

public class GuardedClickListener extends h.d.a.r.a.l.d_2 {
	public final ObjectiveWidget guard;
	public final h.d.a.r.a.l.d_2 delegate;

	public GuardedClickListener (ObjectiveWidget guard, h.d.a.r.a.l.d_2 delegate) {
		this.guard = guard;
		this.delegate = delegate;
	}

	@Override
	public void b (h.d.a.r.a.l.d_2.a event, b actor) {
		if (guard.animated) return;
		delegate.b(event, actor);
	}
}
