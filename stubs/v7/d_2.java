// Compile-exact stand-in for a Firebase Realtime Database internal type; no behaviour.
package v7;

import java.util.concurrent.ExecutorService;

public class d_2 {
    public d_2(ExecutorService executor, z7.m0_2.b_2 handler) {
    }
}
