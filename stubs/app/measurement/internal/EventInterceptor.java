// Stand-in for the analytics measurement event interceptor: may rename an event before it is logged.
package app.measurement.internal;

public interface EventInterceptor {
    String interceptEvent(String appId, String eventName);
}
