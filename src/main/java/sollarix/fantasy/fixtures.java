/*
 * Reads the current week key and that week's matches from New/FPL and lists each match as a row.
 * readWeek and readMatches are static and take callbacks, so fixtures and Games share the same
 * reads. Each makes one single-value read. The matches path needs the week, so readMatches runs
 * only inside the readWeek callback.
 */
package sollarix.fantasy;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The current week's matches, one "Home - Away" row each. Games reads the week and its matches
 * through the same two methods.
 */
public class fixtures extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.week_list);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        TextView week_txt = findViewById(R.id.week);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        ((ListView) findViewById(R.id.listview)).setAdapter(adapter);
        // Nested because the fixtures path needs the week; if readWeek never calls back, both the
        // title and the list stay empty.
        readWeek(week -> {
            week_txt.setText(week);
            readMatches(week, (homes, aways) -> {
                // homes and aways are filled together in readMatches, so the same index always
                // names the two sides of one match.
                for (int i = 0; i < homes.size(); i++) {
                    adapter.add(homes.get(i) + " - " + aways.get(i));
                }
            });
        });
    }

    /**
     * The shared root of both reads, built again on each call.
     */
    private static DatabaseReference fpl() {
        return FirebaseDatabase.getInstance().getReference().child("New").child("FPL");
    }

    /** Reads the current week's key, such as "Week7", from New/FPL/Week. Nothing is called without one. */
    public static void readWeek(MyCallback2 myCallback) {
        // A single read, so a change made later to the week is not picked up by an open screen.
        fpl().child("Week").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                String week = dataSnapshot.getValue(String.class);
                // A missing Week node gives null here and the callback is then skipped, so callers
                // never receive a null week.
                if (week != null) {
                    myCallback.onCallback(week);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    /** Reads the week's matches, New/FPL/Fixtures/<week>/<n>: the home teams, then the away teams. */
    public static void readMatches(String week, MyCallback3 myCallback) {
        fpl().child("Fixtures").child(week).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                List<String> homes = new ArrayList<>();
                List<String> aways = new ArrayList<>();
                // Children come in key order; a match without Home or Away appears as the text
                // "null" through String.valueOf.
                for (DataSnapshot match : dataSnapshot.getChildren()) {
                    homes.add(String.valueOf(match.child("Home").getValue()));
                    aways.add(String.valueOf(match.child("Away").getValue()));
                }
                // Called once even when the week has no matches, in that case with two empty
                // lists.
                myCallback.onCallback(homes, aways);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }
}
