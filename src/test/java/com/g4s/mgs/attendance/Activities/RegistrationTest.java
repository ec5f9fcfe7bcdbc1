/*
 * Covers device registration: typing or scanning company and device codes, what is shown when the
 * server refuses or leaves out company data, the headers each request carries, and how permission
 * results reach their handlers. Some tests use serve() to put their own HTTP server on local port
 * 8089 after stopping the usual one. That lets them shape the answer or capture the request. Each
 * such server is stopped in a finally block, so the port is free again afterwards.
 */
package com.g4s.mgs.attendance.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;

import com.g4s.mgs.attendance.Model.Register.RegisterDevice;
import com.g4s.mgs.attendance.R;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

public class RegistrationTest extends AppTestBase {

    @Test
    public void typedCodesRegisterAndOpenMainScreen() throws Exception {
        // Registration stores the company domain, whose path ends in /companies/NORTH/, for the
        // later company calls.
        SystemRegistrationActivity activity = register("NORTH", "D1001");
        started(MainActivity.class);
        assertTrue(activity.isFinishing());
        assertTrue(RegisterDevice.GetFromSharedPrefs(activity).getCompany().getDomain()
                .endsWith("/companies/NORTH/"));
    }

    @Test
    public void failedRegistrationShowsServerMessageElseUnknownError() throws Exception {
        // An unknown device code shows the server's own message as a toast. Once the server is
        // stopped, a retry through the continue button gets no answer and shows the generic error,
        // and the screen stays open.
        SystemRegistrationActivity activity = register("NORTH", "NOPE");
        waitForToast("Unknown device code");
        server.stop();
        click(activity, R.id.continueBtn);
        waitForToast(activity.getString(R.string.UNKNOWN_ERROR));
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void registrationWithoutCompanyDomainShowsAnError() throws Exception {
        // The body is held in a one-element array so the handler lambda can read a body the test
        // swaps later. A plain local variable could not be reassigned while the lambda captures
        // it.
        String[] body = {"{\"company\":{\"name\":\"NORTH\"}}"};
        HttpServer own = serve(exchange -> {
            // The length given is the string's length, which equals its byte count only because
            // this body is ASCII.
            exchange.sendResponseHeaders(200, body[0].length());
            exchange.getResponseBody().write(body[0].getBytes());
            exchange.close();
        });
        try {
            SystemRegistrationActivity activity = register("NORTH", "D1001");
            // An answer whose company has no domain is treated as an error, and the loading
            // overlay is hidden again.
            waitForToast(activity.getString(R.string.UNKNOWN_ERROR));
            assertEquals(View.GONE, activity.loadingContainer.getVisibility());
            // With no company at all the success callback fails, and its error is shown too.
            body[0] = "{}";
            // Clears the recorded toasts, so the next wait cannot be satisfied by the first
            // error's toast.
            ShadowToast.reset();
            click(activity, R.id.continueBtn);
            waitForToast(activity.getString(R.string.UNKNOWN_ERROR));
        } finally {
            own.stop(0);
        }
    }

    /** Puts a server of the test's own in the stand-in server's place. */
    private HttpServer serve(HttpHandler handler) throws IOException {
        // The usual server is stopped first so port 8089 can be bound here; binding fails while
        // the port is still taken.
        server.stop();
        HttpServer own = HttpServer.create(new InetSocketAddress("localhost", 8089), 0);
        own.createContext("/", handler);
        own.start();
        return own;
    }

    @Test
    public void requestsCarryDeviceHeaders() throws Exception {
        // The array slot lets the handler pass the request headers back to the test thread.
        Headers[] seen = new Headers[1];
        HttpServer capture = serve(exchange -> {
            seen[0] = exchange.getRequestHeaders();
            // Status 404 with length -1 sends no body. The test only needs the request to arrive.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        // Fixes the build serial and grants phone-state permission, so the app can read a known
        // serial for the DEVICE-SERIAL header.
        ShadowBuild.setSerial("KIOSK-7");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        try {
            register("NORTH", "D1001");
            waitFor(() -> seen[0] != null);
        } finally {
            capture.stop(0);
        }
        assertEquals("KIOSK-7", seen[0].getFirst("DEVICE-SERIAL"));
        assertEquals("42", seen[0].getFirst("APP-VERSION"));
        assertEquals("en", seen[0].getFirst("Locale"));
    }

    @Test
    public void permissionRequestCodesReachTheirHandlers() throws Exception {
        SystemRegistrationActivity activity = start(SystemRegistrationActivity.class);
        // Started without phone-state permission, the screen requests it. A denied answer for that
        // request code shows the permission-not-granted dialog.
        ShadowActivity.PermissionsRequest phone = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(phone.requestCode, phone.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(activity.getString(R.string.PERMISSION_NOT_GRANTED), dialogText(R.id.title));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // With phone-state permission already granted, the next request is for the camera when
        // scanning is pressed, and granting it starts the scanner.
        activity = start(SystemRegistrationActivity.class);
        click(activity, R.id.scanCode);
        ShadowActivity.PermissionsRequest camera = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, camera.requestedPermissions[0]);
        activity.onRequestPermissionsResult(camera.requestCode, camera.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        started(ScanQrCodeActivity.class);
    }

    @Test
    public void infoDialogShowsTheDeviceSerial() throws Exception {
        ShadowBuild.setSerial("KIOSK-7");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        SystemRegistrationActivity activity = start(SystemRegistrationActivity.class);
        click(activity, R.id.infoIcon);
        // The info dialog's line ends with the serial set above.
        assertTrue(dialogText(R.id.location).endsWith("KIOSK-7"));
    }
}
