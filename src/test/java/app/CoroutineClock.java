package app;

import java.time.Duration;
import java.util.concurrent.locks.LockSupport;
import kotlinx.coroutines.AbstractTimeSource;
import kotlinx.coroutines.AbstractTimeSourceKt;

/**
 * The clock of the coroutines' own delays (those of dispatchers without a clock of their own, such as
 * Dispatchers.Default): real time plus what the test has moved it [on], so a long delay in the app (the live
 * session's 45-s heartbeat) ends when the test moves the clock past it, with its period as the app has it.
 * Installed with [install], taken away with [uninstall] (kotlinx.coroutines' hook for a test's clock).
 */
public final class CoroutineClock extends AbstractTimeSource {
    private volatile long offsetNanos;

    private CoroutineClock() {}

    public static CoroutineClock install() {
        CoroutineClock clock = new CoroutineClock();
        AbstractTimeSourceKt.mockTimeSource(clock);
        return clock;
    }

    public static void uninstall() {
        AbstractTimeSourceKt.mockTimeSource(null);
    }

    /** Moves the clock on by [time]; a waiting delay wakes within a few milliseconds and sees it. */
    public void on(Duration time) {
        offsetNanos += time.toNanos();
    }

    @Override public long currentTimeMillis() { return System.currentTimeMillis() + offsetNanos / 1_000_000; }

    @Override public long nanoTime() { return System.nanoTime() + offsetNanos; }

    @Override public Runnable wrapTask(Runnable block) { return block; }

    @Override public void trackTask() {}

    @Override public void unTrackTask() {}

    @Override public void registerTimeLoopThread() {}

    @Override public void unregisterTimeLoopThread() {}

    /** Parks at most 10 ms at a time, so a clock moved on is seen at once. */
    @Override public void parkNanos(Object blocker, long nanos) {
        LockSupport.parkNanos(blocker, Math.min(nanos, 10_000_000L));
    }

    @Override public void unpark(Thread thread) { LockSupport.unpark(thread); }
}
