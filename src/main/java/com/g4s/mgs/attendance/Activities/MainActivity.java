/*
 * Sets up the attendance screen in onCreate: the stored entrance and registered device fill the
 * labels, the SO lines load into the spinner when there is a network, and the version check
 * starts. attend() checks the inputs and sends the request through Api. A response with shifts
 * opens ShiftsListActivity; any other response shows a result dialog, and errors go to showError.
 * Every Rx subscription is kept in disposables and disposed in onDestroy, so no late callback
 * touches this screen's views afterwards.
 */
package com.g4s.mgs.attendance.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.g4s.mgs.attendance.Api.Api;
import com.g4s.mgs.attendance.Api.Endpoints;
import com.g4s.mgs.attendance.Api.RetrofitException;
import com.g4s.mgs.attendance.Model.AttendanceResponse;
import com.g4s.mgs.attendance.Model.Entrance;
import com.g4s.mgs.attendance.Model.ErrorResponse;
import com.g4s.mgs.attendance.Model.Register.RegisterDevice;
import com.g4s.mgs.attendance.Model.SoLine;
import com.g4s.mgs.attendance.R;
import com.g4s.mgs.attendance.UI.AdminVerificationDialog;
import com.g4s.mgs.attendance.UI.MessageDialog;
import com.g4s.mgs.attendance.Utils.Tools;
import com.google.android.material.textfield.TextInputEditText;

import es.dmoral.toasty.Toasty;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The main screen: employees check in and out with their code and password at the stored
 * entrance. Without a stored entrance it opens SettingsActivity instead.
 */
public class MainActivity extends BaseActivity implements WSCallerVersionListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.icon2)
    ImageView icon2;
    @BindView(R.id.etUsername)
    TextInputEditText etUsername;
    @BindView(R.id.etPassword)
    TextInputEditText etPassword;
    @BindView(R.id.checkBtn)
    MaterialRippleLayout checkInBtn;
    @BindView(R.id.checkOutBtn)
    MaterialRippleLayout checkOutBtn;
    @BindView(R.id.locationTv)
    TextView locationTv;
    @BindView(R.id.entranceCodeTv)
    TextView entranceCodeTv;
    @BindView(R.id.loadingContainer)
    View loadingContainer;
    @BindView(R.id.loadingContainerLocation)
    View loadingContainerLocation;
    @BindView(R.id.loadingContainerCheckOut)
    View loadingContainerCheckOut;
    @BindView(R.id.tvCheck)
    TextView tvCheck;
    @BindView(R.id.tvCheckOut)
    TextView tvCheckOut;
    @BindView(R.id.noInternetLayout)
    LinearLayout noInternetLayout;
    @BindView(R.id.spinnerSoLines)
    Spinner spinnerSoLines;

    private Entrance entrance;
    private RegisterDevice registerDevice;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected boolean actionBarBackButton() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When no entrance is stored, the method returns before setContentView and
        // ButterKnife.bind, so none of the bound views exist in that case.
        entrance = Entrance.GetFromSharedPrefs(this);
        if (entrance == null) {
            startActivity(new Intent(this, SettingsActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        setTitle(getString(R.string.ATTENDANCE));
        Tools.setSystemBarColor(this, R.color.logoBlue);

        // getLocation() is called on the result directly, so a device record must already be
        // stored by the time an entrance is.
        registerDevice = RegisterDevice.GetFromSharedPrefs(this);
        entranceCodeTv.setText(entrance.getEntranceCode());
        locationTv.setText(registerDevice.getLocation().getName());
        if (Api.hasNetwork(this)) {
            loadSoLines();
        } else {
            noInternetLayout.setVisibility(View.VISIBLE);
        }
        // The result comes back on the main thread through onGetResponse.
        disposables.add(AppVersionChecker.check(this, this));
    }

    private void loadSoLines() {
        loadingContainerLocation.setVisibility(View.VISIBLE);
        // Both the success and the error path hide the location loading view, so it never stays
        // visible after the call ends.
        disposables.add(Api.getInstance().endpoints().soLines()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    loadingContainerLocation.setVisibility(View.GONE);
                    spinnerSoLines.setAdapter(new ArrayAdapter<>(this,
                            android.R.layout.simple_spinner_dropdown_item, response.getData()));
                }, error -> showError(error, loadingContainerLocation)));
    }

    public void onCheckInBtnClicked() {
        attend("check_in", loadingContainer);
    }

    public void onCheckOutBtnClicked() {
        attend("check_out", loadingContainerCheckOut);
    }

    /**
     * Sends the check in or out of the typed employee at the selected SO line (0 if none).
     */
    private void attend(String type, View loading) {
        // Only the code is trimmed; the password is sent exactly as typed, spaces included.
        String code = etUsername.getText().toString().trim();
        String password = etPassword.getText().toString();
        // The checks run in a fixed order (code, password, network), and each one returns early.
        // So only the first problem is shown, and no request is sent.
        if (code.isEmpty()) {
            etUsername.setError(getString(R.string.CANT_BE_EMPTY));
            return;
        }
        if (password.isEmpty()) {
            etPassword.setError(getString(R.string.CANT_BE_EMPTY));
            return;
        }
        if (!Api.hasNetwork(this)) {
            Toasty.error(this, getString(R.string.NO_INTERNET)).show();
            return;
        }
        // The items are the SoLine objects that loadSoLines put in the adapter; with nothing
        // loaded, getSelectedItem() returns null and the id becomes 0.
        SoLine soLine = (SoLine) spinnerSoLines.getSelectedItem();
        Endpoints.AttendanceRequest request = new Endpoints.AttendanceRequest(
                entrance.getEntranceCode(), soLine == null ? 0 : soLine.getId(), password);
        // The caller passes in the loading view, so check in and check out each show their own
        // indicator.
        loading.setVisibility(View.VISIBLE);
        disposables.add(Api.getInstance().endpoints().attend(request, code, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    loading.setVisibility(View.GONE);
                    // A non-empty shift list hands the response, the shifts, the typed code and
                    // the user's name to ShiftsListActivity. In this path the input fields are not
                    // cleared.
                    if (response.getShifts() != null && !response.getShifts().isEmpty()) {
                        Intent intent = new Intent(this, ShiftsListActivity.class);
                        intent.putExtra(AttendanceResponse.class.getSimpleName(), response);
                        intent.putExtra("Shifts", response.getShifts());
                        intent.putExtra("Code", code);
                        intent.putExtra("userName", response.getUser().getName());
                        startActivity(intent);
                    } else {
                        // Only the exact type "check_in" counts as a check in; any other type
                        // shows the check-out time.
                        showResult(response, type.equals("check_in"));
                    }
                }, error -> showError(error, loading)));
    }

    private void showResult(AttendanceResponse response, boolean checkIn) {
        MessageDialog messageDialog = new MessageDialog(this);
        messageDialog.show();
        messageDialog.setBtnCheckRegistrationVisible(View.GONE);
        messageDialog.setCancelButtonVisibility(View.GONE);
        messageDialog.setTitle(getString(checkIn ? R.string.CHECKED_IN : R.string.CHECKED_OUT));
        messageDialog.setHeader(response.getUser().getName());
        // For a check in, the content is check_in.time; for a check out, it is check_out.time,
        // shown as the server's text.
        messageDialog.setContent(checkIn ? response.getCheck_in().getTime() : response.getCheck_out().getTime());
        messageDialog.setButtonText(getString(R.string.OK));
        // The fields are cleared only after a successful result, so the next employee starts with
        // empty inputs.
        etUsername.setText("");
        etPassword.setText("");
    }

    /**
     * Shows the server's message, else UNKNOWN_ERROR, and hides the loading view.
     */
    private void showError(Throwable error, View loading) {
        loading.setVisibility(View.GONE);
        // Api's call adapter wraps every call error in a RetrofitException. errorResponse() is
        // null for network or conversion errors and for non-JSON bodies, and all of these fall
        // back to UNKNOWN_ERROR.
        ErrorResponse errorResponse = error instanceof RetrofitException
                ? ((RetrofitException) error).errorResponse() : null;
        if (errorResponse != null) {
            Toasty.error(this, errorResponse.getMessage(), Toast.LENGTH_LONG, true).show();
        } else {
            Toasty.error(this, getString(R.string.UNKNOWN_ERROR), Toast.LENGTH_LONG, true).show();
        }
    }

    public void onInfoIconClicked() {
        MessageDialog messageDialog = new MessageDialog(this);
        messageDialog.show();
        messageDialog.setHeader(getString(R.string.DEVICE_INFO));
        // The serial label, the serial and the location each go on their own line, split by the
        // platform line separator.
        messageDialog.setLocation(getString(R.string.DEVICE_SERIAL) + System.getProperty("line.separator")
                + Tools.getDeviceSerial(this) + System.getProperty("line.separator")
                + getString(R.string.LOCATION) + " " + registerDevice.getLocation().getName());
        messageDialog.setBackgroundColor(getResources().getColor(R.color.logoGrey));
        messageDialog.setButtonText(getString(R.string.CANCEL));
        messageDialog.setCancelButtonVisibility(View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Settings open only once the admin's exit password is accepted.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_settings) {
            // The static flag is reset before the dialog opens, so a true left over from an
            // earlier verification cannot open settings on dismiss.
            AdminVerificationDialog.isAdmin = false;
            AdminVerificationDialog dialog = new AdminVerificationDialog(this);
            dialog.setOnDismissListener(dialogInterface -> {
                if (AdminVerificationDialog.isAdmin) {
                    startActivity(new Intent(this, SettingsActivity.class));
                    // finish() closes this screen, so settings replaces it instead of sitting
                    // above it.
                    finish();
                }
            });
            dialog.show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onGetResponse(boolean updateAvailable) {
        // A false result does nothing, and a failed check never calls this method at all.
        if (updateAvailable) {
            startActivity(new Intent(this, UpdateApplicationActivity.class));
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing cancels in-flight calls and the version check, so their callbacks never run
        // against destroyed views.
        disposables.dispose();
        super.onDestroy();
    }
}
