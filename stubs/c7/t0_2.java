// Stand-in for Firebase Auth's internal sign-in callback: makes the user current and gives the sign-in result.
package c7;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;

public class t0_2 {
    private final FirebaseAuth auth;

    public t0_2(FirebaseAuth auth) {
        this.auth = auth;
    }

    public Task<e_2> a(q user, boolean isNewUser) {
        auth.f = user;
        c_2 info = () -> isNewUser;
        e_2 result = () -> info;
        return Tasks.forResult(result);
    }
}
