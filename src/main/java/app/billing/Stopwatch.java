/*
 * Measures elapsed wall-clock milliseconds across start, pause and resume. While running, current
 * time minus startTime is the total, because resume shifts startTime back by the time already
 * paused-in. Call start first; pause stores the total and resume restores it.
 */
package app.billing;

public final class Stopwatch {

    public boolean running;

    // Time in millis at which the current run started, shifted back by earlier runs
    public long startTime;

    // Elapsed millis recorded at the last pause
    public long pausedElapsed;

    /**
     * When stopped, startTime is recomputed so the result equals pausedElapsed; for example, after
     * pausing at 3000 ms it returns 3000 however long ago the pause was.
     */
    public final long getElapsedMillis() {
        if (!this.running) {
            this.startTime = System.currentTimeMillis() - this.pausedElapsed;
        }
        return System.currentTimeMillis() - this.startTime;
    }

    public final void pause() {
        this.running = false;
        this.pausedElapsed = System.currentTimeMillis() - this.startTime;
    }

    public final void resume() {
        this.running = true;
        this.startTime = System.currentTimeMillis() - this.pausedElapsed;
    }

    public final void start() {
        this.startTime = System.currentTimeMillis();
        this.running = true;
    }

    public final void reset() {
        this.running = false;
        this.startTime = 0;
        this.pausedElapsed = 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // While stopped, the hour, minute and second fields print as 0. The part after '.' is the
        // whole elapsed millis, not a remainder: 62,500 ms running prints "0:1:2.62500".
        long hours = this.running ? (((System.currentTimeMillis() - this.startTime) / 1000) / 60) / 60 : 0;
        sb.append(hours);
        sb.append(':');
        long minutes = this.running ? (((System.currentTimeMillis() - this.startTime) / 1000) / 60) % 60 : 0;
        sb.append(minutes);
        sb.append(':');
        sb.append(this.running ? ((System.currentTimeMillis() - this.startTime) / 1000) % 60 : 0);
        sb.append('.');
        sb.append(getElapsedMillis());
        return sb.toString();
    }
}
