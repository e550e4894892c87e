/*
 * Implements ListenerHost.Listener without adding any members of its own.
 */
package app.core;

public class NullListener implements ListenerHost.Listener {

}
