package monetize;

/**
 * Made by MainActivityWithAds.onCreate; nothing else uses it.
 */
public class AdManager {
}
