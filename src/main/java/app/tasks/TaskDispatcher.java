/*
 * Adapts one target to five callback interfaces. apply marks events read from a cursor, and d runs
 * one of three actions chosen by variant. onComplete closes the login screen after a write, then
 * starts loading two config sets, and b hides a loading view. Only d reads variant; the other
 * methods cast target to their own type regardless.
 */
package app.tasks;

import android.database.Cursor;
import android.view.View;
import android.widget.Toast;

import com.obvobex.alkawnlib.BookView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.obvobex.alkawnlib.LogIn;

import app.tasks.r_2;
import app.tasks.u_2;

import h5.y_2;

import java.util.Iterator;
import java.util.Objects;

/**
 * Shared callback; {@link #variant} selects which target the calls act on.
 */
public final class TaskDispatcher implements i5.b_2.a_2, y_2.a_2, SuccessContinuation, OnCompleteListener, s4.d_2 {
    public final int variant;

    public final Object target;

    public TaskDispatcher(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public Object apply(Object obj) {
        y_2 eventStore = (y_2) this.target;
        Cursor cursor = (Cursor) obj;
        Objects.requireNonNull(eventStore);
        // For each row, the int in column 0 and the string in column 1 are passed to eventStore.h
        // with MESSAGE_TOO_OLD. An empty cursor makes no calls, and rows are read from the
        // cursor's current position onward.
        while (cursor.moveToNext()) {
            eventStore.h(cursor.getInt(0), e5.c_2.a_2.MESSAGE_TOO_OLD, cursor.getString(1));
        }
        return null;
    }

    @Override
    public Object d() {
        switch (this.variant) {
            case 0:
                return ((h5.d_2) this.target).x();
            case 1:
                r_2 uploader = (r_2) this.target;
                uploader.i.d();
                return null;
            default:
                u_2 initializer = (u_2) this.target;
                Iterator<a5.s_2> it = initializer.b.F().iterator();
                while (it.hasNext()) {
                    // Every item from initializer.b.F() goes to initializer.c.b with 1 as the
                    // second argument. An empty result makes no calls, and every variant above 1
                    // lands here.
                    initializer.c.b(it.next(), 1);
                }
                return null;
        }
    }

    /**
     * Completion of the Users write: on success a short toast, then the dialog is dismissed, then
     * the activity finishes. A failed write is reported and the screen stays open.
     */
    @Override
    public void onComplete(Task task) {
        LogIn login = (LogIn) this.target;
        Objects.requireNonNull(login);
        if (!task.isSuccessful()) {
            Toast.makeText(login, "يرجى المحاولة لاحقا", Toast.LENGTH_SHORT).show();
            login.progressDialog.dismiss();
            return;
        }
        Toast.makeText(login, "تم التسجيل بنجاح", Toast.LENGTH_SHORT).show();
        login.progressDialog.dismiss();
        login.finish();
    }

    @Override
    public Task then(Object obj) {
        c9.b_2 remoteConfig = (c9.b_2) this.target;
        Task<d9.e_2> firstConfigs = remoteConfig.d.b();
        Task<d9.e_2> secondConfigs = remoteConfig.e.b();
        // whenAllComplete waits for both loads whether they succeed or fail, so h5.v_2 receives
        // both tasks and runs on executor remoteConfig.c. The incoming argument is ignored.
        return Tasks.whenAllComplete(firstConfigs, secondConfigs).continueWithTask(remoteConfig.c, new h5.v_2(remoteConfig, firstConfigs, secondConfigs));
    }

    @Override
    public void b() {
        BookView screen = (BookView) this.target;
        screen.loadingView.setVisibility(View.GONE);
    }
}
