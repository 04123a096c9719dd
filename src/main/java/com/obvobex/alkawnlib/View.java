/*
 * Displays a title and body text taken from the launching intent's "title" and "text" extras,
 * under an IronSource banner. The banner is created and loaded in onCreate, receives the
 * activity's pause and resume events, and is destroyed in onDestroy.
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

import handlers.BackClickListener;

public class View extends AppCompatActivity {

    public Intent intent;
    public String title;
    public String text;
    public TextView titleView;
    public TextView textView;

    public IronSourceBannerLayout bannerLayout = null;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intent = getIntent();
        title = intent.getStringExtra("title");
        // A missing extra yields null, which TextView.setText shows as empty text.
        text = intent.getStringExtra("text");


        setContentView(R.layout.activity_view);

        RelativeLayout bannerContainer = findViewById(R.id.AdBannerLayout);
        bannerLayout = IronSource.createBanner(this, ISBannerSize.BANNER);
        // The banner is attached to its container before loading so that it has a parent view to
        // fill when the ad arrives.
        bannerContainer.addView(bannerLayout);
        IronSource.loadBanner(bannerLayout, "DefaultBanner");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(e0.a_2.b(this, R.color.head_bg));
        }

        ImageView backImage = findViewById(R.id.back_view);
        // The listener receives this activity and the value 3.
        backImage.setOnClickListener(new BackClickListener(this, 3));

        titleView = findViewById(R.id.title_view);
        textView = findViewById(R.id.txt_view);

        titleView.setText(title);
        textView.setText(text);
    }

    @Override
    public void onDestroy() {
        if (bannerLayout != null) {
            // The banner is released before super.onDestroy, while the activity still exists.
            IronSource.destroyBanner(bannerLayout);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // IronSource is told about every pause and resume so that its ad state follows the
        // activity's lifecycle.
        IronSource.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        IronSource.onResume(this);
    }
}
