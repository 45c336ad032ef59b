/*
 * Replacement for the early WorkManager API (androidx.work, not served here). It keeps the
 * enqueued requests of the running application and runs them on the main looper: a new instance
 * of the worker class once the initial delay has passed, and again every interval for a periodic
 * request. A cancelled request is finished and never runs.
 */
package androidx.work;

import android.app.ActivityThread;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class WorkManager {
    private static WorkManager instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<WorkRequest> requests = new ArrayList<>();

    private WorkManager(Context context) {
        this.context = context;
    }

    public static synchronized WorkManager getInstance() {
        Context application = ActivityThread.currentApplication();
        if (instance == null || instance.context != application) {
            instance = new WorkManager(application);
        }
        return instance;
    }

    public LiveData<List<WorkStatus>> getStatusesByTag(String tag) {
        List<WorkStatus> statuses = new ArrayList<>();
        for (WorkRequest request : requests) {
            if (request.tags.contains(tag)) {
                statuses.add(new WorkStatus(request.state));
            }
        }
        MutableLiveData<List<WorkStatus>> liveData = new MutableLiveData<>();
        liveData.setValue(statuses);
        return liveData;
    }

    public void cancelAllWorkByTag(String tag) {
        for (WorkRequest request : requests) {
            if (request.tags.contains(tag) && !request.state.isFinished()) {
                request.state = State.CANCELLED;
            }
        }
    }

    public void enqueue(WorkRequest request) {
        requests.add(request);
        handler.postDelayed(() -> run(request), request.initialDelayMillis);
    }

    private void run(WorkRequest request) {
        if (request.state.isFinished()) {
            return;
        }
        Worker worker;
        try {
            worker = request.workerClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        worker.applicationContext = context;
        worker.doWork();
        if (request.intervalMillis > 0) {
            handler.postDelayed(() -> run(request), request.intervalMillis);
        } else {
            request.state = State.SUCCEEDED;
        }
    }
}
