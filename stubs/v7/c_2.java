// Compile-exact stand-in for a Firebase Realtime Database internal type; no behaviour.
package v7;

import java.util.concurrent.atomic.AtomicReference;

public class c_2 {
    public AtomicReference<b7.a_2> b;
}
