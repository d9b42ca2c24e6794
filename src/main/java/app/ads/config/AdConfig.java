/*
 * A single shared object holding numbered switches in a map; switches are created the first time
 * they are asked for.
 */
package app.ads.config;

import java.util.HashMap;

/**
 * The ad layer's switches, by number. Switch 1 on turns the request reports and the listener
 * wrapping of AdRequestReporter off.
 */
public class AdConfig {

    public static final AdConfig INSTANCE = new AdConfig();

    public final HashMap<Integer, Switch> switches = new HashMap<>();

    public static AdConfig getInstance() {
        return INSTANCE;
    }

    /**
     * The switch with this number; one that was never set is off.
     */
    public Switch getSwitch(int id) {
        // computeIfAbsent stores a new off switch on first request, so later calls return that
        // same object, and setting on through it sticks.
        return switches.computeIfAbsent(id, k -> new Switch());
    }

    public static class Switch {
        public boolean on;

        public boolean isOn() {
            return on;
        }
    }
}
