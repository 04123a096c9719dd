// Stand-in for a Remote Config cache: holds one config container (c is the task giving it, null when empty).
package d9;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class d_2 {
    public Task<e_2> c = Tasks.forResult(null);
    public final i_2 b;

    public d_2(i_2 storage) {
        b = storage;
    }

    public synchronized Task<e_2> b() {
        return c;
    }

    // Put: the task gives the stored container.
    public synchronized Task<e_2> c(e_2 container) {
        c = Tasks.forResult(container);
        return c;
    }
}
