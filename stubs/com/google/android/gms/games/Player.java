/*
 * Stand-in for Google Play games services' Player.
 */
package com.google.android.gms.games;

public interface Player {
}
