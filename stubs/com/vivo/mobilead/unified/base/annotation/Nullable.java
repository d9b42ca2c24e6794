package com.vivo.mobilead.unified.base.annotation;

/** Stand-in for the vivo ad SDK's Nullable annotation, as this project uses it. */
public @interface Nullable {
}
