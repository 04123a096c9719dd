// Stand-in for the IronSource error object passed to listeners.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
}
