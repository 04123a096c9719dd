// Compile-exact stand-in for a IronSource ad-unit internal type; no behaviour.
package com.ironsource.mediationsdk.adunit.b;

import java.util.Map;

public class d_2 {
    public void b(b_2 event, Map<String, Object> details, long time) {
    }
}
