/*
 * Registers the device with a server, using a code and URL typed in or read from a scanned QR
 * code. The continue button validates only the code field. The request then runs on an IO thread
 * and its result comes back on the main thread. A response that names a company domain is saved to
 * shared preferences, and the domain is kept in a static field read through getBaseUrl before
 * MainActivity opens. On Android O and later, READ_PHONE_STATE is requested at creation and again
 * whenever the denial dialog closes. The same permission gates the dialog that shows the device
 * serial.
 */
package com.g4s.mgs.attendance.Activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.basgeekball.awesomevalidation.AwesomeValidation;
import com.basgeekball.awesomevalidation.ValidationStyle;
import com.g4s.mgs.attendance.Api.Api2;
import com.g4s.mgs.attendance.Api.RetrofitException;
import com.g4s.mgs.attendance.Model.ErrorResponse;
import com.g4s.mgs.attendance.Model.Register.RegisterDevice;
import com.g4s.mgs.attendance.R;
import com.g4s.mgs.attendance.UI.MessageDialog;
import com.g4s.mgs.attendance.Utils.PermissionsUtils;
import com.g4s.mgs.attendance.Utils.Tools;

import es.dmoral.toasty.Toasty;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SystemRegistrationActivity extends BaseActivity {
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.urlCode)
    EditText urlCode;
    @BindView(R.id.scanCode)
    Button scanCode;
    @BindView(R.id.loadingContainer)
    View loadingContainer;
    @BindView(R.id.loadmore_progress)
    ProgressBar loadmore_progress;

    /**
     * Holds the latest registration subscription so onDestroy can cancel it. Each new request
     * overwrites it.
     */
    Disposable disposable;
    static SystemRegistrationActivity Instance;
    /**
     * Configured in init with a single rule, on etCode.
     */
    AwesomeValidation mAwesomeValidation;

    MessageDialog messageDialog;
    /**
     * Lets onActivityResult tell the scanner's result apart from other activity results.
     */
    private static final int REQUEST_QR_CODE = 1281;


    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }
    /**
     * Static, so it is shared by all instances. It stays null until a registration response with a
     * non-null domain arrives in this process.
     */
    private static String baseUrl;


    @Override
    protected boolean actionBarBackButton() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Instance =this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_registration);
        // Must follow setContentView, because the bound views only exist once the layout is
        // inflated.
        ButterKnife.bind(this);
        setTitle(getString(R.string.app_name));
        Tools.setSystemBarLight(this);
        Tools.setSystemBarColor(this,R.color.logoBlue);
        init();
        Tools.fadeView(findViewById(R.id.image), 500);
        requestPermission();
    }


    @OnClick(R.id.infoIcon)
    public void onInfoIconClicked() {
        // From O on, the serial dialog opens only while READ_PHONE_STATE is held. Without it, a
        // tap only asks for the permission, and the user must tap again after granting it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){

            if (!PermissionsUtils.hasPermissions(this, Manifest.permission.READ_PHONE_STATE)) {
                PermissionsUtils.requestReadPhoneStatePermission(this);
            } else {
                MessageDialog messageDialog = new MessageDialog(this);
                messageDialog.show();
                messageDialog.setBtnCheckRegistrationVisible(View.GONE);
                messageDialog.setHeader(getString(R.string.DEVICE_INFO));
                messageDialog.setLocation(getString(R.string.DEVICE_SERIAL)+ System.getProperty("line.separator")+ Tools.getDeviceSerial(this));
                messageDialog.setBackgroundColor(getResources().getColor(R.color.logoGrey));
                messageDialog.setButtonText(getString(R.string.CANCEL));
                // Clears any dismiss listener, so closing this info dialog does not start the
                // permission request again.
                messageDialog.setOnDismissListener(null);
                messageDialog.setCancelButtonVisibility(View.GONE);
            }

        }else {
            // Below O the serial is shown without any permission check.
            MessageDialog messageDialog = new MessageDialog(this);
            messageDialog.show();
            messageDialog.setBtnCheckRegistrationVisible(View.GONE);
            messageDialog.setHeader(getString(R.string.DEVICE_INFO));
            messageDialog.setLocation(getString(R.string.DEVICE_SERIAL)+ System.getProperty("line.separator")+ Tools.getDeviceSerial(this));
            messageDialog.setBackgroundColor(getResources().getColor(R.color.logoGrey));
            messageDialog.setButtonText(getString(R.string.CANCEL));
            messageDialog.setOnDismissListener(null);
            messageDialog.setCancelButtonVisibility(View.GONE);
        }


    }




    private void init() {
        // onRequestPermissionsResult replaces this dialog when phone state permission is denied.
        messageDialog = new MessageDialog(this);
        mAwesomeValidation = new AwesomeValidation(ValidationStyle.UNDERLABEL);
        mAwesomeValidation.setContext(this);
        mAwesomeValidation.setUnderlabelColorByResource(R.color.red_900);
        // Requires at least one non-whitespace character. For example, "" and "   " fail, while "
        // A1" passes. urlCode has no rule, so an empty URL still reaches registerRequest.
        mAwesomeValidation.addValidation(this, R.id.etCode, "(?m)^\\s*\\S+[\\s\\S]*$",R.string.CANT_BE_EMPTY);


    }

    @OnClick(R.id.scanCode)
    public void onScanClicked() {
        if (PermissionsUtils.hasPermissions(this, Manifest.permission.CAMERA)){
            // Without the camera permission this requests it, and onRequestPermissionsResult opens
            // the scanner if it is granted.
            startActivityForResult(new Intent(this, ScanQrCodeActivity.class), REQUEST_QR_CODE);
        }else {
            PermissionsUtils.requestCameraPermission(this);
        }

    }


    @OnClick(R.id.continueBtn)
    public void onContinueClicked() {
        // On failure, validate shows the under-label error and no request is sent.
        if (mAwesomeValidation.validate()) {
            registerRequest(etCode.getText().toString(),urlCode.getText().toString());
        }
    }


    private void registerRequest(String code , String url) {
        // When offline, only a toast appears and the loading overlay is never shown.
        if (Api2.hasNetwork(this)) {
            loadingContainer.setVisibility(View.VISIBLE);
            // The URL goes first and the code second. subscribeOn moves the network call to an IO
            // thread, and observeOn brings both callbacks back to the main thread so they can
            // change views.
            disposable = Api2.getInstance().endpoints().registerDevice(url,code,"location")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            (RegisterDevice data) -> {
                                loadingContainer.setVisibility(View.GONE);
                                // A successful call without a domain is still treated as a failure
                                // and shows the generic error.
                                if (data.getCompany().getDomain() != null) {
                                    Toasty.success(getApplicationContext(), getString(R.string.SUCCESSFUL), Toast.LENGTH_LONG, true).show();
                                    // Saved before MainActivity starts, and finish then removes
                                    // this screen from the back stack.
                                    data.saveToSharedPrefs(getApplicationContext());
                                    baseUrl = data.getCompany().getDomain();
                                    startActivity(new Intent(this, MainActivity.class));
                                    this.finish();
                                } else {
                                    Toasty.error(this, getString(R.string.UNKNOWN_ERROR), Toast.LENGTH_LONG, true).show();
                                }
                            }, (Throwable error) -> {
                                loadingContainer.setVisibility(View.GONE);
                                // Only a RetrofitException can carry a server message. Any other
                                // throwable, or one whose error body is null, falls back to
                                // UNKNOWN_ERROR.
                                ErrorResponse errorResponse = error instanceof RetrofitException
                                        ? ((RetrofitException) error).errorResponse() : null;
                                if (errorResponse != null) {
                                    Toasty.error(this, errorResponse.getMessage(), Toast.LENGTH_LONG, true).show();
                                } else {
                                    Toasty.error(this, getString(R.string.UNKNOWN_ERROR), Toast.LENGTH_LONG, true).show();
                                }
                            }
                    );
        } else {
            Toasty.error(this, getString(R.string.NO_INTERNET)).show();
        }
    }

    private void requestPermission() {
        // Below O nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !PermissionsUtils.hasPermissions(this, Manifest.permission.READ_PHONE_STATE)) {
            PermissionsUtils.requestReadPhoneStatePermission(this);
        }
    }





    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan leaves the screen unchanged. The QR_CODE extra is passed as the code
        // and "cc" as the URL, matching registerRequest's parameter order.
        if (requestCode == REQUEST_QR_CODE && resultCode == RESULT_OK) {
            registerRequest(data.getStringExtra("QR_CODE"), data.getStringExtra("cc"));
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant of the camera request opens the scanner directly, without a second tap. Empty
        // grantResults means the request was cancelled, and it is ignored.
        if (requestCode==PermissionsUtils.REQUEST_CAMERA){
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                startActivityForResult(new Intent(this, ScanQrCodeActivity.class), REQUEST_QR_CODE);
            }
        }

        // A denial of the phone state request shows an explanation. Dismissing it asks again, so
        // the prompt repeats until it is granted or the activity is left.
        if (requestCode==PermissionsUtils.REQUEST_READ_PHONE_STATE){
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED){
                messageDialog = new MessageDialog(this);
                messageDialog.setTitle(getString(R.string.PERMISSION_NOT_GRANTED));
                messageDialog.setContent(getString(R.string.SERIAL_NEEDED));
                messageDialog.setButtonText(getString(R.string.ALLOW_PERMISSION));
                messageDialog.show();
                messageDialog.setOnDismissListener(dialogInterface -> requestPermission());
            }
        }
    }


    /**
     * Hides the soft keyboard for the window holding the given view. The View parameter gives it
     * the shape of a click handler.
     */
    public void hidekeyboard(View view) {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    protected void onDestroy() {
        // Disposing stops the callbacks from touching views or starting activities after
        // destruction.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Returns null until a registration has succeeded in this process.
     */
    public static String getBaseUrl() {
        return baseUrl;
    }
}
