// Stand-in for Remote Config's step after a fetch: completes with null.
package steps;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class AfterFetchStep implements SuccessContinuation {
    public static final AfterFetchStep INSTANCE = new AfterFetchStep();

    public Task then(Object result) {
        return Tasks.forResult(null);
    }
}
