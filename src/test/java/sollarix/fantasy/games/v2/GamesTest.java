/*
 * Robolectric tests of the Games screen, opened in openTheWeeksGames for player 7 in Week7 after
 * the database is emptied and seeded with two fixtures and an earlier Negm pick of Defender. Tests
 * act through tap, which clicks a view and then idles so the save and the screen's update have
 * run. They then read either the week node under WEEK or the texts the screen shows. The Algola,
 * Kleen and Negm picks are each confirmed by their own OK button.
 */
package sollarix.fantasy.games.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static sollarix.fantasy.Helpers.idle;
import static sollarix.fantasy.Helpers.prefs;
import static sollarix.fantasy.Helpers.read;
import static sollarix.fantasy.Helpers.set;

import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import sollarix.fantasy.Helpers;
import sollarix.fantasy.R;

@RunWith(RobolectricTestRunner.class)
public class GamesTest {
    /**
     * Player 7's Week7 node; its children Algola, Kleen and Negm hold the saved picks.
     */
    private static final String WEEK = "New/Player/Player/7/" + RuntimeEnvironment.getApplication().getString(R.string.year) + "/Week/Week7/";
    private Games games;

    @Before
    public void openTheWeeksGames() {
        Helpers.emptyDatabase();
        prefs().edit().putInt("id", 7).apply();
        set("New/FPL/Week", "Week7");
        set("New/FPL/Fixtures/Week7/0/Home", "Arsenal");
        set("New/FPL/Fixtures/Week7/0/Away", "Chelsea");
        set("New/FPL/Fixtures/Week7/1/Home", "Leeds");
        set("New/FPL/Fixtures/Week7/1/Away", "Spurs");
        set(WEEK + "Negm", "Defender");
        games = Robolectric.buildActivity(Games.class).setup().get();
        idle();
    }

    private String text(int id) {
        return ((TextView) games.findViewById(id)).getText().toString();
    }

    /**
     * Idles after the click, so a check right after tap sees the written value and the refreshed
     * text.
     */
    private void tap(int id) {
        games.findViewById(id).performClick();
        idle();
    }

    @Test
    public void eachPickIsSavedInThePlayersWeekAndShown() {
        assertEquals("Week7", text(R.id.week));
        assertEquals("Defender", text(R.id.past_negm));

        ListView matches = games.findViewById(R.id.matchesListView);
        assertEquals(2, matches.getAdapter().getCount());
        // Checking row 1 picks the second fixture, Leeds - Spurs, which OK then saves under
        // Algola.
        matches.setItemChecked(1, true);
        tap(R.id.ok_alogola);
        assertEquals("Leeds - Spurs", read(WEEK + "Algola").getValue());
        assertEquals("Leeds - Spurs", text(R.id.past_algola));

        Spinner team = games.findViewById(R.id.team);
        // Four entries for the two fixtures' teams, and position 2 is Leeds, as tvItemSelected
        // shows below.
        assertEquals(4, team.getAdapter().getCount());
        team.setSelection(2);
        // Lets the spinner's selection listener run before tvItemSelected is read.
        idle();
        assertEquals("Leeds", text(R.id.tvItemSelected));
        tap(R.id.no_clean_sheet);
        tap(R.id.ok_kleen);
        assertEquals("Leeds: No clean sheet", read(WEEK + "Kleen").getValue());
        assertEquals("Leeds: No clean sheet", text(R.id.past_kleen));

        // a4 picks Forward, which replaces the Defender saved during setup.
        tap(R.id.a4);
        tap(R.id.ok_negm);
        assertEquals("Forward", read(WEEK + "Negm").getValue());
        assertEquals("Forward", text(R.id.past_negm));
    }

    @Test
    public void eachButtonShowsItsGameAlone() {
        int[][] shown = {{R.id.algola_btn, R.id.algola}, {R.id.kleen_btn, R.id.kleen}, {R.id.negm_btn, R.id.negm}};
        for (int[] button : shown) {
            tap(button[0]);
            for (int[] section : shown) {
                // section == button compares array references, so it is true only for the tapped
                // button's row: that section must be VISIBLE and the other two GONE.
                assertEquals(section == button ? View.VISIBLE : View.GONE, games.findViewById(section[1]).getVisibility());
            }
        }
    }

    @Test
    public void okWithNothingChosenSavesNothing() {
        tap(R.id.ok_alogola);
        tap(R.id.ok_kleen);
        assertEquals(games.getString(R.string.nothing_chosen), ShadowToast.getTextOfLatestToast());
        // Each OK tap shows its own toast, hence a count of 2.
        assertEquals(2, ShadowToast.shownToastCount());
        assertNull(read(WEEK + "Algola").getValue());
        assertNull(read(WEEK + "Kleen").getValue());
    }
}
