/*
 * Builds one compact log line and keeps a random sample of such lines in shared preferences. On
 * first use it resolves a process-type character and a client version and caches both on the
 * shared PersistedLogger. The line is prefixed with these and the level character, truncated, and
 * handed to the error sampler, which stores one line plus a count. It must run on the worker
 * thread that PersistedState checks for.
 */
package app.event;

import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.google.android.gms.common.util.ProcessUtils;

public final class PersistedConfigLogTask implements Runnable {
    public final PersistedLogger logger;
    public final int level;
    public final String tag;
    public final Object first;
    public final Object second;
    public final Object third;

    public PersistedConfigLogTask(PersistedLogger logger, int level, String tag, Object first, Object second, Object third) {
        this.logger = logger;
        this.level = level;
        this.tag = tag;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PersistedState state = this.logger.runtime.persistedState();
        // Without initialized persisted state nothing can be stored, so the message goes only to
        // the Android log at priority 6 and is dropped.
        if (!state.isInitialized()) {
            Log.println(6, this.logger.logTag(), "Persisted config not initialized. Not logging error/warn");
            return;
        }
        PersistedLogger current = this.logger;
        // processType 0 means unresolved; once it is set to 'C' or 'c', later tasks skip this
        // block.
        if (current.processType == 0) {
            ConfigFlags configFlags = this.logger.runtime.config;
            if (configFlags.isMainProcess == null) {
                // Double-checked locking on the config object, so only one thread computes
                // isMainProcess.
                synchronized (configFlags) {
                    if (configFlags.isMainProcess == null) {
                        EventMetrics runtime = configFlags.runtime;
                        ApplicationInfo info = runtime.context.getApplicationInfo();
                        String currentProcess = ProcessUtils.getMyProcessName();
                        if (info != null) {
                            String processName = info.processName;
                            // A null processName gives FALSE; only a missing ApplicationInfo
                            // leaves the field null for the fallback below.
                            configFlags.isMainProcess = Boolean.valueOf(processName != null && processName.equals(currentProcess));
                        }
                        if (configFlags.isMainProcess == null) {
                            // Falls back to treating this as the main process and records an
                            // error.
                            configFlags.isMainProcess = Boolean.TRUE;
                            runtime.logger().error.info("My process not in the list of running processes");
                        }
                    }
                }
            }
            if (configFlags.isMainProcess.booleanValue()) {
                PersistedLogger persistedLogger = this.logger;
                persistedLogger.processType = 'C';
            } else {
                PersistedLogger persistedLogger2 = this.logger;
                persistedLogger2.processType = 'c';
            }
        }
        // A negative version marks it as unset; the fixed value below is stored in its place.
        if (this.logger.clientVersion < 0) {
            ConfigFlags configFlags2 = this.logger.runtime.config;
            configFlags2.getClientVersion();
            this.logger.clientVersion = 42097L;
        }
        // The level indexes this nine-character table, so a level outside 0..8 throws
        // StringIndexOutOfBoundsException. For example, level 4, main process, version 42097 and
        // message "x" give the line "2IC42097:x".
        char charAt = "01VDIWEA?".charAt(this.level);
        char processType = this.logger.processType;
        long version = this.logger.clientVersion;
        String message = PersistedLogger.formatMessage(true, this.tag, this.first, this.second, this.third);
        StringBuilder builder = new StringBuilder(String.valueOf(message).length() + 24);
        builder.append("2");
        builder.append(charAt);
        builder.append(processType);
        builder.append(version);
        builder.append(":");
        builder.append(message);
        String line = builder.toString();
        // Caps the stored line at 1024 characters.
        if (line.length() > 1024) {
            line = line.substring(0, 1024);
        }
        PersistedCounter persistedCounter = state.errorSampler;
        if (persistedCounter != null) {
            persistedCounter.state.checkOnWorkerThread();
            long startTime = persistedCounter.state.prefs().getLong(persistedCounter.startKey, 0L);
            // A zero start time means the sampling window has not begun, so start() opens it
            // before any counting.
            if (startTime == 0) {
                persistedCounter.start();
            }
            if (line == null) {
                line = "";
            }
            long storedCount = persistedCounter.state.prefs().getLong(persistedCounter.countKey, 0L);
            // The first line after a reset is always kept, with the count set to 1.
            if (storedCount <= 0) {
                SharedPreferences.Editor edit = persistedCounter.state.prefs().edit();
                edit.putString(persistedCounter.valueKey, line);
                edit.putLong(persistedCounter.countKey, 1L);
                edit.apply();
                return;
            }
            long nextLong = persistedCounter.state.runtime.utils().random().nextLong();
            // The new line replaces the stored one with a probability of about 1/newCount. With
            // storedCount 3, newCount is 4, and the masked random value must fall below
            // Long.MAX_VALUE / 4, roughly a 25% chance.
            long newCount = storedCount + 1;
            long threshold = Long.MAX_VALUE / newCount;
            SharedPreferences.Editor sampledEdit = persistedCounter.state.prefs().edit();
            // keeps each logged line with equal probability (reservoir sampling)
            if ((nextLong & Long.MAX_VALUE) < threshold) {
                sampledEdit.putString(persistedCounter.valueKey, line);
            }
            // The count grows on every call whether or not the line was kept, so it totals all
            // lines seen since the window started.
            sampledEdit.putLong(persistedCounter.countKey, newCount);
            sampledEdit.apply();
        }
    }
}
