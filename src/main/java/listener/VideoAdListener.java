package listener;

/**
 * Listener for full-screen video and interstitial ads.
 */
public class VideoAdListener extends AdListener {
}
