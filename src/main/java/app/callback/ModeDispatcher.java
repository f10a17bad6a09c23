/*
 * Holds one integer mode and implements many unrelated callback interfaces in a single class, so
 * each preset instance can be handed to whichever API needs that callback. The methods accept, c,
 * apply and fromBundle switch on the mode to choose a branch, and any mode without its own case
 * falls through to the default branch. The other methods ignore the mode: they return a fixed
 * value, format a date label, classify the device type or forward to a registrar. The mode is set
 * once in the constructor and never changes, so instances carry no other state.
 */
package app.callback;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.JsonReader;

import com.tornevo.core.activity.AdminUserChatActivity;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.d0_2;
import com.google.android.exoplayer2.e0_2;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.common.collect.l0_2;
import com.google.firebase.components.ComponentRegistrar;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

public final class ModeDispatcher implements o.a_2,
        mi.a_2.a_3,
        b7.r_2.a_2,
        com.google.android.exoplayer2.Bundleable.Creator,
        b9.d_2,
        com.google.android.exoplayer2.drm.d_2.b_2,
        MediaCodecUtil.e,
        c8.g_2.a_2,
        ze.f_2.a_2,
        cd.f_2,
        kd.a_2.a_3,
        r6.e {

    /**
     * Shared preset instances, one per mode value, so callers can reuse them instead of
     * constructing new dispatchers.
     */
    public static final ModeDispatcher HANDLER_0 = new ModeDispatcher(0);
    public static final ModeDispatcher HANDLER_1 = new ModeDispatcher(1);
    public static final ModeDispatcher HANDLER_3 = new ModeDispatcher(3);
    public static final ModeDispatcher HANDLER_4 = new ModeDispatcher(4);
    public static final ModeDispatcher HANDLER_5 = new ModeDispatcher(5);
    public static final ModeDispatcher HANDLER_6 = new ModeDispatcher(6);
    public static final ModeDispatcher HANDLER_7 = new ModeDispatcher(7);
    public static final ModeDispatcher HANDLER_8 = new ModeDispatcher(8);
    public static final ModeDispatcher HANDLER_10 = new ModeDispatcher(10);
    public static final ModeDispatcher HANDLER_11 = new ModeDispatcher(11);
    public static final ModeDispatcher HANDLER_12 = new ModeDispatcher(12);
    public static final ModeDispatcher HANDLER_13 = new ModeDispatcher(13);
    public static final ModeDispatcher HANDLER_14 = new ModeDispatcher(14);
    public static final ModeDispatcher HANDLER_15 = new ModeDispatcher(15);
    public static final ModeDispatcher HANDLER_16 = new ModeDispatcher(16);
    public static final ModeDispatcher HANDLER_17 = new ModeDispatcher(17);
    public static final ModeDispatcher HANDLER_18 = new ModeDispatcher(18);
    public static final ModeDispatcher HANDLER_19 = new ModeDispatcher(19);
    public static final ModeDispatcher HANDLER_20 = new ModeDispatcher(20);
    public static final ModeDispatcher HANDLER_21 = new ModeDispatcher(21);
    public static final ModeDispatcher HANDLER_22 = new ModeDispatcher(22);

    // Selects which behaviour the shared interface methods run.
    public final int mode;

    /**
     * Any int is accepted; a value matching no case in a switch silently takes that switch's
     * default branch.
     */
    public ModeDispatcher(int mode) {
        this.mode = mode;
    }

    @Override
    public List a(ComponentRegistrar container) {
        // Returns the registrar's own component list as is, with no filtering or copying here.
        return container.getComponents();
    }

    @Override
    public void accept(Object helper) {
        // Mode 11 calls b() on a DRM helper; every other mode casts to the h8 type and releases
        // its b field, so a helper of the wrong type throws ClassCastException.
        switch (mode) {

        case 11: ((com.google.android.exoplayer2.drm.c_2.a_2) helper).b(); break;

        default: ((h8.y_2.b_2) helper).b.release(); break;
        }
    }

    @Override
    public Object c(JsonReader jr) throws IOException {
        // Mode 20 parses with b and every other mode with a, both reading from the same JsonReader
        // position.
        switch (mode) {

        case 20: return kd.a_2.b(jr);

        default: return kd.a_2.a(jr);
        }
    }

    @Override
    public int f(Object decoderInfo) {
        com.google.android.exoplayer2.mediacodec.d_2 info = (com.google.android.exoplayer2.mediacodec.d_2) decoderInfo;
        Pattern pattern = MediaCodecUtil.a;
        // Decoder names with the case-sensitive prefix "OMX.google" score 1 and all others score
        // 0.
        return info.a.startsWith("OMX.google") ? 1 : 0;
    }

    @Override
    public boolean h(int l, int context, int id, int requestId, int status) {
        ModeDispatcher predicate = c8.g_2.x;
        // Always reports false, whatever the five arguments are.
        return false;
    }

    @Override
    public void release() {
        int unused = j7.b_2.a;
    }

    /**
     * Tries the current time first, then the same time one day earlier, and only formats with the
     * day-month-year style when neither comparison matches.
     */
    @Override
    public String b(Date date) {
        int marker = AdminUserChatActivity.staticId;
        String label;
        if (mi.a_2.b(date, Calendar.getInstance().getTime())) {
            label = "Today";
        } else {
            Calendar yesterday = Calendar.getInstance();
            // Calendar.add with -1 days rolls back across month and year boundaries, so the
            // comparison target is always the previous calendar day.
            yesterday.add(Calendar.DATE, -1);
            label = mi.a_2.b(date, yesterday.getTime()) ? "Yesterday" : mi.a_2.a(date, mi.a_2.b_2.STRING_DAY_MONTH_YEAR);
        }
        return label;
    }

    @Override
    public String e(Object context) {
        Context appContext = (Context) context;
        int sdk = Build.VERSION.SDK_INT;
        // Checks run in a fixed order and the first match wins, so a device reporting both
        // television and watch features gets "tv". Automotive is tested only on API 23+ and
        // embedded only on API 26+, and no match gives an empty string.
        return appContext.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv"
                : appContext.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch"
                : sdk >= 23 && appContext.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto"
                : sdk >= 26 && appContext.getPackageManager().hasSystemFeature("android.hardware.type.embedded") ? "embedded"
                : "";
    }

    @Override
    public Object apply(Object arg) {
        switch (mode) {

        case 0: return ((r1.b_2) arg).i1();

        case 3: {
            Cursor cursor = (Cursor) arg;
            r6.b_2 encoding = b7.r_2.A;
            // Reads column 0 of the next row as a long; an empty cursor yields 0, and the cursor
            // is left open for the caller.
            return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
        }

        case 4: {
            Cursor cursor = (Cursor) arg;
            r6.b_2 encoding = b7.r_2.A;
            // True when the query returned at least one row; the cursor position is not moved.
            return cursor.getCount() > 0;
        }

        case 5: {
            Cursor cursor = (Cursor) arg;
            r6.b_2 encoding = b7.r_2.A;
            // Two passes: first collect each row's blob and sum the lengths, then copy them back
            // to back into one array of exactly that total length. For blobs of 3 and 5 bytes the
            // result has 8 bytes, with the second blob starting at offset 3. An empty cursor gives
            // a zero-length array.
            ArrayList<byte[]> chunks = new ArrayList<>();
            int totalLength = 0;
            while (cursor.moveToNext()) {
                byte[] blob = cursor.getBlob(0);
                chunks.add(blob);
                totalLength += blob.length;
            }
            byte[] joined = new byte[totalLength];
            int offset = 0;
            for (int index = 0; index < chunks.size(); index++) {
                byte[] chunk = chunks.get(index);
                System.arraycopy(chunk, 0, joined, offset, chunk.length);
                offset += chunk.length;
            }
            return joined;
        }

        // The default branch encodes the produced string as UTF-8 bytes.
        default: return nd.a_2.b.h((jd.a0_2) arg).getBytes(Charset.forName("UTF-8"));
        }
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        switch (mode) {

        case 6: {
            // Passes whether the int under key 0 equals 0 to the check call; a missing key reads
            // as -1 and so compares false.
            com.paytm.pgsdk.e.f(bundle.getInt(com.google.android.exoplayer2.o_2.a(0), -1) == 0);
            com.google.android.exoplayer2.o_2 rating;
            // The key 2 flag is read only when key 1 is true; both keys default to false when
            // missing.
            if (bundle.getBoolean(com.google.android.exoplayer2.o_2.a(1), false)) {
                boolean flag = bundle.getBoolean(com.google.android.exoplayer2.o_2.a(2), false);
                rating = new com.google.android.exoplayer2.o_2(flag);
            } else {
                rating = new com.google.android.exoplayer2.o_2();
            }
            return rating;
        }

        case 7: {
            com.google.android.exoplayer2.q.i_2.a_2 builder = new com.google.android.exoplayer2.q.i_2.a_2();
            builder.a = (Uri) bundle.getParcelable(com.google.android.exoplayer2.q.i_2.a(0));
            builder.b = bundle.getString(com.google.android.exoplayer2.q.i_2.a(1));
            // The nested bundle under key 2 is read, but its value is not passed to the builder.
            bundle.getBundle(com.google.android.exoplayer2.q.i_2.a(2));
            return new com.google.android.exoplayer2.q.i_2(builder);
        }

        case 8: {
            ModeDispatcher creator = com.google.android.exoplayer2.u_2.x;
            // Keys are written in base 36, so 0 and 1 become "0" and "1".
            com.paytm.pgsdk.e.f(bundle.getInt(Integer.toString(0, 36), -1) == 1);
            float value = bundle.getFloat(Integer.toString(1, 36), -1.0F);
            // -1.0 serves as the missing marker, so a stored value of exactly -1.0 is treated the
            // same as no value.
            return value == -1.0F ? new com.google.android.exoplayer2.u_2()
                    : new com.google.android.exoplayer2.u_2(value);
        }

        case 9: {
            com.google.common.collect.r_2 firstList = d0_2.a(d0_2.d_2.P, yb.s_2.m(bundle, d0_2.s(0)));
            com.google.common.collect.r_2 secondList = d0_2.a(d0_2.b_2.C, yb.s_2.m(bundle, d0_2.s(1)));
            int[] intArray = bundle.getIntArray(d0_2.s(2));
            if (intArray == null) {
                // No stored order: use identity order over the first list.
                int size = ((l0_2) firstList).y;
                // For a first list of 3 entries this yields {0, 1, 2}.
                intArray = new int[size];
                for (int index = 0; index < size; index++) {
                    intArray[index] = index;
                }
            }
            return new d0_2.c_2(firstList, secondList, intArray);
        }

        case 10: {
            ModeDispatcher infoCreator = e0_2.a_2.A;
            BundleCreatorDispatcher groupCreator = h8.e0_2.A;
            Bundle groupBundle = bundle.getBundle(e0_2.a_2.b(0));
            // A missing group bundle throws NullPointerException here, before any other field is
            // parsed.
            Objects.requireNonNull(groupBundle);
            h8.e0_2 group = (h8.e0_2) groupCreator.fromBundle(groupBundle);
            // Each stored array is paired with a fresh zero-filled array whose length is the
            // group's v field.
            int[] intValues = lc.i_2.a(bundle.getIntArray(e0_2.a_2.b(1)), new int[group.v]);
            boolean[] booleanValues = lc.i_2.a(bundle.getBooleanArray(e0_2.a_2.b(3)), new boolean[group.v]);
            boolean flag = bundle.getBoolean(e0_2.a_2.b(4), false);
            return new e0_2.a_2(group, flag, intValues, booleanValues);
        }

        default: {
            // Missing keys read as 0 for the long values and -1 for both counts; key 7 holds the
            // second count even though it is read before key 2.
            long time = bundle.getLong(i8.a_2.a_3.c(0));
            int count = bundle.getInt(i8.a_2.a_3.c(1), -1);
            int originalCount = bundle.getInt(i8.a_2.a_3.c(7), -1);
            ArrayList uriList = bundle.getParcelableArrayList(i8.a_2.a_3.c(2));
            int[] intArray = bundle.getIntArray(i8.a_2.a_3.c(3));
            long[] longArray = bundle.getLongArray(i8.a_2.a_3.c(4));
            long offset = bundle.getLong(i8.a_2.a_3.c(5));
            boolean flag = bundle.getBoolean(i8.a_2.a_3.c(6));
            // Missing arrays and lists become empty arrays, so the constructor never receives null
            // for these three fields.
            int[] intValues = intArray == null ? new int[0] : intArray;
            Uri[] uris = uriList == null ? new Uri[0]
                    : (Uri[]) uriList.toArray(new Uri[0]);
            long[] longValues = longArray == null ? new long[0] : longArray;
            return new i8.a_2.a_3(time, count, originalCount, intValues, uris, longValues, offset, flag);
        }
        }
    }
}
