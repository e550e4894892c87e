/*
 * Popup shown when a level runs out of moves, offering to buy three more moves or to give up.
 * Construction registers the dialog as a listener on the game's ProgressManager. It then builds
 * the title, the sad image, the moves counter, the purchase panel and the give-up button. Buying
 * adds to the level state's addedMoves and hands control back to the game screen. Giving up and
 * hideAndFinish both call failLevel, which needs controller to be an app.game.level.LevelFailure,
 * not just the nested interface type.
 */
package app.board.view;

import app.game.actors.ActorFactory;
import app.level.map.GameScreen;
import app.game.GameController;
import app.game.level.LevelController2;
import app.game.level.LevelState;
import app.res.StringRes;
import app.stats.merge.ProgressManager;
import app.ui.widget.panel.GuardedClickListener;
import app.ui.BaseUi;
import app.ui.PopupDialog;
import h.d.a.r.a.k.a;
import h.d.a.r.a.k.b;
import h.d.a.r.a.k.e_2;
import h.d.a.r.a.k.h_2;
import h.d.a.r.a.k.t;
import h.d.a.r.a.k.u;

public abstract class OutOfMovesDialog
		extends PopupDialog
		implements ProgressManager.StateListener, ScreenWithMode
{
	public OutOfMovesDialog(GameController gameController, LevelState moves, BonusAmounts amounts, LevelFailure controller) {
		super(gameController.shaderHelper.getContext(), false);
		h.d.a.s.z stretch = h.d.a.s.z.stretch;
		this.game2 = gameController.shaderHelper;
		this.moves = moves;
		this.gameState = gameController.gameData;
		// Registration happens here and removal happens in animateIn, so state changes reach
		// onStateChanged only between construction and animateIn.
		gameState.addListener(this);
		this.controller = controller;
		this.bonus = amounts;

		t titleTable = this.titleTable;
		titleTable.G.o = b.L;

		h_2 title = gameController.shaderHelper.getContext().createLabel(gameController.getString(StringRes.out_of_moves));
		title.B = true;
		title.g();
		title.j0(2, 1);
		b titleCell = titleTable.x0(title);
		titleCell.r(512);
		titleCell.n(25);
		titleCell.l(20);
		titleCell.m(20);
		titleTable.L0();

		h.d.a.r.a.b sadBrick = new e_2(game.getDrawable("sad-monsters"), stretch, 1);
		float width = sadBrick.k_4;
		float height = sadBrick.l;
		b brickCell = titleTable.x0(sadBrick);
		brickCell.b(2);
		brickCell.r(width);
		brickCell.f(height);
		titleTable.L0();

		// The counter starts from the level state's corrected points, and bonus.moveBonus is
		// passed to the cell's k.
		int cur_move = this.moves.getCorrectedPoints();
		b pointsLabel = titleTable.x0(game2.createMovesCounter(cur_move));
		pointsLabel.r(360);
		pointsLabel.k(bonus.moveBonus);
		titleTable.L0();

		// Buy 3 more moves for 35 coins
		final h.d.a.r.a.l.d_2 badApes = GuardedClickListener.create(gameController,
				this, 35, "more_moves", new Runnable() {
					@Override
					public void run() {
						// After the guarded purchase, the level state gains three added moves. The
						// play screen then gets a CompletionPanel that animates the moves and then
						// runs onMovesAdded, and this dialog hides. The level's view must be a
						// GameScreen or the cast fails.
						LevelController2 level = ((app.game.level.LevelFailure) controller).controller;
						level.state.addedMoves += 3;
						LevelController2.LevelView view = level.view;
						Runnable afterMoves = LevelController2.onMovesAdded;
						GameScreen playView = (GameScreen) view;
						playView.f0(new CompletionPanel(playView.game, () -> playView.animateMovesThen(afterMoves)));
						hide();
					}
				}, 0);

		h_2 moreMoresLabel = new h_2("+3 moves", game.labelStyle);
		h_2 costLabel = new h_2(" 35", game.labelStyle);
		e_2 gemImage = new e_2(game.getDrawable("coins"), stretch, 1);
		gemImage.j0(h.d.a.s.z.fit);
		t little = new t();
		little.K0(-20);
		little.H0(-30);
		b o = little.x0(moreMoresLabel);
		o.m(50);
		o.a(8);
		b coins = little.x0(gemImage);
		// coinBonus only feeds the q value of the coin image's cell.
		coins.q(bonus.coinBonus);
		coins.a(16);
		b costCell = little.x0(costLabel);
		costCell.a(16);

		a panel = new a(little, game.buildDefaultButtonStyle());
		panel.y(badApes);
		rewardPanel = panel;

		boolean row = true;
		String giveUpText = gameController.getString(StringRes.give_up);
		BaseUi factoryUi = ((ActorFactory) game2).context;
		u giveUp = new u(giveUpText, factoryUi.buildButtonStyle(factoryUi.getDrawable("btn-red")));
		giveUp.y(new h.d.a.r.a.l.d_2 (){
			@Override
			public void b (h.d.a.r.a.l.d_2.a e_1, h.d.a.r.a.b actor) {
				// The dialog hides before failLevel runs, so the failure handling starts after
				// hide has been called.
				OutOfMovesDialog dialog = OutOfMovesDialog.this;
				dialog.hide();
				((app.game.level.LevelFailure) dialog.controller).failLevel();
			}
		});

		game2.addButton(titleTable, rewardPanel, true);
		titleTable.L0();
		b<a> giveUpCell = game2.addButton(titleTable, giveUp, row);
		giveUpCell.n(60);
		giveUpCell.g(300);
		titleTable.L0().n(60);
		
		((h.d.a.l.a.l_2) h.d.a.e_2.b).c();
	}

	@Override
	public void animateIn(float x, float y){
		super.animateIn(x, y);
		gameState.removeListener(this);
	}

	@Override
	public void hideAndFinish() {
		super.hideAndFinish();
		((app.game.level.LevelFailure) controller).failLevel();
	}

	@Override
	public Mode getMode(){return Mode.OUT_OF_MOVES;}

	@Override
	public void onStateChanged(ProgressManager.SyncState syncState) {
		// Each state change logs the spendable balance and then makes the same c call that the
		// constructor ends with.
		String logMessage = "onGameStateChanged: " + gameState.getSpendableBalance();
		h.d.a.e_2.a_4.d("g0",logMessage);

		((h.d.a.l.a.l_2) h.d.a.e_2.b).c();
	}

	/**
	 * Per-dialog numbers the constructor passes into cells: moveBonus goes to the moves counter's
	 * k, and coinBonus goes to the coin image's q.
	 */
	public static class BonusAmounts {
		public int moveBonus;
		public int coinBonus;
	}

	public interface LevelFailure {}

	public final LevelState moves;
	public final ProgressManager gameState;
	public final BonusAmounts bonus;
	public final LevelFailure controller;
	public final a rewardPanel;
	public final UiFactory game2;
}
