// Stand-in for a Play Games listener that receives one string.
package app.play.services.sdk.games.client;

public interface StringListener {
    void onStringResult(String value);
}
