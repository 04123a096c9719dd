/*
 * Builds a new r_2 on every get() by reading each provider once and passing the values in
 * constructor order. Seven providers come from the caller. The two clock providers are fixed to
 * j5.b_2.a_2.a and j5.c_2.a_2.a and cannot be replaced through the constructor.
 */
package app.tasks;

import android.content.Context;

import app.tasks.r_2;
import app.tasks.w_2;

import java.util.concurrent.Executor;

public final class ServiceFactory implements ec.a_2 {

    public final ec.a_2<Context> contextProvider;

    public final ec.a_2<b5.e_2> backendProvider;

    public final ec.a_2<h5.d_2> eventStoreProvider;

    public final ec.a_2<w_2> schedulerProvider;

    public final ec.a_2<Executor> executorProvider;

    public final ec.a_2<i5.b_2> guardProvider;

    public final ec.a_2<j5.a_2> clockProvider;

    public final ec.a_2<j5.a_2> secondClockProvider;

    public final ec.a_2<h5.c_2> metricsStoreProvider;

    /**
     * Parameter order differs from the argument order of r_2. metricsStoreProvider is last here,
     * but in r_2 the two clocks sit between guardProvider and it.
     */
    public ServiceFactory(ec.a_2 contextProvider, ec.a_2 backendProvider, ec.a_2 eventStoreProvider, ec.a_2 schedulerProvider, ec.a_2 executorProvider, ec.a_2 guardProvider, ec.a_2 metricsStoreProvider) {
        j5.b_2 clock = j5.b_2.a_2.a;
        j5.c_2 secondClock = j5.c_2.a_2.a;
        this.contextProvider = contextProvider;
        this.backendProvider = backendProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.schedulerProvider = schedulerProvider;
        this.executorProvider = executorProvider;
        this.guardProvider = guardProvider;
        this.clockProvider = clock;
        this.secondClockProvider = secondClock;
        this.metricsStoreProvider = metricsStoreProvider;
    }

    @Override
    public Object get() {
        Context context = this.contextProvider.get();
        b5.e_2 backend = this.backendProvider.get();
        h5.d_2 eventStore = this.eventStoreProvider.get();
        w_2 scheduler = this.schedulerProvider.get();
        Executor executor = this.executorProvider.get();
        i5.b_2 guard = this.guardProvider.get();
        j5.a_2 clock = this.clockProvider.get();
        j5.a_2 secondClock = this.secondClockProvider.get();
        h5.c_2 metricsStore = this.metricsStoreProvider.get();
        // Nothing is cached, so two get() calls return two distinct r_2 objects, even when the
        // providers hand back the same dependencies.
        return new r_2(context, backend, eventStore, scheduler, executor, guard, clock, secondClock, metricsStore);
    }
}
