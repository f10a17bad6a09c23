/*
 * One class that serves as several unrelated callbacks; the mode picks what a method does, and the
 * two untyped fields are cast to whatever that branch needs. It acts as a spinner listener that
 * changes video speed, a pull-to-refresh listener that reloads stacked courses, a datatransport
 * critical section, and a listener-set event for player listeners. An instance only makes sense
 * for the callback its mode was built for. Calling any other method casts first and second to the
 * wrong types and throws a ClassCastException.
 */
package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.activity.Exo2Activity;
import com.tornevo.core.activity.PlayerRecordYoutube2Activity;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.ui.AllCoursesFragment;

public final class MultiCallbackHandler implements
        MaterialSpinner.OnItemSelectedListener,
        SwipeRefreshLayout.OnRefreshListener,
        com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection,
        com.google.android.exoplayer2.util.ListenerSet.Event,
        td.c_2 {

    /**
     * The first callback argument, typed by mode: a list of speed labels for the spinner modes, a
     * fragment for refresh, or the transport-side object for execute.
     */
    public final Object first;
    /**
     * The second argument, also typed by mode: a player activity, a course id, a transport
     * context, or a map of dropped counts.
     */
    public final Object second;
    public final int mode;

    public MultiCallbackHandler(Object first, Object second, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object execute() {
        switch (mode) {
            case 3: {
                a7.j_2 first = (a7.j_2) this.first;
                com.google.android.datatransport.runtime.TransportContext second = (com.google.android.datatransport.runtime.TransportContext) this.second;
                return first.c.loadBatch(second);
            }
            default: {
                a7.j_2 first = (a7.j_2) this.first;
                Map second = (Map) this.second;
                Objects.requireNonNull(first);
                // Records each dropped count as an invalid payload for its log source
                for (Map.Entry entry : (Set<Map.Entry>) second.entrySet()) {
                    // Each key must be a String log source and each value an Integer count, or the
                    // casts throw. An empty map records nothing; an entry "src" to 3 records 3
                    // dropped events for "src".
                    first.i.recordLogEventDropped(((Integer) entry.getValue()).intValue(), com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason.INVALID_PAYLOD, (String) entry.getKey());
                }
                return null;
            }
        }
    }

    @Override
    public final void invoke(Object listener) {
        switch (mode) {
            case 5:
                ((g7.b_2) listener).v0();
                return;
            default:
                g7.b_2 playerController = (g7.b_2) listener;
                playerController.i();
                playerController.I();
                return;
        }
    }

    @Override
    public final void onRefresh() {
        AllCoursesFragment fragment = (AllCoursesFragment) this.first;
        String courseId = (String) this.second;
        fragment.viewModel.fetchStackedCourses(fragment.fetchListener, courseId, fragment.selectedCourse.getId());
    }

    @Override
    public final void onItemSelected(MaterialSpinner materialSpinner, int position, long id, Object item) {
        switch (mode) {
            case 0: {
                // position indexes speedList, so it must be in range. The label must begin with
                // text that Float.parseFloat accepts, or a NumberFormatException escapes.
                List<String> speedList = (List) this.first;
                Exo2Activity exo2Activity = (Exo2Activity) this.second;
                b4.b_2.i(exo2Activity, "this$0");
                String[] parts = {"x"};
                // "1.5x" -> 1.5
                com.google.android.exoplayer2.PlaybackParameters playbackParameters = new com.google.android.exoplayer2.PlaybackParameters(Float.parseFloat(((String[]) kotlin.text.StringsKt.split((CharSequence) speedList.get(position), parts, false, 0).toArray(new String[0]))[0]));
                com.google.android.exoplayer2.ExoPlayer playerExazo = exo2Activity.exoPlayer;
                b4.b_2.e(playerExazo);
                // The single-argument PlaybackParameters constructor keeps pitch at normal, so
                // only the speed changes.
                playerExazo.setPlaybackParameters(playbackParameters);
                return;
            }
            default: {
                List<String> speedList = (List) this.first;
                PlayerRecordYoutube2Activity playerRecordYoutube2Activity = (PlayerRecordYoutube2Activity) this.second;
                b4.b_2.i(playerRecordYoutube2Activity, "this$0");
                // Splitting "1.5x" on "x" gives ["1.5", ""]. The loop below trims the empty tail
                // and leaves ["1.5"].
                List result = new kotlin.text.Regex("x").split((CharSequence) speedList.get(position), 0);
                // Drop trailing empty parts of the split
                Collection it = null;
                if (!result.isEmpty()) {
                    // Walks back from the end of the list. After previous(), nextIndex() is that
                    // element's own index, so adding 1 keeps every piece up to the last non-empty
                    // one.
                    ListIterator li = result.listIterator(result.size());
                    while (true) {
                        if (!li.hasPrevious()) {
                            break;
                        }
                        if (((String) li.previous()).length() != 0) {
                            it = kotlin.collections.CollectionsKt.take(result, li.nextIndex() + 1);
                            break;
                        }
                    }
                }
                // If every piece is empty, as when the label is "x", the list ends up empty and
                // reading element 0 below throws ArrayIndexOutOfBoundsException.
                if (it == null) {
                    it = kotlin.collections.CollectionsKt.emptyList();
                }
                // Only "0.5", "1.0", "1.5" and "2.0" map to their own rates. Any other first part,
                // such as "1.25", falls back to normal speed.
                switch (((String[]) it.toArray(new String[0]))[0]) {
                    case "0.5":
                        com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer youtubePlayer = playerRecordYoutube2Activity.youtubePlayer;
                        if (youtubePlayer != null) {
                            youtubePlayer.setPlaybackRate(com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackRate.RATE_0_5);
                            return;
                        }
                        // Every case throws when youtubePlayer is null, so the speed can only
                        // change after the player has been assigned.
                        b4.b_2.o("youtubePlayer");
                        throw null;
                    case "1.0":
                        com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer youtubePlayer2 = playerRecordYoutube2Activity.youtubePlayer;
                        if (youtubePlayer2 != null) {
                            youtubePlayer2.setPlaybackRate(com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackRate.RATE_1);
                            return;
                        }
                        b4.b_2.o("youtubePlayer");
                        throw null;
                    case "2.0":
                        com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer youtubePlayer3 = playerRecordYoutube2Activity.youtubePlayer;
                        if (youtubePlayer3 != null) {
                            youtubePlayer3.setPlaybackRate(com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackRate.RATE_2);
                            return;
                        }
                        b4.b_2.o("youtubePlayer");
                        throw null;
                    case "1.5":
                        com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer youtubePlayer4 = playerRecordYoutube2Activity.youtubePlayer;
                        if (youtubePlayer4 != null) {
                            youtubePlayer4.setPlaybackRate(com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackRate.RATE_1_5);
                            return;
                        }
                        b4.b_2.o("youtubePlayer");
                        throw null;
                    default:
                        com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer youtubePlayer5 = playerRecordYoutube2Activity.youtubePlayer;
                        if (youtubePlayer5 != null) {
                            youtubePlayer5.setPlaybackRate(com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackRate.RATE_1);
                            return;
                        }
                        b4.b_2.o("youtubePlayer");
                        throw null;
                }
            }
        }
    }
}
