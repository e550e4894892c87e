/*
 * Shows the text of every stored crash report, with a loading view until it is ready, and the OK
 * button only finishes the screen. Reading happens in doInBackground, which returns either the
 * joined reports or a fallback message; onPostExecute casts that result to String and displays it.
 */
package cmn;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.core.BackgroundExecutors;
import app.core.CrashLogs;

import app.ids.Ids;
import app.res.R;

import java.io.IOException;

public class ExCatchLogActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ex_catch_log);
        findViewById(Ids.excatch_log_ok).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        final View loadingView = findViewById(Ids.loading_view);
        final TextView message = (TextView) findViewById(Ids.excatch_log_text);
        new BackgroundExecutors() {
            @Override
            public Object doInBackground(Object[] params) {
                String errorMessage = "Couldn't read crash report.";
                try {
                    StringBuilder compileMessage = new StringBuilder();
                    for (CrashLogs.Report report : CrashLogs.readReports()) {
                        // A newline goes only between reports, never before the first one.
                        if (compileMessage.length() > 0) {
                            compileMessage.append('\n');
                        }
                        // Stored reports are obfuscated by inverting each byte.
                        for (byte c : report.content) {
                            // Each byte is masked to 0..255 and XORed with 0xff, giving one char
                            // per byte; for example, 0x0F becomes 0xF0.
                            compileMessage.append((char)((c & 0xff) ^ 0xff));
                        }
                    }
                    // This line is reached only if reading succeeded. An IOException keeps the
                    // fallback message, and having no reports gives an empty string.
                    errorMessage = compileMessage.toString();
                } catch (IOException e) {
                    // Pass
                }
                return errorMessage;
            }

            @Override
            public void onPostExecute(Object result) {
                // Hides the loading view and then reveals the text view in its place.
                loadingView.setVisibility(View.GONE);
                message.setText((String) result);
                message.setVisibility(View.VISIBLE);
            }

        }.execute(new Void[0]);
    }
}
