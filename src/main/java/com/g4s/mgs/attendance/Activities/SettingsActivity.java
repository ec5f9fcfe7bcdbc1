/*
 * Lets the user enter an entrance code and checks that it is not blank. The code is saved to
 * shared preferences as an Entrance, and then MainActivity opens. onCreate binds views, sets up
 * the toolbar and pre-fills the field from any saved Entrance. onEnterClicked acts only after
 * validation passes and a network connection is present. The action-bar back button is offered
 * only when an Entrance was already saved.
 */
package com.g4s.mgs.attendance.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.balysv.materialripple.MaterialRippleLayout;
import com.basgeekball.awesomevalidation.AwesomeValidation;
import com.basgeekball.awesomevalidation.ValidationStyle;
import com.g4s.mgs.attendance.Api.Api;
import com.g4s.mgs.attendance.Model.Entrance;
import com.g4s.mgs.attendance.R;
import com.g4s.mgs.attendance.Utils.CustomToasty;
import com.g4s.mgs.attendance.Utils.Tools;

import es.dmoral.toasty.Toasty;

public class SettingsActivity extends BaseActivity {

    @BindView(R.id.enterBtn)
    MaterialRippleLayout enterBtn;

    @BindView(R.id.etEntranceCode)
    EditText etEntranceCode;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.noInternetLayout)
    LinearLayout noInternetLayout;

    /**
     * The Entrance read from shared preferences in onCreate. It is null when no code has been
     * saved yet, which also turns off the back button.
     */
    private Entrance entrance;

    private AwesomeValidation mAwesomeValidation;

    @Override
    protected boolean actionBarBackButton() {
        // True only when a saved Entrance was found in onCreate.
        return entrance != null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
        initToolbar();
        entrance = Entrance.GetFromSharedPrefs(this);
        if (entrance != null && entrance.getEntranceCode() != null) {
            etEntranceCode.setText(entrance.getEntranceCode());
        }

        //Input validation
        mAwesomeValidation = new AwesomeValidation(ValidationStyle.UNDERLABEL);
        mAwesomeValidation.setContext(this);
        mAwesomeValidation.setUnderlabelColorByResource(R.color.red_900);
        // The pattern needs at least one non-whitespace character. For example, "  " fails and
        // shows the CANT_BE_EMPTY message under the field, while " A1 " passes.
        mAwesomeValidation.addValidation(this,R.id.etEntranceCode, "(?m)^\\s*\\S+[\\s\\S]*$", R.string.CANT_BE_EMPTY);
        new CustomToasty(this);
    }

    @OnClick(R.id.enterBtn)
    public void onEnterClicked() {
        if (mAwesomeValidation.validate()) {

            // With no network the user gets an error toast and the method returns before anything
            // is saved. The stored code therefore changes only while online.
            if (Api.hasNetwork(SettingsActivity.this)) {
                noInternetLayout.setVisibility(View.GONE);
            } else {
                Toasty.error(SettingsActivity.this, getString(R.string.NO_INTERNET)).show();
                return;
            }

            // Trimmed so that surrounding spaces are not stored as part of the code.
            String code = etEntranceCode.getText().toString().trim();
            Entrance newEntrance = new Entrance();
            newEntrance.setEntranceCode(code);
            newEntrance.saveToSharedPrefs(this);

            //get entrance model from shared preferences and launch next activity
            Entrance entrance = Entrance.GetFromSharedPrefs(this);
            // The Entrance is read back after saving. A null result is treated as a failed save:
            // an unknown-error toast is shown instead of navigating.
            if (entrance != null) {
                Toasty.success(getApplicationContext(),
                        getString(R.string.DONE),
                        Toasty.LENGTH_LONG, true).show();

                Intent loginActivity = new Intent(this, MainActivity.class);
                startActivity(loginActivity);
                // finish closes settings once MainActivity has been started.
                finish();
            } else {
                Toasty.error(getApplicationContext(),
                        getString(R.string.UNKNOWN_ERROR),
                        Toasty.LENGTH_LONG, true).show();
            }
        }

    }

    private void initToolbar() {
        // The no-internet banner is shown only at startup. onEnterClicked hides it again once a
        // network is found.
        if (!Api.hasNetwork(this)) {
            noInternetLayout.setVisibility(View.VISIBLE);
        }
        setSupportActionBar(toolbar);
        setTitle(getString(R.string.SETTINGS));
        Tools.setSystemBarColor(this, R.color.logoBlack);
    }
}
