/*
 * Base popup that shows a message over a background drawable, with an optional icon and a fixed
 * target-monsters image, at a fixed size and position. Its action sequence ends by running the
 * supplied Runnable. Both static factories build ObjectiveDialog instances: ofMessage passes a
 * null title, and ofObjective formats the text from a ScoringConfig and uses its unit type as the
 * title. The C override passes a value scaled from r_2.d to the batch before calling super.
 */
package app.board.view;

import app.game.actors.ObjectiveDialog;
import app.game.actors.ActorFactory;
import app.level.model.Objective;
import app.level.model.ScoringConfig;
import app.ui.BaseUi;
import h.d.a.r.a.k.b;
import h.d.a.r.a.k.e_2;
import h.d.a.r.a.k.h_2;
import h.d.a.r.a.k.t;

public abstract class MessagePopup extends t {
	public MessagePopup (BaseUi game, String message,
						 e_2 icon, String drawableKey, final Runnable runnable)
	{
		super();
		this.game = game;

		messageLabel = new h_2(message, game.labelStyle);
		messageLabel.B = true;
		messageLabel.g();
		messageLabel.j0(1, 1);
		this.iconImage = icon;
		this.M0(game.getDrawable(drawableKey));

		// The icon cell is only created when an icon is given; with a null icon, the message label
		// is the only cell.
		if (iconImage!=null) {
			b imageCell = x0(iconImage);
			imageCell.a(8);
			imageCell.r(110);
			imageCell.f(110);
			imageCell.l(30);
			imageCell.m(-10);
		}
		// The label cell's alignment is 16 when an icon precedes it and 1 when the label stands
		// alone.
		int align = iconImage!=null ? 16 : 1;
		b b = x0(messageLabel);
		b.a(align);
		b.e();
		b.d();
		b.i(30);

		h.d.a.r.a.b targets = new e_2(game.getDrawable("target-monsters"), h.d.a.s.z.stretch, 1);
		targets.Y(553, 270);
		targets.W(48.5f, 167);
		this.f0(targets);

		Y(650, 220);
		W(59, 1200);
		// Slide in, hold, slide out, then run the callback and remove the popup
		this.x(h.d.a.e_2.Q0(h.d.a.e_2.g0(59, 600, 0.5f, h.d.a.p.d_2.i), h.d.a.e_2.H(1),
				h.d.a.e_2.g0(59, -300, 0.3f, h.d.a.p.d_2.a_4),
				h.d.a.e_2.F0(runnable), h.d.a.e_2.y0()));
	}

	public static MessagePopup ofMessage (UiFactory gridProvider, String message, Runnable runnable) {
		ActorFactory factory = (ActorFactory) gridProvider;
		return new ObjectiveDialog(factory.context, message, null, runnable);
	}

	public static MessagePopup ofObjective (UiFactory gridProvider, ScoringConfig settings, Runnable callback) {
		final e_2 entityImage = new e_2((h.d.a.r.a.l.g_2) null);
		// Only ordinals 1 to 3 set a drawable; any other unit type leaves entityImage with the
		// null drawable it was built with.
		switch (settings.getUnitType().ordinal()) {
			case 1:
				entityImage.i0(gridProvider.getContext().getDrawable("slime"));
				break;
			case 2:
				entityImage.i0(gridProvider.getContext().getDrawable("drop-object"));
				break;
			case 3:
				entityImage.i0(gridProvider.getContext().getDrawable("brick01"));
				break;
		}

		String message = LevelStartScreen.getFormattedObjective(gridProvider.getContext(), settings);
		Objective title = settings.getUnitType();
		ActorFactory factory = (ActorFactory) gridProvider;
		return new ObjectiveDialog(factory.context, message, title, callback);
	}

	@Override
	public void C(h.d.a.n.r.a a_3, float alpha) {
		// The fourth argument is 0.4 times r_2.d, so an r_2.d of 1 gives 0.4.
		float a_4 = r_2.d * 0.4f;
		h.d.a.n.r.l_2 batch = (h.d.a.n.r.l_2) a_3;
		batch.w(0, 0, 0, a_4);
		super.C(batch, alpha);
	}

	public final e_2 iconImage;
	public final h_2 messageLabel;
	public final BaseUi game;
}
