/*
 * Handles a tap in the chooser list. It resolves the tapped row to a ShareTarget and records its
 * package in the activity's ranker. It then broadcasts the package with the launching intent's
 * extra_data bundle, logs an analytics event, and finally starts the target.
 */
package share;

import android.view.View;
import android.widget.AdapterView;

import ad.Analytics;

import app.widget.SectionedAdapter;

import chooser.ShareActivity;

/** A tap on a target: counts it for the ranking, tells the listeners, then starts the target. */
public class ShareItemClickListener implements AdapterView.OnItemClickListener {
    public final ShareActivity activity;
    public final SectionedAdapter adapter;

    public ShareItemClickListener(ShareActivity activity, SectionedAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = adapter.getItem(position);
        // Rows of the sectioned adapter that hold anything else, or null, end here with nothing
        // recorded or started.
        if (!(item instanceof ShareTarget)) {
            return;
        }
        ShareTarget target = (ShareTarget) item;
        // Recording comes before the start, so the next ranking counts this choice whatever
        // startTarget does.
        activity.shareRanker.recordShare(target.packageName());
        // getBundleExtra gives null when the launching intent has no extra_data, and that null is
        // passed on as is.
        ShareActivity.notifyReceivers(target.packageName(), activity.getIntent().getBundleExtra("extra_data"));
        Analytics.logEvent("share_experiment", "share_click", target.packageName(), 1L);
        ShareActivity.startTarget(activity, target);
    }
}
