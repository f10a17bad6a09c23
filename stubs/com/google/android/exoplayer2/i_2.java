/** Stand-in: ExoPlayer internal value that app/ui/CallbackDispatcher (kind 9) names under this name and hands to a player listener; the served library keeps it private. Only the members called. */
package com.google.android.exoplayer2;

public final class i_2 {
}
