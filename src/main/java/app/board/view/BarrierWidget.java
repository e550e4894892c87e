/*
 * Builds the actors for one barrier: a barrier image and a red lock button, both added to a group.
 * The button's listener is a BarrierClickListener that reads this widget's state field when it
 * acts. The unlock and locked strings are fetched once at construction. While state is still null
 * the listener does nothing, because null is neither the locked nor the unlockable state.
 */
package app.board.view;

import app.game.actors.ActorFactory;
import app.game.GameController;
import app.game.level.Barriers;
import app.res.StringRes;
import app.ui.BaseUi;
import h.d.a.r.a.k.a;
import h.d.a.r.a.k.b;
import h.d.a.r.a.k.e_2;
import h.d.a.r.a.k.h_2;

public abstract class BarrierWidget {
	public enum Alignment { CENTER, BOTTOM_CENTER }

	public BarrierWidget(GameController game, int barrierIndex, Alignment alignment) {
		h.d.a.s.z stretch = h.d.a.s.z.stretch;
		this.alignment = alignment;
		spacer = new h_2("", game.shaderHelper.getContext().labelStyle);
		unlockText = game.getString(StringRes.barrier_unlock);
		lockedText = game.getString(StringRes.barrier_locked);

		BaseUi context = ((ActorFactory) game.shaderHelper).context;
		a btn = new a(context.buildButtonStyle(context.getDrawable("btn-red")));
		h.d.a.r.a.b lockImage = new e_2(game.shaderHelper.getContext().getDrawable("lock"), stretch, 1);
		b lockImageCell = btn.x0(lockImage);
		// The lock image cell gets a fixed height of 50 and a width scaled by the image's k_4 to l
		// ratio. For example, k_4 100 and l 40 give 100 * 50 / 40 = 125.
		h.d.a.r.a.k.z.g_2 width = h.d.a.r.a.k.z.g_2.b(lockImage.k_4 * 50 / lockImage.l);
		h.d.a.r.a.k.z.g_2 height = h.d.a.r.a.k.z.g_2.b(50);
		if (width == null) {
			throw new IllegalArgumentException("width cannot be null.");
		}
		if (height == null) {
			throw new IllegalArgumentException("height cannot be null.");
		}
		// Fixed size for min, preferred and max
		lockImageCell.a = width;
		lockImageCell.b = height;
		lockImageCell.c = width;
		lockImageCell.d = height;
		lockImageCell.e = width;
		lockImageCell.f = height;
		lockImageCell.m(15);
		lockImageCell.k(-5);
		btn.x0(spacer);
		btn.Y(250, 105);
		btn.U(1);
		btn.w_2 = true;
		float default_alpha = 1;
		if (btn.q != default_alpha) btn.q = default_alpha;
		button = btn;
		// The listener holds this widget rather than a copy of state, so later assignments to
		// state change what the listener does.
		button.y(new BarrierClickListener(this, game, barrierIndex));

		barrierImage = new e_2(game.currentScreen.getDrawable("barrier"), stretch, 1);
		this.index = barrierIndex;

		group = new h.d.a.r.a.e_2();
		group.f = h.d.a.r.a.i_2.childrenOnly;
		// The barrier image is added before the button, so the button follows it in the group's
		// child order.
		group.f0(barrierImage);
		group.f0(button);
	}

	public final Alignment alignment;
	public final int index;
	public final h.d.a.r.a.e_2 group;
	public final h_2 spacer;
	public final String unlockText, lockedText;
	public final e_2 barrierImage;
	public Barriers.BarrierState state;
	public final a button;
}
