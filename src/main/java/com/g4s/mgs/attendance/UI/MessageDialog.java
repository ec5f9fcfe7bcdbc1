/*
 * Builds a full-width, title-less message dialog; its title, header, location, content, button
 * text, background and button visibility are set through setters after construction. Close and
 * Cancel both dismiss the dialog and record which one was pressed in the static isButtonClicked
 * flag. The check-registration button calls deviceMe on an I/O thread and shows a success or error
 * toast on the main thread, with a loading overlay in between. Detaching the dialog disposes that
 * call.
 */
package com.g4s.mgs.attendance.UI;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.g4s.mgs.attendance.Api.Api2;
import com.g4s.mgs.attendance.Api.RetrofitException;
import com.g4s.mgs.attendance.Model.ErrorResponse;
import com.g4s.mgs.attendance.R;

import es.dmoral.toasty.Toasty;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MessageDialog extends Dialog {
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.btnClose)
    Button btnClose;
    @BindView(R.id.checkRegistration)
    Button btnCheckRegistration;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.content)
    TextView tvContent;
    @BindView(R.id.header)
    TextView header;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.linearlayout)
    RelativeLayout linearlayout;
    @BindView(R.id.loadingContainer)
    View loadingContainer;
    /**
     * The flag is static, so it is shared by all MessageDialog instances and keeps the last choice
     * after dismissal: true for Close, false for Cancel. Dismissing the dialog any other way
     * leaves it untouched.
     */
    public static boolean isButtonClicked =false;


    public MessageDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.error_dialog);
        // This runs after setContentView so the window spans the screen width and fits its
        // content's height.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Binding happens in the constructor, so every setter can be called right after
        // construction.
        ButterKnife.bind(this);
    }

    public void setTitle(String txt) {
        tvTitle.setText(txt);
    }

    public void setLocation(String loc) {
        location.setText(loc);
    }

    public void setContent(String txt) {
        tvContent.setText(txt);
    }

    public void setButtonText(String text) {
        btnClose.setText(text);
    }

    public void setBackgroundColor(int color) {
        linearlayout.setBackgroundColor(color);
    }

    public void setHeader(String txt) {
        header.setText(txt);
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE.
     */
    public void setBtnCheckRegistrationVisible(int visibility) {
        btnCheckRegistration.setVisibility(visibility);
    }

    @OnClick(R.id.btnClose)
    public void onButtonClicked() {
        isButtonClicked=true;
        dismiss();
    }

    @OnClick(R.id.btnCancel)
    public void onButtonCancelClicked() {
        isButtonClicked=false;
        dismiss();
    }


    private Disposable disposable;

    @OnClick(R.id.checkRegistration)
    public void onCheckRegistrationClicked() {
        // The overlay stays visible until one of the two callbacks hides it.
        loadingContainer.setVisibility(View.VISIBLE);
        disposable = Api2.getInstance().endpoints().deviceMe()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                            // Any successful result is taken to mean the device exists; the
                            // contents of the result are not read.
                            loadingContainer.setVisibility(View.GONE);
                            Toasty.success(getContext(), getContext().getString(R.string.DEVICE_EXISTS),
                                    Toast.LENGTH_LONG, true).show();
                        }, error -> {
                            loadingContainer.setVisibility(View.GONE);
                            // Server error messages come from RetrofitException; any other failure
                            // shows the UNKNOWN_ERROR text.
                            ErrorResponse errorResponse = error instanceof RetrofitException
                                    ? ((RetrofitException) error).errorResponse() : null;

                            if (errorResponse != null)
                                Toasty.error(getContext(), errorResponse.getMessage(), Toast.LENGTH_LONG, true).show();
                            else
                                Toasty.error(getContext(), getContext().getString(R.string.UNKNOWN_ERROR), Toast.LENGTH_LONG, true).show();
                        }
                );
    }

    public void setCancelButtonVisibility(int status) {
        // Only VISIBLE and GONE are applied; any other value, such as INVISIBLE, is silently
        // ignored.
        if (status==View.VISIBLE||status==View.GONE)
            btnCancel.setVisibility(status);
    }

    @Override
    public void onDetachedFromWindow() {
        // Cancels a pending registration check so its callbacks do not touch views after the
        // dialog is detached.
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();

        super.onDetachedFromWindow();
    }
}
