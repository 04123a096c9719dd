/*
 * Shows a static page with an IronSource banner, an image that opens the Instagram action and a
 * back arrow. The banner is created and loaded in onCreate, resume and pause are forwarded to
 * IronSource, and the banner is destroyed in onDestroy.
 */
package com.obvobex.alkawnlib;

import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import app.handlers.ActionClickListener2;
import app.handlers.SocialClickListener;

import compat.PermissionUtils;

public class OrderBookActivity2 extends AppCompatActivity {

    public IronSourceBannerLayout bannerLayout = null;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_book2);

        // The banner is added to its container before loadBanner is called.
        bannerLayout = IronSource.createBanner(this, ISBannerSize.BANNER);
        RelativeLayout adContainer = findViewById(R.id.AdBannerLayout);
        adContainer.addView(bannerLayout);
        IronSource.loadBanner(bannerLayout, "DefaultBanner");

        /* Set colored navigation bar */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(PermissionUtils.getColor(this, R.color.head_bg));
        }

        ImageView back = findViewById(R.id.back_order);
        ImageView insta = findViewById(R.id.insta_img);

        // Uses the same listener class as LogIn's login button, but passes 2 where LogIn passes 1.
        insta.setOnClickListener(new ActionClickListener2(this, 2));
        // SocialClickListener with selector 1 handles the back arrow.
        back.setOnClickListener(new SocialClickListener(this, 1));

    }

    @Override
    public final void onResume() {
        super.onResume();
        IronSource.onResume(this);
    }

    @Override
    public final void onPause() {
        super.onPause();
        IronSource.onPause(this);
    }

    @Override
    public final void onDestroy() {
        // The null check covers the case where onCreate did not reach createBanner.
        if (bannerLayout != null)
            IronSource.destroyBanner(bannerLayout);
        super.onDestroy();
    }
}
