/*
 * Popup store listing ways to get coins, laid out from the billing manager's current state. The
 * constructor and refreshItems run the same layout: a header, then a single message row for states
 * 0 to 2. For state 3 it adds an optional free video row and one purchase button per product with
 * details. The constructor adds inventoryRefresher to the billing manager's listeners so the
 * manager can rerun refreshItems, and animateIn removes it. buildCoinButton assembles each
 * quantity, coin image and price button.
 */
package h.c.m.store;

import billing.BillingManager;
import billing.SkuDetails;
import app.ui.ActivityUi;
import app.ui.PopupDialog;
import app.board.view.ScreenWithMode;
import app.board.view.UiFactory;
import app.game.GameController;
import app.res.StringRes;

import c.a.b.a.Notifications;

import h.d.a.r.a.k.h_2;
import h.d.a.r.a.k.t;

public class StoreDialog extends PopupDialog implements ScreenWithMode {
    public final h_2 header;
    /**
     * The method reference is stored once so the same object is both added to and removed from the
     * listener list. A fresh this::refreshItems need not be equal to it, and the remove would then
     * miss.
     */
    public final Runnable inventoryRefresher = this::refreshItems;
    public final GameController session;

    public StoreDialog(GameController session) {
        super(session.shaderHelper.getContext(), true);
        this.session = session;
        h_2 label = this.game.createTextLabel(session.getString(StringRes.add_coins));
        this.header = label;
        label.j0(2, 1);
        t titleTable = this.titleTable;
        titleTable.l0();
        titleTable.G.o = h.d.a.r.a.k.b.L;
        titleTable.K0(32.0f);
        h.d.a.r.a.k.b headerCell = titleTable.x0(this.header);
        headerCell.r(512.0f);
        headerCell.k(15.0f);
        titleTable.L0();
        // Dispatch on the billing state ordinal: 0 not available, 1 loading, 2 store error, 3
        // product list. Any other ordinal leaves only the header.
        int ordinal = this.session.iab.state.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal == 3) {
                        addWatchVideoRow(titleTable);
                        // Products whose details are null are skipped, so fewer buttons than
                        // productIds can appear.
                        for (String productId : this.session.iab.productIds) {
                            SkuDetails product = this.session.iab.getDetails(productId);
                            if (product != null) {
                                GameController gc = this.session;
                                UiFactory coinButton = gc.shaderHelper;
                                String formattedPrice = product.getPrice();
                                // Quantity is the first space-separated token of the title after a
                                // trailing parenthesized part is removed. "500 Coins (Game)"
                                // becomes "500 Coins " and gives 500. A title not starting with a
                                // number throws NumberFormatException.
                                String[] split = product.getTitle().replaceAll("\\([^)]+\\)$", "").split(" ");
                                int quantity = Integer.valueOf(split[0]);
                                // Index of the first digit in the price, or -1 if there is none.
                                int idx = 0;
                                while (true) {
                                    if (idx >= formattedPrice.length()) {
                                        idx = -1;
                                        break;
                                    } else if (Character.isDigit(formattedPrice.charAt(idx))) {
                                        break;
                                    } else {
                                        idx++;
                                    }
                                }
                                // Inserts a space between a currency prefix and the amount when
                                // none is there. "$0.99" has its first digit at 1 and becomes "$
                                // 0.99". "US$ 1", "0,99 €" and digit-free prices stay unchanged.
                                if (idx > 0 && formattedPrice.charAt(idx - 1) != ' ') {
                                    StringBuilder sb = new StringBuilder();
                                    sb.append(formattedPrice.substring(0, idx));
                                    sb.append(" ");
                                    sb.append(formattedPrice.substring(idx));
                                    formattedPrice = sb.toString();
                                }
                                coinButton.addButton(titleTable, buildCoinButton(new PurchaseClickListener(this, gc, product), Integer.toString(quantity), formattedPrice), true);
                                titleTable.L0();
                            }
                        }
                    }
                } else {
                    addErrorRow(titleTable, StringRes.billing_error_store);
                }
            } else {
                addErrorRow(titleTable, StringRes.loading);
            }
        } else {
            addErrorRow(titleTable, StringRes.billing_store_not_available);
        }
        BillingManager billingClient = session.iab;
        Runnable runnable = this.inventoryRefresher;
        if (runnable == null) {
            k.h.b.e_2.e("inventoryListener");
            throw null;
        }
        billingClient.listeners.add(runnable);
    }

    @Override
    public void animateIn(float fromX, float toX) {
        super.animateIn(fromX, toX);
        BillingManager billingClient = this.session.iab;
        Runnable runnable = this.inventoryRefresher;
        if (runnable == null) {
            k.h.b.e_2.e("inventoryListener");
            throw null;
        }
        billingClient.listeners.remove(runnable);
    }

    /**
     * Adds one label row holding the resource string. The game must be an ActivityUi for the
     * lookup.
     */
    public final void addErrorRow(t table, int textResId) {
        h_2 msgLabel = this.game.createLabel(((ActivityUi) this.game).activity.getString(textResId));
        msgLabel.B = true;
        msgLabel.g();
        table.x0(msgLabel).o = h.d.a.r.a.k.b.L;
    }

    /**
     * Adds a free video button only when a video is available and returns whether it did. Clicking
     * it shows the video and hides the store.
     */
    public final boolean addWatchVideoRow(t table) {
        boolean available = Notifications.isVideoAvailable(this.session);
        if (available) {
            this.session.shaderHelper.addButton(table, buildCoinButton(new h.d.a.r.a.l.d_2() {
                @Override
                public void b(h.d.a.r.a.l.d_2.a event, h.d.a.r.a.b actor) {
                    Notifications.showVideo(StoreDialog.this.session);
                    StoreDialog.this.hide();
                }
            }, this.session.getString(StringRes.watch_video), this.session.getString(StringRes.price_free)), true);
            table.L0();
        }
        return available;
    }

    /**
     * Reruns the constructor's layout steps against the current billing state. A state change
     * after opening, such as leaving loading, can then appear without a new dialog.
     */
    public void refreshItems() {
        t titleTable = this.titleTable;
        titleTable.l0();
        titleTable.G.o = h.d.a.r.a.k.b.L;
        titleTable.K0(32.0f);
        h.d.a.r.a.k.b headerCell = titleTable.x0(this.header);
        headerCell.r(512.0f);
        headerCell.k(15.0f);
        titleTable.L0();
        // Same state dispatch, title parsing and price spacing as the constructor; a change to one
        // must be mirrored in the other.
        int ordinal = this.session.iab.state.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal == 3) {
                        addWatchVideoRow(titleTable);
                        for (String productId : this.session.iab.productIds) {
                            SkuDetails product = this.session.iab.getDetails(productId);
                            if (product != null) {
                                GameController gc = this.session;
                                UiFactory coinButton = gc.shaderHelper;
                                String formattedPrice = product.getPrice();
                                String[] split = product.getTitle().replaceAll("\\([^)]+\\)$", "").split(" ");
                                int quantity = Integer.valueOf(split[0]);
                                int idx = 0;
                                while (true) {
                                    if (idx >= formattedPrice.length()) {
                                        idx = -1;
                                        break;
                                    } else if (Character.isDigit(formattedPrice.charAt(idx))) {
                                        break;
                                    } else {
                                        idx++;
                                    }
                                }
                                if (idx > 0 && formattedPrice.charAt(idx - 1) != ' ') {
                                    StringBuilder sb = new StringBuilder();
                                    sb.append(formattedPrice.substring(0, idx));
                                    sb.append(" ");
                                    sb.append(formattedPrice.substring(idx));
                                    formattedPrice = sb.toString();
                                }
                                coinButton.addButton(titleTable, buildCoinButton(new PurchaseClickListener(this, gc, product), Integer.toString(quantity), formattedPrice), true);
                                titleTable.L0();
                            }
                        }
                    }
                } else {
                    addErrorRow(titleTable, StringRes.billing_error_store);
                }
            } else {
                addErrorRow(titleTable, StringRes.loading);
            }
        } else {
            addErrorRow(titleTable, StringRes.billing_store_not_available);
        }
    }

    /**
     * Builds a button whose content is the quantity label, the "coins" image and the price label
     * in that order, with the listener attached.
     */
    public final h.d.a.r.a.k.a buildCoinButton(h.d.a.r.a.l.d_2 listener, String quantity, String price) {
        h_2 quantityLabel = new h_2(quantity, this.game.labelStyle);
        h_2 priceLabel = new h_2(price, this.game.labelStyle);
        h.d.a.r.a.k.e_2 coinImage = new h.d.a.r.a.k.e_2(this.session.currentScreen.getDrawable("coins"), h.d.a.s.z.stretch, 1);
        t content = new t();
        content.K0(-15.0f);
        content.H0(-15.0f);
        h.d.a.r.a.k.b quantityCell = content.x0(quantityLabel);
        // An existing cell value gets the 8 bit set and the 16 bit cleared: 16 becomes 8 and 1
        // becomes 9. With no value, the shared P is used.
        Integer num = quantityCell.q;
        if (num == null) {
            quantityCell.q = h.d.a.r.a.k.b.P;
        } else {
            quantityCell.q = Integer.valueOf((num.intValue() | 8) & -17);
        }
        h.d.a.r.a.k.b imageCell = content.x0(coinImage);
        imageCell.r = h.d.a.r.a.k.b.N;
        imageCell.r(84.0f);
        imageCell.f(86.4f);
        imageCell.l(40.0f);
        imageCell.m(40.0f);
        imageCell.q = h.d.a.r.a.k.b.O;
        content.x0(priceLabel).o();
        h.d.a.r.a.k.a button = new h.d.a.r.a.k.a(content, this.game.buildDefaultButtonStyle());
        button.y(listener);
        return button;
    }

    @Override
    public ScreenWithMode.Mode getMode() {
        return ScreenWithMode.Mode.STORE;
    }
}
