/*
 * Shows a dialog-like screen that asks whether to send a pending crash report. A linked phrase in
 * the message opens ExCatchLogActivity, which shows the stored report text. Cancel and Send first
 * save the choice through CrashReports.setAutoSend when the remember box is checked, then dismiss
 * or send the report and finish. Touching outside the screen and pressing back do not close it.
 */
package cmn;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import app.core.CrashReports;

import app.ids.Ids;
import app.res.R;

/**
 * Asks the user whether a caught exception's crash report should be sent.
 */
public class ExCatchActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Touching outside does not close the screen, so the user has to pick one of the two
        // buttons.
        setFinishOnTouchOutside(false);
        setContentView(R.layout.activity_ex_catch);
        TextView message = (TextView) findViewById(Ids.excatch_dialog_message);
        String messageText = getString(R.string.excatch_dialog_message);
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(ExCatchActivity.this,
                        ExCatchLogActivity.class));
            }
        };
        // The link text is marked with underscores in the string resource.
        int spanStartIndex = messageText.indexOf('_');
        // The resource must hold exactly two underscores. The start index stays valid once they
        // are removed, but the closing underscore shifts left by one, so its old index minus one
        // is the exclusive end. For example, "See _log_ now" gives 4 and 8-1=7, and in "See log
        // now" the characters 4 to 6 spell "log".
        int spanEndIndex = messageText.lastIndexOf('_') - 1;
        messageText = messageText.replace("_", "");
        SpannableStringBuilder ssb = new SpannableStringBuilder(messageText);
        ssb.setSpan(span, spanStartIndex, spanEndIndex, 0);
        message.setText(ssb);
        // Without LinkMovementMethod the clickable span would not respond to taps.
        message.setMovementMethod(LinkMovementMethod.getInstance());

        final CheckBox rememberBox = (CheckBox) findViewById(Ids.excatch_remember_box);
        findViewById(Ids.excatch_cancel_button).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only a checked box changes the auto-send setting; if the box is
                        // unchecked, the stored setting is left as it was.
                        if (rememberBox.isChecked()) {
                            CrashReports.setAutoSend(false);
                        }
                        CrashReports.dismiss();
                        finish();
                    }
                });

        findViewById(Ids.excatch_send_button).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (rememberBox.isChecked()) {
                            CrashReports.setAutoSend(true);
                        }
                        CrashReports.send();
                        finish();
                    }
                });

    }

    // Prevent pressing the back button to escape.
    @Override
    public void onBackPressed() {
    }
}
