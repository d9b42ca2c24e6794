package com.vivo.mobilead.model;

/**
 * Stand-in for the location a privacy controller may hand to vivo ads.
 */
public class VLocation {
}
