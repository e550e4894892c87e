/*
 * Decides whether a banner should be sampled. It reads a device score in the background, then
 * combines a score threshold with a remotely weighted random draw and passes the boolean to the
 * callback.
 */
package app.ads;

import app.core.BackgroundExecutors;
import app.core.CompatBase;
import app.core.ResultCallback;

public class SampleTask extends BackgroundExecutors {

    public final BannerPresenter presenter;
    public final ResultCallback<Boolean> callback;

    public SampleTask(BannerPresenter presenter, ResultCallback<Boolean> callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public Object doInBackground(Object... params) {
        return CompatBase.getInstance().getDeviceScore();
    }

    @Override
    public void onPostExecute(Object result) {
        Integer score = (Integer) result;
        // Scores below 5000 are never sampled.
        boolean supported = score >= 5000;
        double weight;
        if (presenter.config.medium) {
            weight = RemoteSettings.RemoteSettingsHolder.instance.getDouble("bmedsample", 1d);
        } else {
            weight = RemoteSettings.RemoteSettingsHolder.instance.getDouble("bsample", 1d);
        }
        // The remote weight is clamped to 0..1, so e.g. 1.5 acts as 1 and always samples, while
        // -0.2 acts as 0.
        boolean sample = supported && Math.random() < Math.max(0d, Math.min(1d, weight));
        callback.accept(sample);
    }
}
