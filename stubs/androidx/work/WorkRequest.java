/*
 * Replacement for the early WorkManager API (androidx.work, not served here): what a worker
 * class is to run, when, and under which tags.
 */
package androidx.work;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public abstract class WorkRequest {
    final Class<? extends Worker> workerClass;
    final long initialDelayMillis;
    final long intervalMillis;
    final Set<String> tags;
    State state = State.ENQUEUED;

    WorkRequest(Builder<?, ?> builder) {
        workerClass = builder.workerClass;
        initialDelayMillis = builder.initialDelayMillis;
        intervalMillis = builder.intervalMillis;
        tags = builder.tags;
    }

    public abstract static class Builder<B extends Builder<B, W>, W extends WorkRequest> {
        final Class<? extends Worker> workerClass;
        final long intervalMillis;
        long initialDelayMillis;
        final Set<String> tags = new HashSet<>();

        Builder(Class<? extends Worker> workerClass, long interval, TimeUnit unit) {
            this.workerClass = workerClass;
            // This stub keeps any interval as given, while the library's PeriodicWorkRequest
            // raises an interval below fifteen minutes to that minimum.
            this.intervalMillis = unit.toMillis(interval);
        }

        @SuppressWarnings("unchecked")
        public B addTag(String tag) {
            tags.add(tag);
            return (B) this;
        }

        public abstract W build();
    }
}
