// Stand-in for a Play Games listener holder that takes an EventListener.
package app.games.events;

public interface EventReceiver {
    void registerListener(EventListener listener);
}
