/*
 * Shows the shifts passed in the launching intent as a list and lets the user pick one. A shift
 * not marked as suggested needs confirmation in a dialog before it is chosen. If the intent
 * carried an AttendanceResponse, the choice is sent to the server together with the intent's code,
 * and the activity closes on success. Otherwise the chosen shift id is returned to the caller as a
 * result. Back navigation is turned off, and any pending request is disposed in onStop.
 */
package com.g4s.mgs.attendance.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.g4s.mgs.attendance.Api.Api;
import com.g4s.mgs.attendance.Api.Endpoints;
import com.g4s.mgs.attendance.Api.RetrofitException;
import com.g4s.mgs.attendance.Model.AttendanceResponse;
import com.g4s.mgs.attendance.Model.ErrorResponse;
import com.g4s.mgs.attendance.Model.Shift;
import com.g4s.mgs.attendance.R;
import com.g4s.mgs.attendance.UI.ShiftsAdapter;
import com.g4s.mgs.attendance.UI.TextInputDialog;
import com.g4s.mgs.attendance.Utils.Tools;

import es.dmoral.toasty.Toasty;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class ShiftsListActivity extends BaseActivity implements ShiftsAdapter.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.userName)
    TextView userNameTv;

    @BindView(R.id.recycelerview)
    RecyclerView recyclerView;

    private ShiftsAdapter shiftsAdapter;
    private ArrayList<Shift> shifts;
    /**
     * Present only when the caller passed one. Its presence decides whether a choice goes to the
     * API or back to the caller.
     */
    private AttendanceResponse attendanceResponse;
    private String code;
    private String userName = "";
    /**
     * The setShift subscription, kept so that onStop can cancel it.
     */
    private Disposable disposable;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shifts_list);

        ButterKnife.bind(this);
        initToolbar();

        attendanceResponse = (AttendanceResponse) getIntent().getSerializableExtra(AttendanceResponse.class.getSimpleName());
        // The intent keys "Shifts", "Code" and "userName" must match the ones the caller uses.
        shifts = (ArrayList<Shift>) getIntent().getSerializableExtra("Shifts");
        code = getIntent().getStringExtra("Code");
        userName = getIntent().getStringExtra("userName");
        // A missing user name shows the WARNING string in its place.
        userNameTv.setText(userName == null ? getString(R.string.WARNING) : userName);
        shiftsAdapter = new ShiftsAdapter(shifts, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(shiftsAdapter);
    }

    @Override
    protected void onStop() {
        if (disposable != null) {
            // Disposing keeps the success or error callback from running after the activity has
            // stopped.
            if (!disposable.isDisposed()) disposable.dispose();
        }
        super.onStop();
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        setTitle(getString(R.string.ATTENDANCE));
        Tools.setSystemBarColor(this, R.color.logoBlue);
    }

    @Override
    protected boolean actionBarBackButton() {
        // No back arrow in the toolbar. Together with the empty onBackClicked and onBackPressed,
        // this means the user leaves only by choosing a shift.
        return false;
    }

    @Override
    protected void onBackClicked() {
        // no back pressed allowed
    }

    @Override
    public void onItemClicked(Shift shift) {
        if (!shift.suggested) {
            TextInputDialog textInputDialog = new TextInputDialog(this);
            textInputDialog.setTitle(getString(R.string.SHIFT_SELECTION_WARNING));
            // The choice is made on dismissal and only if the dialog's isContinueClicked flag is
            // set. Closing the dialog any other way leaves the list open.
            textInputDialog.setOnDismissListener(dialog -> {
                if (textInputDialog.isContinueClicked) {
                    chooseShift(shift);
                }
            });
            textInputDialog.show();
        } else {
            chooseShift(shift);
        }
    }

    private void chooseShift(Shift shift) {
        // With attendanceResponse set, the shift id and code go to setShift for that attendance
        // id. Without it, the caller receives RESULT_OK with the extra "ShiftId".
        if (attendanceResponse != null) {
            selectShiftApiRequest(shift);
        } else {
            Intent mIntent = new Intent();
            mIntent.putExtra("ShiftId", shift.id);
            setResult(RESULT_OK, mIntent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
    }

    private void selectShiftApiRequest(Shift shift) {
        disposable = Api.getInstance()
                .endpoints()
                .setShift(
                        attendanceResponse.getId(),
                        new Endpoints.SetShiftApiRequest(shift.id, code))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    setResult(RESULT_OK);
                    supportFinishAfterTransition();
                }, throwable -> {
                    // Only a RetrofitException carries a parsed server error. Any other throwable,
                    // or a null parsed error, shows the generic unknown-error toast.
                    ErrorResponse errorResponse = throwable instanceof RetrofitException
                            ? ((RetrofitException) throwable).errorResponse() : null;
                    if (errorResponse != null) {
                        Toasty.error(this, errorResponse.getMessage(),
                                Toasty.LENGTH_LONG, true).show();
                    } else {
                        Toasty.error(this, getString(R.string.UNKNOWN_ERROR),
                                Toasty.LENGTH_LONG, true).show();
                    }
                });
    }
}
