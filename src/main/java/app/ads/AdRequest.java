/*
 * Reads one ad out of parallel lists by a shared index; a list shorter than the others gives an
 * empty string for that field instead of an error.
 */
package app.ads;

import app.comeback.Labels;

import java.util.List;

/** One app ad of a banner response, by its position in the response's lists. */
public class AdRequest {
    public final String packageName;
    public final String title;
    public final String body;
    public final String iconUrl;
    /** The banner image; empty for an ad without one. */
    public final String group;
    public final String tag;

    public AdRequest(Labels response, int index) {
        packageName = response.getName(index);
        title = at(response.aliases, index);
        body = at(response.descriptions, index);
        iconUrl = at(response.values, index);
        group = at(response.groups, index);
        tag = at(response.tags, index);
    }

    static String at(List<String> list, int index) {
        // Example: with two descriptions, index 2 gives "" while index 1 gives the second one.
        return index < list.size() ? list.get(index) : "";
    }
}
