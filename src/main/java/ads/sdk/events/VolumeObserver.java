package ads.sdk.events;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

import ads.sdk.internal.SessionManager;
import ads.sdk.internal.SessionRegistry;
import ads.sdk.model.AdSession;

/**
 * Watches system settings changes and pushes the music stream volume to active sessions only when
 * the value changes.
 */
public final class VolumeObserver extends ContentObserver
{
    /**
     * Last scaled volume that was broadcast; it starts at 0 until the first read.
     */
    public float lastVolume;

    public final Context context;
    public final AudioManager audioManager;
    public final VolumeScaler scaler;
    public final VolumeListener listener;

    /**
     * Construct a  VolumeObserver .
     *
     * @param handler The handler used to dispatch events.
     * @param context A valid context.
     * @param scaler A valid scaler.
     * @param listener A valid listener.
     */
    public VolumeObserver(Handler handler, Context context, VolumeScaler scaler, VolumeListener listener) {
        super(handler);

        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.scaler = scaler;
        this.listener = listener;
    }

    /**
     * Compute the current volume.
     *
     * @return The current device volume, scaled between [0, 1].
     */
    public final float computeVolume() {
        int streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int streamMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        float volume;
        // A zero or negative max or current volume gives 0, which prevents dividing by zero.
        if ( streamMaxVolume > 0 && streamVolume > 0 ) {
            // For example, 7 of 15 gives about 0.467.
            volume = (float) streamVolume / streamMaxVolume;
            // Clamps the value to 1 in case the current volume is reported above the max.
            if ( volume > 1.0f ) {
                volume = 1.0f;
            }
        } else {
            volume = 0.0f;
        }
        return volume;
    }

    /**
     * Stores the current volume and passes it to the drivers of the active sessions.
     */
    public final void broadcastVolume() {
        float volume = lastVolume;
        // The cast throws ClassCastException if the listener is not a SessionManager.
        SessionManager sessionManager = (SessionManager) listener;
        sessionManager.volume = volume;
        // The registry is filled in lazily on first use.
        if ( sessionManager.registry == null ) {
            sessionManager.registry = SessionRegistry.INSTANCE;
        }
        for ( AdSession session : sessionManager.registry.getActiveSessions() ) {
            session.driver.setVolume(volume);
        }
    }

    /**
     * Hooks the state change handler of the ContentObserver.
     *
     * @param selfChange Whether this change originated from the observer itself.
     */
    @Override
    public final void onChange(boolean selfChange) {
        super.onChange(selfChange);

        float currentVolume = computeVolume();

        // Many settings changes do not affect the volume, so unchanged values are not sent again.
        if ( currentVolume != lastVolume ) {
            lastVolume = currentVolume;
            broadcastVolume();
        }
    }
}
