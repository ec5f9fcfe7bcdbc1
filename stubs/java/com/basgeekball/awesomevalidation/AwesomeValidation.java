package com.basgeekball.awesomevalidation;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Stand-in for the AwesomeValidation library, which no registry here serves: only the members this
 * app calls. validate() checks each added field's text against its regex and shows the message in
 * a label under each field that fails (the UNDERLABEL style).
 */
public class AwesomeValidation {

    private final Map<EditText, Pattern> patterns = new LinkedHashMap<>();
    private final Map<EditText, String> messages = new LinkedHashMap<>();
    private final Map<EditText, TextView> labels = new LinkedHashMap<>();
    private Context context;
    private int underlabelColor;

    public AwesomeValidation(ValidationStyle style) {
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setUnderlabelColorByResource(int colorResId) {
        underlabelColor = ContextCompat.getColor(context, colorResId);
    }

    public void addValidation(Activity activity, int viewId, String regex, int errMsgId) {
        EditText field = activity.findViewById(viewId);
        patterns.put(field, Pattern.compile(regex));
        messages.put(field, activity.getString(errMsgId));
    }

    /**
     * Returns false when any field fails; every field is checked, so each failing one shows its
     * label, and a field that passes loses its label.
     */
    public boolean validate() {
        boolean valid = true;
        for (Map.Entry<EditText, Pattern> entry : patterns.entrySet()) {
            EditText field = entry.getKey();
            boolean matches = entry.getValue().matcher(field.getText().toString()).matches();
            label(field).setVisibility(matches ? View.GONE : View.VISIBLE);
            valid &= matches;
        }
        return valid;
    }

    private TextView label(EditText field) {
        TextView label = labels.get(field);
        if (label == null) {
            label = new TextView(context);
            label.setText(messages.get(field));
            label.setTextColor(underlabelColor);
            ViewGroup parent = (ViewGroup) field.getParent();
            parent.addView(label, parent.indexOfChild(field) + 1);
            labels.put(field, label);
        }
        return label;
    }
}
