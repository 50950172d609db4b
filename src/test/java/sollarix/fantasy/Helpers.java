/*
 * Static helpers shared by the Robolectric tests: writing and clearing database paths, reading a
 * path synchronously, reaching the app's preferences and finding the activity that was started
 * last. Database callbacks are delivered through the main looper, so read, like the tests, calls
 * idle before looking at results.
 */
package sollarix.fantasy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.robolectric.RuntimeEnvironment;

/** Test helpers: the database stand-in's data, the preferences "fantasy", the main looper. */
public final class Helpers {
    /**
     * Private, because every member is static.
     */
    private Helpers() {
    }

    /** Runs what is posted to the main thread, as Android would after each step. */
    public static void idle() {
        // Database listeners and posted view work run only during this call.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void emptyDatabase() {
        // Clearing the root before each test keeps one test's data out of the next.
        FirebaseDatabase.getInstance().getReference().setValue(null);
    }

    public static void set(String path, Object value) {
        // A path with slashes, such as New/Player/id, reaches the nested node, and the nodes along
        // the way come into being.
        FirebaseDatabase.getInstance().getReference().child(path).setValue(value);
    }

    public static DataSnapshot read(String path) {
        // A one-element array lets the anonymous listener hand its snapshot back out.
        DataSnapshot[] read = new DataSnapshot[1];
        FirebaseDatabase.getInstance().getReference().child(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                read[0] = snapshot;
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });
        // Runs the pending callback before returning; if no callback arrived, the result is null.
        idle();
        return read[0];
    }

    public static SharedPreferences prefs() {
        // The same preferences file that the activities read, named by Home.MyPREFERENCES.
        return RuntimeEnvironment.getApplication().getSharedPreferences(Home.MyPREFERENCES, Context.MODE_PRIVATE);
    }

    /** The class name of the activity that the activity started last, or null. */
    public static String opened(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so a second call with no new start
        // gives null.
        android.content.Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
