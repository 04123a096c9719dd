// Stand-in for Remote Config's listener call: gives a value listener the activated configs (the app passes no key).
package configdata;

import com.google.android.gms.common.util.BiConsumer;

public class ListenerCall implements Runnable {
    private final BiConsumer consumer;
    private final ConfigSnapshot snapshot;

    public ListenerCall(BiConsumer consumer, ConfigSnapshot snapshot) {
        this.consumer = consumer;
        this.snapshot = snapshot;
    }

    public void run() {
        consumer.accept(null, snapshot);
    }
}
