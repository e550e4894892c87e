/*
 * Runs the promotion's callback on the activity's UI thread whenever j is invoked; the parent
 * passed to the constructor is not stored.
 */
package app.soltatia;

import android.app.Activity;

import h.d.a.r.a.f_2;
import h.d.a.r.a.l.e_2;

import ads.interstitial.PromotionManager;

public class SoltaTiaTapAction extends e_2 {
	public final Activity activity;
	public final PromotionManager.PromoTarget action;

	public SoltaTiaTapAction(SoltaTiaLoader parent, Activity activity, PromotionManager.PromoTarget action) {
		this.activity = activity;
		this.action = action;
	}

	@Override
	public void j(f_2 event, float localX, float localY) {
		activity.runOnUiThread(action.callback);
	}
}
