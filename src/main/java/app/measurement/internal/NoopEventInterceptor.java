/*
 * Interceptor that returns null for any app id and event name. NOOP is a shared instance.
 */
package app.measurement.internal;

public final class NoopEventInterceptor implements EventInterceptor {
  public static final EventInterceptor NOOP = new NoopEventInterceptor();

  @Override
  public final String interceptEvent(String appId, String eventName) {
    return null;
  }
}
