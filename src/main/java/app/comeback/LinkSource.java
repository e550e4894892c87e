/*
 * Holds the Origin enum, whose only constant is WEB_VIEW.
 */
package app.comeback;

/** Where an opened ad link was clicked. */
public final class LinkSource {
    public enum Origin { WEB_VIEW }
}
