/*
 * Marker interface with no methods; VolumeObserver casts its listener to SessionManager.
 */
package ads.sdk.events;

public interface VolumeListener
{
}
