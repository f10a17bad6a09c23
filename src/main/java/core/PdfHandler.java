/*
 * Acts as a multi-purpose adapter: the int kind picks a role and payload carries that role's
 * state, and most methods cast payload to the type their role expects. One role stores analytics
 * in a HashMap payload, merging pending events into per-app session states. Another corrects a
 * Reed-Solomon codeword in place over a GaloisField payload. Another is a composite media loader
 * that passes calls to an array of PositionedLoaders and combines their positions. Other methods
 * send auth calls to an AuthClient service, read key/value rows from a content provider, open a
 * PDF from a content Uri, wrap a lazily supplied value and describe a one-segment index; nothing
 * checks the payload first, so a mismatch surfaces as ClassCastException.
 */
package core;

import analytics.AnalyticsTracker;
import analytics.AppKey;
import analytics.EventSessionState;
import analytics.LoggedEvent;
import analytics.PendingEvents;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import api.ClientCall;

import auth.api.AuthClient;
import auth.api.GetAccessTokenCall;
import auth.api.LinkEmailAuthCredentialRequest;
import auth.api.ReauthenticateWithPhoneCredentialRequest;
import auth.api.SignInWithPhoneNumberRequest;
import auth.SliderBinding;

import collection.CompactMap;

import com.google.zxing.common.reedsolomon.ReedSolomonException;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import config.ConfigLoader;
import config.ConfigProviderReader;

import connection.PooledConnections;

import credentials.CredentialRequest;
import credentials.TokenFactory;

import dash.SegmentIndex;

import galois.GaloisField;
import galois.GenericPolynomial;

import inject.Holder;
import inject.LazySupplier;

import java.io.FileNotFoundException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import listeners.CreditsCheckedListener;

import manifest.SegmentUri;

import media.PositionedLoader;

import pipeline.DataTransformer;
import pipeline.Stage;
import pipeline.StageTracker;

import provider.Supplier;

import scheduling.TaskScheduler;

import sdk.FacebookSdk;
import sdk.LoggingBehavior;

import shield.CrashShield;

import source.PdfSource;

import tasks.ResultListener;
import tasks.TaskSource;

import util.AttributionInfo;
import util.SdkValidation;

/**
 * Implements several unrelated interfaces so one object can go to whichever consumer its payload
 * suits; a method that casts payload works only when payload has the type it casts to.
 */
public final class PdfHandler implements PdfSource, PositionedLoader, SegmentIndex, ConfigLoader, Supplier, ClientCall, DataTransformer.Callback {
    // kind selects the role of this instance and what payload holds
    public int kind;
    /**
     * Set only by the constructors here; in its HashMap form it is read and written by the
     * synchronized analytics methods, which all lock this instance first.
     */
    public Object payload;

    /**
     * Defaults to kind 17 with a connection pool built on the shared TaskScheduler.INSTANCE; the
     * null check is on a constant and cannot fail.
     */
    public PdfHandler() {
        TimeUnit minutes = TimeUnit.MINUTES;
        this.kind = 17;
        Intrinsics.checkNotNullParameter(minutes, "timeUnit");
        this.payload = new PooledConnections(TaskScheduler.INSTANCE);
    }

    /**
     * Picks the container from kind: 2 gets an ArrayList, 3 a HashMap (the form the analytics
     * methods cast to), 17 a PooledConnections, and any other value an ArrayDeque. For example,
     * new PdfHandler(9) holds an ArrayDeque, which execute cannot cast to GetAccessTokenCall, so
     * such kinds need the two-argument constructor.
     */
    public PdfHandler(int kind) {
        this.kind = kind;
        if (kind != 2) {
            if (kind != 3) {
                if (kind != 17) {
                    this.payload = new ArrayDeque();
                } else {
                    TimeUnit minutes = TimeUnit.MINUTES;
                    Intrinsics.checkNotNullParameter(minutes, "timeUnit");
                    this.payload = new PooledConnections(TaskScheduler.INSTANCE);
                }
            } else {
                this.payload = new HashMap();
            }
        } else {
            this.payload = new ArrayList();
        }
    }

    /**
     * Merges every event of the pending batch into the session state for its app key, creating
     * states on demand through getOrCreateState; a null batch returns at once, and the lock keeps
     * the map consistent while keys are added.
     */
    public final synchronized void drainPending(PendingEvents pendingEvents) {
        if (pendingEvents == null) {
            return;
        }
        Set qualifiedObjects = null;
        // Reads go through CrashShield: a read is skipped when the shield already flags
        // pendingEvents, and a throwing read is reported to the shield instead of propagating.
        if (!CrashShield.isCrashing(pendingEvents)) {
            try {
                qualifiedObjects = pendingEvents.eventsByApp.keySet();
            } catch (Throwable e) {
                CrashShield.handleThrowable(e, pendingEvents);
            }
        }
        Iterator appIterator = qualifiedObjects.iterator();

        while (appIterator.hasNext()) {
            AppKey accessTokenAppId = (AppKey) appIterator.next();
            // The state is resolved before the app's list is read, so every key in the batch ends
            // up with a state even if its list is empty.
            EventSessionState sessionEventsState = this.getOrCreateState(accessTokenAppId);
            List appEvents;
            if (!CrashShield.isCrashing(pendingEvents)) {
                try {
                    appEvents = pendingEvents.eventsByApp.get(accessTokenAppId);
                } catch (Throwable e) {
                    CrashShield.handleThrowable(e, pendingEvents);
                    appEvents = null;
                }
            } else {
                appEvents = null;
            }

            Iterator eventIterator = appEvents.iterator();

            // Events are appended in list order, so each app keeps the batch's ordering.
            while (eventIterator.hasNext()) {
                sessionEventsState.add((LoggedEvent) eventIterator.next());
            }
        }

    }

    /**
     * received holds the codeword highest-degree symbol first and twoS is the number of check
     * symbols, so at most twoS / 2 symbol errors can be located. It computes syndromes, runs the
     * Euclidean algorithm for the error locator and evaluator, finds locator roots by trial,
     * applies Forney's formula for the magnitudes and XORs them into received. An exception thrown
     * before the final loop leaves received untouched.
     */
    public final void correctErrors(int[] received, int twoS) throws ReedSolomonException {
        GenericPolynomial poly = new GenericPolynomial((GaloisField) this.payload, received);
        int[] syndromeCoefficients = new int[twoS];
        boolean noError = true;

        // Syndrome i is the received polynomial evaluated at alpha^(i + generatorBase), stored in
        // reverse so the array is highest-degree first; with twoS 4, syndrome 0 lands at index 3
        // as the constant term. All zeros means a valid codeword and nothing is changed.
        for (int eval = 0; eval < twoS; eval++) {
            int coeff = poly.evaluateAt(((GaloisField) this.payload).expTable[eval + ((GaloisField) this.payload).generatorBase]);
            syndromeCoefficients[twoS - 1 - eval] = coeff;
            if (coeff != 0) {
                noError = false;
            }
        }

        if (!noError) {
            GenericPolynomial syndrome = new GenericPolynomial((GaloisField) this.payload, syndromeCoefficients);
            // a starts as x^twoS; the swap makes the first dividend the polynomial of higher
            // degree.
            GenericPolynomial a = ((GaloisField) this.payload).buildMonomial(twoS, 1);
            GenericPolynomial b = syndrome;
            if (a.coefficients.length - 1 < b.coefficients.length - 1) {
                GenericPolynomial temp = a;
                a = b;
                b = temp;
            }

            // Euclidean algorithm: yields the error locator (t) and error evaluator (r)
            GenericPolynomial rLast = a;
            GenericPolynomial r = b;
            // t starts at 1 and tLast at 0, so t tracks the multiplier of the syndrome through
            // each division step.
            GenericPolynomial tLast = ((GaloisField) this.payload).zero;
            GenericPolynomial t = ((GaloisField) this.payload).one;

            // The code uses coefficients.length - 1 as a polynomial's degree; the loop ends once
            // the remainder's degree falls below twoS / 2, for example below 2 when twoS is 4.
            while (r.coefficients.length - 1 >= twoS / 2) {
                GenericPolynomial rLastLast = rLast;
                GenericPolynomial tLastLast = tLast;
                rLast = r;
                tLast = t;
                // Division by a zero remainder is impossible, so the word is reported as
                // uncorrectable.
                if (rLast.isZero()) {
                    throw new ReedSolomonException("r_{i-1} was zero");
                }

                r = rLastLast;
                GenericPolynomial q = ((GaloisField) this.payload).zero;
                int denominatorLeadingTerm = rLast.getCoefficient(rLast.coefficients.length - 1);
                int dltInverse = ((GaloisField) this.payload).inverse(denominatorLeadingTerm);

                // Long division of rLastLast by rLast: each step cancels r's leading term with a
                // monomial multiple of rLast and adds that monomial to the quotient q.
                while (r.coefficients.length - 1 >= rLast.coefficients.length - 1 && !r.isZero()) {
                    int degreeDiff = r.coefficients.length - 1 - (rLast.coefficients.length - 1);
                    int scale = ((GaloisField) this.payload).multiply(r.getCoefficient(r.coefficients.length - 1), dltInverse);
                    q = q.addOrSubtract(((GaloisField) this.payload).buildMonomial(degreeDiff, scale));
                    r = r.addOrSubtract(rLast.multiplyByMonomial(degreeDiff, scale));
                }

                // New t is q times the previous t plus the one before; addition and subtraction
                // coincide in characteristic 2. The following check catches a division that failed
                // to lower the degree.
                t = q.multiply(tLast).addOrSubtract(tLastLast);
                if (r.coefficients.length - 1 >= rLast.coefficients.length - 1) {
                    throw new IllegalStateException("Division algorithm failed to reduce polynomial?");
                }
            }

            // Dividing by sigmaTilde(0) gives sigma a constant term of 1; a zero constant cannot
            // be normalised and is treated as uncorrectable.
            int sigmaTildeAtZero = t.getCoefficient(0);
            if (sigmaTildeAtZero == 0) {
                throw new ReedSolomonException("sigmaTilde(0) was zero");
            }
            int inverse = ((GaloisField) this.payload).inverse(sigmaTildeAtZero);
            GenericPolynomial sigma = t.multiplyScalar(inverse);
            GenericPolynomial omega = r.multiplyScalar(inverse);

            // The locator's degree is the error count; with one error sigma is 1 + X·x, so its
            // coefficient 1 is the location X and no search is needed.
            int numErrors = sigma.coefficients.length - 1;
            int[] errorLocations;
            if (numErrors == 1) {
                errorLocations = new int[]{sigma.getCoefficient(1)};
            } else {
                errorLocations = new int[numErrors];
                int e = 0;

                // Tries every nonzero field element: each root i gives the location inverse(i).
                // Finding fewer roots than the degree means the errors cannot be placed, so it
                // throws.
                for (int i = 1; i < ((GaloisField) this.payload).size && e < numErrors; ++i) {
                    if (sigma.evaluateAt(i) == 0) {
                        errorLocations[e] = ((GaloisField) this.payload).inverse(i);
                        ++e;
                    }
                }

                if (e != numErrors) {
                    throw new ReedSolomonException("Error locator degree does not match number of roots");
                }
            }

            int s = errorLocations.length;
            int[] errorMagnitudes = new int[s];

            // Forney's formula: the magnitude is omega at Xi^-1 divided by the product, over j not
            // equal to i, of (1 + Xj·Xi^-1).
            for (int i = 0; i < s; ++i) {
                int xiInverse = ((GaloisField) this.payload).inverse(errorLocations[i]);
                int denominator = 1;

                int j;
                for (j = 0; j < s; ++j) {
                    if (i != j) {
                        int term = ((GaloisField) this.payload).multiply(errorLocations[j], xiInverse);
                        // 1 XOR term in GF(2^n)
                        int termPlus1 = (term & 1) == 0 ? term | 1 : term & ~1;
                        denominator = ((GaloisField) this.payload).multiply(denominator, termPlus1);
                    }
                }

                errorMagnitudes[i] = ((GaloisField) this.payload).multiply(omega.evaluateAt(xiInverse), ((GaloisField) this.payload).inverse(denominator));
                // A nonzero generatorBase shifts the syndromes, which costs one extra factor of
                // Xi^-1 in each magnitude.
                if (((GaloisField) this.payload).generatorBase != 0) {
                    errorMagnitudes[i] = ((GaloisField) this.payload).multiply(errorMagnitudes[i], xiInverse);
                }
            }

            for (int i = 0; i < errorLocations.length; ++i) {
                int location = errorLocations[i];
                // A zero location has no logarithm in the field.
                if (location == 0) {
                    throw new IllegalArgumentException();
                }
                // Location alpha^k marks the symbol of degree k, stored at index length - 1 - k;
                // with length 10 and k 3 that is index 6. A k beyond the word gives a negative
                // index and is rejected.
                int position = received.length - 1 - ((GaloisField) this.payload).logTable[location];
                if (position < 0) {
                    throw new ReedSolomonException("Bad error location");
                }

                // Field addition is XOR, so this removes the error from the symbol.
                received[position] ^= errorMagnitudes[i];
            }

        }
    }

    /**
     * Stores any payload with any kind unchecked; the payload must have the type that the called
     * methods cast to.
     */
    public PdfHandler(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Wraps an existing pool as kind 17.
     */
    public PdfHandler(PooledConnections connectionPool) {
        this.kind = 17;
        this.payload = connectionPool;
    }

    /**
     * Totals the events held across all session states, locking each state while reading its list;
     * a state the shield flags or whose read throws counts as 0.
     */
    public final synchronized int countEntries() {
        int count = 0;

        for (EventSessionState sessionEventsState : (Collection<EventSessionState>) ((HashMap) this.payload).values()) {
            int size = 0;
            synchronized (sessionEventsState) {
                if (!CrashShield.isCrashing(sessionEventsState)) {
                    try {
                        size = sessionEventsState.events.size();
                    } catch (Throwable e) {
                        CrashShield.handleThrowable(e, sessionEventsState);
                        size = 0;
                    }
                }
            }
            count += size;
        }

        return count;
    }

    /**
     * The returned key set is backed by the map, so keys added later through getOrCreateState
     * appear in it.
     */
    public final synchronized Set keys() {
        return ((HashMap) this.payload).keySet();
    }

    /**
     * Returns the state for an app key, building a new one from the SDK application context's
     * attribution info and anonymous device id when none exists. The put also runs for a found
     * state, storing the same object again.
     */
    public final synchronized EventSessionState getOrCreateState(AppKey accessTokenAppId) {
        EventSessionState state = (EventSessionState) ((HashMap) this.payload).get(accessTokenAppId);
        if (state == null) {
            HashSet<LoggingBehavior> loggingBehaviors = FacebookSdk.loggingBehaviors;
            SdkValidation.ensureInitialized();
            Context context = FacebookSdk.applicationContext;
            state = new EventSessionState(AttributionInfo.fromContext(context), AnalyticsTracker.anonymousDeviceId(context));
        }

        ((HashMap) this.payload).put(accessTokenAppId, state);
        return state;
    }

    @Override
    public final void execute(Object client, Object taskSource) {
        // Every branch first sets call.listener to a SliderBinding of the call and task source,
        // before the request is issued. The call's sync flag chooses the service variant that
        // takes the unwrapped value. Any kind other than 9, 10 or 11 falls to the default branch
        // and casts payload to SignInWithPhoneNumberRequest.
        switch (kind) {
            case 9: {
                GetAccessTokenCall call = (GetAccessTokenCall) payload;
                AuthClient authClient = (AuthClient) client;
                TaskSource source = (TaskSource) taskSource;
                call.listener = new SliderBinding<>(call, source);
                if (call.sync) {
                    authClient.getService().getAccessTokenFromValue(call.refreshToken.value, call.extra);
                } else {
                    authClient.getService().getAccessToken(call.refreshToken, call.extra);
                }
                break;
            }
            case 10: {
                LinkEmailAuthCredentialRequest call = (LinkEmailAuthCredentialRequest) payload;
                AuthClient authClient = (AuthClient) client;
                TaskSource source = (TaskSource) taskSource;
                call.listener = new SliderBinding<>(call, source);
                TokenFactory factory = call.factory;
                CredentialRequest request = call.request;
                // The token is created and the request marked as holding it before the request is
                // wrapped in the listener.
                request.token = factory.createToken();
                request.tokenAttached = true;
                CreditsCheckedListener listener = new CreditsCheckedListener(request);
                if (call.sync) {
                    authClient.getService().linkEmailFromValue(listener.value, call.extra);
                } else {
                    authClient.getService().linkEmail(listener, call.extra);
                }
                break;
            }
            case 11: {
                ReauthenticateWithPhoneCredentialRequest call = (ReauthenticateWithPhoneCredentialRequest) this.payload;
                AuthClient authClient = (AuthClient) client;
                TaskSource source = (TaskSource) taskSource;
                call.listener = new SliderBinding<>(call, source);
                if (call.sync) {
                    authClient.getService().verifyPhoneFromValue(call.request.value, call.extra);
                } else {
                    authClient.getService().verifyPhone(call.request, call.extra);
                }
                break;
            }
            default: {
                SignInWithPhoneNumberRequest call = (SignInWithPhoneNumberRequest) this.payload;
                AuthClient authClient = (AuthClient) client;
                TaskSource source = (TaskSource) taskSource;
                call.listener = new SliderBinding<>(call, source);
                if (call.sync) {
                    authClient.getService().verifyPhoneFromValue(call.request.value, call.extra);
                } else {
                    authClient.getService().verifyPhone(call.request, call.extra);
                }
            }
        }
    }

    @Override
    public final long nextLoadPositionUs() {
        // Takes the smallest next load position, skipping loaders that report Long.MIN_VALUE; if
        // all do, or the array is empty, the Long.MAX_VALUE start is turned back into
        // Long.MIN_VALUE. For example, 500, MIN_VALUE and 300 give 300.
        long nextLoadPositionUs = Long.MAX_VALUE;
        PositionedLoader[] loaders = (PositionedLoader[]) this.payload;
        int count = loaders.length;

        for(int index = 0; index < count; ++index) {
            PositionedLoader loader = loaders[index];
            long loaderNextLoadPositionUs = loader.nextLoadPositionUs();
            if (loaderNextLoadPositionUs != Long.MIN_VALUE) {
                nextLoadPositionUs = Math.min(nextLoadPositionUs, loaderNextLoadPositionUs);
            }
        }

        return nextLoadPositionUs == Long.MAX_VALUE ? Long.MIN_VALUE : nextLoadPositionUs;
    }

    @Override
    public final long bufferedPositionUs() {
        // Same rule as nextLoadPositionUs, applied to buffered positions: the furthest-behind
        // loader sets the result.
        long bufferedPositionUs = Long.MAX_VALUE;
        PositionedLoader[] loaders = (PositionedLoader[]) this.payload;
        int count = loaders.length;

        for(int index = 0; index < count; ++index) {
            PositionedLoader loader = loaders[index];
            long loaderBufferedPositionUs = loader.bufferedPositionUs();
            if (loaderBufferedPositionUs != Long.MIN_VALUE) {
                bufferedPositionUs = Math.min(bufferedPositionUs, loaderBufferedPositionUs);
            }
        }

        return bufferedPositionUs == Long.MAX_VALUE ? Long.MIN_VALUE : bufferedPositionUs;
    }

    @Override
    public final boolean continueLoading(long timeUs) {
        // Runs passes until one makes no progress or every loader reports Long.MIN_VALUE. In each
        // pass, loaders at the overall minimum position advance even if it lies past timeUs, and
        // the others advance if their position is at or before timeUs. With timeUs 100 and loaders
        // at 80 and 200, only the first advances in that pass. The result is true if any pass made
        // progress.
        boolean madeProgressThisIteration;
        boolean madeProgress;
        madeProgress = false;
        do {
            long nextLoadPositionUs = nextLoadPositionUs();
            if (nextLoadPositionUs == Long.MIN_VALUE) {
                break;
            }

            madeProgressThisIteration = false;
            PositionedLoader[] loaders = (PositionedLoader[]) this.payload;
            int count = loaders.length;

            for(int index = 0; index < count; ++index) {
                PositionedLoader loader = loaders[index];
                long loaderNextLoadPositionUs = loader.nextLoadPositionUs();
                if (loaderNextLoadPositionUs == nextLoadPositionUs || loaderNextLoadPositionUs != Long.MIN_VALUE && loaderNextLoadPositionUs <= timeUs) {
                    madeProgressThisIteration |= loader.continueLoading(timeUs);
                }
            }

            madeProgress |= madeProgressThisIteration;
        } while(madeProgressThisIteration);

        return madeProgress;
    }

    @Override
    public final void reevaluateBuffer(long positionUs) {
        PositionedLoader[] loaders = (PositionedLoader[]) this.payload;
        int count = loaders.length;

        for(int index = 0; index < count; ++index) {
            PositionedLoader loader = loaders[index];
            loader.reevaluateBuffer(positionUs);
        }

    }

    @Override
    public final boolean isLoading() {
        // Returns true at the first loader that is loading; an empty array gives false.
        PositionedLoader[] loaders = (PositionedLoader[]) this.payload;
        int count = loaders.length;

        for(int index = 0; index < count; ++index) {
            PositionedLoader loader = loaders[index];
            if (loader.isLoading()) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void invoke(Object listener, Object result) {
        // The stage is recorded in the shared tracker before the listener receives the result, so
        // the record already exists when the listener runs.
        Stage stage = (Stage) this.payload;
        ResultListener resultListener = (ResultListener) listener;
        Stage.Result stageResult = (Stage.Result) result;
        HashMap<Integer, HashSet<Integer>> idGroups = Stage.idGroups;
        StageTracker.shared.record(stage);
        resultListener.onResult(stageResult);
    }

    @Override
    public final PdfDocument createDocument(Context context, PdfiumCore pdfiumCore, String password) throws FileNotFoundException {
        // Opens the Uri held in payload read-only; a missing target makes the resolver throw
        // FileNotFoundException before pdfiumCore is used.
        ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor((Uri) this.payload, "r");
        return pdfiumCore.h(descriptor, password);
    }

    @Override
    public final Object load() {
        ConfigProviderReader reader = (ConfigProviderReader) this.payload;
        // Each row gives one entry, column 0 as key and column 1 as value; a null cursor yields an
        // empty map.
        Cursor cursor = reader.resolver.query(reader.uri, ConfigProviderReader.PROJECTION, null, null, null);
        if (cursor == null) {
            return Collections.emptyMap();
        } else {
            Map values;
            read: {
                try {
                    // Zero rows also give an empty map; after a successful query the finally block
                    // closes the cursor on every path, including a throwing read.
                    int count = cursor.getCount();
                    if (count != 0) {
                        Map result;
                        // small result sets go into the compact map
                        if (count <= 256) {
                            result = new CompactMap<>(count);
                        } else {
                            // Above 256 rows, a HashMap sized to count with load factor 1.0 holds
                            // every row without resizing; 300 rows get a 512-slot table.
                            result = new HashMap(count, 1.0F);
                        }

                        while(cursor.moveToNext()) {
                            // A repeated key keeps the value from the later row.
                            result.put(cursor.getString(0), cursor.getString(1));
                        }

                        values = result;
                        break read;
                    }

                    values = Collections.emptyMap();
                } finally {
                    cursor.close();
                }

                return values;
            }

            return values;
        }
    }

    @Override
    public final Object get() {
        // Unwraps payload as a LazySupplier, takes its value and wraps it in a Holder.
        return Holder.of(((LazySupplier) (Supplier) this.payload).get());
    }

    @Override
    public final long segmentTimeUs(long segmentNum) {
        // The segment methods describe one segment, numbered 0, that starts at time 0 and spans
        // the whole period; segmentDurationUs(0, 5000000) returns 5000000, and segmentNumAt maps
        // any time to 0.
        return 0L;
    }

    @Override
    public final long segmentDurationUs(long segmentNum, long periodDurationUs) {
        return periodDurationUs;
    }

    @Override
    public final long segmentNumAt(long timeUs, long periodDurationUs) {
        return 0L;
    }

    @Override
    public final long nextSegmentAvailableTimeUs(long periodDurationUs, long nowUnixTimeUs) {
        return -9223372036854775807L;
    }

    @Override
    public final SegmentUri segmentUri(long segmentNum) {
        // The same SegmentUri from payload is returned for any segment number.
        return (SegmentUri) this.payload;
    }

    @Override
    public final long firstAvailableSegmentNum(long periodDurationUs, long nowUnixTimeUs) {
        return 0L;
    }

    @Override
    public final boolean isExplicit() {
        return true;
    }

    @Override
    public final long firstSegmentNum() {
        return 0L;
    }

    @Override
    public final long segmentCount(long periodDurationUs) {
        // The count is 1 whatever the period duration, and availableSegmentCount also gives 1
        // whatever the current time.
        return 1L;
    }

    @Override
    public final long availableSegmentCount(long periodDurationUs, long nowUnixTimeUs) {
        return 1L;
    }
}
