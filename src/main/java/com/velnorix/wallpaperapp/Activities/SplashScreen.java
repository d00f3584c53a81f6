package com.velnorix.wallpaperapp.Activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.velnorix.wallpaperapp.R;

public class SplashScreen extends AppCompatActivity {

    Context context;
    SplashScreen activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        activity = this;
        context = this;
        // Opens MainActivity after 3000 ms and finishes the splash, so back from the main screen
        // leaves the app. The Runnable fires even if the user has already left.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                HomeScreen();
            }
        },3000);
    }

    public void HomeScreen(){
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
