/*
 * Pairs two targets with the callbacks of four interfaces. Each method casts first and second to
 * the types it needs, so an instance serves only the interface its targets were built for.
 */
package app.tasks;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.tasks.r_2;

import h5.y_2;

import java.util.concurrent.ExecutorService;

import z7.m0_2;

public final class EventCallback implements i5.b_2.a_2, s8.a_2.a_3, y_2.a_2, OnCompleteListener {

    public final Object first;

    public final Object second;

    public EventCallback(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public Object apply(Object obj) {
        y_2 eventStore = (y_2) this.first;
        a5.s_2 eventContext = (a5.s_2) this.second;
        Long contextId = eventStore.o((SQLiteDatabase) obj, eventContext);
        // A missing context id answers false without any query. Otherwise LIMIT 1 stops at the
        // first matching event, and y_2.r turns that cursor into the Boolean through h5.m_2.b.
        return contextId == null ? Boolean.FALSE : (Boolean) y_2.r(eventStore.n().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()}), h5.m_2.b);
    }

    @Override
    public void c(s8.b_2 provider) {
        ExecutorService executor = (ExecutorService) this.first;
        m0_2.b_2 handler = (m0_2.b_2) this.second;
        ((d7.b_2) provider.get()).a(new v7.d_2(executor, handler));
    }

    @Override
    public Object d() {
        r_2 uploader = (r_2) this.first;
        return uploader.c.W((a5.s_2) this.second);
    }

    @Override
    public void onComplete(Task task) {
        z8.j_2 receiver = (z8.j_2) this.first;
        Intent intent = (Intent) this.second;
        int ignored = z8.j_2.f;
        // Runs on any completion, because the task's success or failure is never checked.
        receiver.a(intent);
    }
}
