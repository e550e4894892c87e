/*
 * Callback contract for shown ads; implementers get one call per event.
 */
package callbacks;

/** What a shown ad reports: a click, its closing, and its dismissal without a click. */
public interface AdListener {
    void onAdClicked();

    void onAdClosed();

    void onAdDismissed();
}
