// Stand-in for libGDX's backends.android.AndroidApplicationConfiguration, under the name the code gives it.
package engine.backend.config;

public class AdRequestConfig {
    public boolean useSensors = true;
    public boolean useOrientation = true;
}
