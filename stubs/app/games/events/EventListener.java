// Stand-in for a Play Games event listener that a notifier registers on a receiver.
package app.games.events;

public interface EventListener {
}
