/*
 * Shares a rendered image. captureAndShare draws the given actor into a fixed screenshot.png in a
 * cache subfolder through Notifications.saveScreenshot, then posts shareImage to the UI thread.
 * shareImage gets a Uri for the file from FileProvider using authority and builds an ACTION_SEND
 * intent with stream, subject and text. It then either wraps that intent for ShareActivity with
 * replacementUrl or opens a chooser titled shareChooser.
 */
package app.cache.loader;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import app.R;
import app.util.Notifications;

import chooser.ShareActivity;

import h.d.a.m.a;
import h.d.a.r.a.b;

import java.io.File;

/**
 * Renders an actor to an image file and shares it through a FileProvider URI.
 */
public class ShareHelper {

	public final String authority;
	public final String replacementUrl;
	public boolean useShareActivity;
	public int shareImageWidth = 640;
	public boolean enabled = true;

	public ShareHelper(String authority, String replacementUrl, boolean useShareActivity) {
		this.authority = authority;
		this.replacementUrl = replacementUrl;
		this.useShareActivity = useShareActivity;
	}

	public void shareImage(final Activity activity, final a fbImage, final String subject, final String message, final String shareChooser) {
		File file = fbImage.c();
		final Uri uri = FileProvider.a(activity, authority).b(file);
		ComponentName componentName = activity.getComponentName();
		d.g.e.n_2 r = new d.g.e.n_2(activity, componentName);
		// The action is overwritten only when the builder's intent carries a different one.
		if (!Intent.ACTION_SEND.equals(r.b.getAction())) {
			r.b.setAction(Intent.ACTION_SEND);
		}
		r.g = null;
		r.b.putExtra(Intent.EXTRA_STREAM, uri);
		r.b.putExtra(Intent.EXTRA_SUBJECT, subject);
		r.b.putExtra(Intent.EXTRA_TEXT, (CharSequence) message);
		r.c = shareChooser;
		// The MIME type is whatever the ContentResolver reports for this uri.
		String mimeType = activity.getContentResolver().getType(uri);
		r.b.setType(mimeType);
		// FLAG_GRANT_READ_URI_PERMISSION lets the receiving app open the content URI.
		Intent intent = r.c().addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		// With useShareActivity, the send intent travels inside ShareActivity's intent as
		// EXTRA_INTENT, with replacementUrl under img_replacement_url.
		if (useShareActivity) {
			Intent shareIntent = new Intent(activity, ShareActivity.class);
			shareIntent.putExtra(Intent.EXTRA_INTENT, intent);
			shareIntent.putExtra("img_replacement_url", replacementUrl);
			Notifications.startActivity(activity, shareIntent);
		} else {
			r.a.startActivity(Intent.createChooser(r.c(), r.c));
		}
	}

	public void captureAndShare(final Activity activity, final b submitAction, final h.d.a.r.a.h_2 stage,
									  final h.d.a.n.a clearColor, final String subject, final String message, final String shareChooser) {
		final File dir = new File(activity.getCacheDir(), activity.getString(R.string.fileprovider_image_folder));
		dir.mkdirs();
		// The file name is fixed, so each capture writes to the same file.
		final a fbImage = new a(new File(dir + "/screenshot" + ".png"));

		/* Render the actor into the image file */
		try {
			// The size comes from b and c of stage.a_4, cast to int, alongside shareImageWidth
			// (640 unless changed). If an IllegalStateException is thrown, nothing is shared.
			Notifications.saveScreenshot(fbImage, submitAction, (int) stage.a_4.b, (int) stage.a_4.c, shareImageWidth, clearColor);
		} catch (IllegalStateException e) {
			return;
		}

		/* Share on the UI thread */
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				shareImage(activity, fbImage, subject, message, shareChooser);
			}
		});
	}
}
