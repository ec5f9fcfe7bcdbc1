/*
 * Shows a title-less two-button dialog on a rounded window background, with the message and both
 * button labels passed to the constructor. Either button dismisses the dialog: the right button
 * sets isContinueClicked to true and the left button sets it to false.
 */
package com.g4s.mgs.attendance.UI;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.g4s.mgs.attendance.R;

public class TextInputDialog2 extends Dialog {
    @BindView(R.id.dialogText)
    TextView textDialog;
    @BindView(R.id.yesButton)
    Button left;
    @BindView(R.id.noButton)
    Button right;

    public boolean isContinueClicked = false;

    public TextInputDialog2(Context context, String text, String leftButton, String rightButton) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The rounded drawable replaces the default window background so the rounded corners show.
        getWindow().setBackgroundDrawableResource(R.drawable.window_rounded);
        setContentView(R.layout.text_input_dialog2);
        ButterKnife.bind(this);
        textDialog.setText(text);
        left.setText(leftButton);
        right.setText(rightButton);
    }

    /**
     * The left (yesButton) choice records false, so callers read true only after the right button
     * was pressed.
     */
    @OnClick(R.id.yesButton)
    public void yesClick() {
        isContinueClicked = false;
        dismiss();
    }

    @OnClick(R.id.noButton)
    public void noButton() {
        isContinueClicked = true;
        dismiss();
    }
}
