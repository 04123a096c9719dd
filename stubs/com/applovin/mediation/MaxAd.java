// Stand-in for the AppLovin MAX ad object.
package com.applovin.mediation;

public interface MaxAd {
}
