package com.kwad.sdk.api;

/** Stand-in for the Kuaishou ad SDK: the type and the members this project calls or overrides. */
public interface KsScene {
    long getPosId();
}
