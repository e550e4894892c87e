/*
 * Builds a one-shot popup that shows one of five praise strings, picked at random, over an
 * EffectGroup. The constructor centres the praise image. It then builds a sequence from e_2
 * factory calls, appends a 2-second delay and an action built from this dialog, and attaches the
 * whole sequence to the image.
 */
package app.board.view;

import app.cache.loader.EffectGroup;
import app.res.StringRes;
import app.ui.BaseUi;
import app.util.Notifications;
import h.d.a.e_2;
import h.d.a.r.a.a;
import h.d.a.r.a.b;
import h.d.a.r.a.i_2;
import h.d.a.r.a.j.q;
import h.d.a.r.a.k.b0;

import java.util.Random;

public class PraiseDialog extends b0 {
	/**
	 * nextInt(praiseIds.length) yields 0 through 4, so every index falls inside this five-entry
	 * array.
	 */
	public int[] praiseIds = {StringRes.praise1, StringRes.praise2, StringRes.praise3,
			StringRes.praise4, StringRes.praise5};
	public Random random = new Random();
	public BaseUi stage;
	public final float screenWidth;
	public final float screenHeight;
	public EffectGroup overlay;
	public b praiseImage;

	public PraiseDialog(UiFactory shaderHelper, final float screenWidth, float screenHeight,
						RegionHolder textureRegionHolder) {
		stage = shaderHelper.getContext();
		this.screenWidth = screenWidth;
		this.screenHeight = screenHeight;
		overlay = new EffectGroup(stage.listener);
		praiseImage = app.ui.Notifications.createLabel(stage,
				praiseIds[random.nextInt(praiseIds.length)], textureRegionHolder);

		f0(overlay);
		f0(praiseImage);
		this.f = i_2.disabled;

		final float w = praiseImage.k_4;
		final float h = praiseImage.l;
		e_2.H(0.5f);
		final OwnerStarsAction ownerStarsAction = new OwnerStarsAction(this);
		final OvershootInterpolation interpolation = new OvershootInterpolation(this);
		// center the praise image on the screen
		praiseImage.W((this.screenWidth - w) / 2.0f, (this.screenHeight - h) / 2.0f);
		q moveToAction = e_2.O0(
				e_2.H0(0, 0),
				e_2.l0(e_2.N(0.1f), e_2.J0(1.5f, 1.5f, 1.6f, interpolation), ownerStarsAction),
				e_2.k0(e_2.O(0.3f), e_2.I0(20f, 20f, 0.3f))
		);
		final a delay = e_2.H(2f);
		// The delay is appended after the sequence's own steps, so it runs only after they end.
		// a_4 is copied onto it only when it is non-null.
		moveToAction.d.a(delay);
		if (moveToAction.a_4 != null) {
			delay.c(moveToAction.a_4);
		}
		final a removal = e_2.z0(this);
		// This is added after the delay, so it comes after the 2-second pause and is the last step
		// of the sequence.
		moveToAction.d.a(removal);
		if (moveToAction.a_4 != null) {
			removal.c(moveToAction.a_4);
		}
		praiseImage.x(moveToAction);
	}
}
