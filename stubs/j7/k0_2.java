// Compile-exact stand-in for a Firebase SDK internal type; no behaviour.
package j7;

import java.util.concurrent.ExecutorService;

public class k0_2 {
    public static ExecutorService a;
}
