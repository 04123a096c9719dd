// Stand-in for a Realtime Database reference: a path in the in-memory tree.
package u7;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class Ref {
    final h_2 db;
    final String path;

    Ref(h_2 db, String path) {
        this.db = db;
        this.path = path;
    }

    public Ref f(String child) {
        return new Ref(db, path.isEmpty() ? child : path + "/" + child);
    }

    // Sets the value here (Maps become child nodes, null removes it); the task succeeds once it is stored.
    public Task h(Object value) {
        db.set(path, value);
        return Tasks.forResult(null);
    }

    // Value listener: called with the current value, then after every change at, above or below this path.
    public void b(p_2 listener) {
        db.listen(path, listener);
    }

    public void removeEventListener(p_2 listener) {
        db.unlisten(listener);
    }

    public Query orderByChild(String child) {
        return new Query(this, child);
    }
}
