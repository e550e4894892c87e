/*
 * Shows a sectioned list of apps that can receive the share intent passed in EXTRA_INTENT, and
 * launches the one that is picked. onCreate resolves matching activities, drops this app, swaps in
 * any caller-supplied display items per package, scores the targets with ShareRanker and puts
 * first, top and other adapters behind one SectionedAdapter. startTarget lets each ShareHandler
 * try the share before it falls back to startActivityForResult with shareRequestCode.
 * onActivityResult then shows the interstitial and closes the chooser on RESULT_OK. The static
 * receivers list is told of picks through notifyReceivers.
 */
package chooser;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import ad.Analytics;

import app.ids.Ids;
import app.ids.Layouts;
import app.ids.Strings;

import app.widget.SectionedAdapter;

import app.core.ActivityUtils;
import app.core.PackageHelper;

import ads.interstitial.Interstitials;
import app.notify.AdsEnabler;

import share.AttributionSpan;
import share.ResolvedTarget;
import share.ShareItemClickListener;
import share.ShareRanker;
import share.ShareTarget;
import share.ShareTargetAdapter;
import share.handlers.BluetoothShareHandler;
import share.handlers.ClipboardShareHandler;
import share.handlers.DefaultShareHandler;
import share.handlers.EmailShareHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ShareActivity extends Activity {

    /**
     * Assigned once when the class loads; onActivityResult uses it to recognise the return from a
     * target started by startTarget.
     */
    public static final int shareRequestCode = ActivityUtils.nextRequestCode();

    public static final String TAG = ShareActivity.class.getSimpleName();

    /**
     * startTarget tries these in this order and the first one that returns true ends the launch,
     * so DefaultShareHandler is consulted only after the three before it decline.
     */
    public final static ShareHandler[] targets = { //
            new ClipboardShareHandler(), //
            new EmailShareHandler(), //
            new BluetoothShareHandler(), //
            new DefaultShareHandler() };

    public Intent targetIntent;

    public ShareRanker shareRanker;

    /**
     * Static, so every instance shares it for the life of the process; notifyReceivers calls the
     * listeners in the order they were added.
     */
    public static final List<ShareListener> receivers = new ArrayList<>();

    public static void startTarget(final ShareActivity activity, final ShareTarget target) {
        // Copies the stored intent so the per-target package and component changes don't alter
        // activity.targetIntent, which later picks reuse.
        Intent targetIntent = new Intent(activity.targetIntent);

        targetIntent.addFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP);

        targetIntent.setPackage(target.packageName());

        // With no class name only the package is set, which leaves the system to choose the
        // matching activity inside that package.
        if (target.className() == null) {
            targetIntent.setComponent(null);
        } else {
            targetIntent.setComponent(new ComponentName(target.packageName(), target.className()));
        }

        // Each handler gets the incoming chooser intent and the prepared copy; a true return means
        // the handler did the share, so no activity is started and no permission is granted.
        for (ShareHandler handler : targets) {
            if (handler.tryHandle(activity, target.packageName(), activity.getIntent(), targetIntent)) {
                return;
            }
        }

        // The flag is checked on the stored intent; when it is set, the EXTRA_STREAM URI is
        // granted explicitly to the chosen package before launch.
        if ((activity.targetIntent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0) {
            android.net.Uri url = (android.net.Uri) activity.targetIntent.getExtras().get(Intent.EXTRA_STREAM);
            activity.grantUriPermission(target.packageName(), url, Intent.FLAG_GRANT_READ_URI_PERMISSION);

        }

        // Any launch exception is caught here and reported through
        // PackageHelper.handleLaunchFailure with the package name and the "share_dialog" source.
        try {
            activity.startActivityForResult(targetIntent, shareRequestCode);
        } catch (Exception e) {
            String msg = "Couldn't start activity with intent: " + targetIntent + " (" + e.getClass().getSimpleName() + ")";
            PackageHelper.handleLaunchFailure(activity, target.packageName(), "share_dialog");
        }
    }

    public static void notifyReceivers(String chosenComponent, Bundle extraData) {
        // A listener must not add or remove receivers while this loop runs, or the ArrayList
        // iterator throws ConcurrentModificationException.
        for (ShareListener listener : receivers) {
            listener.onShared(chosenComponent, extraData);
        }
    }

    /**
     * Takes a string resource id and returns a section header row inflated without a parent.
     */
    public final View createHeader(int text) {
        View row = getLayoutInflater().inflate(Layouts.share_groupheader_item, null);
        ((TextView) row.findViewById(Ids.item_title)).setText(getText(text));
        return row;
    }

    public Interstitials.InterstitialData interstitialAd;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The callback runs after the interstitial step, but only RESULT_OK closes the chooser; a
        // cancelled share leaves the list open for another pick.
        if (requestCode == shareRequestCode) {
            Interstitials.show(this, interstitialAd, (x) -> {
                if (resultCode == RESULT_OK) {
                    finish();
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(Layouts.share_activity);
        CharSequence title = getText(Strings.complete_action_using);

        Intent activityIntent = getIntent();

        Parcelable provided = activityIntent.getParcelableExtra(Intent.EXTRA_INTENT);
        // Without an Intent in EXTRA_INTENT there is nothing to share, so the activity closes
        // before any view is filled.
        if (provided instanceof Intent) {
            targetIntent = (Intent) provided;
        } else {
            this.finish();
            return;
        }
        Intent baseIntent = targetIntent;

        CharSequence customTitle = activityIntent.getCharSequenceExtra(Intent.EXTRA_TITLE);
        // A caller-supplied title is used as given; otherwise the default prompt gets "..."
        // appended.
        if (customTitle != null) {
            title = customTitle;
        } else {
            title = title + "...";
        }

        ((TextView) this.findViewById(Ids.titleText)).setText(title);

        String attributionUrl = activityIntent.getStringExtra("attribution_url");
        if (attributionUrl != null) {
            TextView attributionView = (TextView) this.findViewById(Ids.attribution);
            attributionView.setVisibility(View.VISIBLE);
            AttributionSpan span = new AttributionSpan(this, attributionUrl);
            String text = this.getString(Strings.attribution1);
            String fmt = text + "\n\n" + this.getString(Strings.attribution2);
            Spannable parsedText = Spannable.Factory.getInstance().newSpannable(fmt);
            // The span starts after the first string and the two newlines, so only the second
            // string is linked; for example, a 10-char first string and a 20-char second give a
            // 32-char fmt and a span from 12 to 32.
            parsedText.setSpan(span, text.length() + 2, fmt.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            attributionView.setText(parsedText);
        }

        this.shareRanker = new ShareRanker(this);

        PackageManager pm = PackageHelper.packageManager();

        // MATCH_DEFAULT_ONLY keeps only activities that accept CATEGORY_DEFAULT, which an implicit
        // startActivity launch requires.
        List<ResolveInfo> availableActivities = pm.queryIntentActivities(baseIntent, PackageManager.MATCH_DEFAULT_ONLY);
        if (availableActivities == null) {
            availableActivities = Collections.emptyList();
        } else {
            // remove ourselves from the list
            String myPackage = this.getApplication().getPackageName();
            Iterator<ResolveInfo> it = availableActivities.iterator();
            while (it.hasNext()) {
                ResolveInfo resolveInfo = it.next();
                ActivityInfo info = resolveInfo.activityInfo;
                // Entries with no activityInfo are kept; only entries from this app's own package
                // are removed, so the chooser never lists itself.
                if (info != null && myPackage.equals(info.packageName)) {
                    it.remove();
                }
            }

        }

        List<ShareTarget> availableTargets = new ArrayList<>();
        for (ResolveInfo t : availableActivities) {
            availableTargets.add(new ResolvedTarget(t));
        }

        // This extra may hold one ShareTarget or an Iterable of them; any other type, or no extra
        // at all, leaves the resolved list unchanged.
        Object itemsObj = getIntent().getSerializableExtra("display_items");

        Iterable<ShareTarget> itemTargets = null;
        if (itemsObj instanceof ShareTarget) {
            itemTargets = Collections.singletonList((ShareTarget) itemsObj);
        } else if (itemsObj instanceof Iterable<?>) {
            @SuppressWarnings("unchecked")
            Iterable<ShareTarget> shareTargets = (Iterable<ShareTarget>) itemsObj;
            itemTargets = shareTargets;
        }
        // Every resolved target that shares a supplied item's package is removed before the items
        // are appended, so supplied items replace that package's entries and end up after the
        // resolved ones; the Iterable is walked twice, so it must allow repeated iteration.
        if (itemTargets != null) {
            for (ShareTarget item : itemTargets) {
                String packageId = item.packageName();
                Iterator<ShareTarget> it = availableTargets.iterator();
                while (it.hasNext()) {
                    ShareTarget target = it.next();
                    if (target.packageName().equals(packageId)) {
                        it.remove();
                    }
                }
            }

            for (ShareTarget item : itemTargets) {
                availableTargets.add(item);
            }
        }

        // Group targets into first, top and other sections by priority and share count.
        ShareRanker ranker = this.shareRanker;
        List<ShareRanker.ScoredTarget> firstTargets = new ArrayList<>();
        List<ShareRanker.ScoredTarget> topTargets = new ArrayList<>();
        List<ShareRanker.ScoredTarget> otherTargets = new ArrayList<>();
        List<List<ShareRanker.ScoredTarget>> scoredSections = new ArrayList<>(3);
        scoredSections.add(firstTargets);
        scoredSections.add(topTargets);
        scoredSections.add(otherTargets);
        for (ShareTarget target : availableTargets) {
            // The count is how many times this package appears in ranker.sharedPackages().
            int frequency = Collections.frequency(ranker.sharedPackages(), target.packageName());
            ShareRanker.ScoredTarget scored = new ShareRanker.ScoredTarget(target, frequency);
            // FIRST priority or a score of 100 or more goes to first; TOP priority or any nonzero
            // score goes to top; only a zero score with neither priority falls to other. For
            // example, a target with no priority that scores 3 lands in top, and one that scores 0
            // lands in other.
            if (target.priority() == ShareTarget.Priority.FIRST || scored.score >= 100.0F) {
                firstTargets.add(scored);
            } else if (target.priority() == ShareTarget.Priority.TOP || scored.score != 0.0F) {
                topTargets.add(scored);
            } else {
                otherTargets.add(scored);
            }
        }
        // Each section is sorted on its own with ranker.compare, so ranking never moves a target
        // from one section to another.
        for (List<ShareRanker.ScoredTarget> section : scoredSections) {
            if (section.size() > 1) {
                Collections.sort(section, (left, right) -> ranker.compare(left, right));
            }
        }
        List<List<ShareTarget>> sections = new ArrayList<>();
        // Unwraps the scored entries into plain target lists and keeps indexes 0, 1 and 2 as
        // first, top and other.
        for (int i = 0; i < scoredSections.size(); i++) {
            sections.add(new ArrayList<>());
            for (ShareRanker.ScoredTarget scored : scoredSections.get(i)) {
                sections.get(i).add(scored.target);
            }
        }
        List<ShareTargetAdapter> adapters = new ArrayList<>();
        for (List<ShareTarget> group : sections) {
            ShareTargetAdapter adapter = new ShareTargetAdapter(this, this, 0, group);
            adapters.add(adapter);
        }

        SectionedAdapter allAdapters = new SectionedAdapter();

        // An empty section is skipped together with its header; the first section never gets a
        // header, so it sits directly under the title.
        if (!sections.get(0).isEmpty()) {
            allAdapters.addAdapter(adapters.get(0));
        }
        if (!sections.get(1).isEmpty()) {
            allAdapters.addHeader(createHeader(Strings.top_apps), false);
            allAdapters.addAdapter(adapters.get(1));
        }

        if (!sections.get(2).isEmpty()) {
            allAdapters.addHeader(createHeader(Strings.other_apps), false);
            allAdapters.addAdapter(adapters.get(2));
        }

        ListView listView = (ListView) findViewById(Ids.optionList);
        listView.setAdapter(allAdapters);
        listView.setOnItemClickListener(new ShareItemClickListener(this, allAdapters));
        String type = targetIntent.getType();

        ImageView preview = (ImageView) findViewById(Ids.previewImage);
        // Only image MIME types get a preview, read from the EXTRA_STREAM URI; all other types
        // hide the image view.
        if (type != null && type.startsWith("image/")) {
            preview.setImageURI((android.net.Uri) targetIntent.getExtras().get(Intent.EXTRA_STREAM));
        } else {
            preview.setVisibility(View.GONE);
        }

        if (savedInstanceState == null) {
            /* Log only on the first creation. */
            String pageName = "/" + ShareActivity.class.getSimpleName();
            Analytics.trackScreen(pageName);
        }

        // The extra defaults to true, so an interstitial is prepared unless the caller turns it
        // off or ads are disabled; otherwise interstitialAd stays null.
        if (activityIntent.getBooleanExtra("interstitial_on_end", true) && AdsEnabler.instance.isAdsEnabled()) {
            interstitialAd = Interstitials.createInterstitial(this, Interstitials.Location.IN_APP);
        }
    }

    public static class ViewHolder {
        public TextView titleView;
        public ImageView iconView;
        public View itemView;
    }

    /**
     * notifyReceivers calls this once per recorded pick, with the picked name and its extra
     * bundle.
     */
    public interface ShareListener {
        void onShared(String chosenComponent, Bundle extraData);
    }

    /**
     * Returning true claims the share, so startTarget stops trying further handlers and starts no
     * activity.
     */
    public interface ShareHandler {
        boolean tryHandle(Context context, String packageId, Intent originalIntent, Intent targetIntent);
    }
}
