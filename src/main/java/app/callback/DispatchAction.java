/*
 * Bundles two untyped objects and an int kind into one callback that serves as a spinner listener,
 * a player-event function, a SQL step, a batch-insert step or a track-events callback. Each
 * interface method casts first and second to the types it expects. Only onItemSelected and invoke
 * branch on kind; the other three methods ignore it, so an instance suits only the interface its
 * objects were built for. All fields are final, so every effect lands on the objects passed in.
 */
package app.callback;

import analytics.EventCollector;
import analytics.PlayerController;

import com.tornevo.core.Appx;
import com.tornevo.core.activity.CustomExoPlayerActivity;
import com.tornevo.core.activity.ExoActivity;
import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.LivePlayer1Activity;
import com.tornevo.core.activity.LivePlayer2Activity;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.activity.YoutubePlayer2Activity;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

import com.google.android.exoplayer2.util.FlagSet;

public final class DispatchAction implements function.Function, MaterialSpinner.OnItemSelectedListener, sync.Dispatcher.DispatchCallback, util.ListenerRegistry.ListenerCallback, util.ListenerRegistry.FlagsCallback {
    /**
     * Picks the branch in onItemSelected and invoke; apply, insertAll and onTrackSelected never
     * read it.
     */
    public final int kind;
    /**
     * What first and second hold depends on kind and method, and their order varies: kind 1 holds
     * the speed list first and the activity second, while kind 2 holds the activity first and the
     * list second.
     */
    public final Object second;
    public final Object first;

    public DispatchAction(Object first, Object second, int i) {
        this.kind = i;
        this.first = first;
        this.second = second;
    }

    /**
     * Every branch reads its own list at the selected position instead of using the item argument,
     * so that list must match the spinner's entries index for index.
     */
    @Override
	public final void onItemSelected(MaterialSpinner materialSpinner, int i, long j, Object item) {

		switch (kind) {
			case 1: {
				List list = (List)this.first;
				CustomExoPlayerActivity activity = (CustomExoPlayerActivity)this.second;
				String selected = (String)item;
				int flags = CustomExoPlayerActivity.FLAGS;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(
						activity,
						"this$0"
				);
				Object defaultParameters = PlaybackParameters.DEFAULT;
				Object speedItem = list.get(i);
				kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(speedItem, "speedList[position]");
				// Kotlin split keeps trailing empty parts: "1.5x" gives ["1.5", ""], and element 0
				// becomes 1.5f. A label with no x is parsed whole, and a non-numeric first part
				// makes parseFloat throw NumberFormatException.
				List speedParts = kotlin.text.StringsKt.split((CharSequence)speedItem, new String[]{"x"}, false, 0);
				Object[] speedArray = speedParts.toArray(new String[0]);
				float speed = Float.parseFloat(((String[])speedArray)[0]);
				PlaybackParameters parameters = new PlaybackParameters(speed);
				com.google.android.exoplayer2.ExoPlayer player = activity.player;
				// The chosen speed is dropped if no player exists yet.
				if (player != null) {
					player.setPlaybackParameters(parameters);
				}
				break;
			}
			case 2: {
				ExoActivity exoActivity = (ExoActivity)this.first;
				List speeds = (List)this.second;
				String selected = (String)item;
				int flags = ExoActivity.FLAGS;
				Objects.requireNonNull(exoActivity);
				Object defaultParameters = PlaybackParameters.DEFAULT;
				// Java split drops the trailing empty part, so "2x" gives ["2"] and a speed of
				// 2.0f. The player is used without a null check here, so it must exist before any
				// selection.
				PlaybackParameters parameters = new PlaybackParameters(Float.parseFloat(((String)speeds.get(i)).split("x")[0]));
				exoActivity.player.setPlaybackParameters(parameters);
				break;
			}
			case 3: {
				ExoLiveActivity liveActivity = (ExoLiveActivity)this.first;
				List chatOptions = (List)this.second;
				String selected = (String)item;
				int flags = ExoLiveActivity.FLAGS;
				Objects.requireNonNull(liveActivity);
				// Only the exact entry "Self Chat" sets mode "2"; any other entry sets "1".
				// loadChat runs after the assignment, so it reads the new mode.
				if (((String)chatOptions.get(i)).equals("Self Chat")) {
					liveActivity.chatMode = "2";
				} else {
					liveActivity.chatMode = "1";
				}

				liveActivity.loadChat();
				break;
			}
			case 4: {
				LivePlayer1Activity livePlayerActivity = (LivePlayer1Activity)this.first;
				List chatOptions = (List)this.second;
				String selected = (String)item;
				int flags = LivePlayer1Activity.FLAGS;
				Objects.requireNonNull(livePlayerActivity);
				if (((String)chatOptions.get(i)).equals("Self Chat")) {
					livePlayerActivity.chatMode = "2";
				} else {
					livePlayerActivity.chatMode = "1";
				}

				livePlayerActivity.loadChat();
				break;
			}
			case 5: {
				LivePlayer2Activity livePlayerActivity = (LivePlayer2Activity)this.first;
				List chatOptions = (List)this.second;
				String selected = (String)item;
				int flags = LivePlayer2Activity.FLAGS;
				Objects.requireNonNull(livePlayerActivity);
				if (((String)chatOptions.get(i)).equals("Self Chat")) {
					livePlayerActivity.chatMode = "2";
				} else {
					livePlayerActivity.chatMode = "1";
				}

				livePlayerActivity.loadChat();
				break;
			}
			case 6: {
				StreamingActivity streamingActivity = (StreamingActivity)this.first;
				List list2 = (List)this.second;
				final int flags = StreamingActivity.FLAGS;
				Objects.requireNonNull(streamingActivity);
				// The saved quality label and the played URL both come from position i, so this
				// list and videoQualities must be in the same order.
				String str = (String)list2.get(i);
				app.ui2.AppUtils.getPreferences(Appx.appContext).edit().putString("USER_QUALITY", str).apply();
				streamingActivity.playUrl(streamingActivity.videoQualities.get(i).getUrl());
				break;
			}
			default: {
				List speeds = (List)this.first;
				YoutubePlayer2Activity youtubeActivity = (YoutubePlayer2Activity)this.second;
				String selected = (String)item;
				int flags = YoutubePlayer2Activity.FLAGS;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(
						youtubeActivity,
						"this$0"
				);
				Object speedItem = speeds.get(i);
				kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(speedItem, "speedList[position]");
				List parts = new kotlin.text.Regex("x").split((CharSequence)speedItem, 0);
				Collection speedParts;
				// keep the parts up to the last non-empty one
				trimmed: {
					if (!parts.isEmpty()) {
						// Walking back from the end, previous() returns an element and nextIndex()
						// then equals that element's index. For ["2.0", ""], the empty part is
						// skipped, "2.0" is found at index 0, and take keeps 1 element.
						ListIterator iterator = parts.listIterator(parts.size());
						while (iterator.hasPrevious()) {
							if (((String)iterator.previous()).length() != 0) {
								speedParts = kotlin.collections.CollectionsKt.take(parts, iterator.nextIndex() + 1);
								break trimmed;
							}
						}
					}
					// This is reached when every part is empty, as for the item "x". The array
					// then has no elements, so speedStrings[0] throws.
					speedParts = kotlin.collections.CollectionsKt.emptyList();
				}
				Object[] speedArray = speedParts.toArray(new String[0]);
				String[] speedStrings = (String[])speedArray;
				// Only the exact texts 0.5, 1.0, 1.5 and 2.0 map to their own rates; others, such
				// as "1.25" or "1", fall to RATE_1.
				switch (speedStrings[0]) {
					case "0.5":
						(youtubeActivity.youtubePlayer).setPlaybackRate(com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackRate.RATE_0_5);
						break;
					case "1.0":
						(youtubeActivity.youtubePlayer).setPlaybackRate(com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackRate.RATE_1);
						break;
					case "1.5":
						(youtubeActivity.youtubePlayer).setPlaybackRate(com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackRate.RATE_1_5);
						break;
					case "2.0":
						(youtubeActivity.youtubePlayer).setPlaybackRate(com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackRate.RATE_2);
						break;
					default:
						(youtubeActivity.youtubePlayer).setPlaybackRate(com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackRate.RATE_1);
						break;
				}
				break;
			}
		}

	}

	/**
	 * Kinds 9, 10 and 12 to 15 each forward to one no-argument controller call. Any other kind
	 * treats second as a VideoSize and sends the size-carrying callback before the legacy one.
	 */
	@Override
	public final void invoke(Object playerController) {
		switch (kind) {
			case 9:
				((PlayerController)playerController).onDrmKeysLoaded();
				break;
			case 10:
				((PlayerController)playerController).onDecoderReleased();
				break;
			case 12:
				((PlayerController)playerController).onDrmKeysRemoved();
				break;
			case 13:
				((PlayerController)playerController).onDrmSessionReleased();
				break;
			case 14:
				((PlayerController)playerController).onSeekStarted();
				break;
			case 15:
				((PlayerController)playerController).onPlayerReleased();
				break;
			default: {
				video.VideoSize videoSize = (video.VideoSize)this.second;
				PlayerController controller = (PlayerController)playerController;
				controller.onVideoSizeChanged(videoSize);
				int width = videoSize.width;
				controller.onLegacyVideoSizeChanged();
				break;
			}
		}
	}

    /**
     * Fixes kind at 10, so invoke on this instance calls onDecoderReleased; that branch never
     * reads the stored event time or string.
     */
    public DispatchAction(PlayerController.EventTime eventTime, String str) {
        this.kind = 10;
        this.second = eventTime;
        this.first = str;
    }

    /**
     * Runs the string in first as SQL with the array in second as its bind arguments, and returns
     * null as the result value.
     */
    @Override
    public final Object apply(Object obj) {
        ((database.ResponseModel)obj).execSql((String) this.first, (Object[]) this.second);
        return null;
    }

	/**
	 * Passes the whole iterable in second to the event store of the processor in first, in a
	 * single recordAll call.
	 */
	@Override
	public final Object insertAll() {
		scheduling.ResultProcessor notificationTracker =
				(scheduling.ResultProcessor)this.first;
		Iterable iterable = (Iterable)this.second;
		notificationTracker.eventStore.recordAll(iterable);
		return null;
	}

	/**
	 * Wraps the flag set and the collector's current eventTimes into an Events object, then passes
	 * it to the controller's onEvents along with the player from second.
	 */
	@Override
	public final void onTrackSelected(Object playerController, FlagSet trackSelectionArray) {
		EventCollector playerInfo = (EventCollector)this.first;
		Player exoTrackSelections = (Player)this.second;
		((PlayerController)playerController).onEvents(exoTrackSelections, new PlayerController.Events(trackSelectionArray, playerInfo.eventTimes));
	}
}
