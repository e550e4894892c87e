/*
 * Builds notifications through the inherited createBuilder helper, passing the style through and
 * adding title, text and content intent, and sets view backgrounds with the API 16 setBackground
 * call.
 */
package app.core;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

@TargetApi(16)
public class ApiLevel16Compat extends ApiLevel14Compat {
    @Override
    public Notification buildNotification(Context context, String style, String title, String text, PendingIntent intent) {
        return createBuilder(context, style)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(intent)
                .build();
    }

    @Override
    public void setViewBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
