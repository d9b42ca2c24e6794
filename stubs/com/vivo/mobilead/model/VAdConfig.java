/*
 * Builder setters write into one config object that every build() call returns.
 */
package com.vivo.mobilead.model;

/**
 * Stand-in for vivo ads' init config.
 */
public class VAdConfig {

    public String mediaId;
    public boolean debug;
    public VCustomController customController;

    public static class Builder {

        public final VAdConfig config = new VAdConfig();

        public Builder setMediaId(String mediaId) {
            config.mediaId = mediaId;
            return this;
        }

        public Builder setDebug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder setCustomController(VCustomController controller) {
            config.customController = controller;
            return this;
        }

        public VAdConfig build() {
            return config;
        }
    }
}
