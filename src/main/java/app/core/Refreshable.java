/*
 * A Supplier with a refresh hook; in ThrottledCache and TimedPrefsCache, get returns the held
 * value and refresh updates it.
 */
package app.core;

public interface Refreshable<T> extends Supplier<T> {
    void refresh();

    @Override
    T get();
}
