package listener;

/**
 * Listener for reward video ads.
 */
public class RewardAdListener extends AdListener {
}
