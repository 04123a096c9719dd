// Compile-exact stand-in for a Firebase transport runtime internal type; no behaviour.
package app.tasks;

import android.content.Context;

import java.util.concurrent.Executor;

public class r_2 {
    public Context a;
    public h5.d_2 c;
    public w_2 d;
    public i5.b_2 f;
    public h5.c_2 i;

    public r_2(Context a, b5.e_2 b, h5.d_2 c, w_2 d, Executor e, i5.b_2 f, j5.a_2 g, j5.a_2 h, h5.c_2 i) {
        this.a = a;
        this.c = c;
        this.d = d;
        this.f = f;
        this.i = i;
    }

    public void a(a5.s_2 context, int attempt) {
    }
}
