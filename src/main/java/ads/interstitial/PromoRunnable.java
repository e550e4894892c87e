/*
 * Defers opening a promotion. It captures the promotion list, context, promotion, target, source,
 * campaign and callback, and run passes them unchanged to PromotionList.show. It has no logic of
 * its own, so the promotion opens only when some caller runs it.
 */
package ads.interstitial;

import android.content.Context;

public final class PromoRunnable implements Runnable {
    public final PromotionManager.PromotionList promoState;
    public final Context context;
    public final PromotionManager.Promotion promotion;
    public final PromotionManager.PromoTarget target;
    public final String source;
    public final String campaign;
    public final Runnable callback;

    public PromoRunnable(PromotionManager.PromotionList promoState, Context context, PromotionManager.Promotion promotion, PromotionManager.PromoTarget target, String source, String campaign, Runnable callback) {
        this.promoState = promoState;
        this.context = context;
        this.promotion = promotion;
        this.target = target;
        this.source = source;
        this.campaign = campaign;
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.promoState.show(this.context, this.promotion, this.target, this.source, this.campaign, this.callback);
    }
}
