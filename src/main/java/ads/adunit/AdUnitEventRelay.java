/*
 * Forwards ad-unit events to the tracker given at construction, stamping each send with the
 * current wall-clock time in milliseconds.
 */
package ads.adunit;

import com.ironsource.mediationsdk.adunit.b.b_2;
import com.ironsource.mediationsdk.adunit.b.d_2;

import java.util.Map;

public abstract class AdUnitEventRelay {
    public final d_2 tracker;

    public AdUnitEventRelay(d_2 tracker) {
        this.tracker = tracker;
    }

    public final void send(b_2 event, Map<String, Object> details) {
        this.tracker.b(event, details, System.currentTimeMillis());
    }
}
