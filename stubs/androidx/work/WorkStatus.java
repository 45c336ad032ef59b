/*
 * Replacement for the early WorkManager API (androidx.work, not served here): the status of a
 * work request.
 */
package androidx.work;

public final class WorkStatus {
    private final State state;

    WorkStatus(State state) {
        this.state = state;
    }

    public State getState() {
        return state;
    }
}
