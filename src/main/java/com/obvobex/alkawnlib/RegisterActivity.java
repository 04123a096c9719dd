/*
 * Shows the join, login and visitor choices, but forwards straight to MainScreen whenever
 * FirebaseAuth's f field is non-null. The check runs in onCreate and again in onResume, so coming
 * back here after signing in on another screen also forwards. Each button gets a shared listener
 * class with this activity and an action code.
 */
package com.obvobex.alkawnlib;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.handlers.ActionClickListener;
import app.handlers.ButtonClickListener;
import app.handlers.NavigationClickListener2;

import com.google.firebase.auth.FirebaseAuth;

public class RegisterActivity extends AppCompatActivity {
    public TextView visitorView;

    public final void navigateIfSignedIn(){
        FirebaseAuth auth = FirebaseAuth.getInstance();
        // finish() removes this screen so back does not return to it. onCreate still runs its
        // remaining lines after this call returns.
        if (auth.f != null) {
            // User is signed in, navigate to MainScreen
            Intent intent = new Intent(this, MainScreen.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        Window window = this.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_register);

        // Runs after setContentView, so the views below are found even when the activity is about
        // to finish.
        navigateIfSignedIn();
        visitorView = findViewById(R.id.visitor);
        findViewById(R.id.join).setOnClickListener(new ButtonClickListener(this, 1));
        findViewById(R.id.login).setOnClickListener(new NavigationClickListener2(this, 2));
        visitorView.setOnClickListener(new ActionClickListener(this, 3));
    }

    @Override
    public final void onResume() {
        super.onResume();
        navigateIfSignedIn();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

}
