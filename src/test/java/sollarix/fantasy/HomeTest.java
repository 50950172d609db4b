/*
 * Robolectric tests of Home and Point with a saved player whose id is 7 and whose score is 42.
 * home() builds a fresh Home and idles it so that its database reads complete. opened() then tells
 * which screen, if any, it started, and that is how the version check and the buttons are tested.
 */
package sollarix.fantasy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static sollarix.fantasy.Helpers.idle;
import static sollarix.fantasy.Helpers.opened;
import static sollarix.fantasy.Helpers.prefs;
import static sollarix.fantasy.Helpers.set;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import sollarix.fantasy.Arrange.Arrange;
import sollarix.fantasy.games.v2.Games;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Before
    public void savedPlayer() {
        Helpers.emptyDatabase();
        prefs().edit().putInt("id", 7).putString("name", "Ann Lee").apply();
        set("New/Player/Player/7/Score", 42);
    }

    private static Home home() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        idle();
        return home;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheSavedIdNameAndScore() {
        Home home = home();
        assertEquals("7", text(home, R.id.id_));
        assertEquals("Ann Lee", text(home, R.id.name));
        // The score was stored as the integer 42, and the screen is expected to show it with no
        // decimal part.
        assertEquals("42", text(home, R.id.point));
        // Without a Version node, no update screen opens.
        assertNull(opened(home));
    }

    @Test
    public void opensUpdateOnlyForAHigherVersion() {
        set("New/FPL/Version/code", BuildConfig.VERSION_CODE);
        // A code equal to this build's version code does not count as newer.
        assertNull(opened(home()));

        set("New/FPL/Version/code", BuildConfig.VERSION_CODE + 1);
        // Each home() builds a new activity, so this second one reads the raised code.
        assertEquals(Update.class.getName(), opened(home()));
    }

    @Test
    public void eachButtonOpensItsScreen() {
        Home home = home();
        // The buttons are found as siblings of the id view, in layout order, and the expected list
        // follows that order.
        ViewGroup screen = (ViewGroup) home.findViewById(R.id.id_).getParent();
        List<String> opened = new ArrayList<>();
        for (int i = 0; i < screen.getChildCount(); i++) {
            View child = screen.getChildAt(i);
            if (child instanceof Button) {
                child.performClick();
                // opened consumes each started intent, so every click adds its own entry.
                opened.add(opened(home));
            }
        }
        assertEquals(Arrays.asList(Users_details.class.getName(), Games.class.getName(), Point.class.getName(),
                Arrange.class.getName(), Information.class.getName(), fixtures.class.getName()), opened);
    }

    @Test
    public void pointShowsTheSavedIdAndItsScore() {
        Point point = Robolectric.buildActivity(Point.class).setup().get();
        idle();
        assertEquals("7", text(point, R.id.id_));
        assertEquals("42", text(point, R.id.point));
    }
}
