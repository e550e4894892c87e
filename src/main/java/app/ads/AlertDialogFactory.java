/*
 * Puts a DialogInfo into a dialog fragment's arguments, and the fragment builds its alert from
 * them, so the system can rebuild the same dialog after it recreates the activity.
 */
package app.ads;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;

import app.comeback.DialogInfo;

/** Shows the SDK's alert dialogs as fragments, so that they outlive a recreated activity. */
public final class AlertDialogFactory {
    private AlertDialogFactory() {
    }

    public static void show(FragmentManager fm, DialogInfo info) {
        AlertFragment fragment = new AlertFragment();
        Bundle args = new Bundle();
        args.putSerializable("info", info);
        fragment.setArguments(args);
        // The tag includes info.tag, so dialogs with different tags can be told apart in the
        // fragment manager.
        fragment.show(fm, "appbrain.internal.AppAlertDialogManager" + info.tag);
    }

    public static class AlertFragment extends DialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            DialogInfo info = (DialogInfo) getArguments().getSerializable("info");
            // A null OK listener only closes the dialog.
            return new AlertDialog.Builder(getActivity()).setMessage(info.message)
                    .setPositiveButton(android.R.string.ok, null).create();
        }
    }
}
