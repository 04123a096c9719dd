/*
 * Shows the text passed in the "text" intent extra, below an IronSource banner, with a back arrow.
 * The banner is created and loaded in onCreate, resume and pause are forwarded to IronSource, and
 * the banner is destroyed in onDestroy.
 */
package com.obvobex.alkawnlib;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import app.handlers.NavigationClickListener;

import compat.PermissionUtils;

public class MoreInfo extends AppCompatActivity {
    public ImageView backButton;
    public String text;

    public IronSourceBannerLayout bannerLayout = null;
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        Intent intent = getIntent();
        // A missing extra leaves text null, and the TextView then shows empty text.
        text = intent.getStringExtra("text");

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_info);

        // The banner is added to its container before loadBanner, so the loaded ad has a place to
        // show.
        bannerLayout = IronSource.createBanner(this, ISBannerSize.BANNER);
        RelativeLayout adContainer = findViewById(R.id.AdBannerLayout);
        adContainer.addView(bannerLayout);
        IronSource.loadBanner(bannerLayout, "DefaultBanner");

        /* Set colored navigation bar */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(PermissionUtils.getColor(this, R.color.head_bg));
        }

        backButton = findViewById(R.id.back_info);

        TextView info = findViewById(R.id.info_tx);
        info.setText(text);

        // The back arrow uses NavigationClickListener with selector 2, while LogIn passes 1.
        backButton.setOnClickListener(new NavigationClickListener(this, 2));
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
