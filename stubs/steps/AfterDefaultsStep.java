// Stand-in for Remote Config's step after storing the defaults: completes with null.
package steps;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class AfterDefaultsStep implements SuccessContinuation {
    public static final AfterDefaultsStep INSTANCE = new AfterDefaultsStep();

    public Task then(Object result) {
        return Tasks.forResult(null);
    }
}
