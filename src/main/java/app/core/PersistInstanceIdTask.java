/*
 * When run, writes the instance id captured at construction into the SDK preferences under a fixed
 * key, through a PrefsEditor applied by SdkPrefs.applyEdit.
 */
package app.core;

public class PersistInstanceIdTask implements Runnable {
    public final String instanceId;

    public PersistInstanceIdTask(String instanceId) {
        this.instanceId = instanceId;
    }

    @Override
    public void run() {
        String instanceId1 = instanceId;
        PrefsReader prefs = SdkPrefs.instance.getSdkPrefs();
        PrefsEditor editor = new PrefsEditor(prefs);
        editor.putString("prefixed_instance_id_key", instanceId1);
        SdkPrefs.applyEdit(editor);
    }
}
