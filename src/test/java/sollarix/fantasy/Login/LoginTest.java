/*
 * Robolectric tests of the sign-in screen FaceBook_signup and of Put_Number, which gives a player
 * a number. System properties set before a click choose the Facebook account and whether the login
 * is offline, and noAccount clears them after each test. signIn puts a Firebase user in place
 * directly, while putNumber builds Put_Number with a name extra and idles it. The tests then check
 * the database, the preferences, the toasts and which screen was opened.
 */
package sollarix.fantasy.Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static sollarix.fantasy.Helpers.idle;
import static sollarix.fantasy.Helpers.opened;
import static sollarix.fantasy.Helpers.prefs;
import static sollarix.fantasy.Helpers.read;
import static sollarix.fantasy.Helpers.set;

import android.content.Intent;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import com.facebook.AccessToken;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.HashMap;

import sollarix.fantasy.Helpers;
import sollarix.fantasy.Home;
import sollarix.fantasy.R;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Before
    public void emptyDatabase() {
        Helpers.emptyDatabase();
    }

    @After
    public void noAccount() {
        // Cleared after each test, so a later test starts with no account and no offline mode.
        System.clearProperty("facebook.account");
        System.clearProperty("facebook.offline");
    }

    private static void signIn(String account) {
        // Signs into Firebase with a Facebook credential for the named account, then idles so the
        // user exists before the next screen is built.
        FirebaseAuth.getInstance().signInWithCredential(FacebookAuthProvider.getCredential(AccessToken.issue(account).getToken()));
        idle();
    }

    private static Put_Number putNumber(String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Put_Number.class).putExtra("name", name);
        Put_Number activity = Robolectric.buildActivity(Put_Number.class, intent).setup().get();
        idle();
        return activity;
    }

    @Test
    public void loginSignsInAndOpensPutNumberWithTheName() {
        // Set before the click; the test expects the login to use this account name for the extra,
        // the preferences and the Firebase user.
        System.setProperty("facebook.account", "Ann Lee");
        FaceBook_signup signup = Robolectric.buildActivity(FaceBook_signup.class).setup().get();
        signup.findViewById(R.id.login_button).performClick();
        idle();

        Intent intent = shadowOf(signup).getNextStartedActivity();
        assertEquals(Put_Number.class.getName(), intent.getComponent().getClassName());
        assertEquals("Ann Lee", intent.getStringExtra("name"));
        assertEquals("Ann Lee", prefs().getString("name", null));
        assertEquals("Ann Lee", FirebaseAuth.getInstance().getCurrentUser().getDisplayName());
    }

    @Test
    public void cancelledOrOfflineLoginStaysOnTheSignInScreen() {
        // No facebook.account property is set at this point, so this first click is the cancelled
        // case.
        FaceBook_signup signup = Robolectric.buildActivity(FaceBook_signup.class).setup().get();
        signup.findViewById(R.id.login_button).performClick();
        idle();

        assertNull(opened(signup));
        assertFalse(signup.isFinishing());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());

        System.setProperty("facebook.account", "Ann Lee");
        // With an account set but offline, the test expects the failure toast and no new screen.
        System.setProperty("facebook.offline", "true");
        signup.findViewById(R.id.login_button).performClick();
        idle();

        assertNull(opened(signup));
        assertFalse(signup.isFinishing());
        assertEquals("Authentication failed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedFirebaseSignInShowsAToast() throws Exception {
        FaceBook_signup signup = Robolectric.buildActivity(FaceBook_signup.class).setup().get();
        // The private handler is called by reflection with a token made directly instead of
        // through AccessToken.issue, and the Firebase sign-in is then expected to fail.
        Method handle = FaceBook_signup.class.getDeclaredMethod("handleFacebookAccessToken", AccessToken.class);
        handle.setAccessible(true);
        handle.invoke(signup, new AccessToken("not issued by Facebook"));
        idle();

        assertEquals("Authentication failed.", ShadowToast.getTextOfLatestToast());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void resumeRoutesASignedInUserByTheSavedId() {
        FaceBook_signup signedOut = Robolectric.buildActivity(FaceBook_signup.class).setup().get();
        // Signed out, the screen stays where it is.
        assertNull(opened(signedOut));

        signIn("Ann Lee");
        FaceBook_signup withoutId = Robolectric.buildActivity(FaceBook_signup.class).setup().get();
        // Signed in but with no saved id, the user is sent to Put_Number.
        assertEquals(Put_Number.class.getName(), opened(withoutId));

        prefs().edit().putInt("id", 3).apply();
        FaceBook_signup withId = Robolectric.buildActivity(FaceBook_signup.class).setup().get();
        // With a saved id, here 3, the user goes to Home instead.
        assertEquals(Home.class.getName(), opened(withId));
    }

    @Test
    public void aNewNameGetsANewNodeAndTheCounterGoesUp() {
        signIn("Ann Lee");
        set("New/Player/id", 5);
        set("New/Player/Player/1/Names", "Bob");
        set("New/Player/Player/1/Id", 1);

        // The counter is 5, so the new player is expected at node 5 and the counter at 6
        // afterwards; Bob at node 1 must not be taken as a match.
        Put_Number activity = putNumber("Ann Lee");

        // Whole numbers come back from the database as Long, hence 5L and 0L in the expected map.
        HashMap<String, Object> player = new HashMap<>();
        player.put("Names", "Ann Lee");
        player.put("Id", 5L);
        player.put("Score", 0L);
        assertEquals(player, read("New/Player/Player/5").getValue());
        assertEquals(6L, read("New/Player/id").getValue());
        assertEquals(5, prefs().getInt("id", 404));
        assertEquals("Ann Lee", prefs().getString("name", null));
        assertEquals(Home.class.getName(), opened(activity));
        // Once signed in, the sign-in text r1 is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.r1).getVisibility());
    }

    @Test
    public void twoNewPlayersAtTheSameTimeGetTwoNumbers() {
        signIn("Ann Lee");
        set("New/Player/id", 5);
        // Only created and started, not resumed, so the order of the two resumes can be controlled
        // below.
        ActivityController<Put_Number> ann = Robolectric.buildActivity(Put_Number.class,
                new Intent(RuntimeEnvironment.getApplication(), Put_Number.class).putExtra("name", "Ann Lee")).create().start();
        ActivityController<Put_Number> bob = Robolectric.buildActivity(Put_Number.class,
                new Intent(RuntimeEnvironment.getApplication(), Put_Number.class).putExtra("name", "Bob")).create().start();
        // Both screens read the counter before either one writes.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(ann.get());
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(bob.get());
        idle();

        // Ann resumed first and got 5, Bob got 6, and the counter moved past both to 7, so no
        // number was given twice.
        assertEquals("Ann Lee", read("New/Player/Player/5/Names").getValue());
        assertEquals("Bob", read("New/Player/Player/6/Names").getValue());
        assertEquals(6L, read("New/Player/Player/6/Id").getValue());
        assertEquals(7L, read("New/Player/id").getValue());
        assertEquals(Home.class.getName(), opened(bob.get()));
    }

    @Test
    public void aKnownNameKeepsItsNumber() {
        // Bob already has node 3, so no new number is expected for him.
        signIn("Bob");
        set("New/Player/id", 5);
        set("New/Player/Player/1/Names", "Ann Lee");
        set("New/Player/Player/1/Id", 1);
        set("New/Player/Player/3/Names", "Bob");
        set("New/Player/Player/3/Id", 3);

        Put_Number activity = putNumber("Bob");

        assertEquals(3, prefs().getInt("id", 404));
        assertEquals(5L, read("New/Player/id").getValue());
        // Node 5 has no children, so nothing was written there.
        assertFalse(read("New/Player/Player/5").getChildren().iterator().hasNext());
        assertEquals(Home.class.getName(), opened(activity));
    }

    @Test
    public void notSignedInShowsTheSignInTexts() {
        set("New/Player/id", 5);
        // No one is signed in for this test.
        Put_Number activity = putNumber("Ann Lee");

        // Both sign-in texts are shown, and no other screen opens.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.r1).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.r2).getVisibility());
        assertNull(opened(activity));
        // The counter stays at 5 when nobody is signed in.
        assertEquals(5L, read("New/Player/id").getValue());
    }
}
