/*
 * Options are public fields that start at DEFAULT. setLabel returns this, so calls can be chained.
 * The listener is transient, so Java serialization drops it and a deserialized copy has a null
 * listener.
 */
package app.interstitial;

import java.io.Serializable;

/**
 * The options an interstitial is requested with; InterstitialRequest takes a copy.
 */
public class InterstitialConfig implements Serializable {
    /**
     * A DEFAULT value in each enum leaves that choice to whoever reads the config.
     */
    public enum ScreenType { DEFAULT, FULLSCREEN, DIALOG }

    public enum Theme { DEFAULT, BANNER }

    public enum Type { DEFAULT, BANNER }

    public String customAnalytics;
    public Type type = Type.DEFAULT;
    public Theme theme = Theme.DEFAULT;
    public ScreenType screenType = ScreenType.DEFAULT;
    public AdId adId;
    public transient InterstitialListener listener;

    public InterstitialConfig setLabel(String label) {
        this.customAnalytics = label;
        return this;
    }
}
