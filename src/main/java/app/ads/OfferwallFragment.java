/*
 * Shows the offerwall web page in a WebView inside an ad fragment. The constructor prepares a
 * lazily built URL that carries a gzip-compressed, Base64 request describing orientation, source,
 * ad id and launch arguments. onCreateView starts building that URL on a background executor. It
 * then sets up the WebView with a JavaScript bridge named adApi and loads the URL once it is
 * ready, beside a loading panel. The panel hides when page progress passes a remote threshold or
 * 2.5 s after loading starts. When log upload is ready, timestamps from each setup step go into
 * log entries.
 */
package app.ads;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.catalog.EventType;
import app.catalog.EventRecord;
import app.catalog.TimingKind;
import app.comeback.StatInfo;
import app.comeback.Source;
import app.core.ActivityUtils;
import app.core.AppBootstrap;
import app.core.AppMetadata;
import app.core.BackgroundExecutors;
import app.core.CompatBase;
import app.core.DensityUtils;
import app.core.LazyValue;
import app.core.Supplier;
import app.core.WebViewUtils;
import app.interstitial.AdId;
import app.proto.client.ClientRequest;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.zip.GZIPOutputStream;

/**
 * Fragment for displaying the offerwall ad in
 */
public class OfferwallFragment extends BaseAdFragment {
    public static final ApiClient codec = new ApiClient(Endpoints.OFFERWALL_ROOT_BASE);

    /**
     * Sources for which isExemptSource answers true.
     */
    public static final Set<Source> exemptSources = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
        Source.SKIPPED_INTERSTITIAL,
        Source.DIRECT,
        Source.USER_COMEBACK_INTERSTITIAL_EVENT,
        Source.ACTIVITY_STARTED_INTERSTITIAL_EVENT)));

    public WebView webView;
    public LinearLayout container;
    public OfferWallBridge jsInterface;
    public Source source;
    public InterstitialRequest options;
    public String baseUrl;
    public Bundle args;
    /**
     * The monotonic clock is used, so the elapsed times logged from this start point are
     * unaffected by wall-clock changes.
     */
    public long startTime = SystemClock.elapsedRealtime();
    /**
     * Set only when startLoad loads directly; later calls then return early.
     */
    public boolean loadStarted = false;

    /**
     * Stays null unless LogUploader.logReady was true at construction, and logTimestamp does
     * nothing while it is null.
     */
    public List<Long> timestamps = null;

    /**
     * startLoad checks its loaded flag to decide between loading now and waiting.
     */
    public LazyValue<String> urlSupplier;
    public final RequestBuilder requestBuilder;

    public OfferwallFragment(BaseAdFragment.Params params) {
        super(params);
        // log_offerwall_chance is a probability, e.g. 0.05 logs about one construction in twenty.
        // The default 0.0 never logs, because Math.random() is never below 0.
        if (Math.random() < Double.parseDouble(RemoteSettings.RemoteSettingsHolder.instance.stringReader.get("log_offerwall_chance", "0.0"))) {
            LogUploader.logDeferred("random_ow_start");
        }
        // With logging ready, the writer is given a list and step timing is collected; otherwise
        // the writer gets null.
        if (LogUploader.logReady) {
            requestBuilder = new ProtoFieldWriter(new ArrayList<Long>());
            timestamps = new ArrayList<>();
        } else {
            requestBuilder = new ProtoFieldWriter(null);
        }
        logTimestamp();

        // The supplier reads args, options, baseUrl and source, which onCreateView sets before the
        // first get. A get before then would meet null fields.
        urlSupplier = new LazyValue<>(new Supplier<String>() {
            @Override
            public String get() {
                StatInfo.Builder builder = StatInfo.newBuilder();
                int orientation = context.getResources().getConfiguration().orientation;
                builder.setOrientation(orientation);
                builder.setSource(source);
                // A missing "bt" reads as -1 and is left unset, so a stored -1 cannot be told
                // apart from absence.
                int backoff = args.getInt("bt", -1);
                if (backoff != -1) {
                    builder.setBt(backoff);
                }
                if (args.containsKey("bo")) {
                    builder.setBo(args.getBoolean("bo"));
                }
                AdId adId = options.adId;
                if (adId != null) {
                    builder.setAdId(adId.id);
                }
                // With customAnalytics "a=1" in fullscreen, the url becomes "a=1&full". Without
                // it, only "full" or "frag" is sent as the fragment url.
                String fragmentUrl = isFullscreen() ? "full" : "frag";
                String queryIfUnspecified = options.customAnalytics;
                if (!TextUtils.isEmpty(queryIfUnspecified)) {
                    builder.setUrl(queryIfUnspecified + "&" + fragmentUrl);
                } else {
                    builder.setFragmentUrl(fragmentUrl);
                }
                // The separator depends on whether baseUrl already has a query, e.g. "base?x=1"
                // gives "base?x=1&data=…" and "base" gives "base?data=…".
                String url = baseUrl + (baseUrl.contains("?") ? "&" : "?") + compressAndEncode(requestBuilder.buildRequest(builder.build(),
                        "ow", requestBuilder.settings.create(true, requestBuilder.ids)));
                LogUploader.LogEntry entry = LogUploader.newLogEntry(EventType.OFFERWALL_EVENT, "baseurl_built");
                entry.addMessage(builder.getFragmentUrl());
                entry.putCounter(TimingKind.TIME, (int) (SystemClock.elapsedRealtime() - startTime));
                // ids may be null when logging was off, so an empty list is logged instead.
                List<Long> eventIds = requestBuilder.ids;
                entry.addEventIds(eventIds == null ? Collections.<Long>emptyList() : eventIds);
                entry.finish();
                return url;
            }
        });
    }

    public final void logTimestamp() {
        if (timestamps != null) {
            timestamps.add(SystemClock.elapsedRealtime());
        }
    }

    /**
     * Lets codec fill in the request, serialises it to protobuf bytes and gzips them. The result
     * is then encoded as URL-safe Base64 with no padding or line breaks, so it can sit in a query
     * string as data=….
     */
    public static String compressAndEncode(ClientRequest.Builder builder) {
        codec.prepare(builder);
        byte[] arr = builder.build().toByteArray();

        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        try {
            GZIPOutputStream gzip = new GZIPOutputStream(outStream);
            gzip.write(arr);
            gzip.flush();
            // close writes the gzip trailer; reading the buffer before it would give a truncated
            // stream.
            gzip.close();
        } catch (Exception ignored) {
        }
        return "data=" + Base64.encodeToString(outStream.toByteArray(), Base64.NO_WRAP | Base64.NO_PADDING | Base64.URL_SAFE);
    }

    @Override
    public View onCreateView(Bundle args, Bundle savedInstanceState) {
        logTimestamp();
        this.args = args;
        options = (InterstitialRequest) args.getSerializable("intlop");
        if (options == null) {
            AppBootstrap.warnMessage("Can't show offerwall without options");
            return null;
        }
        int srcInt = args.getInt("src", Source.UNKNOWN_SOURCE.getNumber());
        source = Source.forNumber(srcInt);
        // NO_PLAY_STORE picks the alternative base URL and later switches off tracking on the
        // bridge.
        if (source == Source.NO_PLAY_STORE) {
            baseUrl = Endpoints.OFFERWALL_ROOT_BASE_NO_PLAY.toString();
        } else {
            baseUrl = Endpoints.OFFERWALL_ROOT_BASE.toString();
        }

        Runnable urlInit = new Runnable() {
            @Override
            public void run() {
                urlSupplier.get();
            }
        };

        // The URL is built off the UI thread while the WebView is set up, so it is often ready by
        // the first startLoad.
        BackgroundExecutors.executor.execute(urlInit);
        logTimestamp();

        webView = WebViewUtils.createWebView(context);
        if (webView == null) {
            return null;
        }

        logTimestamp();

        // Bridge events map as follows: a click dispatches AD_CLICKED, a close closes the
        // offerwall, and a show is only logged as an error.
        jsInterface = new OfferWallBridge(getContext(), true, new OfferWallBridge.OfferWallListener() {
            @Override
            public void onClick() {
                AdEvents.dispatch(getActivity(), AdEvents.Type.AD_CLICKED);
            }
            @Override
            public void onClose() {
                closeOfferwall();
            }
            @Override
            public void onShow() {
                AppBootstrap.logError("AdJavaScriptInterface.showOfferWall() called from offerwall");
            }
        }, options.adId);
        if (source == Source.NO_PLAY_STORE) {
            jsInterface.setNoTracking();
        }

        logTimestamp();

        WebViewUtils.configure(webView);

        // Page script reaches the bridge as adApi; the error page's "adApi.close()" action depends
        // on this name.
        webView.addJavascriptInterface(jsInterface, "adApi");

        webView.setWebChromeClient(new OfferwallChromeClient());
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description,
                                        String failingUrl) {
                // When offline and still open, a toast is shown and the offerwall closes.
                // Otherwise an error page is shown whose action calls adApi.close().
                boolean isClosed = isClosed();
                boolean hasInternet = AdConfig.hasInternet();
                LogUploader.LogEntry entry = LogUploader.newLogEntry(EventType.OFFERWALL_EVENT, "webview_error");
                entry.addMessage("error " + errorCode + " " + description + " on url " + failingUrl + " isClosed: " + isClosed + " has internet: " + hasInternet);
                entry.finish();
                if (!hasInternet && !isClosed) {
                    Toast.makeText(context, "You are not connected to the internet", Toast.LENGTH_SHORT).show();
                    closeOfferwall();
                } else {
                    WebViewUtils.showErrorPage(view, failingUrl, "adApi.close()");
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // After closing, every navigation is swallowed.
                if (isClosed()) {
                    return true;
                }
                // Urls outside the offerwall are logged and handed to the store or an external app if possible
                if (!url.startsWith("/") && !url.startsWith(baseUrl) && !url.startsWith("data:")) {
                    LogUploader.LogEntry entry = LogUploader.newLogEntry(EventType.OFFERWALL_EVENT, "url_fallthrough");
                    if (entry.logBuilder != null) {
                        ((EventRecord.Builder) entry.logBuilder).setMessage(url);
                    }
                    entry.finish();
                    Uri uri = Uri.parse(url);
                    if (WebViewUtils.tryOpenStoreUri(getContext(), uri) || WebViewUtils.tryOpenExternalUri(getContext(), uri)) {
                        return true;
                    }
                    return false;
                }
                // Relative, same-base and data: URLs stay in the WebView. A false return lets the
                // WebView load the URL itself.
                return false;
            }
        });
        webView.setVerticalScrollBarEnabled(true);
        webView.setHorizontalScrollBarEnabled(false);

        logTimestamp();

        container = new LinearLayout(context);

        logTimestamp();
        // The first attempt loads only if the URL is already built; it never waits.
        startLoad(false);
        logTimestamp();

        // The loading panel is a translucent, rounded dark box with a grey spinner and a localised
        // message.
        LinearLayout ll = this.container;
        int dp = DensityUtils.dp(16f);
        GradientDrawable bgShape = new GradientDrawable();
        bgShape.setColor(0x88000000);
        bgShape.setCornerRadius(dp);

        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        // The tint API exists only from Lollipop; older devices keep the default spinner colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            progressBar.setIndeterminateTintList(ColorStateList.valueOf(0xFFCCCCCC));
        }

        TextView tv = new TextView(context);
        tv.setText(LocalizedStrings.get(25, AppMetadata.get().language));
        tv.setTextColor(0xFFCCCCCC);
        tv.setPadding(0, dp, 0, 0);

        ll.setOrientation(LinearLayout.VERTICAL);
        ll.setGravity(Gravity.CENTER_HORIZONTAL);
        CompatBase.getInstance().setViewBackground(ll, bgShape);
        ll.setPadding(dp, dp, dp, dp);
        ll.addView(progressBar, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ll.addView(tv, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        logTimestamp();
        View decorView = AdConfig.wrapWebView(webView, this.container);
        // The second attempt waits: if the URL is still not built, it is built in the background
        // and loaded when that finishes.
        startLoad(true);
        logTimestamp();
        return decorView;
    }

    @Override
    public boolean onBackPressed() {
        EventType eventType = EventType.OFFERWALL_EVENT;
        // Back steps through WebView history first; false lets the caller handle back when there
        // is no history.
        if (webView.canGoBack()) {
            LogUploader.newLogEntry(eventType, "webview_backpress").finish();
            webView.goBack();
            return true;
        } else {
            LogUploader.newLogEntry(eventType, "backpress").finish();
            return false;
        }
    }

    @Override
    public void onPause() {
        WebSettings settings = webView.getSettings();
        // JavaScript is switched off while the fragment is paused.
        settings.setJavaScriptEnabled(false);
    }

    @Override
    public void onDestroy() {
        CompatBase.getInstance().pauseWebView(webView);
        if (jsInterface != null) {
            jsInterface.release();
        }
    }

    @Override
    public void onResume() {
        CompatBase.getInstance().resumeWebView(webView);
    }

    @Override
    public boolean isExemptSource() {
        return exemptSources.contains(source);
    }

    public final void startLoad(boolean wait) {
        if (loadStarted) {
            return;
        }
        final Runnable loadTask = new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(urlSupplier.get());
                // The panel hides 2.5 s after loading starts, whatever the page progress.
                container.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading(OfferwallFragment.this, "2500 expired");
                    }
                }, 2500L);
                LogUploader.LogEntry entry = LogUploader.newLogEntry(EventType.OFFERWALL_EVENT, "webview_loadurl");
                entry.addEventIds(timestamps);
                entry.putCounter(TimingKind.TIME, (int) (SystemClock.elapsedRealtime() - startTime));
                entry.finish();
            }
        };
        // When the URL is ready, the load runs on the calling thread. Otherwise, with wait set,
        // get runs in doInBackground and the load runs in onPostExecute.
        if (urlSupplier.loaded) {
            loadTask.run();
            loadStarted = true;
        } else if (wait) {
            new BackgroundExecutors() {
                @Override
                public Object doInBackground(Object[] params) {
                    urlSupplier.get();
                    return null;
                }

                @Override
                public void onPostExecute(Object result) {
                    loadTask.run();
                }
            }.execute(new Void[0]);
        }
    }

    @Override
    public String getName() {
        return "offerwall";
    }

    /**
     * Skipped once the fragment is closed or the panel is already gone, so the timer and progress
     * triggers log and hide only once.
     */
    public static void hideLoading(OfferwallFragment self, String message) {
        if (!self.isClosed() && self.container.getVisibility() != View.GONE) {
            LogUploader.LogEntry entry = LogUploader.newLogEntry(EventType.OFFERWALL_EVENT, "hide_loading");
            if (entry.logBuilder != null) {
                ((EventRecord.Builder) entry.logBuilder).setMessage(message);
            }
            entry.finish();
            self.container.setVisibility(View.GONE);
        }
    }

    public class OfferwallChromeClient extends WebChromeClient {
        /**
         * Remote "ophs", default 20; progress 20 keeps the panel, while 21 hides it.
         */
        public int minProgress = RemoteSettings.RemoteSettingsHolder.instance.getInt("ophs", 20);

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            LogUploader.LogEntry entry = LogUploader.newLogEntry(EventType.OFFERWALL_EVENT, "JS_console");
            entry.addMessage("message: " + consoleMessage.sourceId() + ":" + consoleMessage.lineNumber() + " - " + consoleMessage.message());
            entry.finish();
            return true;
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            LogUploader.LogEntry entry = LogUploader.newLogEntry(EventType.OFFERWALL_EVENT, "JS_alert");
            entry.addMessage(message + " - " + url);
            entry.finish();
            // Confirming answers the alert without showing a dialog, so page script continues.
            result.confirm();
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, final int progress) {
            if (progress > minProgress) {
                // Visibility is changed on the UI thread.
                ActivityUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading(OfferwallFragment.this, "progress " + progress);
                    }
                });
            }
            super.onProgressChanged(view, progress);
        }

    }
}
