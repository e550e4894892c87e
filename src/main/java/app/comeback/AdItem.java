package app.comeback;

/** One overlay ad: its id and the page it shows. */
public class AdItem {
    public final int id;
    public final String url;

    public AdItem(int id, String url) {
        this.id = id;
        this.url = url;
    }
}
