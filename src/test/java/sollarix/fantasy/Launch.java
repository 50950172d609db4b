/*
 * Builds the launcher activity the way Android starts the app and prints the visible text of its
 * screen, walking the view tree depth first.
 */
package sollarix.fantasy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start under Robolectric, not a test: starts the activity that the manifest marks
 * MAIN/LAUNCHER, as Android would, and prints what its screen shows. Run it with
 * mvn -q test -Dtest=Launch (the default test run leaves it out by its name).
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        // Null if the manifest declares no launcher activity, and the next line then throws.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws if the launcher class is not an Activity.
        Class<? extends Activity> screen = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        // The launcher intent is passed on, so the activity sees the same intent as at a real
        // start.
        Activity activity = Robolectric.buildActivity(screen, launcher).setup().get();
        Helpers.idle();
        System.out.println("Screen " + screen.getName() + " shows:");
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // GONE and INVISIBLE views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit fields are TextViews too, so their text is printed under their own
        // class name.
        if (view instanceof TextView) {
            System.out.println("  [" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
