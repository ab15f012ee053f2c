/*
 * Inflates activity_main_menu through its generated binding and shows its root; the app's start
 * work happens in the Application, not here.
 */
package com.qualanix.artbook;

import android.app.Activity;
import android.os.Bundle;

import com.qualanix.artbook.databinding.ActivityMainMenuBinding;

/** The launcher screen: shows activity_main_menu. */
public class MainMenuActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivityMainMenuBinding.inflate(getLayoutInflater()).getRoot());
    }
}
