/*
 * Reads one week node of one player once from the database and lists each of its children as a
 * text row. The week and id extras from the starting intent form the path together with the year
 * string resource. The adapter starts empty, and rows appear only when the read returns.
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
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

/**
 * One recorded week of a player, opened from Users_details with the extras "week" and "id" (a
 * String): each child of that week's node as "key: value", such as the picks that Games saves.
 */
public class Users_details_Week extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.week_list);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        String week = getIntent().getStringExtra("week");
        // Read as a String extra and used directly as the child key of the player node.
        String id = getIntent().getStringExtra("id");
        ((TextView) findViewById(R.id.week)).setText(week);
        // Starts empty; each adapter.add in the callback adds a row and refreshes the list.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        ((ListView) findViewById(R.id.listview)).setAdapter(adapter);
        // The year comes from the year string resource, so only that year's weeks are reached,
        // whatever the caller passes.
        FirebaseDatabase.getInstance().getReference().child("New").child("Player").child("Player").child(id)
                .child(getString(R.string.year)).child("Week").child(week)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        for (DataSnapshot item : dataSnapshot.getChildren()) {
                            // Children arrive in key order; a nested node prints as one row
                            // through its value's toString, not as separate rows.
                            adapter.add(item.getKey() + ": " + item.getValue());
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {

                    }
                });
    }
}
