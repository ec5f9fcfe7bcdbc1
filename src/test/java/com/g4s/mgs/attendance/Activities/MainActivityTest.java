/*
 * Drives the kiosk's main screen under Robolectric. Each test reaches a registered main screen,
 * types an employee code and password through attend(), presses a button, and checks what follows:
 * a dialog, a toast, a field error or the next started activity. Screens hand over through
 * intents, so a test often checks which activity was launched and then builds that activity itself
 * before going on. Dialog and toast checks wait with polling, because attendance answers do not
 * arrive at once.
 */
package com.g4s.mgs.attendance.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.g4s.mgs.attendance.Model.Entrance;
import com.g4s.mgs.attendance.Model.Shift;
import com.g4s.mgs.attendance.R;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends AppTestBase {

    /**
     * Both fields are filled before the click, so the click sees this code and password. An empty
     * string leaves a field blank, and the empty-field test depends on that.
     */
    private static void attend(MainActivity main, String code, String password, int button) {
        main.etUsername.setText(code);
        main.etPassword.setText(password);
        click(main, button);
    }

    @Test
    public void launchOpensRegistrationUntilRegisteredThenMainScreen() throws Exception {
        start(SplashActivity.class);
        // Advances the main looper's clock by two seconds, so delayed tasks the splash screen
        // posted run before the next-screen check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        started(SystemRegistrationActivity.class);
        register("NORTH", "D1001");
        started(MainActivity.class);
        // A second launch after registering goes straight to the main screen, which shows the
        // registration was kept.
        start(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        started(MainActivity.class);
    }

    @Test
    public void entranceCodeIsAskedFirstThenShown() throws Exception {
        register("NORTH", "D1001");
        started(MainActivity.class);
        // With no entrance code saved, a freshly started main screen finishes at once and hands
        // over to settings.
        assertTrue(start(MainActivity.class).isFinishing());
        started(SettingsActivity.class);
        SettingsActivity settings = start(SettingsActivity.class);
        // The click goes to the first child of the enter button view, not to the button view
        // itself.
        View enter = ((ViewGroup) settings.findViewById(R.id.enterBtn)).getChildAt(0);
        // Whitespace-only input saves no entrance. The later " G7 " is trimmed to "G7" before it
        // is stored and shown.
        type(settings, R.id.etEntranceCode, "  ");
        click(enter);
        assertNull(Entrance.GetFromSharedPrefs(settings));
        type(settings, R.id.etEntranceCode, " G7 ");
        click(enter);
        started(MainActivity.class);
        MainActivity main = start(MainActivity.class);
        assertEquals("G7", main.entranceCodeTv.getText().toString());
        // The location name comes from the registration answer, not from the entrance code typed
        // here.
        assertEquals("North Main Gate", main.locationTv.getText().toString());
    }

    @Test
    public void checkInWithOneShiftShowsTheResultAndClearsFields() throws Exception {
        MainActivity main = mainScreen();
        attend(main, "E100", "1111", R.id.tvCheck);
        // Waits for any dialog to exist, since the check-in result is shown in one.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(main.getString(R.string.CHECKED_IN), dialogText(R.id.title));
        assertEquals("Alex Stone", dialogText(R.id.header));
        // The code field is emptied once the result has arrived.
        assertEquals("", main.etUsername.getText().toString());
    }

    @Test
    public void checkInWithSeveralShiftsTakesTheSoLinesElseAsks() throws Exception {
        MainActivity main = mainScreen();
        // This employee's first check-in is answered with a dialog. After position 2 of the
        // SO-line spinner is chosen, the second check-in leads to the shift list screen instead.
        attend(main, "E200", "2222", R.id.tvCheck);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        main.spinnerSoLines.setSelection(2);
        attend(main, "E200", "2222", R.id.tvCheck);
        // The shift list is built from the very intent that was started, so its Shifts extra is
        // the list sent with that answer.
        ShiftsListActivity list = Robolectric.buildActivity(ShiftsListActivity.class,
                started(ShiftsListActivity.class)).setup().get();
        @SuppressWarnings("unchecked")
        ArrayList<Shift> shifts = (ArrayList<Shift>) list.getIntent().getSerializableExtra("Shifts");
        // Picks a row that is not marked suggested: index 1 when row 0 is suggested, else 0. The
        // list has at least two rows here.
        int other = shifts.get(0).suggested ? 1 : 0;
        click(list.recyclerView.findViewHolderForAdapterPosition(other).itemView);
        // Choosing a shift other than the suggested one shows a warning dialog, and closing that
        // dialog ends the list screen.
        assertEquals(list.getString(R.string.SHIFT_SELECTION_WARNING), dialogText(R.id.title));
        clickInDialog(R.id.btnClose);
        waitFor(list::isFinishing);
    }

    @Test
    public void checkOutNeedsACheckIn() throws Exception {
        MainActivity main = mainScreen();
        // A check-out before any check-in is refused, and the server's "Not checked in" message
        // appears as a toast.
        attend(main, "E100", "1111", R.id.tvCheckOut);
        waitForToast("Not checked in");
        attend(main, "E100", "1111", R.id.tvCheck);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        attend(main, "E100", "1111", R.id.tvCheckOut);
        // Waits for the title to change rather than for any dialog. The check-in's dialog is still
        // the latest one, so a not-null check would pass too early.
        waitFor(() -> dialogText(R.id.title).equals(main.getString(R.string.CHECKED_OUT)));
    }

    @Test
    public void attendRefusesEmptyFieldsAndOffline() throws Exception {
        MainActivity main = mainScreen();
        // Each empty field gets its own error. These asserts follow the click with no wait, so the
        // check is made before anything is sent.
        attend(main, "", "1111", R.id.tvCheck);
        assertEquals(main.getString(R.string.CANT_BE_EMPTY), main.etUsername.getError().toString());
        attend(main, "E100", "", R.id.tvCheck);
        assertEquals(main.getString(R.string.CANT_BE_EMPTY), main.etPassword.getError().toString());
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, check-in stops with a no-internet toast and the loading overlay
        // is hidden again.
        shadowOf(manager).setActiveNetworkInfo(null);
        attend(main, "E100", "1111", R.id.tvCheck);
        waitForToast(main.getString(R.string.NO_INTERNET));
        assertEquals(View.GONE, main.loadingContainer.getVisibility());
    }

    @Test
    public void infoDialogChecksTheRegistration() throws Exception {
        MainActivity main = mainScreen();
        click(main, R.id.infoIcon);
        // The info dialog's location line ends with the registered location name.
        assertTrue(dialogText(R.id.location).endsWith("North Main Gate"));
        // Re-checking the registration of an already registered device shows the device-exists
        // toast.
        clickInDialog(R.id.checkRegistration);
        waitForToast(main.getString(R.string.DEVICE_EXISTS));
    }

    @Test
    public void exitPasswordOpensSettings() throws Exception {
        MainActivity main = mainScreen();
        // The settings menu item asks for the exit password in a dialog. A wrong password keeps
        // the main screen open; the right one starts settings and finishes the main screen.
        shadowOf(main).clickMenuItem(R.id.action_settings);
        ShadowDialog.getLatestDialog().<EditText>findViewById(R.id.etExitPassword).setText("0000");
        clickInDialog(R.id.btnClose);
        waitForToast("Wrong exit password");
        assertFalse(main.isFinishing());
        // The same dialog is still the latest after the wrong password, so its field is typed into
        // again.
        ShadowDialog.getLatestDialog().<EditText>findViewById(R.id.etExitPassword).setText("1234");
        clickInDialog(R.id.btnClose);
        started(SettingsActivity.class);
        assertTrue(main.isFinishing());
    }
}
