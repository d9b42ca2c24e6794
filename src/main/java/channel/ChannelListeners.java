/*
 * Nests two callback types in one interface, which makes them implicitly public and static, so
 * implementers refer to them as ChannelListeners.LifecycleListener and
 * ChannelListeners.ActivityListener.
 */
package channel;

import android.app.Activity;

/**
 * Listeners a channel hands to the host.
 */
public interface ChannelListeners {

    /** Fed the game activity's lifecycle by the host. */
    interface LifecycleListener {
        void onCreate(Activity activity);
        void onResume(Activity activity);
        void onPause(Activity activity);
        void onStop(Activity activity);
        void onStart(Activity activity);
        void onDestroy(Activity activity);
    }

    /** Told of each activity the host opens. */
    interface ActivityListener {
        void onCreate(Activity activity);
    }
}
