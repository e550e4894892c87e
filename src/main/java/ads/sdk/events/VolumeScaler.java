/*
 * Empty class with no members, passed to VolumeObserver during bootstrap.
 */
package ads.sdk.events;

public class VolumeScaler
{
}
