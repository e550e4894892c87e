/*
 * An overlay ad's id and page URL. getAdType always answers WEB_VIEW, whatever the id or url.
 */
package app.comeback;

/** One overlay ad: its id and the page it shows. */
public class AdItem {
    public final int id;
    public final String url;

    public AdItem(int id, String url) {
        this.id = id;
        this.url = url;
    }

    /** An overlay ad is a web page, so its links are opened as clicked in a web view. */
    public LinkSource.Origin getAdType() {
        return LinkSource.Origin.WEB_VIEW;
    }
}
