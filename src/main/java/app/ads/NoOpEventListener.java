/*
 * Event listener that discards every event and count it receives.
 */
package app.ads;

import app.interstitial.EventListener;

public class NoOpEventListener implements EventListener {
  @Override
  public void onEvent(String event, int count) {
  }
}
