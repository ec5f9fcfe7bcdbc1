/*
 * Checks the version check made on reaching the main screen. The store version for the app's
 * package is set in the server's data, and the tests see whether the update screen starts and
 * where its button leads.
 */
package com.g4s.mgs.attendance.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.g4s.mgs.attendance.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class UpdateApplicationActivityTest extends AppTestBase {

    @Test
    public void newerVersionInTheStoreOpensTheUpdateScreen() throws Exception {
        // 43 is above the 42 that RegistrationTest sees in the APP-VERSION header, so the update
        // screen is expected.
        server.data.getAsJsonObject("store").addProperty("com.g4s.mgs.attendance", 43);
        mainScreen();
        started(UpdateApplicationActivity.class);
        UpdateApplicationActivity update = start(UpdateApplicationActivity.class);
        click(update, R.id.btnUpdate);
        Intent store = shadowOf(update).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The update button opens the package's store page through a market: link.
        assertEquals("market://details?id=com.g4s.mgs.attendance", store.getDataString());
    }

    @Test
    public void sameVersionLeavesTheMainScreen() throws Exception {
        mainScreen();
        // The registration screen's permission request may still be listed; it is passed over.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes each intent it returns, so repeated calls walk the
        // started queue. Intents with no component are passed over. The test fails if one that
        // names a component turns up.
        assertFalse(poll(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && next[0].getComponent() != null, 300));
    }
}
