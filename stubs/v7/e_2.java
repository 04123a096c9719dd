// Compile-exact stand-in for a Firebase Realtime Database internal type; no behaviour.
package v7;

import java.util.concurrent.atomic.AtomicReference;

public class e_2 {
    public AtomicReference<d7.b_2> b;
}
