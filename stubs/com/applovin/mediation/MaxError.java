// Stand-in for the AppLovin MAX error object.
package com.applovin.mediation;

public interface MaxError {
}
