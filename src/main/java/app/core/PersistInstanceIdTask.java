package app.core;

public class PersistInstanceIdTask implements Runnable {
    public final String instanceId;

    public PersistInstanceIdTask(String instanceId) {
        this.instanceId = instanceId;
    }

    @Override
    public void run() {
        String instanceId1 = instanceId;
        PrefsStore prefs = SdkPrefs.instance.getSdkPrefs();
        PrefsStoreEditor editor = new PrefsStoreEditor(prefs);
        editor.putString("prefixed_instance_id_key", instanceId1);
        SdkPrefs.applyEdit(editor);
    }
}
