// Stand-in for the IronSource banner view: an empty FrameLayout.
package com.ironsource.mediationsdk;

import android.content.Context;
import android.widget.FrameLayout;

public class IronSourceBannerLayout extends FrameLayout {
    public IronSourceBannerLayout(Context context) {
        super(context);
    }
}
