/*
 * Builds each chooser row from the platform activity_list_item layout and reuses recycled rows
 * through a ShareActivity.ViewHolder kept in the view's tag. Each bind fills the text and icon
 * from the ShareTarget at that position, using the activity as context.
 */
package share;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import chooser.ShareActivity;

import java.util.List;

/** Rows of icon and label for one section of the share chooser. */
public class ShareTargetAdapter extends ArrayAdapter<ShareTarget> {
    public final ShareActivity activity;

    public ShareTargetAdapter(ShareActivity activity, Context context, int resource, List<ShareTarget> targets) {
        super(context, resource, targets);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShareActivity.ViewHolder holder;
        // A fresh row is inflated without attaching it to parent, since the list attaches it
        // itself. Its text1 and icon views are looked up once and cached in the tag.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(android.R.layout.activity_list_item, parent, false);
            holder = new ShareActivity.ViewHolder();
            holder.itemView = convertView;
            holder.titleView = convertView.findViewById(android.R.id.text1);
            holder.iconView = convertView.findViewById(android.R.id.icon);
            convertView.setTag(holder);
        } else {
            // A recycled row must come from this adapter, because its tag is cast back to a
            // ViewHolder.
            holder = (ShareActivity.ViewHolder) convertView.getTag();
        }
        ShareTarget target = getItem(position);
        // Label and icon are loaded on every bind; for a ResolvedTarget that means a
        // PackageManager call per row shown.
        holder.titleView.setText(target.label(activity));
        holder.iconView.setImageDrawable(target.icon(activity));
        return convertView;
    }
}
