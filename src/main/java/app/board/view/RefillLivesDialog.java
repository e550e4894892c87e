/*
 * Popup that lets the player pay COINS (35) to refill lives and shows a countdown to the next
 * life. The constructor starts a CornerMonster through the LevelCallback interface, then fills
 * titleTable with the title, the purchase button and a CountdownLabel. v0 finishes that callback.
 * While the dialog is on a stage it listens to the ProgressManager and hides itself once lives are
 * full.
 */
package app.board.view;

import app.game.GameController;
import app.game.actors.ActorFactory;
import app.game.actors.CornerMonster;
import app.level.model.Leaderboard;
import app.res.StringRes;
import app.stats.merge.ProgressManager;
import app.ui.PopupDialog;
import app.util.Notifications;
import h.d.a.r.a.k.a;
import h.d.a.r.a.k.b;
import h.d.a.r.a.k.e_2;
import h.d.a.r.a.k.h_2;
import h.d.a.r.a.k.t;
import h.d.a.r.a.l.d_2;
import h.d.a.s.z;

public class RefillLivesDialog extends PopupDialog
		implements ScreenWithMode, ProgressManager.StateListener {
	/**
	 * The same value is passed to GuardedClickListener as the price and shown as the amount label
	 * on the button.
	 */
	private final int COINS = 35;

	public final UiFactory host;
	public final ProgressManager livesManager;
	public LevelCallback refillController;

	public RefillLivesDialog(final GameController context,
							 final Runnable onComplete) {
		super(context.shaderHelper.getContext(), true);
		host = context.shaderHelper;
		livesManager = context.gameData;
		refillController = new CornerMonster(((ActorFactory) host).context, this);
		// This is paired with onLevelFinish in v0.
		refillController.onLevelStart();

		b cell;
		final h_2 title = game.createTextLabel(context.getString(StringRes.refill_lives));
		title.j0(2, 1);

		final t titleTable = this.titleTable;
		titleTable.I0(60);
		titleTable.J0(60);

		cell = titleTable.x0(title);
		cell.r(512);
		cell.k(32f);
		cell.n(150f);

		titleTable.L0();

		// The refill runs through GuardedClickListener.create with the price COINS and the key
		// refill_lives. StringRes.after_sale_lives is passed as the last argument.
		final d_2 refillListener = app.ui.widget.panel.GuardedClickListener
				.create(context,
						this, COINS, "refill_lives",
						new Runnable() {
							@Override
							public void run() {
								final ProgressManager manager = livesManager;
								// Locks on the manager so that setting the index, clearing the
								// bit, resetting total and calling saveState form one block that
								// no other code synchronized on the same manager can interleave
								// with.
								synchronized (manager) {
									manager.progress.setIndex(5);
									final h.g.e.m_2.b builder = manager.progress;
									builder.m();
									final Leaderboard state = (Leaderboard) builder.b_3;
									// Clears the bit with value 2 in bitField0 and zeroes total
									// before saveState is called.
									state.bitField0 &= ~2;
									state.total = 0L;
									manager.saveState();
								}
								// onComplete may be null. The dialog hides only after it has run.
								if (onComplete != null) {
									onComplete.run();
								}
								hide();
							}
						}, StringRes.after_sale_lives);
		final e_2 plus5 = new e_2(
				game.getDrawable("heart"), z.stretch, 1);
		final h_2 text = new h_2(
				game.getText(StringRes.refill), game.labelStyle);
		final h_2 centered = new h_2(
				Integer.toString(COINS), game.labelStyle);
		final b b21;
		b b22;
		final e_2 gradientTileColor = new e_2(
				game.getDrawable("coins"), z.stretch, 1);

		plus5.P(-0.2f);
		gradientTileColor.P(-0.2f);
		final t t3 = new t();
		t3.K0( -40);
		t3.H0( -30);
		t3.x0(text).m(10f);
		b22 = t3.x0(plus5);
		b22.n(-10f);
		b22.m(30f);
		b21 = t3.x0(gradientTileColor);
		b21.o();
		b21.m(10f);
		t3.x0(centered).o();
		final a btnWatchVideo = new a(t3,
				((ActorFactory)host).context.buildDefaultButtonStyle());
		btnWatchVideo.y(refillListener);
		// disabled while the lives are already full
		btnWatchVideo.r0 = livesManager.hasMaxLives();


		cell = host.addButton(titleTable, btnWatchVideo, true);
		b cell2;
		cell2 = cell;
		cell2.r = b.N;
		cell2.o = b.L;
        titleTable.L0();

		final h_2.a labelStyle = new h_2.a(
				game.normalFont, h.d.a.n.a.e);
		labelStyle.c = this.host.objectiveBackground;
		// Three spaces pad the new-life text on each side. The trailing newline puts the mm:ss
		// time that CountdownLabel appends on the line below.
		final String text2 = new StringBuilder("   ").
				append(game.getText(StringRes.new_life)).
				append("   \n").toString();
		h_2 centered2 = new CountdownLabel(null,
				labelStyle, livesManager, text2);
        centered2.j0(1, 1);

		cell2 = titleTable.x0(centered2);
		cell2.k(50f);
		cell2.n(20f);
	}

	/**
	 * Builds a CountdownLabel with the same setup as the one in the constructor, using the given
	 * ProgressManager, style and prefix.
	 */
	public static h_2 createTimerLabel(ProgressManager progressManager,
			h_2.a labelStyle, String text) {
		final h_2 old = new CountdownLabel(null,
				labelStyle, progressManager, text);
		old.j0(1, 1);
		return old;
	}

	@Override
	public void Z(h.d.a.r.a.h_2 stage) {
		super.Z(stage);
		// A null stage means the dialog has left the stage, so the listener is removed. Otherwise
		// it is added, which keeps onStateChanged active only while the dialog is shown.
		if (stage == null) {
			livesManager.removeListener(this);
		} else {
			livesManager.addListener(this);
		}
	}

	@Override
	public Mode getMode() {
		return Mode.REFILL_LIVES;
	}

	@Override
	public void onStateChanged(ProgressManager.SyncState state) {
		// Every sync state is handled the same way: as soon as lives reach the maximum, the dialog
		// hides.
		final boolean refreshTitle = livesManager.hasMaxLives();
		if (refreshTitle) {
			hide();
		}
	}

	@Override
	public void v0() {
		super.v0();
		// Ends the controller started in the constructor.
		refillController.onLevelFinish();
	}
}
