// Compile-exact stand-in for a IronSource ad-unit internal type; no behaviour.
package com.ironsource.mediationsdk.adunit.b;

public enum b_2 { }
