/*
 * Holds one static LazyValue whose supplier asks CompatBase for the user agent, passing the
 * application context.
 */
package app.core;

import app.base.BaseApplication;

/** The user agent sent with HTTP requests, looked up once. */
public final class UserAgentHolder {
    public static final LazyValue<String> userAgent = new LazyValue<String>(
            () -> CompatBase.getInstance().getUserAgent(BaseApplication.context));
}
