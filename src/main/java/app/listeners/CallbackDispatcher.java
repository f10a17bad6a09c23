/*
 * Shared callback object whose two stored values, first and second, are cast to whatever the
 * called interface method needs. One class therefore serves track selection, PDF load errors, the
 * review flow, event fan-out, date picking, playback-speed spinners and player-controller notices.
 * Only onItemSelected and invoke read kind to choose a branch; every other method assumes the
 * right pair of objects was passed at construction, and a wrong pairing fails only at the cast
 * when the callback fires.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import app.callback.AudioResultCallback;
import analytics.PlayerController;
import checks.Checks;
import errors.ErrorListener;
import events.Event;
import events.EventSource;
import loading.Loader;
import app.logging.Logger2;
import media.FormatGroup;
import com.google.android.exoplayer2.source.MediaLoadData;
import payment.PaytmParamsMap;
import review.ReviewResultReceiver;
import slider.SliderItemBinding;
import state.Counters;
import tasks.CallbackExecutor;
import tasks.CallbackExecutors;
import tasks.CompletionListener;
import tasks.ListenerEntry;
import tasks.PendingTask;
import kotlin.text.StringsKt;
import tracks.TrackChooser;
import com.google.android.exoplayer2.util.Util;
import util.ListenerList;

import com.tornevo.core.activity.InstantDoubtsAnswerActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.StreamingActivity;
import com.github.clans.fab.FloatingActionButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public final class CallbackDispatcher implements MaterialSpinner.OnItemSelectedListener, CompletionListener, Loader.Callback, ErrorListener, ListenerList.ListenerCallback, TrackChooser.Candidate.Factory, EventSource.Listener, com.wdullaer.materialdatetimepicker.date.DatePickerDialog.OnDateSetListener {
	
	/**
	 * Picks the branch in onItemSelected (0 for InstantDoubtsAnswerActivity, any other value for
	 * StreamingActivity) and in invoke (5, 6, 7 or any other value); the other callbacks ignore
	 * it.
	 */
	public final int kind;
	
	public final Object second;
	public final Object first;
	
	public CallbackDispatcher(Object obj, Object obj2, int i) {
		this.kind = i;
		this.first = obj;
		this.second = obj2;
	}
	
	/**
	 * Builds one VideoCandidate per format in the group, in group order, after finding a pixel
	 * cap; first must be the TrackChooser.Settings and second the adaptive-support array indexed
	 * by rendererIndex.
	 */
	@Override
	public final List createAdaptiveTracks(int rendererIndex, FormatGroup group, int[] formatSupport) {
		TrackChooser.Settings settings = (TrackChooser.Settings) this.first;
		int[] adaptiveSupports = (int[]) this.second;
		com.google.common.collect.k0_2<Integer> ordering = TrackChooser.formatOrdering;
		int adaptiveSupport = adaptiveSupports[rendererIndex];
		int viewportWidth = settings.viewportWidth;
		int viewportHeight = settings.viewportHeight;
		boolean orientationMayChange = settings.viewportOrientationMayChange;
		int maxPixels;
		// An unbounded viewport side means no cap. Otherwise the cap is the pixel count of the
		// smallest format that covers, to 98% on both sides, the largest box of that format's
		// aspect ratio fitting the viewport.
		if (viewportWidth != Integer.MAX_VALUE && viewportHeight != Integer.MAX_VALUE) {
			maxPixels = Integer.MAX_VALUE;
			for (int i = 0; i < group.length; i++) {
				com.google.android.exoplayer2.Format format = group.formats[i];
				int width = format.width;
				if (width > 0) {
					int height = format.height;
					if (height > 0) {
						int targetHeight;
						int targetWidth;
						// a rotated viewport swaps the target sides
						if (orientationMayChange && (width > height) != (viewportWidth > viewportHeight)) {
							targetHeight = viewportWidth;
							targetWidth = viewportHeight;
						} else {
							targetWidth = viewportWidth;
							targetHeight = viewportHeight;
						}
						// Cross-multiplying compares aspect ratios without division, and the other
						// side is rounded up by ceiling division. Example: viewport 1280x720 and
						// format 1920x1080 give 1382400 on both sides, so the box is (1280, 720).
						int scaledWidth = width * targetHeight;
						int scaledHeight = height * targetWidth;
						Point point;
						if (scaledWidth >= scaledHeight) {
							int sdkInt = Util.SDK_INT;
							point = new Point(targetWidth, (scaledHeight + width - 1) / width);
						} else {
							int sdkInt = Util.SDK_INT;
							point = new Point((scaledWidth + height - 1) / height, targetHeight);
						}
						int formatWidth = format.width;
						int formatHeight = format.height;
						int pixels = formatWidth * formatHeight;
						// Each box side is scaled by 0.98 and truncated, so 1280 becomes 1254 and
						// 720 becomes 705. In the example, 1920x1080 first sets the cap to
						// 2073600, then a 1280x720 format lowers it to 921600, leaving 1920x1080
						// over the cap.
						if (formatWidth >= ((int) (((float) point.x) * 0.98f)) && formatHeight >= ((int) (((float) point.y) * 0.98f)) && pixels < maxPixels) {
							maxPixels = pixels;
						}
					}
				}
			}
		} else {
			maxPixels = Integer.MAX_VALUE;
		}

		com.google.common.collect.r_2.b_2 emptyList = com.google.common.collect.r_2.w;
		Checks.checkNonNegative(4, "initialCapacity");
		Object[] objArr = new Object[4];
		int size = 0;
		for (int n = 0; n < group.length; n++) {
			com.google.android.exoplayer2.Format format = group.formats[n];
			int width = format.width;
			int height;
			int pixelCount;
			// A side of -1 marks an unknown size. Such a format gets pixel count -1 and counts as
			// within the limit only when no cap was set.
			if (width != -1 && (height = format.height) != -1) {
				pixelCount = width * height;
			} else {
				pixelCount = -1;
			}
			boolean withinLimit = maxPixels == Integer.MAX_VALUE || pixelCount != -1 && pixelCount <= maxPixels;
			TrackChooser.VideoCandidate candidate = new TrackChooser.VideoCandidate(rendererIndex, group, n, settings, formatSupport[n], adaptiveSupport, withinLimit);
			int newSize = size + 1;
			if (objArr.length < newSize) {
				objArr = Arrays.copyOf(objArr, com.google.common.collect.p_2.b_2.a(objArr.length, newSize));
			}
			objArr[size] = candidate;
			size = newSize;
		}
		return com.google.common.collect.r_2.u(objArr, size);
	}
	
	/**
	 * PDF load failure: first is the PdfViewerActivity and second the Uri. Both are logged, then
	 * the three action buttons and the progress bar are hidden and the error view is shown.
	 */
	@Override
	public final void onError(Throwable th) {
		PdfViewerActivity pdfViewerActivity = (PdfViewerActivity) this.first;
		Uri uri = (Uri) this.second;
		int i = PdfViewerActivity.SCREEN_ID;
		Objects.requireNonNull(pdfViewerActivity);
		Logger2.debug("Uri - %s, onError - %s", uri.toString(), th.toString());
		((ExtendedFloatingActionButton) pdfViewerActivity.binding.menuFab).setVisibility(View.GONE);
		((FloatingActionButton) pdfViewerActivity.binding.primaryFab).setVisibility(View.GONE);
		((FloatingActionButton) pdfViewerActivity.binding.secondaryFab).setVisibility(View.GONE);
		((ProgressBar) pdfViewerActivity.binding.progressBar).setVisibility(View.GONE);
		pdfViewerActivity.binding.errorView.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Result of the review-info request: first is MainActivity and second the binding whose
	 * handler gets the review result. A failed task goes to onReviewUnavailable.
	 */
	@Override
	public final void onComplete(PendingTask task) {
		MainActivity mainActivity = (MainActivity) this.first;
		SliderItemBinding binding = (SliderItemBinding) this.second;
		int i = MainActivity.SCREEN_ID;
		Objects.requireNonNull(mainActivity);
		if (task.isSuccessful()) {
			ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
			Objects.requireNonNull(binding);
			// The review flow runs through PlayCoreDialogWrapperActivity, carrying the
			// confirmation intent, the current system UI visibility and a ReviewResultReceiver on
			// binding.handler.
			Intent intent = new Intent(mainActivity, PlayCoreDialogWrapperActivity.class);
			intent.putExtra("confirmation_intent", com.google.android.play.core.review.ReviewInfoIntents.confirmationIntent(reviewInfo));
			intent.putExtra("window_flags", mainActivity.getWindow().getDecorView().getWindowSystemUiVisibility());
			PaytmParamsMap paytmParamsMap = new PaytmParamsMap(7);
			intent.putExtra("result_receiver", new ReviewResultReceiver((Handler) binding.handler, paytmParamsMap));
			mainActivity.startActivity(intent);
			// The task read from paytmParamsMap gets two main-thread listeners. An
			// AudioResultCallback is appended straight to listenerQueue, followed by
			// notifyListeners, and then an h_2 is added through addListener.
			PendingTask reviewTask = (PendingTask) paytmParamsMap.task;
			AudioResultCallback resultCallback = new AudioResultCallback(mainActivity, 5);
			Objects.requireNonNull(reviewTask);
			CallbackExecutor executor = CallbackExecutors.mainThread;
			reviewTask.listenerQueue.add(new ListenerEntry(executor, resultCallback));
			reviewTask.notifyListeners();
			reviewTask.addListener(executor, new com.amplifyframework.devmenu.h_2(mainActivity, 4));
			return;
		}
		mainActivity.onReviewUnavailable();
	}
	
	/**
	 * Forwards one event to the listener in first and then to the one in second; an exception from
	 * the first means the second never gets the event.
	 */
	@Override
	public final void dispatchEvent(Event event) {
		EventSource.Listener firstListener = (EventSource.Listener) this.first;
		EventSource.Listener secondListener = (EventSource.Listener) this.second;
		int count = Counters.count;
		firstListener.dispatchEvent(event);
		secondListener.dispatchEvent(event);
	}
	
	/**
	 * The date of birth picked on the sign-up form: first is the picker's calendar, second the
	 * NewSignUpActivity. The field shows day-month-year, the month counted from 1.
	 */
	@Override
	public final void onDateSet(com.wdullaer.materialdatetimepicker.date.DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
		java.util.Calendar calendar = (java.util.Calendar) this.first;
		com.tornevo.core.activity.NewSignUpActivity activity = (com.tornevo.core.activity.NewSignUpActivity) this.second;
		// Calendar months start at 0, so monthOfYear is stored unchanged. Example: 5 March 2000
		// arrives as monthOfYear 2 and shows as 5-3-2000, with no zero padding.
		calendar.set(year, monthOfYear, dayOfMonth);
		activity.binding.dobInput.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
	}

	/**
	 * Playback-speed spinner: first holds the speed labels and second the activity. The position
	 * indexes the labels, and the item passed in is not read.
	 */
	@Override
	public final void onItemSelected(MaterialSpinner materialSpinner, int i, long j, Object obj) {
		switch (this.kind) {
			case 0: {
				List list = (List) this.first;
				InstantDoubtsAnswerActivity instantDoubtsAnswerActivity = (InstantDoubtsAnswerActivity) this.second;
				String str = (String) obj;
				
				int i2 = InstantDoubtsAnswerActivity.SCREEN_ID;
				b4.b_2.i(instantDoubtsAnswerActivity, "this$0");
				Object defaultParameters = com.google.android.exoplayer2.PlaybackParameters.DEFAULT;
				Object obj2 = list.get(i);
				b4.b_2.h(obj2, "speedList[position]");
				// The speed is the text before the first x, so 1.5x gives 1.5. A label with no
				// numeric prefix makes parseFloat throw NumberFormatException.
				float speed = Float.parseFloat(((String[]) StringsKt.split(
											(CharSequence) obj2,
											new String[]{"x"}, false, 0).
								toArray(new String[0]))[0]);
				com.google.android.exoplayer2.PlaybackParameters playbackParameters = new com.google.android.exoplayer2.PlaybackParameters(speed);
				com.google.android.exoplayer2.ExoPlayer exoplayer = instantDoubtsAnswerActivity.player;
				b4.b_2.e(exoplayer);
				exoplayer.setPlaybackParameters(playbackParameters);
				return;
			}
			default: {
				StreamingActivity streamingActivity = (StreamingActivity) this.second;
				List list2 = (List) this.first;
				String str2 = (String) obj;
				int i3 = StreamingActivity.SCREEN_ID;
				Objects.requireNonNull(streamingActivity);
				Object defaultParameters = com.google.android.exoplayer2.PlaybackParameters.DEFAULT;
				streamingActivity.player.setPlaybackParameters(new com.google.android.exoplayer2.PlaybackParameters(Float.parseFloat(((String) list2.get(i)).split("x")[0])));
				return;
			}
		}
	}
	
	/**
	 * Calls the PlayerController passed in obj: kind 5 reports keys loaded, 6 keys restored, 7
	 * load data from the stored event info and MediaLoadData, and any other kind keys removed.
	 */
	@Override
	public final void invoke(Object obj) {
		switch (this.kind) {
			case 5: {
				((PlayerController) obj).onKeysLoaded();
				return;
			}
			case 6: {
				((PlayerController) obj).onKeysRestored();
				return;
			}
			case 7: {
				PlayerController.EventInfo eventInfo = (PlayerController.EventInfo) this.first;
				MediaLoadData loadData = (MediaLoadData) this.second;
				((PlayerController) obj).onLoadData(eventInfo, loadData);
				return;
			}
			default: {
				((PlayerController) obj).onKeysRemoved();
				return;
			}
		}
	}
	
	/**
	 * Kind 4 falls to the default branch of onItemSelected, which expects the list in first and
	 * the StreamingActivity in second.
	 */
	public CallbackDispatcher(StreamingActivity streamingActivity, List list) {
		this.kind = 4;
		this.second = streamingActivity;
		this.first = list;
	}
}
