/*
 * Holds a loader's mediated interstitials, the chosen loaded one and the shown flag.
 */
package ad.interstitial;

import java.util.ArrayList;
import java.util.List;

public class InterstitialQueue {
    public MediatedInterstitial current;
    public boolean shown;
    public final List<MediatedInterstitial> loaders = new ArrayList();
}
