/*
 * Dialog click handler that builds an intent for the stored URL with IntentFactory.intentFor and
 * starts it from the factory's context. Which button was clicked is ignored.
 */
package app.core;

import android.content.DialogInterface;
import android.content.Intent;

public class IntentClickListener implements DialogInterface.OnClickListener {
    public final IntentFactory factory;
    public final String url;

    public IntentClickListener(IntentFactory factory, String url) {
        this.factory = factory;
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = IntentFactory.intentFor(factory.context, url);
        factory.context.startActivity(intent);
    }
}
