/*
 * Robolectric tests of the ranking screen. Three players are written to the database, the
 * signed-in name is set to Bob, and the activity is built and idled so that its single read is
 * delivered. rows() lays out the RecyclerView and turns each visible row into text, with a mark
 * before highlighted names. The tests then compare those strings.
 */
package sollarix.fantasy.Arrange;

import static org.junit.Assert.assertEquals;
import static sollarix.fantasy.Helpers.idle;
import static sollarix.fantasy.Helpers.prefs;
import static sollarix.fantasy.Helpers.set;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import sollarix.fantasy.Helpers;
import sollarix.fantasy.R;

@RunWith(RobolectricTestRunner.class)
public class ArrangeTest {
    private Arrange arrange;
    private RecyclerView list;

    @Before
    public void openTheRanking() {
        Helpers.emptyDatabase();
        // Bob is the signed-in player, so his row is the one expected to be highlighted.
        prefs().edit().putString("name", "Bob").apply();
        // Keys 1, 2 and 10 are not in score order, so a passing result shows that the ranking
        // comes from the scores.
        String[][] players = {{"1", "Ann Lee", "12"}, {"2", "Bob", "30"}, {"10", "Cara Lee", "21"}};
        // Scores are stored as integers, and the screen is expected to show them as doubles, hence
        // 30.0 in the expectations.
        for (String[] player : players) {
            set("New/Player/Player/" + player[0] + "/Names", player[1]);
            set("New/Player/Player/" + player[0] + "/Score", Integer.valueOf(player[2]));
        }
        arrange = Robolectric.buildActivity(Arrange.class).setup().get();
        idle();
        list = arrange.findViewById(R.id.my_rec_rent);
    }

    /** Each row shown, as "rank name score", with "*" before the highlighted ones. */
    private List<String> rows() {
        // Without a measure and a layout the RecyclerView creates no child views, and
        // getChildCount stays 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        int highlight = arrange.getColor(R.color.dot_light_screen22);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView name = row.findViewById(R.id.name);
            // Assumes the name's background is a ColorDrawable; any other drawable would fail this
            // cast.
            String mark = ((ColorDrawable) name.getBackground()).getColor() == highlight ? "*" : "";
            rows.add(mark + ((TextView) row.findViewById(R.id.number)).getText() + " " + name.getText() + " "
                    + ((TextView) row.findViewById(R.id.score)).getText());
        }
        return rows;
    }

    @Test
    public void playersAreRankedByScoreWithTheOwnRowHighlighted() {
        assertEquals(Arrays.asList("*1 Bob 30.0", "2 Cara Lee 21.0", "3 Ann Lee 12.0"), rows());
    }

    @Test
    public void searchNarrowsToMatchingNamesKeepingTheirRanks() {
        EditText search = arrange.findViewById(R.id.search_rent);
        search.setText("Lee");
        arrange.findViewById(R.id.fab).performClick();
        // Bob is hidden, yet Cara and Ann keep ranks 2 and 3 from the full ranking.
        assertEquals(Arrays.asList("2 Cara Lee 21.0", "3 Ann Lee 12.0"), rows());

        search.setText("");
        arrange.findViewById(R.id.fab).performClick();
        // Clearing the text and searching again brings back all three rows.
        assertEquals(3, rows().size());
    }
}
