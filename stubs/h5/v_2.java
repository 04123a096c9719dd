// Stand-in for Remote Config's activate step: stores the fetched configs as activated when they are newer, else gives FALSE.
package h5;

import app.tasks.TaskAdapter;

import c9.b_2;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import d9.e_2;

import java.util.List;

public class v_2 implements Continuation<List<Task<?>>, Task<Boolean>> {
    private final b_2 config;
    private final Task<e_2> fetched;
    private final Task<e_2> activated;

    public v_2(b_2 config, Task<e_2> fetched, Task<e_2> activated) {
        this.config = config;
        this.fetched = fetched;
        this.activated = activated;
    }

    public Task<Boolean> then(Task<List<Task<?>>> all) {
        e_2 next = fetched.isSuccessful() ? fetched.getResult() : null;
        e_2 current = activated.isSuccessful() ? activated.getResult() : null;
        if (next == null || current != null && !next.fetchTime.after(current.fetchTime)) {
            return Tasks.forResult(Boolean.FALSE);
        }
        // The app's own follow-up clears the fetched cache and gives TRUE.
        return config.e.c(next).continueWith(config.c, new TaskAdapter(config, 0));
    }
}
