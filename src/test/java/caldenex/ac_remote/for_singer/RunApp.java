package caldenex.ac_remote.for_singer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * The app's start: launches the manifest's launcher activity with the IR emitter stand-in, lets
 * the splash's 3 s pass and prints the activity then in front. Run it with the README's start
 * command; surefire's default patterns leave it out of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowConsumerIrManager.class)
public class RunApp {

    @Test
    public void start() throws Exception {
        // Logs go to standard output so the run shows them.
        ShadowLog.stream = System.out;
        Context context = RuntimeEnvironment.getApplication();
        // The manifest's launcher intent picks the start activity, so none is named here.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("Started: " + splash.getClass().getSimpleName());
        // Advancing the main looper 3 s fires the splash's delayed start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity front = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // "splash finished" shows only if the splash called finish after starting the next screen.
        System.out.println("In front: " + front.getClass().getSimpleName() + (splash.isFinishing() ? ", splash finished" : ""));
    }
}
