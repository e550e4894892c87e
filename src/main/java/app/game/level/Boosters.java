/*
 * Declares the fixed catalogue of boosters: three basic ones offered per level and four info
 * boosters that also carry an info text resource and a path strategy for their selection. Each
 * entry pairs a power type with title and description resources, a texture key, an unlock level
 * and a price. findApplicable filters the basic boosters against a level, findByType looks up an
 * info booster, and showBoosterDialog builds a prompt that announces one.
 */
package app.game.level;

import app.core.ResultCallback;
import app.game.GameController;
import app.level.model.PowerType;
import app.res.StringRes;
import app.ui.ActivityUi;
import app.ui.BaseUi;
import app.ui.PopupDialog;
import app.ui.PromptDialog;

public class Boosters {

	
	/**
	 * Arguments run type, title, description, key, unlockLevel, price, so extra moves has
	 * unlockLevel 20 and price 5.
	 */
	public static final Booster extraMoves = new Booster(PowerType.ADDITIONAL_MOVES, StringRes.booster_title_extra_moves, StringRes.booster_desc_extra_moves, "booster_moves", 20, 5);
	public static final Booster blaster = new Booster(PowerType.BLASTER, StringRes.booster_title_blaster, StringRes.booster_desc_blaster, "booster_blaster", 20, 5);
	public static final Booster removeColor = new Booster(PowerType.REMOVE_COLOR, StringRes.booster_title_remove_color, StringRes.booster_desc_remove_color, "booster_remove_color", 25, 2);
	
	/**
	 * Info boosters take the info resource after the description and the strategy last; clear
	 * neighbors has unlockLevel 35, price 2, and selects through ClearNeighborsStrategy.
	 */
	public static final InfoBooster clearNeighbors = new InfoBooster(PowerType.CLEAR_NEIGHBORS, StringRes.booster_title_clear_neighbors, StringRes.booster_desc_clear_neighbors, StringRes.booster_info_clear_neighbors, "booster_clear_neighbor", 35, 2, new ClearNeighborsStrategy());
	public static final InfoBooster jokerColor = new InfoBooster(PowerType.JOKER_COLOR, StringRes.booster_title_joker_color, StringRes.booster_desc_joker_color, StringRes.booster_info_joker_color, "booster_joker", 35, 3, new ShuffleRule());

	public static final InfoBooster deleteOne = new InfoBooster(PowerType.DELETE_ONE, StringRes.booster_title_delete_one, StringRes.booster_desc_delete_one, StringRes.booster_info_delete_one, "booster_delete_one", 25, 5, new HintRule());
	public static final InfoBooster shuffle = new InfoBooster(PowerType.SHUFFLE, StringRes.booster_title_shuffle, StringRes.booster_desc_shuffle, StringRes.booster_info_shuffle, "booster_shuffle", 50, 1, new RandomPathSelector());

	/**
	 * findApplicable considers only these three.
	 */
	public static final Booster[] basicBoosters = {extraMoves, blaster, removeColor};
	
	public static final InfoBooster[] infoBoosters = {deleteOne, clearNeighbors, jokerColor, shuffle};

	/**
	 * Filled once at class load: costs.j is called with each booster's type and its titleRes
	 * field, first for the basic boosters and then for the info boosters.
	 */
	public static final h.d.a.s.s<PowerType, Integer> costs = new h.d.a.s.s<PowerType, Integer>();
	static {
		for (Booster b : basicBoosters) {
			costs.j(b.type, b.titleRes);
		}
		
		for (Booster b : infoBoosters) {
			costs.j(b.type, b.titleRes);
		}
	}
	
	public static class Booster {
		public final int titleRes;
		public final int unlockLevel;
		public final int price;
		public final String key;
		public final PowerType type;
		/** description resource id */
		public final int descRes;
		
		public Booster(PowerType type, int titleRes, int descRes, String key, int unlockLevel, int price) {
			this.type = type;
			this.titleRes = titleRes;
			this.unlockLevel = unlockLevel;
			this.key = key;
			this.price = price;
			this.descRes = descRes;
		}
		
		@Override
		public String toString() {
			return new StringBuilder("Booster{").append(type).append("}").toString();
		}
	}
	
	/**
	 * Builds a prompt with the booster's texture as image, its title as message and its
	 * description as footer; dismissible is false, and callback runs when the OK button's result
	 * arrives.
	 */
	public static PopupDialog showBoosterDialog(final GameController gameState, InfoBooster booster, final Runnable callback) {
		h.d.a.r.a.k.e_2 icon = new h.d.a.r.a.k.e_2(gameState.getTextureRegion(booster.key), h.d.a.s.z.stretch, 1);
		
		BaseUi ui = gameState.shaderHelper.getContext();
		PromptDialog.Builder builder = new PromptDialog.Builder(ui);
		builder.setTitle(StringRes.new_booster);
		// The title is resolved to text through the activity, so the builder's ui must be an
		// ActivityUi; any other BaseUi fails the cast with a ClassCastException.
		builder.message = ((ActivityUi) builder.ui).activity.getString(booster.titleRes);
		builder.setFooter(booster.descRes);
		builder.image = icon;
		builder.dismissible = false;
		builder.setButton(StringRes.ok, new ResultCallback() {
			@Override
			public void accept(Object result) {
				callback.run();
			}
		});
		return builder.build();
	}
	
	/**
	 * Returns a new list, possibly empty, of the basic boosters that level.hasBooster accepts for
	 * currentLevel, in the order extraMoves, blaster, removeColor; info boosters are never
	 * included.
	 */
	public static h.d.a.s.a<Booster> findApplicable(LevelController level, int currentLevel) {
		h.d.a.s.a<Booster> boosters = new h.d.a.s.a<Booster>();
		for (Booster b : basicBoosters) {
			if (level.hasBooster(currentLevel, b.type)) {
				boosters.a(b);
			}
		}
		
		return boosters;
	}
	
	/**
	 * Linear search over the four info boosters; it returns null for a basic type such as BLASTER
	 * or for any type with no match.
	 */
	public static InfoBooster findByType(PowerType type) {
		for (InfoBooster ib : infoBoosters) {
			if (ib.type == type) {
				return ib;
			}
		}
		return null;
	}
	
	/**
	 * infoRes and strategy are declared after the constructor but are final and assigned there.
	 */
	public static class InfoBooster extends Booster {
		public InfoBooster(PowerType type, int titleRes, int descRes, int infoRes, String key, int unlockLevel, int price, PathStrategy strategy) {
			super(type, titleRes, descRes, key, unlockLevel, price);
			this.infoRes = infoRes;
			this.strategy = strategy;
		}
		
		public final int infoRes;
		public final PathStrategy strategy;
	}
}
