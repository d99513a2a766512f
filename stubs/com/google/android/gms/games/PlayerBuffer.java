/*
 * Stand-in for Google Play games services' PlayerBuffer.
 */
package com.google.android.gms.games;

import java.util.ArrayList;

public class PlayerBuffer extends ArrayList<Player> {
}
