/*
 * Holds the single flag that SdkBootstrap reads and sets.
 */
package ads.sdk;

public class BootstrapState {

    public boolean initialized;
}
