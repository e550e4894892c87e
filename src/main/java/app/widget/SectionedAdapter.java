/*
 * Presents several sections as one flat ListView adapter, where a section is either a single
 * header view or a wrapped ListAdapter. Every position-based method walks the sections in order,
 * subtracting each section's size until the position falls inside one. It then answers from the
 * header or from the child adapter at that local position. Child adapter changes reach the list
 * through the shared observer, which re-sends them as this adapter's own notifications.
 */
package app.widget;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/** One list made of header views and the rows of other adapters, in the order added. */
public class SectionedAdapter extends BaseAdapter {
    public static class Section {
        public final View header;
        public final boolean selectable;
        public final ListAdapter adapter;

        public Section(View header, boolean selectable, ListAdapter adapter) {
            this.header = header;
            this.selectable = selectable;
            this.adapter = adapter;
        }

        public int size() {
            // A header section counts as one row; an adapter section counts as many rows as its
            // adapter has, possibly zero.
            return adapter == null ? 1 : adapter.getCount();
        }
    }

    public final List<Section> sections = new ArrayList<>();
    /**
     * Registered on each added adapter, so a child's change or invalidation refreshes the whole
     * combined list.
     */
    public final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onInvalidated() {
            notifyDataSetInvalidated();
        }
    };

    public void addHeader(View header, boolean selectable) {
        sections.add(new Section(header, selectable, null));
        notifyDataSetChanged();
    }

    public void addAdapter(ListAdapter adapter) {
        sections.add(new Section(null, false, adapter));
        adapter.registerDataSetObserver(observer);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        int count = 0;
        for (Section s : sections) {
            count += s.size();
        }
        return count;
    }

    /** The header view, or the item of the section's adapter. */
    @Override
    public Object getItem(int position) {
        for (Section s : sections) {
            if (position < s.size()) {
                // Example: header, adapter of 3 rows, header: position 2 is the adapter's row 1
                // and position 4 is the last header. Positions past the end give null.
                return s.adapter == null ? s.header : s.adapter.getItem(position);
            }
            position -= s.size();
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are the flat positions, so they shift when an earlier section grows or shrinks.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        for (Section s : sections) {
            if (position < s.size()) {
                return s.adapter == null ? s.header : s.adapter.getView(position, convertView, parent);
            }
            position -= s.size();
        }
        return null;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // False makes the list ask isEnabled for each position, which lets headers be
        // unselectable.
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        for (Section s : sections) {
            if (position < s.size()) {
                return s.adapter == null ? s.selectable : s.adapter.isEnabled(position);
            }
            position -= s.size();
        }
        return false;
    }

    /** Headers are not recycled; each adapter's types follow those of the adapters before it. */
    @Override
    public int getItemViewType(int position) {
        int type = 0;
        for (Section s : sections) {
            if (position < s.size()) {
                // Example: adapter A with 2 view types, then B with 3: B's type 1 becomes 2 + 1 =
                // 3. Headers return IGNORE_ITEM_VIEW_TYPE, so the list never recycles them.
                return s.adapter == null ? IGNORE_ITEM_VIEW_TYPE : type + s.adapter.getItemViewType(position);
            }
            position -= s.size();
            if (s.adapter != null) {
                type += s.adapter.getViewTypeCount();
            }
        }
        return IGNORE_ITEM_VIEW_TYPE;
    }

    @Override
    public int getViewTypeCount() {
        int count = 0;
        for (Section s : sections) {
            if (s.adapter != null) {
                count += s.adapter.getViewTypeCount();
            }
        }
        // ListView needs at least one view type, even when only headers are present.
        return Math.max(1, count);
    }
}
