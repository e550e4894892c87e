/*
 * A text span that, when tapped, opens its stored URL by starting an ACTION_VIEW intent from the
 * stored context.
 */
package share;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

/** The link in the chooser's attribution text: opens its URL. */
public class AttributionSpan extends ClickableSpan {
    public final Context context;
    public final String url;

    public AttributionSpan(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    @Override
    public void onClick(View widget) {
        // Whichever app handles ACTION_VIEW for the parsed URI opens it; the tapped view itself is
        // not used.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
