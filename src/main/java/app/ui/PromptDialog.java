/*
 * Lays out a PopupDialog from the fields of a Builder: optional title, message and footer rows, an
 * optional image, and a final action button whose ButtonListener receives the builder. Rows are
 * appended to contentTable in a fixed order, and the values passed to n depend on which earlier
 * rows exist. When a taskCallback is set, it is wrapped in a CallbackTask and queued on
 * closeActions.pending.
 */
package app.ui;

import app.core.ResultCallback;

import h.d.a.r.a.k.t;
import h.d.a.r.a.k.u;

public class PromptDialog extends PopupDialog {
    public h.d.a.r.a.k.h_2 titleLabel;
    public h.d.a.r.a.k.h_2 messageLabel;
    public h.d.a.r.a.k.h_2 footerLabel;
    public u extraView;
    public u actionButton;

    public PromptDialog(BaseUi baseUi, Builder builder) {
        // dismissible defaults to true in the Builder and is passed straight to PopupDialog.
        super(baseUi, builder.dismissible);
        if (builder.title != null) {
            titleLabel = baseUi.createTextLabel(builder.title);
            titleLabel.B = true;
            titleLabel.g();
        }
        if (builder.message != null) {
            messageLabel = new h.d.a.r.a.k.h_2(builder.message, baseUi.labelStyle);
            messageLabel.j0(1, 1);
            messageLabel.B = true;
            messageLabel.g();
        }
        if (builder.footer != null) {
            footerLabel = new h.d.a.r.a.k.h_2(builder.footer, baseUi.labelStyle);
            footerLabel.j0(1, 1);
            footerLabel.B = true;
            footerLabel.g();
        }
        actionButton = baseUi.createIconButton(builder.buttonText);
        actionButton.y(new ButtonListener(this, builder));
        // The add happens while holding the closeActions monitor, which matches any other code
        // that synchronises on it.
        if (builder.taskCallback != null) {
            CallbackTask callbackTask = new CallbackTask(this, builder.taskCallback);
            synchronized (closeActions) {
                closeActions.pending.a(callbackTask);
            }
        }
        int align = extraView != null ? 2 : 1;
        t table = contentTable;
        // padTop starts at 20 and becomes 0 once a title row is added, so the message row gets
        // n(0) after a title and n(20) without one. With no message, footerPadTop takes that same
        // value instead of 0, and the title row passes 40 to k.
        int padTop = 20;
        int footerPadTop = 0;
        if (titleLabel != null) {
            table
                .x0(titleLabel)
                .n(20)
                .k(messageLabel == null ? 40 : 0)
                .r(512)
                .b(align)
                .B.L0();
            padTop = 0;
        }
        if (messageLabel != null) {
            table
                .x0(messageLabel)
                .n(padTop)
                .k(40)
                .r(512)
                .b(align)
                .B.L0();
        } else {
            footerPadTop = padTop;
        }
        if (builder.image != null) {
            // An extra table is used as an intermediate container.
            // It stays square with a steady size and draws the image background
            // behind the image.
            t extraTable = new t();
            extraTable.M0(baseUi.getDrawable("dialogImageBackground"));
            extraTable
                .x0(builder.image)
                .r(200)
                .f(200);
            table
                .x0(extraTable)
                .r(220)
                .f(220)
                .B.L0();
        }
        if (footerLabel != null) {
            table
                .x0(footerLabel)
                .l(20)
                .m(20)
                .r(512)
                .b(align)
                .n(footerPadTop)
                .B.L0();
        }
        if (extraView != null) {
            table
                .x0(extraView)
                .r(Math.max(200, extraView.k_4))
                .n(40)
                .k(20);
        }
        // The value is at least 200, e.g. a button whose k_4 is 150 gets 200, while one at 260
        // keeps 260.
        table
            .x0(actionButton)
            .r(Math.max(200, actionButton.k_4))
            .n(40)
            .k(20);
    }

    /**
     * Collects the dialog's content; title, message, footer and image may be left null, and their
     * rows are then left out.
     */
    public static class Builder {
        public final BaseUi ui;
        public String title;
        public String message;
        public String footer;
        public h.d.a.r.a.b image;
        public boolean dismissible = true;
        public ResultCallback<Boolean> buttonCallback;
        public String buttonText;
        public ResultCallback<Boolean> extraCallback;
        public ResultCallback<Boolean> taskCallback;

        public Builder(BaseUi baseUi) {
            ui = baseUi;
        }

        public PromptDialog build() {
            // A missing button text falls back to the platform OK string before the dialog is
            // constructed.
            if (buttonText == null) {
                buttonText = ui.getText(android.R.string.ok);
            }
            return new PromptDialog(ui, this);
        }

        /**
         * Builds the dialog, hands it to the UI, and returns it so callers can keep a reference.
         */
        public PromptDialog show() {
            PromptDialog promptDialog = build();
            ui.showDialog(promptDialog);
            return promptDialog;
        }

        /**
         * The int setters resolve resources through ActivityUi.activity, so ui must be an
         * ActivityUi; any other BaseUi makes them throw ClassCastException.
         */
        public PromptDialog.Builder setTitle(int i) {
            title = ((ActivityUi) ui).activity.getString(i);
            return this;
        }

        public PromptDialog.Builder setMessage(int i) {
            message = ((ActivityUi) ui).activity.getString(i);
            return this;
        }

        public PromptDialog.Builder setFooter(int i) {
            footer = ((ActivityUi) ui).activity.getString(i);
            return this;
        }

        /**
         * Stores the label and buttonCallback together; build then keeps this label instead of the
         * OK fallback.
         */
        public PromptDialog.Builder setButton(int i, ResultCallback<Boolean> resultCallback) {
            buttonText = ((ActivityUi) ui).activity.getString(i);
            buttonCallback = resultCallback;
            return this;
        }
    }

}
