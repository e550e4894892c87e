/*
 * Singleton that loads bitmaps by URL for ImageViews and callbacks on the UI thread. load serves
 * hits from a soft-reference memory cache. On a miss it queues the view and callback under the URL
 * and starts one diskCache fetch; later requests for that URL join the same queue. deliverBitmap
 * takes the decoded result (null on failure), caches it or a 1x1 marker, binds it to waiting views
 * still mapped to that URL, calls every waiting callback, then clears the queues. viewUrls keeps
 * the latest URL asked for each view, so a view reused for another URL is not given an older
 * image.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import java.io.ByteArrayInputStream;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;

import support.text.util.format.StringFormatter;

public class ImageLoader {
    public static ImageLoader instance;

    /**
     * A key is present only while a fetch for that URL is in flight.
     */
    public final Map<String, List<ImageView>> pendingViews = new HashMap<String, List<ImageView>>();
    public final Map<String, List<ResultCallback<Bitmap>>> pendingCallbacks = new HashMap<String, List<ResultCallback<Bitmap>>>();
    /**
     * Weak keys let views be collected while the map still holds their latest URL.
     */
    public final Map<ImageView, String> viewUrls = new WeakHashMap<ImageView, String>();
    /**
     * Cached under a URL whose load failed, so later loads report null at once instead of fetching
     * again.
     */
    public final Bitmap emptyBitmap;
    public BitmapCache<String, Bitmap> memoryCache;
    public final DiskCache diskCache;
    /**
     * 0 means not yet computed; deliverBitmap sets it to (160dp)² in pixels on first use.
     */
    public int maxPixels;
    /**
     * Shared transparent drawable that fade-ins start from.
     */
    public Drawable placeholder;

    public static void deliverBitmap(ImageLoader imageLoader, Bitmap bitmapValue, String url, boolean hideOnEmpty, boolean fadeIn) {
        // Same lock as the synchronized load, so the queues and caches change under one monitor.
        synchronized (imageLoader) {
            if (bitmapValue == null) {
                LruBitmapCache cache = (LruBitmapCache) imageLoader.memoryCache;
                Bitmap emptyBitmap = imageLoader.emptyBitmap;
                if (emptyBitmap == null) {
                    cache.map.put(url, null);
                } else {
                    cache.map.put(url, new SoftReference<>(emptyBitmap));
                }

                List<ImageView> emptyPendingViews = imageLoader.pendingViews.get(url);
                if (emptyPendingViews != null) {
                    for (ImageView imageView : emptyPendingViews) {
                        // Only views whose latest request is still this URL are touched; a view
                        // re-requested for another URL meanwhile is left alone.
                        if (imageView != null && url.equals(imageLoader.viewUrls.get(imageView))) {
                            if (hideOnEmpty) {
                                imageView.setVisibility(View.GONE);
                            }
                            imageLoader.viewUrls.remove(imageView);
                        }
                    }
                }

                List<ResultCallback<Bitmap>> callbacks = imageLoader.pendingCallbacks.get(url);
                if (callbacks != null) {
                    for (ResultCallback<Bitmap> callback : callbacks) {
                        try {
                            callback.accept(null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Clearing the queues ends the in-flight state, so the next load hits the cache or
                // fetches again.
                imageLoader.pendingViews.remove(url);
                imageLoader.pendingCallbacks.remove(url);
            } else {
                if (imageLoader.maxPixels == 0) {
                    // At a density of 2, dpToPx(160) is 320, so maxPixels is 102400; a 400x300
                    // bitmap (120000 pixels) is delivered but not cached.
                    imageLoader.maxPixels = DensityUtils.dpToPx(160.0f)
                            * DensityUtils.dpToPx(160.0f);
                }
                int pixels = bitmapValue.getWidth() * bitmapValue.getHeight();
                // Bitmaps above the limit still reach views and callbacks; they are just not kept
                // in memory.
                if (pixels <= imageLoader.maxPixels) {
                    ((LruBitmapCache) imageLoader.memoryCache).map.put(url, new SoftReference<>(bitmapValue));
                }

                List<ImageView> bindings = imageLoader.pendingViews.get(url);
                if (bindings != null) {
                    for (ImageView imageView : bindings) {
                        if (imageView != null && url.equals(imageLoader.viewUrls.get(imageView))) {
                            imageLoader.viewUrls.remove(imageView);
                            imageView.setVisibility(View.VISIBLE);
                            if (fadeIn) {
                                if (imageLoader.placeholder == null) {
                                    imageLoader.placeholder = new ColorDrawable(0x0);
                                }
                                // Cross-fades from the transparent placeholder to the bitmap over
                                // 200ms.
                                TransitionDrawable fadeDrawable = new TransitionDrawable(new Drawable[]{
                                        imageLoader.placeholder,
                                        new BitmapDrawable(imageView.getResources(), bitmapValue)
                                });
                                imageView.setImageDrawable(fadeDrawable);
                                fadeDrawable.startTransition(200);
                            } else {
                                imageView.setImageBitmap(bitmapValue);
                            }
                        }
                    }
                }

                List<ResultCallback<Bitmap>> callbacks = imageLoader.pendingCallbacks.get(url);
                if (callbacks != null) {
                    for (ResultCallback<Bitmap> callback : callbacks) {
                        try {
                            callback.accept(bitmapValue);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                imageLoader.pendingViews.remove(url);
                imageLoader.pendingCallbacks.remove(url);
            }
        }
    }

    public ImageLoader() {
        // The 1x1 RGB_565 bitmap is the failure marker; it is compared by identity, never shown.
        this.emptyBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);
        this.memoryCache = new LruBitmapCache(100);
        this.diskCache = new DiskCache();
    }

    public static synchronized ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    public synchronized void load(ImageView view, String url, int placeholderResId, boolean hideOnEmpty, boolean enableFade, ResultCallback<Bitmap> callback, Callable<Bitmap> preloader) {
        // Must be called on the main thread; any other thread gets an IllegalStateException.
        if (!ActivityUtils.isMainThread()) {
            throw new IllegalStateException("Call imagedownloader on the UI thread only.");
        }
        // The placeholder is shown and the view made visible at once, even if an earlier empty
        // result had hidden it.
        if (placeholderResId != 0 && view != null) {
            view.setImageResource(placeholderResId);
            view.setVisibility(View.VISIBLE);
        }
        if (view != null) {
            // Recorded before the lookup, so a pending delivery for the view's previous URL no
            // longer binds to it.
            viewUrls.put(view, url);
        }
        // For an empty URL the callback gets null, the view keeps its placeholder, and its
        // viewUrls entry stays.
        if (TextUtils.isEmpty(url)) {
            if (callback != null) {
                callback.accept(null);
                return;
            }
            return;
        }

        LruBitmapCache cache = (LruBitmapCache) memoryCache;
        SoftReference<Bitmap> ref = (SoftReference) cache.map.get(url);
        Bitmap cachedBitmap = (ref == null) ? null : ref.get();

        // A cleared soft reference is dropped so the URL counts as a miss and is fetched again.
        if (cachedBitmap == null && ref != null) {
            cache.map.remove(url);
        }

        if (cachedBitmap != null) {
            // Identity with the marker tells a known failure apart from a real image.
            if (cachedBitmap != emptyBitmap) {
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                    view.setImageBitmap(cachedBitmap);
                }
                if (callback != null) {
                    callback.accept(cachedBitmap);
                }
            } else {
                if (hideOnEmpty && view != null) {
                    view.setVisibility(View.GONE);
                }
                if (callback != null) {
                    callback.accept(null);
                }
            }
            if (view != null) {
                viewUrls.remove(view);
                return;
            }
            return;
        }

        // The callback is queued before the in-flight check, so it is also called when joining an
        // existing fetch.
        if (callback != null) {
            List<ResultCallback<Bitmap>> callbackList = pendingCallbacks.get(url);
            if (callbackList == null) {
                callbackList = new ArrayList<ResultCallback<Bitmap>>();
                pendingCallbacks.put(url, callbackList);
            }
            callbackList.add(callback);
        }

        List<ImageView> views = pendingViews.get(url);
        // A fetch for this URL is already running; join it without another diskCache request.
        if (views != null) {
            if (view != null) {
                views.add(view);
                return;
            }
            return;
        }

        ArrayList<ImageView> newList = new ArrayList<ImageView>();
        if (view != null) {
            newList.add(view);
        }
        pendingViews.put(url, newList);

        diskCache.fetch(url, new ResultCallback() {
            @Override
            public void accept(Object object) {
                DiskCache.CacheEntry entry = (DiskCache.CacheEntry) object;
                Bitmap result = null;
                if (entry != null && entry.data != null) {
                    try {
                        ByteArrayInputStream input = new ByteArrayInputStream(entry.data);
                        result = BitmapFactory.decodeStream(input);
                    } catch (OutOfMemoryError e) {
                        // After an out-of-memory error the result stays null, so the URL is cached
                        // as failed.
                        System.gc();
                    } catch (Exception e) {
                        StringFormatter.newBuilder("Exception fetching ").append(url).append(": ").append(e).toString();
                    }
                }
                // A null result, from a missing entry or a failed decode, goes down the failure
                // path in deliverBitmap.
                deliverBitmap(ImageLoader.this, result, url, hideOnEmpty, enableFade);
            }
        });
    }

    /**
     * No placeholder, no fade and no callback.
     */
    public synchronized void display(ImageView imageView, String url, boolean hideOnEmpty) {
        load(imageView, url, 0, hideOnEmpty, false, null, null);
    }
}
