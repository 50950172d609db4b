/*
 * Robolectric tests that start several of the app's screens on seeded data and check what they
 * show or which screen they open next. Each test begins from an emptied database, writes nodes
 * with Helpers.set, and starts the screen through start. After any later write it calls idle so
 * the screen has caught up before a check. Rows are compared through the list adapter's items, and
 * the week through the view with id week. Week nodes of the test player sit under WEEKS, so a test
 * that stores an id in preferences must use 7 to match it.
 */
package sollarix.fantasy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static sollarix.fantasy.Helpers.idle;
import static sollarix.fantasy.Helpers.prefs;
import static sollarix.fantasy.Helpers.set;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import sollarix.fantasy.databinding.GamesBinding;
import sollarix.fantasy.databinding.HomeBinding;
import sollarix.fantasy.databinding.InfoBinding;
import sollarix.fantasy.databinding.Kleen2Binding;
import sollarix.fantasy.databinding.ListItemTeamBinding;
import sollarix.fantasy.databinding.NamesBinding;
import sollarix.fantasy.databinding.NegmBinding;
import sollarix.fantasy.databinding.PointBinding;
import sollarix.fantasy.databinding.ProfileFirstBinding;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Prefix of player 7's week nodes for the year in R.string.year; a week's entry lives at WEEKS
     * plus the week name, a slash and the entry key, e.g. WEEKS + "Week1/Algola" for Week1's
     * Algola entry.
     */
    private static final String WEEKS = "New/Player/Player/7/" + RuntimeEnvironment.getApplication().getString(R.string.year) + "/Week/";

    /**
     * Runs before every test, so weeks or fixtures written by one test never appear in another
     * test's rows.
     */
    @Before
    public void emptyDatabase() {
        Helpers.emptyDatabase();
    }

    /**
     * setup() takes the activity through create, start and resume; the idle that follows lets work
     * the screen queued while starting run before the caller looks at its views, which is why
     * tests can check rows right after start.
     */
    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Reads the adapter's items by toString instead of the drawn rows, so the order and text
     * checked are those of the data the screen gave its adapter; a screen without a ListView of id
     * listview makes this throw.
     */
    private static List<String> rows(Activity activity) {
        ListAdapter adapter = ((ListView) activity.findViewById(R.id.listview)).getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            rows.add(adapter.getItem(i).toString());
        }
        return rows;
    }

    private static String week(Activity activity) {
        return ((TextView) activity.findViewById(R.id.week)).getText().toString();
    }

    @Test
    public void informationShowsItsText() {
        Information information = start(Information.class, null);
        ViewGroup content = information.findViewById(android.R.id.content);
        // Depends on the layout nesting: the content's first child must be a ScrollView whose
        // first child is the TextView, otherwise the casts throw.
        TextView text = (TextView) ((ScrollView) content.getChildAt(0)).getChildAt(0);
        assertEquals(information.getString(R.string.info_text), text.getText().toString());
    }

    @Test
    public void pastWeeksListsTheWeeksAndOpensOne() {
        // The id 7 matches the player in WEEKS, and the intent checked below must carry it back as
        // the string "7".
        prefs().edit().putInt("id", 7).apply();
        set(WEEKS + "Week1/Algola", "Arsenal - Chelsea");
        set(WEEKS + "Week/Algola", "not a week");
        // Two children exist under the weeks node, Week1 and one named plain Week, yet only Week1
        // is expected, so the screen must leave that second key out.
        Users_details details = start(Users_details.class, null);
        assertEquals(Arrays.asList("Week1"), rows(details));

        set(WEEKS + "Week2/Negm", "Forward");
        // Week2 is written after the screen started, and after idle the list must include it, so
        // the screen has to follow later changes rather than read once.
        idle();
        assertEquals(Arrays.asList("Week1", "Week2"), rows(details));

        ListView list = details.findViewById(R.id.listview);
        // Position 1 is the second row, Week2.
        list.performItemClick(null, 1, 1);
        // Robolectric records the started intent instead of opening the screen, so its target and
        // extras can be read here.
        Intent intent = shadowOf(details).getNextStartedActivity();
        assertEquals(Users_details_Week.class.getName(), intent.getComponent().getClassName());
        assertEquals("Week2", intent.getStringExtra("week"));
        assertEquals("7", intent.getStringExtra("id"));
    }

    @Test
    public void aWeekShowsWhatItsNodeHolds() {
        set(WEEKS + "Week3/Algola", "Arsenal - Chelsea");
        set(WEEKS + "Week3/Negm", "Forward");
        // Carries the extras Users_details sends, week and id, so this screen is tested without
        // going through the list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Users_details_Week.class)
                .putExtra("week", "Week3").putExtra("id", "7");
        Users_details_Week week = start(Users_details_Week.class, intent);
        assertEquals("Week3", week(week));
        // Each row reads key, colon, value for one child of the week node, with Algola before
        // Negm.
        assertEquals(Arrays.asList("Algola: Arsenal - Chelsea", "Negm: Forward"), rows(week));
    }

    @Test
    public void updateOpensTheStorePage() {
        Update update = start(Update.class, null);
        update.findViewById(R.id.update).performClick();
        Intent intent = shadowOf(update).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=sollarix.fantasy", intent.getDataString());
    }

    @Test
    public void fixturesListsTheCurrentWeeksMatches() {
        set("New/FPL/Week", "Week7");
        set("New/FPL/Fixtures/Week6/0/Home", "Everton");
        set("New/FPL/Fixtures/Week6/0/Away", "Fulham");
        set("New/FPL/Fixtures/Week7/0/Home", "Arsenal");
        set("New/FPL/Fixtures/Week7/0/Away", "Chelsea");
        set("New/FPL/Fixtures/Week7/1/Home", "Leeds");
        set("New/FPL/Fixtures/Week7/1/Away", "Spurs");
        // The current week comes from New/FPL/Week, so only Week7's two fixtures are listed, each
        // as Home - Away; Week6's Everton - Fulham must not appear.
        fixtures screen = start(fixtures.class, null);
        assertEquals("Week7", week(screen));
        assertEquals(Arrays.asList("Arsenal - Chelsea", "Leeds - Spurs"), rows(screen));
    }

    @Test
    public void eachBindingInflatesItsLayout() {
        // Any started screen serves as the context for the inflater; inflate throws if a layout
        // cannot be built, and getRoot must give its top view.
        LayoutInflater inflater = LayoutInflater.from(start(Information.class, null));
        assertNotNull(GamesBinding.inflate(inflater).getRoot());
        assertNotNull(HomeBinding.inflate(inflater).getRoot());
        assertNotNull(InfoBinding.inflate(inflater).getRoot());
        assertNotNull(Kleen2Binding.inflate(inflater).getRoot());
        assertNotNull(ListItemTeamBinding.inflate(inflater).getRoot());
        assertNotNull(NamesBinding.inflate(inflater).getRoot());
        assertNotNull(NegmBinding.inflate(inflater).getRoot());
        assertNotNull(PointBinding.inflate(inflater).getRoot());
        assertNotNull(ProfileFirstBinding.inflate(inflater).getRoot());
    }
}
