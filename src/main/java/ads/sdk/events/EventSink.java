/*
 * Empty class with no fields or methods, so it holds no state.
 */
package ads.sdk.events;

public class EventSink
{

}
