/*
 * Picks one of several ad providers at random, in proportion to configured weights. When the
 * chosen provider yields no banner, it retries among the remaining providers.
 */
package ad;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WeightedProvider extends AdProvider {
  public final List<WeightedEntry> entries = new ArrayList<WeightedEntry>();

  public WeightedProvider(Context context) {
    super(context);
  }

  @Override
  public void configure(JSONObject config) throws JSONException {
    // pw and pconf are parallel arrays: entry k pairs weight k with sub-provider config k. A pconf
    // shorter than pw throws JSONException.
    JSONArray weight = config.getJSONArray("pw");
    JSONArray providerConfig = config.getJSONArray("pconf");
    for (int k = 0; k < weight.length(); k++) {
      WeightedEntry entry = new WeightedEntry();
      entry.provider = fromConfig(context, providerConfig.getJSONObject(k));
      entry.weight = weight.getDouble(k);
      entries.add(entry);
    }
  }

  @Override
  public BannerView.ViewLifecycle createView(Context context, ViewSize viewSize, Runnable requestLog) {
    // Works on a copy so that providers which fail can be dropped for this call only.
    ArrayList<WeightedEntry> list = new ArrayList<WeightedEntry>(entries);
    while (list.size() > 0) {
      double totalWeight = 0;
      for (WeightedEntry aList : list) {
        totalWeight += aList.weight;
      }
      // Roulette selection. For example, weights 1 and 3 give shares 0.25 and 0.75: a draw of 0.6
      // minus 0.25 leaves 0.35, and minus 0.75 it goes below zero, so index 1 is picked.
      double random = Math.random();
      int i;
      for (i = 0; i < list.size(); i++) {
        random -= list.get(i).weight / totalWeight;
        if (random < 0) {
          break;
        }
      }
      // Floating-point rounding can leave the draw just above zero after the loop; in that case
      // the last entry is used.
      if (i >= list.size()) {
        i = list.size() - 1;
      }
      BannerView.ViewLifecycle view = list.get(i).provider.createView(context, viewSize, requestLog);
      if (view != null) {
        return view;
      }
      // A provider that returned null is removed and the draw repeats over the rest, so null is
      // returned only once every provider has failed.
      list.remove(i);
    }
    return null;
  }

  public static class WeightedEntry {
    public AdProvider provider;
    public double weight;
  }
}
