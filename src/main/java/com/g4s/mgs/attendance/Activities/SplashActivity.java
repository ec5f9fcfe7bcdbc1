/*
 * Shows the logo briefly, then sends the user to device registration or to MainActivity, depending
 * on whether a RegisterDevice is saved in shared preferences. The check runs 500 ms after
 * onCreate. The splash finishes 1000 ms after starting the next activity so the shared-logo
 * transition can play. When the device is registered, the company domain is kept in a static field
 * that other code reads through getBaseUrl.
 */
package com.g4s.mgs.attendance.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.g4s.mgs.attendance.Model.Register.RegisterDevice;
import com.g4s.mgs.attendance.R;
import com.g4s.mgs.attendance.Utils.Tools;

public class SplashActivity extends AppCompatActivity {

  @BindView(R.id.logo)
  ImageView ivLogo;
  private static final String DEVICE_NOT_REGISTERED = "DEVICE_NOT_REGISTERED";
  /**
   * Static reference that onCreate sets to the most recently created splash instance.
   */
  static SplashActivity Instance;
  /**
   * Stays null until CheckAuthBeforeLaunch finds a saved registration.
   */
  private static String baseUrl;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    Instance = this;
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_splash);
    ButterKnife.bind(this);
    Tools.setSystemBarLight(this);
    Tools.setSystemBarColor(this, R.color.logoBlue);

    // The Handler is created on the main thread here, so the check runs there after the 500 ms
    // delay.
    new Handler().postDelayed(this::CheckAuthBeforeLaunch, 500);
  }

  private void CheckAuthBeforeLaunch() {
    //get register device model from shared preferences and launch next activity
    RegisterDevice registerDevice = RegisterDevice.GetFromSharedPrefs(this);
    if (registerDevice == null) {
      // The logo is shared with the next screen under the TRANSITION_LOGO name.
      ActivityOptionsCompat options = ActivityOptionsCompat.
              makeSceneTransitionAnimation(SplashActivity.this,
                      Pair.create(ivLogo, getString(R.string.TRANSITION_LOGO)));
      Intent registerActivity = new Intent(this, SystemRegistrationActivity.class);
      // This flag tells SystemRegistrationActivity that it was opened because no registration
      // exists.
      registerActivity.putExtra(DEVICE_NOT_REGISTERED, true);
      startActivity(registerActivity, options.toBundle());
      new Handler().postDelayed(this::supportFinishAfterTransition, 1000);
    } else {
      ActivityOptionsCompat options = ActivityOptionsCompat.
              makeSceneTransitionAnimation(SplashActivity.this,
                      Pair.create(ivLogo, getString(R.string.TRANSITION_LOGO)));
      baseUrl = registerDevice.getCompany().getDomain();
      Intent loginActivity = new Intent(this, MainActivity.class);
      startActivity(loginActivity, options.toBundle());
      new Handler().postDelayed(this::supportFinishAfterTransition, 1000);
    }
  }


  public static String getBaseUrl() {
    // Returns null if called before a launch with a saved registration has run in this process.
    return baseUrl;
  }


}
