package com.g4s.mgs.attendance.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.g4s.mgs.attendance.Model.Entrance;
import com.g4s.mgs.attendance.R;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Runs the app under Robolectric against the stand-in server, started anew for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(8089);
    }

    @After
    public void stopServer() {
        // Runs what is left, such as the re-enabling of debounced clicks, which is shared.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /** Runs the main looper while the io threads work, until the condition holds (tries of 10 ms). */
    static boolean poll(BooleanSupplier condition, int tries) throws InterruptedException {
        for (int i = 0; i < tries; i++) {
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return false;
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        assertTrue(poll(condition, 1000));
    }

    static void waitForToast(String text) throws InterruptedException {
        poll(() -> text.equals(ShadowToast.getTextOfLatestToast()), 1000);
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /** The next activity the app starts, which must be of the given class. */
    static Intent started(Class<? extends Activity> type) throws InterruptedException {
        Intent[] next = new Intent[1];
        // Permission requests are started as activities too; they are passed over.
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && next[0].getComponent() != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Clicks, then lets the debounced clicks be enabled again. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    static void clickInDialog(int id) {
        click(ShadowDialog.getLatestDialog().findViewById(id));
    }

    /** Registers the device with typed codes, as a person does on the registration screen. */
    static SystemRegistrationActivity register(String company, String code) {
        SystemRegistrationActivity activity = start(SystemRegistrationActivity.class);
        type(activity, R.id.etCode, code);
        type(activity, R.id.urlCode, company);
        click(activity, R.id.continueBtn);
        return activity;
    }

    /** The main screen of a device registered to NORTH, entrance G1, once its SO lines are in. */
    static MainActivity mainScreen() throws InterruptedException {
        register("NORTH", "D1001");
        started(MainActivity.class);
        Entrance entrance = new Entrance();
        entrance.setEntranceCode("G1");
        entrance.saveToSharedPrefs(RuntimeEnvironment.getApplication());
        MainActivity main = start(MainActivity.class);
        waitFor(() -> main.spinnerSoLines.getCount() > 0
                && main.loadingContainerLocation.getVisibility() == View.GONE);
        return main;
    }
}
