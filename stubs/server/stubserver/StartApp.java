/*
 * The README's start command runs this: it starts the stand-in server, then the app under
 * Robolectric, the Android host here, from its launcher activity (MyApplication and
 * SplashActivity), and prints each screen the app reaches. It is a launcher, not a test.
 */
package stubserver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.g4s.mgs.attendance.Activities.SplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(Integer.getInteger("stub.port", 8089));
        try {
            Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
            System.out.println("Screen: " + screen.getLocalClassName());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Intent next = shadowOf(screen).getNextStartedActivity();
            Class<? extends Activity> nextClass =
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(nextClass, next).setup().get();
            System.out.println("Screen: " + screen.getLocalClassName() + " \"" + screen.getTitle() + "\"");
        } finally {
            server.stop();
        }
    }
}
