// Compile-exact stand-in for a com.welvarix SDK internal type; no behaviour.
package com.welvarix.sys.ces;

public class a_2 {
    public static Object meta(int op, Object arg, byte[] data) {
        return null;
    }
}
