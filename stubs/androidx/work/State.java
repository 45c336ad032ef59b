/*
 * Replacement for the early WorkManager API (androidx.work, not served here): the state of a
 * work request.
 */
package androidx.work;

public enum State {
    ENQUEUED, SUCCEEDED, CANCELLED;

    public boolean isFinished() {
        return this != ENQUEUED;
    }
}
