package app.callback;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;
import android.util.SparseBooleanArray;

import util.Util;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ThumbRating;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.material.textfield.TextInputLayout;
import com.google.common.collect.RegularImmutableList;
import com.google.firebase.FirebaseCommonRegistrar;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Objects;
import java.util.regex.Pattern;

/**
 * One shared class serving many callback interfaces; the int kind picks which body runs inside
 * methods that switch on it, so an instance is only valid for the kinds those switches handle.
 */
public final class DispatchHandler implements function.Function, eventstore.EventStore.Function, com.google.android.exoplayer2.Bundleable.Creator, util.ListenerRegistry.FlagsCallback, util.Consumer, extractor.ExtractorsFactory.ExtensionLoader.ConstructorSupplier, id3.Id3Decoder.FramePredicate, MediaCodecUtil.ScoreProvider, TextInputLayout.f_2, version.LibraryVersion.Extractor, events.EventBus.Subscriber, report.ReportJsonTransform.ObjectParser {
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
    public final int kind;

    static {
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

    @Override
	public final void accept(Object obj) {
		// Kind 12 calls c() on the drm listener; every other kind calls d(), so a new kind lands
		// in the d() branch unless added here.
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

    @Override
	public final String getLibraryName(Object libName) {
		return FirebaseCommonRegistrar.a((Context) libName);
	}

    @Override
	public final Constructor getMidiExtractorConstructor() throws
			ClassNotFoundException, NoSuchMethodException {
		// The order array is read but unused; only the reflective lookup matters, and it throws
		// ClassNotFoundException when the MIDI extractor class is absent from the classpath.
		int[] extractorOrder = extractor.ExtractorsFactory.EXTRACTOR_ORDER;
		return Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor")
				.asSubclass(extractor.Extractor.class).getConstructor();
	}

    @Override
	public final boolean isMatchingAtomType(int tmp, int box, int facr, int boxCode, int iconBoxName) {
		DispatchHandler predicate = mp3.Mp3Extractor.FRAME_PREDICATE;
		// Matches by character codes: 67,79,77,77 spell "COMM" and 77,76,76,84 spell "MLLT"; when
		// tmp is 2 the fourth code is not checked, so three-letter ids "COM" and "MLL" also match.
		return box == 67 && facr == 79 && boxCode == 77 && (iconBoxName == 77 || tmp == 2)
				|| box == 77 && facr == 76 && boxCode == 76 && (iconBoxName == 84 || tmp == 2);
	}

	@Override
	public final void onTrackSelected(Object obj, util.FlagSet flags) {
		analytics.PlayerController controller = (analytics.PlayerController)obj;
	}

	@Override
	public final void onEvent(events.Event event) {}

    @Override
    public final Object apply(Object responseModel) {
        final int var_id = kind;

        // Kind 0 casts and returns null, kind 1 returns the model's result, kind 3 always throws,
        // and any other kind treats the argument as a Cursor.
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
                // The incoming throwable is kept as the cause so the original failure stays
                // visible in the stack trace.
                throw new SynchronizationException("Timed out while trying to open db.", throwable);
            }
            default: {
                // Returns a Boolean: false once the cursor is past its last row, which ends a row
                // loop.
                return ((Cursor) responseModel).moveToNext();
            }
        }
    }

    public final void logBillingResult(com.android.billingclient.api.BillingResult billingResult, String obj) {
        checks.Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        checks.Intrinsics.checkNotNullParameter(obj, "<anonymous parameter 1>");
        // Only field a of the result is logged; the string argument is checked for null but
        // otherwise ignored.
        log.Logger2.log(String.valueOf(billingResult.a));
    }

    @Override
    public final Object readFromJson(JsonReader jsonReader) throws IOException {
        // Kind 24 reads a file entry object and any other kind reads a binary image; unknown keys
        // are skipped so extra JSON fields do not break parsing.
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
                            // Flag 2 is Base64.NO_WRAP; input with invalid Base64 makes decode
                            // throw IllegalArgumentException.
                            fileBuilder.setContents(Base64.decode(jsonReader.nextString(), 2));
                            continue;
                        }
                        case "filename": {
                            fileBuilder.setFilename(jsonReader.nextString());
                            continue;
                        }
                        default: {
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
                            // A JSON null here makes nextString throw before this check, so the
                            // check only covers a null returned some other way.
                            Objects.requireNonNull(s, "Null name");
                            imageBuilder.name = s;
                            continue;
                        }
                        case "size": {
                            imageBuilder.size = jsonReader.nextLong();
                            continue;
                        }
                        case "uuid": {
                            // The uuid is stored Base64 encoded and turned back into text with the
                            // report charset.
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
		try {
			int kind = this.kind;
			int i = 0;
			// Each kind rebuilds one Bundleable type; missing keys fall back to the defaults given
			// in each getter.
			switch (kind) {
				case 5:
					return new ExoPlaybackException(bundle);
				case 6:
					return new com.google.android.exoplayer2.MediaItem.LiveConfiguration(
							bundle.getLong(com.google.android.exoplayer2.MediaItem.LiveConfiguration.keyForField(0), -9223372036854775807L),
							bundle.getLong(com.google.android.exoplayer2.MediaItem.LiveConfiguration.keyForField(1), -9223372036854775807L),
							bundle.getLong(com.google.android.exoplayer2.MediaItem.LiveConfiguration.keyForField(2), -9223372036854775807L),
							bundle.getFloat(com.google.android.exoplayer2.MediaItem.LiveConfiguration.keyForField(3), -3.4028235E38F),
							bundle.getFloat(com.google.android.exoplayer2.MediaItem.LiveConfiguration.keyForField(4), -3.4028235E38F));
				case 7: {
					com.google.android.exoplayer2.Player.Commands emptyCommands = com.google.android.exoplayer2.Player.Commands.EMPTY;
					// Integer.toString(0, 36) gives "0", the key under which the list is stored.
					ArrayList<Integer> integerArrayList = bundle.getIntegerArrayList(Integer.toString(0, 36));
					com.google.android.exoplayer2.Player.Commands commands;
					if (integerArrayList == null) {
						commands = com.google.android.exoplayer2.Player.Commands.EMPTY;
					} else {
						SparseBooleanArray array = new SparseBooleanArray();
						for (; i < integerArrayList.size(); i++) {
							// Each stored command id becomes a true entry; a missing list gives
							// the empty command set rather than null.
							array.append(integerArrayList.get(i).intValue(), true);
						}
						commands = new com.google.android.exoplayer2.Player.Commands(new util.FlagSet(array));
					}
					return commands;
				}
				case 8:
					// The stored rating type must equal 3, or the check call fails before any
					// field is read.
					com.paytm.pgsdk.e.f(bundle.getInt(ThumbRating.keyForField(0), -1) == 3);
					return bundle.getBoolean(ThumbRating.keyForField(1), false)
							? new ThumbRating(bundle.getBoolean(ThumbRating.keyForField(2), false))
							: new ThumbRating();
				case 9: {
					Tracks emptyTracks = Tracks.EMPTY;
					ArrayList parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(0, 36));
					com.google.common.collect.ImmutableList groups;
					if (parcelableArrayList == null) {
						com.google.common.collect.ImmutableList.b_2 emptyIterator = com.google.common.collect.ImmutableList.w;
						groups = RegularImmutableList.EMPTY;
					} else {
						groups = util.BundleUtil.fromBundleList(Tracks.Group.CREATOR, parcelableArrayList);
					}
					return new Tracks(groups);
				}
				case 11: {
					// Each attribute is read only when its key is present, so an absent key gets
					// its default (0 or 1) and not getInt's 0.
					int contentType = bundle.containsKey(com.google.android.exoplayer2.audio.AudioAttributes.keyForField(0))
							? bundle.getInt(com.google.android.exoplayer2.audio.AudioAttributes.keyForField(0)) : 0;
					int flags = bundle.containsKey(com.google.android.exoplayer2.audio.AudioAttributes.keyForField(1))
							? bundle.getInt(com.google.android.exoplayer2.audio.AudioAttributes.keyForField(1)) : 0;
					int usage = bundle.containsKey(com.google.android.exoplayer2.audio.AudioAttributes.keyForField(2))
							? bundle.getInt(com.google.android.exoplayer2.audio.AudioAttributes.keyForField(2)) : 1;
					int allowedCapturePolicy = bundle.containsKey(com.google.android.exoplayer2.audio.AudioAttributes.keyForField(3))
							? bundle.getInt(com.google.android.exoplayer2.audio.AudioAttributes.keyForField(3)) : 1;
					int spatializationBehavior = bundle.containsKey(com.google.android.exoplayer2.audio.AudioAttributes.keyForField(4))
							? bundle.getInt(com.google.android.exoplayer2.audio.AudioAttributes.keyForField(4)) : 0;
					return new com.google.android.exoplayer2.audio.AudioAttributes(contentType, flags, usage, allowedCapturePolicy, spatializationBehavior);
				}
				case 17: {
					ArrayList parcelableArrayList = bundle.getParcelableArrayList(ads.AdPlaybackState.keyForField(1));
					ads.AdPlaybackState.AdGroup[] adGroups;
					if (parcelableArrayList == null) {
						// A missing list gives zero ad groups instead of null.
						adGroups = new ads.AdPlaybackState.AdGroup[0];
					} else {
						adGroups = new ads.AdPlaybackState.AdGroup[parcelableArrayList.size()];
						for (; i < parcelableArrayList.size(); i++) {
							adGroups[i] = (ads.AdPlaybackState.AdGroup) ads.AdPlaybackState.AdGroup.CREATOR.fromBundle((Bundle) parcelableArrayList.get(i));
						}
					}
					long position = bundle.getLong(ads.AdPlaybackState.keyForField(2), 0L);
					// Duration defaults to the same Long.MIN_VALUE + 1 unset marker; count falls
					// back to getInt's 0.
					long duration = bundle.getLong(ads.AdPlaybackState.keyForField(3), -9223372036854775807L);
					int count = bundle.getInt(ads.AdPlaybackState.keyForField(4));
					return new ads.AdPlaybackState(adGroups, position, duration, count);
				}
				case 18: {
					cues.CueGroup emptyCueGroup = cues.CueGroup.EMPTY;
					ArrayList parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(0, 36));
					com.google.common.collect.ImmutableList cueList;
					if (parcelableArrayList == null) {
						com.google.common.collect.ImmutableList.b_2 emptyIterator = com.google.common.collect.ImmutableList.w;
						cueList = RegularImmutableList.EMPTY;
					} else {
						cueList = util.BundleUtil.fromBundleList(cues.Cue.CREATOR, parcelableArrayList);
					}
					// The value under key "1" is read and discarded; only the cues build the
					// group.
					bundle.getLong(Integer.toString(1, 36));
					return new cues.CueGroup(cueList);
				}
				case 19: {
					int groupIndex = bundle.getInt(trackselection.DefaultTrackSelector.SelectionOverride.keyForField(0), -1);
					int[] tracks = bundle.getIntArray(trackselection.DefaultTrackSelector.SelectionOverride.keyForField(1));
					int type = bundle.getInt(trackselection.DefaultTrackSelector.SelectionOverride.keyForField(2), -1);
					// i is still 0 here, so the check passes only when both groupIndex and type
					// are non-negative.
					com.paytm.pgsdk.e.f(groupIndex >= 0 && type >= 0 ? true : i != 0);
					// A missing track array throws NullPointerException instead of building an
					// override with null tracks.
					Objects.requireNonNull(tracks);
					return new trackselection.DefaultTrackSelector.SelectionOverride(groupIndex, tracks, type);
				}
				default: {
					// A missing key gives 0 for sizes and rotation and 1.0 for the pixel ratio.
					int width = bundle.getInt(video.VideoSize.keyForField(0), 0);
					int height = bundle.getInt(video.VideoSize.keyForField(1), 0);
					int rotation = bundle.getInt(video.VideoSize.keyForField(2), 0);
					float pixelRatio = bundle.getFloat(video.VideoSize.keyForField(3), 1.0F);
					return new video.VideoSize(width, height, rotation, pixelRatio);
				}
			}
		} catch (Throwable throwable) {
			// Throws any caught throwable as it is, checked ones included, without wrapping.
			throw rethrow(throwable);
		}
	}

    /**
     * The unchecked generic cast lets a checked exception leave without being declared; the return
     * type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    @Override
    public final int getScore(Object
        obj) {
        com.google.android.exoplayer2.mediacodec.MediaCodecInfo codecInfo = (com.google.android.exoplayer2.mediacodec.MediaCodecInfo) obj;
        Pattern pattern = MediaCodecUtil.PROFILE_PATTERN;
        String name = codecInfo.name;
        // Platform software decoders score 1, everything else 0, except that before API 26 the
        // decoder named OMX.MTK.AUDIO.DECODER.RAW scores -1.
        return !name.startsWith("OMX.google") && !name.startsWith("c2.android")
                ? Util.SDK_INT < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW") ? -1 : 0 : 1;
    }
}
