/*
 * Shows a title-less dialog that asks for a password and sends it to the resetDevice endpoint,
 * setting the static isAdmin flag to record the result. The request runs on an I/O thread and its
 * result arrives on the main thread. A loading overlay stays visible while the request is pending.
 * The subscription is disposed when the dialog leaves the window. Views are bound in the
 * constructor, so they exist before any click.
 */
package com.g4s.mgs.attendance.UI;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.g4s.mgs.attendance.Api.Api;
import com.g4s.mgs.attendance.Api.RetrofitException;
import com.g4s.mgs.attendance.Model.ErrorResponse;
import com.g4s.mgs.attendance.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AdminVerificationDialog extends Dialog {
    @BindView(R.id.etExitPassword)
    EditText etExitPassword;
    @BindView(R.id.etExitEmail)
    EditText etExitEmail;
    @BindView(R.id.btnClose)
    Button btnClose;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.loadingContainer)
    View loadingContainer;

    public AdminVerificationDialog(Context context) {
        super(context);

        // The owner activity is set only when the context is an Activity; with any other context
        // it stays unset.
        if (context instanceof Activity) {
            setOwnerActivity((Activity) context);
        }

        init();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    private void init() {
        // This must come before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.admin_verification_dialog);
        ButterKnife.bind(this);
    }

    /**
     * The subscription is kept so that onDetachedFromWindow can cancel a request still in flight.
     */
    private Disposable disposable;

    @OnClick(R.id.btnClose)
    void onButtonClicked() {
        String exitPassword = etExitPassword.getText().toString();

        // An empty password shows a toast and sends no request; the text in the email field is
        // never read.
        if (!exitPassword.isEmpty()) {
            loadingContainer.setVisibility(View.VISIBLE);

            disposable = Api.getInstance().endpoints().resetDevice(exitPassword)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                                isAdmin = true;
                                loadingContainer.setVisibility(View.GONE);
                                Toast.makeText(getContext(), response, Toast.LENGTH_SHORT).show();
                                dismiss();


                            }, error -> {
                                isAdmin = false;
                                loadingContainer.setVisibility(View.GONE);

                                // Server error bodies arrive through RetrofitException; any other
                                // failure, such as no network, falls back to the generic
                                // UNKNOWN_ERROR text.
                                ErrorResponse errorResponse = error instanceof RetrofitException
                                        ? ((RetrofitException) error).errorResponse() : null;

                                if (errorResponse != null) {
                                    Toast.makeText(getContext(), errorResponse.getMessage(), Toast.LENGTH_SHORT).show();

                                } else {
                                    Toast.makeText(getContext(), R.string.UNKNOWN_ERROR, Toast.LENGTH_SHORT).show();
                                }
                            }
                    );
        } else
            Toast.makeText(getContext(), getContext().getString(R.string.CANT_BE_EMPTY), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDetachedFromWindow() {
        // Disposing the subscription stops its callbacks from touching views or showing toasts
        // after the dialog is gone.
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();

        super.onDetachedFromWindow();
    }

    /**
     * The flag is static, so the result outlives the dialog and is shared by every instance. It is
     * false until a reset succeeds and is set back to false on any failure.
     */
    public static boolean isAdmin = false;
}
