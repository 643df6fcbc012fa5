/*
 * Drives the app from the splash screen without a device and prints what each screen shows. The
 * loop moves the main looper forward in 100 ms steps and takes each started intent. An intent with
 * a component gets that activity built and its visible texts printed; an intent without one is
 * only printed. The run ends 30 s after the start, or 10 s after the last screen was opened.
 */
package it.callario.verdimuseum;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import it.callario.verdimuseum.gui.activities.SplashScreenActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part, not a test: creates App and the launcher activity, starts each screen the app opens and prints
 * the texts it shows. Run as the README says (mvn -B -q test -Dtest=StartApp -Dverdimuseum.server=...).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity current = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        print(current);
        // The first deadline gives the splash 30 s of wall time to download and open the next
        // screen.
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // An intent with no component names no class, so it can only be printed, not built.
            if (next != null && next.getComponent() == null) {
                System.out.println("-> " + next);
            } else if (next != null) {
                // asSubclass throws ClassCastException if the named class is not an Activity.
                Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                current = Robolectric.buildActivity(screen, next).setup().get();
                print(current);
                // Each new screen resets the deadline to 10 s, so the run ends once screens stop
                // opening.
                end = System.currentTimeMillis() + 10000;
            }
            // A real sleep gives background threads time, because idleFor only moves the looper's
            // clock.
            Thread.sleep(100);
        }
    }

    private static void print(Activity activity) {
        // Idling first runs any posted work, so texts set after setup are printed.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // Invisible or gone views are skipped along with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, so blank labels print no lines.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        // Children are visited in index order, so texts print in a depth-first walk of the view
        // tree.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
