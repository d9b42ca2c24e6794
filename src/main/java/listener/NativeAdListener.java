package listener;

/**
 * Listener for native ads.
 */
public class NativeAdListener extends AdListener {
}
