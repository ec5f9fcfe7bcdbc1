/*
 * Shows a title-less confirmation dialog whose title is set after construction. Continue and
 * Cancel both dismiss the dialog, leaving the choice in isContinueClicked for the caller or a
 * dismiss listener to read.
 */
package com.g4s.mgs.attendance.UI;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.g4s.mgs.attendance.R;

public class TextInputDialog extends Dialog {
    @BindView(R.id.btnClose)
    Button btnClose;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.title)
    TextView title;

    /**
     * This flag belongs to each instance and is false until Continue is pressed; dismissing with
     * back or an outside tap leaves it unchanged.
     */
    public boolean isContinueClicked = false;

    public TextInputDialog(Context context) {
        super(context);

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
        // This must come before setContentView, because window features cannot be requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.text_input_dialog);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btnClose)
    public void onButtonClicked() {
        isContinueClicked = true;
        dismiss();
    }

    @OnClick(R.id.btnCancel)
    public void onButtonCancelClicked() {
        isContinueClicked = false;
        dismiss();
    }

    public void setTitle(String txt) {
        title.setText(txt);
    }
}
