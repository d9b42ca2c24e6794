/*
 * Declares every call the HT SDK makes on a channel: setup, the two listener factories, exit
 * handling, timer ticks, splash state and scene handling. BaseChannel implements it and leaves the
 * rest to subclasses.
 */
package api;

import android.app.Activity;
import android.app.Application;

import channel.ChannelListeners;

/**
 * What the HT ad SDK calls on an ad channel.
 */
public interface ChannelApi {

    void init(Application app);

    ChannelListeners.LifecycleListener createAdListener();

    ChannelListeners.ActivityListener createActivityListener();

    /** Asks the player before leaving; true when the channel took over the exit. */
    boolean exit(Activity activity);

    /** Called by the ad timer every 5 s. */
    void onTimerTick();

    void onSplashShown(boolean splashShown);

    /** Shows the ads of a scene; false when the scene was not handled as configured. */
    boolean handleScene(Integer scene);
}
