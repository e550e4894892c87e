package ads.sdk.model;

/**
 * Abstract base class for AdSession.
 */
public abstract class SessionBase
{
    public abstract void start();
}
