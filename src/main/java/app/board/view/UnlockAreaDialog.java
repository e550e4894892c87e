/*
 * Popup that offers two ways past the barrier for area i. A collect button shows the star
 * threshold and opens a prompt explaining it. A skip button spends 50 coins through
 * GuardedClickListener, then hides the dialog and calls UnlockCallback.unlock. createButton builds
 * both buttons, which are stacked in titleTable below the title and a locked-monsters image, with
 * an or label between them.
 */
package app.board.view;

import app.game.GameController;
import app.res.StringRes;
import app.ui.BaseUi;
import app.ui.PopupDialog;
import app.ui.PromptDialog;
import app.util.Notifications;
import h.d.a.r.a.k.a;
import h.d.a.r.a.k.b;
import h.d.a.r.a.k.e_2;
import h.d.a.r.a.k.h_2;
import h.d.a.r.a.k.t;
import h.d.a.r.a.l.d_2;
import h.d.a.s.z;

public class UnlockAreaDialog extends PopupDialog implements ScreenWithMode {
	public final GameController context;

	public UnlockAreaDialog(final GameController context,
							final int i, final UnlockCallback callback) {
		super(context.shaderHelper.getContext(), true);
		this.context = context;
		final BaseUi ui = context.shaderHelper.getContext();
		final h_2 title = ui.createTextLabel(context.getString(StringRes.unlock_barrier_title));
		title.B = true;
		title.g();
		title.k0(0.8f);

		final int COINS = 50;

		final h_2 orLabel = ui.createLabel(context.getString(StringRes.or));
		// The threshold is read once and shared by the collect button's amount label and the
		// prompt message.
		final int threshold = context.settings.getThreshold(i);
		final d_2 collectClickObserver = new d_2() {
			@Override
			public void b(d_2.a event, h.d.a.r.a.b actor) {
				final String title = context.getString(StringRes.get_more_stars);
				// The message receives threshold and settings.sumValues(i*20). For i = 3 that is
				// sumValues(60).
				final String message = context.formatString(StringRes.stars_explanation, threshold,
						context.settings.sumValues(i*20) );
				final PromptDialog.Builder builder = new PromptDialog.Builder(ui);
				builder.title = title;
				builder.message = message;
				builder.show();
			}
		};
		final d_2 clickListener = app.ui.widget.panel.GuardedClickListener.create(context,
				this, COINS, "unlock_area",
				new Runnable() {
		 			@Override
		 			public void run() {
		 				// hide runs before unlock, so the callback sees the dialog already hidden.
		 				hide();

		 				callback.unlock();
		 			}
		 		}, 0);
		final a btnWatchVideo = createButton(context.getString(
				StringRes.skip), "coins",
				String.valueOf(COINS), clickListener);

		final a btnCollect;

		// The collect button's icon is the first entry of progressStarImages in the config.
		final String coin = context.shaderHelper.config.progressStarImages.first;
		btnCollect = createButton(context.getString(StringRes.collect), coin,
				String.valueOf(threshold), collectClickObserver);

		b cell;

		cell = titleTable.x0(title);
		cell.r = b.N;
        cell.o = b.L;
		titleTable.L0();

		cell = titleTable.x0(new e_2(context.currentScreen.getDrawable("locked-monsters"), z.stretch, 1));
		float width = 657.8f;
		float height = 278.3f;
		cell.r(width); // image size
		cell.f(height); // image size
		cell.l(-22f);
		cell.m(-22f);
		cell.k(60f);
		cell.n(10f);

		titleTable.L0();

		// Both buttons get the same 470 by 120 cell size so they line up. Only the skip button
		// adds k(10f) on top of that.
		cell = titleTable.x0(btnCollect);
		cell.r(470);
		cell.f(120);
		titleTable.L0();
		titleTable.x0(orLabel).k(10f);
		titleTable.L0();
		cell = titleTable.x0(btnWatchVideo);
		cell.r(470);
		cell.f(120);
		cell.k(10f);
	}

	/**
	 * Builds a button whose content is a table holding one row: the name label, a 90 by 90 icon
	 * and the amount label. The click listener is attached before the button is returned.
	 */
	public final a createButton(final String buttonName,
			String iconName, final String amount,
			final d_2 clickListener) {
		final t table = new t();
		final e_2 star = new e_2(game.getDrawable(iconName), z.stretch, 1);
		final h_2 text = new h_2(buttonName, game.labelStyle);
		b starCell;
		h_2 old = new h_2(amount, game.labelStyle);
		final t subTable = new t();
		final b b21 = subTable.x0(text);
		b21.a(8);
		b21.l(-30f);
		b21.o = b.L;
		b21.r = b.N;
		starCell = subTable.x0(star);
		starCell.r(90);
		starCell.f(90);
		starCell.l(20f);
		starCell.m(20f);
		starCell.k(15f);
		b cell = subTable.x0(old);
		cell.a(16);
		cell.m(0f);

		cell = table.x0(subTable);
		cell.e();

		final a btn = new a(table,
				game.buildDefaultButtonStyle());

		btn.y(clickListener);
		return btn;
	}

	@Override
	public Mode getMode() {
		return Mode.UNLOCK_AREA;
	}

	/**
	 * Called only from the skip button's Runnable, right after the dialog hides.
	 */
	public interface UnlockCallback {
		void unlock();
	}
}
