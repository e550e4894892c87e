/*
 * Builds popup dialogs for a booster. createBooster and createGift each create a dialog, make a
 * button with its own click behavior and pass it to setUp, which fills the content table with
 * title, icon, optional count, description and that button. For a purchase, useBooster is handed
 * as onUse to the click listener; it adds b.price boosters, hides the dialog and selects the
 * panel. Accepting a gift adds one booster and then shows a prompt whose OK button reports to the
 * caller's callback.
 */
package app.board.view;

import app.cache.loader.EffectGroup;
import app.cache.loader.MoveEffects;
import app.common.Notifications;
import app.core.ResultCallback;
import app.game.GameController;
import app.game.level.Boosters;
import app.level.model.PowerType;
import app.res.StringRes;
import app.ui.BaseUi;
import app.ui.PopupDialog;
import app.ui.PromptDialog;
import java.util.Locale;

/**
 * Dialog about a booster: either offers to buy it with coins or hands it out as a gift.
 */
public class BoosterDialog extends PopupDialog implements GameDialog {

    public BoosterDialog(GameController c) {
        super(c.shaderHelper.getContext(), true);
    }

    /**
     * Builds the dialog that sells the booster of the given panel.
     */
    public static BoosterDialog createBooster(GameController c, BoosterPanel panel) {
        final Boosters.Booster b = panel.booster;
        final BoosterDialog dialog = new BoosterDialog(c);
        // Locale.ENGLISH keeps the lowercase conversion independent of the device locale, for
        // example with type names containing I.
        final String iconName = "booster_" + b.type.name().toLowerCase(Locale.ENGLISH);
        final Runnable onUse = () -> useBooster(c, b, dialog, panel);
        final String buyText = c.getString(StringRes.buy);
        // The coin price scales with the unlock level: unlockLevel 3 and price 5 show 15.
        final int cost = b.unlockLevel * b.price;
        final int desc = StringRes.after_sale_booster;
        final BaseUi context = c.shaderHelper.getContext();

        final h.d.a.r.a.k.h_2 message = new h.d.a.r.a.k.h_2(buyText, context.labelStyle);
        final h.d.a.r.a.k.e_2 img = new h.d.a.r.a.k.e_2(c.currentScreen.getDrawable("coins"), h.d.a.s.z.stretch, 1);
        img.j0(h.d.a.s.z.fit);
        img.P(-0.2f);
        final h.d.a.r.a.k.h_2 info = new h.d.a.r.a.k.h_2(String.valueOf(cost), context.labelStyle);
        final h.d.a.r.a.k.t t1 = new h.d.a.r.a.k.t();
        t1.x0(message).m(40.0f);
        final h.d.a.r.a.k.b sb = t1.x0(img);
        sb.m(10.0f);
        sb.n(-30.0f);
        sb.k(-5f);
        t1.x0(info).a(16);
        final h.d.a.r.a.k.a button = new h.d.a.r.a.k.a(t1, c.getSkin());
        // The listener receives the cost, icon name, description and onUse, so the click outcome
        // is decided there.
        button.y(app.ui.widget.panel.GuardedClickListener.create(c, dialog, cost, iconName, onUse, desc));
        MoveEffects.centerAndAct(button, MoveEffects.wobble(1.5f, 0.025f));
        // count is b.price, so any price other than 1 adds an "x price" label beside the icon.
        dialog.setUp(c, b, button, b.price, c.getString(b.titleRes));
        return dialog;
    }

    /**
     * Builds the dialog that gives one booster as a gift.
     */
    public static BoosterDialog createGift(GameController c, Boosters.Booster b, ResultCallback<Boolean> callback) {
        final BoosterDialog dialog = new BoosterDialog(c);
        final BaseUi context = c.shaderHelper.getContext();
        h.d.a.r.a.k.u acceptButton = context.createIconButton(c.getString(StringRes.accept_gift));
        acceptButton.y(new h.d.a.r.a.l.d_2() {
            @Override
            public void b(h.d.a.r.a.l.d_2.a event, h.d.a.r.a.b actor) {
                // The booster is credited before the prompt exists, so its callback runs after the
                // count has changed.
                c.gameData.adjustSlot(b, 1);
                dialog.hide();
                PowerType type = b.type;
                String name = c.getString(b.titleRes);
                String text = c.formatString(StringRes.booster_added, name);
                PromptDialog.Builder builder = new PromptDialog.Builder(context);
                builder.message = text;
                builder.setButton(StringRes.ok, callback);
                PromptDialog prompt = builder.build();
                EffectGroup effects = new EffectGroup(context.listener);
                prompt.f0(effects);
                c.currentScreen.showDialog(prompt);
                // The particle effect is placed at half the prompt's k_4 and l, after the prompt
                // has the effect group added and has been shown.
                effects.addEffect(prompt.k_4 / 2.0F, prompt.l / 2.0F, "particle.p");
            }
        });
        // Count 1 makes setUp skip the count label.
        dialog.setUp(c, b, acceptButton, 1, c.getString(StringRes.gift_title));
        return dialog;
    }

    public static void useBooster(GameController c, Boosters.Booster b, BoosterDialog dialog, BoosterPanel panel) {
        // The count is raised before setSelected because setSelected only selects when at least
        // one booster is left; reversed, a first purchase would leave the panel unselected.
        c.gameData.adjustSlot(b, b.price);
        dialog.hide();
        panel.setSelected(true);
    }

    /**
     * Fills the dialog with title, booster icon, optional count, description and button.
     */
    public final void setUp(GameController c, Boosters.Booster b, h.d.a.r.a.k.a button, int count, String title) {
        h.d.a.r.a.k.h_2 titleLabel = game.createLabel(title);
        titleLabel.B = true;
        titleLabel.g();
        h.d.a.r.a.k.h_2 descLabel = game.createTextLabel(c.getString(b.descRes));
        descLabel.B = true;
        descLabel.g();
        // The content table receives title, icon row, description and button in that order.
        h.d.a.r.a.k.t content = this.contentTable;
        content.L0();
        h.d.a.r.a.k.b titleCell = content.x0(titleLabel);
        titleCell.n(40.0F);
        titleCell.a(1);
        titleCell.r(512.0F);
        content.L0();
        h.d.a.r.a.k.t iconRow = new h.d.a.r.a.k.t();
        iconRow.M0(c.shaderHelper.objectiveBackground);
        h.d.a.r.a.k.b iconCell = iconRow.x0(new h.d.a.r.a.k.e_2(c.getTextureRegion(b.key), h.d.a.s.z.stretch, 1));
        iconCell.r(250.0F);
        iconCell.f(250.0F);
        // The count label appears for any count except 1; the gift path passes 1 and so never
        // shows it.
        if (count != 1) {
            h.d.a.r.a.k.b countCell = iconRow.x0(game.createLabel("x " + count));
            countCell.r(150.0F);
            countCell.q = h.d.a.r.a.k.b.O;
        }
        h.d.a.r.a.k.b rowCell = content.x0(iconRow);
        rowCell.a(1);
        rowCell.i(40.0F);
        content.L0();
        h.d.a.r.a.k.b descCell = content.x0(descLabel);
        descCell.a(1);
        descCell.r(400.0F);
        content.L0();
        h.d.a.r.a.k.b<h.d.a.r.a.k.a> buttonCell = c.shaderHelper.addButton(content, button, true);
        buttonCell.k(40.0F);
        buttonCell.n(40.0F);
        b0(500.0F);
        T(600.0F);
    }
}
