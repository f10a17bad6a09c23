/*
 * Packs one of three deferred tasks into a Runnable that carries two objects and an int, with a
 * selector choosing how run() reads them. Selector 0 passes a value and data on to
 * onResultReceived. Selector 1 and every other selector format a size as text and set it as the
 * label of a download button on a player screen, choosing the button by video quality. The second
 * constructor fixes selector 2 and stores the quality in firstArg and the activity in secondArg,
 * the reverse of selector 1's layout, so argument positions must match the selector.
 */
package app.async;

import android.widget.Button;

import app.ui.binding.LessonBinding;
import app.ui2.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import com.tornevo.core.activity.CoreYoutubePlayer2Activity;
import com.tornevo.core.activity.PlayerRecordYoutube2Activity;
import com.tornevo.core.model.VideoDownloadQuality;

import java.util.Arrays;

public final class SwitchRunnable implements Runnable {

    // Picks which of the captured tasks run() performs.
    public final int selector;

    public final Object firstArg;

    /**
     * Holds the value for selector 0 and the size given to the formatter for the other selectors.
     */
    public final int intValue;
    public final Object secondArg;

    public SwitchRunnable(Object firstArg, int intValue, Object secondArg, int selector) {
        this.selector = selector;
        this.firstArg = firstArg;
        this.intValue = intValue;
        this.secondArg = secondArg;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0:
                androidx.profileinstaller.a_2 owner = (androidx.profileinstaller.a_2) this.firstArg;
                int value = this.intValue;
                Object data = this.secondArg;
                // intValue and secondArg are passed unchanged to onResultReceived on the object
                // held in owner.c.
                owner.c.onResultReceived(value, data);
                return;

            case 1:
                CoreYoutubePlayer2Activity coreYoutubePlayer2Activity = (CoreYoutubePlayer2Activity) this.firstArg;
                int size = this.intValue;
                VideoDownloadQuality videoDownloadQuality = (VideoDownloadQuality) this.secondArg;
                // The formatted text decides both whether a label is set and what it says.
                String sizeText = com.paytm.pgsdk.e.x(size);
                // No label when the size is missing or zero.
                if (AppUtils.isNullOrEmpty(sizeText) || sizeText.equals("0K")) {
                    return;
                }
                // Only HIGH_QUALITY labels the high-quality button; any other quality, null
                // included, labels the low-quality button.
                if (videoDownloadQuality == VideoDownloadQuality.HIGH_QUALITY) {
                    coreYoutubePlayer2Activity.binding.highQualityButton.setText(String.format("Download Video (%s)", sizeText));
                    return;
                } else {
                    coreYoutubePlayer2Activity.binding.lowQualityButton.setText(String.format("Download Video (%s)", sizeText));
                    return;
                }
            default:
                // Here firstArg is the quality and secondArg the activity, the layout written by
                // the second constructor.
                int recordSize = this.intValue;
                VideoDownloadQuality videoDownloadQuality2 = (VideoDownloadQuality) this.firstArg;
                PlayerRecordYoutube2Activity playerRecordYoutube2Activity = (PlayerRecordYoutube2Activity) this.secondArg;
                // A null quality or activity throws before any formatting is done.
                Intrinsics.checkNotNullParameter(videoDownloadQuality2, "$quality");
                Intrinsics.checkNotNullParameter(playerRecordYoutube2Activity, "this$0");
                String sizeText2 = com.paytm.pgsdk.e.x(recordSize);
                // Uses the same skip rule as selector 1; areEqual also tolerates a null argument.
                if (AppUtils.isNullOrEmpty(sizeText2) || Intrinsics.areEqual(sizeText2, "0K")) {
                    return;
                }
                // HIGH_QUALITY labels extraButton; any other quality labels extraButton2.
                if (videoDownloadQuality2 == VideoDownloadQuality.HIGH_QUALITY) {
                    LessonBinding lessonBinding = playerRecordYoutube2Activity.binding;
                    // An unset binding throws rather than returning quietly; the following throw
                    // null is never reached, because the helper always throws.
                    if (lessonBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Button button = (Button) lessonBinding.extraButton;
                    // Arrays.copyOf only wraps the single size text as the varargs array, so the
                    // result matches a direct String.format call.
                    String format = String.format("Download Video (%s)", Arrays.copyOf(new Object[]{sizeText2}, 1));
                    Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                    button.setText(format);
                    return;
                }
                LessonBinding lessonBinding2 = playerRecordYoutube2Activity.binding;
                if (lessonBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Button button2 = (Button) lessonBinding2.extraButton2;
                String format2 = String.format("Download Video (%s)", Arrays.copyOf(new Object[]{sizeText2}, 1));
                Intrinsics.checkNotNullExpressionValue(format2, "format(format, *args)");
                button2.setText(format2);
                return;
        }
    }

    /**
     * Always routes to the last branch of run(), storing the values in the positions that branch
     * casts: quality as firstArg and activity as secondArg.
     */
    public SwitchRunnable(int intValue, VideoDownloadQuality quality, PlayerRecordYoutube2Activity activity) {
        this.selector = 2;
        this.intValue = intValue;
        this.firstArg = quality;
        this.secondArg = activity;
    }
}
