/*
 * Serves as the tap target for notifications. createPendingIntent wraps the real destination as an
 * activity PendingIntent inside a broadcast PendingIntent aimed at this receiver, along with a
 * label and a minimum version. onReceive logs the tap and sends users of a too-old app version to
 * the store. Otherwise it sends the wrapped PendingIntent or starts a wrapped plain Intent.
 */
package com.zalnonex;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Parcelable;
import android.widget.Toast;

import app.core.AppMetadata;
import app.core.PackageHelper;

import app.res.R;

import ad.Analytics;

public class TrackActivityReceiver extends BroadcastReceiver {
	
	public static final String className = TrackActivityReceiver.class.getName();

	@Override
	public void onReceive(Context context, Intent intent) {
		Parcelable next = intent.getParcelableExtra(Intent.EXTRA_INTENT);
		if (next == null) {
			return;
		}
		// Only an Intent or a PendingIntent can be forwarded; any other Parcelable is dropped.
		if (!(next instanceof Intent) && !(next instanceof PendingIntent)) {
			next.getClass().getName();
			return;
		}
		// String.valueOf turns a missing label into the text "null", so the analytics calls always
		// get a non-null string.
		String label = String.valueOf(intent.getStringExtra("label"));
		int minVersion = intent.getIntExtra("min_version", 0);
		// With the default min_version of 0, every installed version passes this check, and
		// createPendingIntent always writes 0.
		if (AppMetadata.get().versionCode < minVersion) {
			Toast.makeText(context, R.string.please_update, Toast.LENGTH_LONG).show();
			PackageHelper.openStore(context, AppMetadata.get().packageName, "gcm-notification");
			Analytics.logEvent("notification", "googleplay", label, 1);
			return;
		}
		Analytics.logEvent("notification", "open", label, 1);
		if (next instanceof PendingIntent) {
			try {
				((PendingIntent) next).send();
			} catch (PendingIntent.CanceledException e) {
				// The notification target is no longer available
			}
			return;
		}
		Intent intentToStart = (Intent) next;
		// A plain Intent that resolves to a non-exported activity of this app is not started.
		if (targetsPrivateActivity(context, intentToStart)) {
			return;
		}
		// URI grant flags are stripped, so the started activity receives no URI permissions
		// through this intent.
		intentToStart.setFlags(intentToStart.getFlags()
				& ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
				| Intent.FLAG_GRANT_WRITE_URI_PERMISSION
				| Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
				| Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
		intentToStart.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intentToStart);
	}

	private static boolean targetsPrivateActivity(Context context, Intent target) {
		// When no activity resolves, this returns false and the intent is still started.
		ResolveInfo info = context.getPackageManager().resolveActivity(target, 0);
		if (info == null || info.activityInfo == null) {
			return false;
		}
		return context.getPackageName().equals(info.activityInfo.packageName)
				&& !info.activityInfo.exported;
	}

	public static PendingIntent createPendingIntent(Context c, String label, Intent intentWhenClicked) {
		Intent intent = new Intent(c, TrackActivityReceiver.class);
		Intent target = new Intent(intentWhenClicked);
		target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// The request code is derived from the label and target, so distinct notifications get
		// distinct PendingIntent slots.
		int requestCode = (String.valueOf(label) + target.toUri(0)).hashCode();
		// FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the same
		// request code, and FLAG_IMMUTABLE stops senders from filling in the wrapped intents.
		int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
		intent.putExtra(Intent.EXTRA_INTENT, PendingIntent.getActivity(c, requestCode, target, flags));
		intent.putExtra("label", label);
		intent.putExtra("min_version", 0);
		return PendingIntent.getBroadcast(c, requestCode, intent, flags);		
	}
	
}
