/*
 * Packs many small stateless strategies into one class and lets a kind number select among them:
 * database result mapping, JSON reading of report records, Bundle restoration of player types,
 * codec scoring, a frame-header predicate and reflective extractor loading. The static block
 * builds one shared instance for each of twenty kinds. Code that uses this class must pick the
 * instance whose kind fits the method it calls. Only accept, apply, readFromJson and fromBundle
 * branch on kind; every other method gives the same result on every instance. The single field is
 * final, so instances hold no changing state.
 */
package app.callback;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;

import com.google.android.exoplayer2.util.Util;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ThumbRating;
import com.google.android.exoplayer2.Tracks;
import mediacodec.MediaCodecUtil;
import com.google.android.material.textfield.TextInputLayout;
import firebase.FirebaseCommonRegistrar;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;
import java.util.regex.Pattern;

public final class DispatchHandler implements function.Function, eventstore.EventStore.Function, com.google.android.exoplayer2.Bundleable.Creator, util.ListenerRegistry.FlagsCallback, util.Consumer, extractor.ExtractorsFactory.ExtensionLoader.ConstructorSupplier, id3.Id3Decoder.FramePredicate, MediaCodecUtil.ScoreProvider, version.LibraryVersion.Extractor, events.EventBus.Subscriber, report.ReportJsonTransform.ObjectParser {
    public static final DispatchHandler INSTANCE_1;
    public static final DispatchHandler INSTANCE_10;
    public static final DispatchHandler INSTANCE_12;
    public static final DispatchHandler INSTANCE_13;
    public static final DispatchHandler INSTANCE_14;
    public static final DispatchHandler INSTANCE_15;
    public static final DispatchHandler INSTANCE_16;
    public static final DispatchHandler INSTANCE_17;
    public static final DispatchHandler INSTANCE_19;
    public static final DispatchHandler INSTANCE_2;
    public static final DispatchHandler INSTANCE_21;
    public static final DispatchHandler INSTANCE_22;
    public static final DispatchHandler INSTANCE_23;
    public static final DispatchHandler INSTANCE_24;
    public static final DispatchHandler INSTANCE_25;
    public static final DispatchHandler INSTANCE_3;
    public static final DispatchHandler INSTANCE_4;
    public static final DispatchHandler INSTANCE_5;
    public static final DispatchHandler INSTANCE_6;
    public static final DispatchHandler INSTANCE_8;
    /**
     * Chooses the branch in accept, apply, readFromJson and fromBundle; a kind with no case of its
     * own falls to that method's default.
     */
    public final int kind;

    static {
        // Each instance is built once, when the class loads, and then shared.
        INSTANCE_1 = new DispatchHandler(1);
        INSTANCE_2 = new DispatchHandler(2);
        INSTANCE_3 = new DispatchHandler(3);
        INSTANCE_4 = new DispatchHandler(4);
        INSTANCE_5 = new DispatchHandler(5);
        INSTANCE_6 = new DispatchHandler(6);
        INSTANCE_8 = new DispatchHandler(8);
        INSTANCE_22 = new DispatchHandler(22);
        INSTANCE_25 = new DispatchHandler(25);
        INSTANCE_23 = new DispatchHandler(23);
        INSTANCE_24 = new DispatchHandler(24);
        INSTANCE_21 = new DispatchHandler(21);
        INSTANCE_17 = new DispatchHandler(17);
        INSTANCE_16 = new DispatchHandler(16);
        INSTANCE_19 = new DispatchHandler(19);
        INSTANCE_15 = new DispatchHandler(15);
        INSTANCE_14 = new DispatchHandler(14);
        INSTANCE_13 = new DispatchHandler(13);
        INSTANCE_10 = new DispatchHandler(10);
        INSTANCE_12 = new DispatchHandler(12);
    }

    /**
     * Kind 12 calls c() on the item, and every other kind calls d().
     */
    @Override
	public final void accept(Object obj) {
		switch (kind) {
			case 12:
				((com.google.android.exoplayer2.drm.c_2.a_2)obj).c();
				break;
			default:
				((com.google.android.exoplayer2.drm.c_2.a_2)obj).d();
				break;
		}
	}

	public DispatchHandler(int k) {
        kind = k;
    }

    /**
     * Casts the argument to Context before delegating, so any other type throws
     * ClassCastException.
     */
    @Override
	public final String getLibraryName(Object libName) {
		return FirebaseCommonRegistrar.a((Context) libName);
	}

    /**
     * Finds the class by name at run time. This throws ClassNotFoundException if the class is
     * absent, NoSuchMethodException if it has no public no-argument constructor, and
     * ClassCastException from asSubclass if it is not an Extractor.
     */
    @Override
	public final Constructor getMidiExtractorConstructor() throws
			ClassNotFoundException, NoSuchMethodException {
		int[] extractorOrder = extractor.ExtractorsFactory.EXTRACTOR_ORDER;
		return Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor")
				.asSubclass(com.google.android.exoplayer2.extractor.Extractor.class).getConstructor();
	}

    /**
     * Returns true when the middle three values are 67, 79, 77 with a last value of 77, or 76...
     * rather 77, 76, 76 with a last value of 84. A first argument of 2 accepts either triple
     * whatever the last value is. For example, (3, 67, 79, 77, 0) gives false and (2, 67, 79, 77,
     * 0) gives true.
     */
    @Override
	public final boolean isMatchingAtomType(int tmp, int box, int facr, int boxCode, int iconBoxName) {
		DispatchHandler predicate = mp3.Mp3Extractor.FRAME_PREDICATE;
		return box == 67 && facr == 79 && boxCode == 77 && (iconBoxName == 77 || tmp == 2)
				|| box == 77 && facr == 76 && boxCode == 76 && (iconBoxName == 84 || tmp == 2);
	}

	/**
	 * Forwards no event; the cast is the only action, so an argument that is not a controller
	 * throws ClassCastException.
	 */
	@Override
	public final void onTrackSelected(Object obj, com.google.android.exoplayer2.util.FlagSet flags) {
		analytics.PlayerController controller = (analytics.PlayerController)obj;
	}

	/**
	 * Every event is ignored.
	 */
	@Override
	public final void onEvent(events.Event event) {}

    /**
     * Kind 0 returns null and kind 1 returns the model's result. Kind 3 wraps the given throwable
     * in a SynchronizationException and throws it. Any other kind advances the cursor and returns
     * whether it reached a row.
     */
    @Override
    public final Object apply(Object responseModel) {
        final int var_id = kind;

        switch (var_id) {
            case 0: {
                final database.ResponseModel model = (database.ResponseModel) responseModel;
                return null;
            }
            case 1:
            {
                final database.ResponseModel model = (database.ResponseModel) responseModel;
                return model.getResult();
            }

            case 3: {
                final Throwable throwable = (Throwable) responseModel;

                final encoding.Encoding
                        var
                        =
                        eventstore.EventStore.ENCODING;
                // The throwable becomes the cause, so the original failure stays in the stack
                // trace.
                throw new SynchronizationException("Timed out while trying to open db.", throwable);
            }
            default: {
                return ((Cursor) responseModel).moveToNext();
            }
        }
    }

    /**
     * A null billingResult fails the first check and throws before anything is logged.
     */
    public final void logBillingResult(com.android.billingclient.api.BillingResult billingResult, String obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "<anonymous parameter 1>");
        // Only the response code is logged; the string argument is checked for null but
        // otherwise ignored.
        app.logging.Logger2.log(String.valueOf(billingResult.getResponseCode()));
    }

    /**
     * Kind 24 reads one FileEntry object, and any other kind reads one BinaryImage. The reader
     * must sit at the start of an object and ends just past its closing brace.
     */
    @Override
    public final Object readFromJson(JsonReader jsonReader) throws IOException {
        switch (kind) {
            case 24: {
                encoder.DataEncoder jsonEncoder = report.ReportJsonTransform.ENCODER;
                final model.FileEntry.Builder fileBuilder =
                        new model.FileEntry.Builder();
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    final String nextName = jsonReader.nextName();
                    Objects.requireNonNull(nextName);
                    switch (nextName) {
                        case "contents": {
                            // The value is Base64 text decoded to bytes; malformed text makes
                            // decode throw IllegalArgumentException.
                            fileBuilder.setContents(Base64.decode(jsonReader.nextString(), 2));
                            continue;
                        }
                        case "filename": {
                            fileBuilder.setFilename(jsonReader.nextString());
                            continue;
                        }
                        default: {
                            // Unknown keys are skipped together with their whole value, nested or
                            // not, so the loop stays aligned on the next name.
                            jsonReader.skipValue();
                            continue;
                        }
                    }
                }
                jsonReader.endObject();
                return fileBuilder.build();
            }
            default: {
                encoder.DataEncoder jsonEncoder = report.ReportJsonTransform.ENCODER;
                final model.BinaryImage.Builder imageBuilder = new
                        model.BinaryImage.Builder();
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    final String nextName2 = jsonReader.nextName();
                    Objects.requireNonNull(nextName2);
                    String s;
                    switch (nextName2) {
                        case "baseAddress": {
                            imageBuilder.baseAddress = jsonReader.nextLong();
                            continue;
                        }
                        case "name": {
                            s = jsonReader.nextString();
                            Objects.requireNonNull(s, "Null name");
                            imageBuilder.name = s;
                            continue;
                        }
                        case "size": {
                            imageBuilder.size = jsonReader.nextLong();
                            continue;
                        }
                        case "uuid": {
                            // The uuid arrives as Base64 and is stored as the string those bytes
                            // form in Report.CHARSET.
                            s = new String(Base64.decode(jsonReader.nextString(), 2), model.Report.CHARSET);
                            imageBuilder.uuid = s;
                            continue;
                        }
                        default: {
                            jsonReader.skipValue();
                            continue;
                        }
                    }
                }
                jsonReader.endObject();
                return imageBuilder.build();
            }
        }
    }

    @Override
	public final com.google.android.exoplayer2.Bundleable
			fromBundle(Bundle
											   bundle) {
		// Each kind rebuilds one Bundleable type through that type's own creator; missing keys
		// fall back to the type's defaults.
		switch (this.kind) {
			case 5:
				return ExoPlaybackException.CREATOR.fromBundle(bundle);
			case 6:
				return com.google.android.exoplayer2.MediaItem.LiveConfiguration.CREATOR.fromBundle(bundle);
			case 7:
				return com.google.android.exoplayer2.Player.Commands.CREATOR.fromBundle(bundle);
			case 8:
				return ThumbRating.CREATOR.fromBundle(bundle);
			case 9:
				return Tracks.CREATOR.fromBundle(bundle);
			case 11:
				return com.google.android.exoplayer2.audio.AudioAttributes.CREATOR.fromBundle(bundle);
			case 17:
				return com.google.android.exoplayer2.source.ads.AdPlaybackState.CREATOR.fromBundle(bundle);
			case 18:
				return com.google.android.exoplayer2.text.CueGroup.CREATOR.fromBundle(bundle);
			case 19:
				return com.google.android.exoplayer2.trackselection.DefaultTrackSelector.SelectionOverride.CREATOR.fromBundle(bundle);
			// Every kind without its own case, including 1 to 4 and 10, rebuilds a VideoSize.
			default:
				return com.google.android.exoplayer2.video.VideoSize.CREATOR.fromBundle(bundle);
		}
	}

    /**
     * Scores 1 for names starting with OMX.google or c2.android, -1 only for
     * OMX.MTK.AUDIO.DECODER.RAW below SDK 26, and 0 otherwise. For example, c2.android.aac.decoder
     * gives 1, while the MTK name gives -1 on SDK 25 and 0 on SDK 26.
     */
    @Override
    public final int getScore(Object
        obj) {
        com.google.android.exoplayer2.mediacodec.MediaCodecInfo codecInfo = (com.google.android.exoplayer2.mediacodec.MediaCodecInfo) obj;
        Pattern pattern = MediaCodecUtil.PROFILE_PATTERN;
        String name = codecInfo.name;
        return !name.startsWith("OMX.google") && !name.startsWith("c2.android")
                ? Util.SDK_INT < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW") ? -1 : 0 : 1;
    }
}
