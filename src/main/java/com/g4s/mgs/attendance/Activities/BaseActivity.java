/*
 * Shared base for the app's screens. It runs the language utility before the activity is created
 * and keeps the soft keyboard hidden when the screen opens. Each subclass decides through
 * actionBarBackButton whether the action bar shows an up button, which then calls onBackClicked;
 * by default that finishes the activity.
 */
package com.g4s.mgs.attendance.Activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.g4s.mgs.attendance.Utils.LanguageUtils;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called ahead of super.onCreate, before the activity builds its views.
        LanguageUtils.beforeCreate(this);
        super.onCreate(savedInstanceState);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (getSupportActionBar() != null && actionBarBackButton()) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
    }

    protected abstract boolean actionBarBackButton();

    protected String currentLang() {
        return LanguageUtils.currentLang(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item reaches onBackClicked only when the subclass asked for the up button. The
        // event is passed to the superclass in every case.
        if (actionBarBackButton()) {
            if (item.getItemId() == android.R.id.home) {
                onBackClicked();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    protected void onBackClicked() {
        finish();
    }
}
