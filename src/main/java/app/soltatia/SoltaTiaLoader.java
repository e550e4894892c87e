/*
 * Builds a promotional icon actor. Unless the installer equals a fixed string, it takes the shared
 * PromotionManager and picks one promotion whose package is not installed. It then loads that
 * promotion's icon through PageCache. Once the image arrives, onIconLoaded sets it, attaches
 * repeating actions and adds SoltaTiaTapAction to run the promotion's callback. If the installer
 * matches or no promotion qualifies, g_4 is set to false and nothing loads.
 */
package app.soltatia;

import android.app.Activity;

import app.cache.loader.PageCache;
import app.core.AppMetadata;
import app.core.PackageHelper;
import app.core.PackagePrefixes;

import ads.interstitial.PromoRunnable;
import ads.interstitial.PromotionManager;

import h.d.a.n.l_2;
import h.d.a.p.d_2;
import h.d.a.r.a.k.e_2;
import h.d.a.r.a.l.g_2;
import h.d.a.r.a.l.m_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SoltaTiaLoader extends e_2 {

	public SoltaTiaLoader(final Activity activity, final PageCache pageCache) {
		super((g_2) null);

		boolean hasFeature = !"amzn".equals(AppMetadata.get().installer);
		if (!hasFeature) {
			g_4 = false;
			return;
		}
		PromotionManager manager;
		// The instance is created lazily under a class lock, so concurrent constructors share a
		// single manager.
		synchronized (PromotionManager.class) {
			if (PromotionManager.instance == null) {
				PromotionManager.instance = new PromotionManager();
			}
			manager = PromotionManager.instance;
		}
		String appId = AppMetadata.get().appId;
		String placement = "soltatia";

		// Pick the first promotion whose app is not installed, in list or shuffled order
		PromotionManager.PromotionList promoList = manager.state;
		List<PromotionManager.PromoTarget> targets;
		if (!promoList.promotions.isEmpty()) {
			// At most one target is collected: capacity is min(1, size) and the loop stops once
			// one is added.
			ArrayList<PromotionManager.PromoTarget> selected = new ArrayList<>(Math.min(1, promoList.promotions.size()));
			ArrayList<Integer> order = new ArrayList<>(promoList.promotions.size());
			for (int i = 0; i < promoList.promotions.size(); i++) {
				order.add(Integer.valueOf(i));
			}
			// In RANDOM mode the index order is shuffled; otherwise the earliest uninstalled entry
			// wins. For example, with A installed and B and C not, list order picks B.
			if (promoList.selectMode == PromotionManager.SelectMode.RANDOM) {
				Collections.shuffle(order);
			}
			for (Integer index : order) {
				PromotionManager.Promotion entry = promoList.promotions.get(index);
				if (!PackageHelper.isInstalled(entry.packageName)) {
					PromotionManager.PromoTarget target = new PromotionManager.PromoTarget();
					String packageName = entry.packageName;
					target.packageName = packageName;
					String iconUrl = entry.imageUrl;
					// Without an imageUrl, the icon address is built from a fixed host path plus
					// the package name. PackagePrefixes.shortName replaces the name whenever it
					// returns non-null.
					if (iconUrl == null) {
						String shortName = PackagePrefixes.shortName(packageName);
						if (shortName != null) {
							packageName = shortName;
						}
						iconUrl = "https://www.promo-host.example/soltatia/" + packageName + ".png";
					}
					target.iconUrl = iconUrl;
					// The PromoRunnable is what SoltaTiaTapAction later runs on the UI thread.
					target.callback = new PromoRunnable(promoList, activity, entry, target, appId, placement, null);
					selected.add(target);
				}
				if (selected.size() >= 1) {
					break;
				}
			}
			targets = selected;
		} else {
			targets = Collections.emptyList();
		}

		PromotionManager.PromoTarget action = null;
		if (targets.size() > 0) {
			action = targets.get(0);
		}

		// targets holds at most one element, so action is either that element or null.
		if (action == null) {
			g_4 = false;
			return;
		}

		Y(140, 140);

		final PromotionManager.PromoTarget fAction = action;
		// fAction exists because the lambda needs an effectively final reference. The remaining
		// setup waits until pageCache delivers the image.
		pageCache.loadPage(action.iconUrl, imageData -> onIconLoaded(activity, fAction, imageData));
	}

	public void onIconLoaded(Activity activity, PromotionManager.PromoTarget action, l_2 imageData) {
		// Wraps the image in n_2 and then m_2 before passing it to i0. R is called with 1, 1, 1, 0
		// before N(0.5f) is attached.
		i0(new m_2(new h.d.a.n.r.n_2(imageData)));
		U(1);
		R(1f, 1f, 1f, 0f);
		x(h.d.a.e_2.N(0.5f));
		x(h.d.a.e_2.Q(h.d.a.e_2.O0(h.d.a.e_2.H(3.0f),
			h.d.a.e_2.J0(0.9f, 1.1f, 0.3f, d_2.a_4),
			h.d.a.e_2.J0(1.0f, 1.0f, 0.8f, new d_2.h_2(2, 3, 8, 1.2f))
		)));
		y(new SoltaTiaTapAction(this, activity, action));
	}
}
