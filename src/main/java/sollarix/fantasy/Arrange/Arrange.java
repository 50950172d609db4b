/*
 * Loads every player once from the database, sorts them by score from highest down, and shows them
 * in a RecyclerView whose adapter reads the shown list. players holds the full sorted ranking and
 * is filled only in onDataChange. search() copies the matching part of it into shown, both after
 * loading and on every tap of fab. Rows are ranked by their place in players, so a row keeps its
 * rank while the set of shown rows changes.
 */
package sollarix.fantasy.Arrange;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

import sollarix.fantasy.R;
import sollarix.fantasy.Tools.BlogPostHolder;
import sollarix.fantasy.Tools.Model;
import sollarix.fantasy.databinding.ProfileFirstBinding;

/**
 * The ranking: every player under New/Player/Player, highest score first, the signed-in player's
 * row highlighted. Tapping fab keeps only the names that contain the text of search_rent.
 */
public class Arrange extends AppCompatActivity {
    public static final String MyPREFERENCES = "fantasy";
    private ProfileFirstBinding binding;
    /**
     * Filled once by the database callback and then sorted; its order gives every rank.
     */
    private final List<Model> players = new ArrayList<>();
    /**
     * Always a subset of players in the same order; getItemCount and onBindViewHolder both read
     * it, so it must change only together with notifyDataSetChanged.
     */
    private final List<Model> shown = new ArrayList<>();
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ProfileFirstBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        // The signed-in player's name, handed to every row; ArrangeTest expects the row with this
        // name to be highlighted.
        name = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE).getString("name", "");
        binding.myRecRent.setLayoutManager(new LinearLayoutManager(this));
        binding.myRecRent.setAdapter(new RecyclerView.Adapter<BlogPostHolder>() {
            @NonNull
            @Override
            public BlogPostHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new BlogPostHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_player, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull BlogPostHolder holder, int position) {
                // position indexes shown, not players, so the two differ as soon as a search hides
                // rows.
                Model player = shown.get(position);
                // The rank is the place in the whole ranking, also when a search hides others.
                holder.setBlogPost(player, players.indexOf(player) + 1, name);
            }

            @Override
            public int getItemCount() {
                return shown.size();
            }
        });
        binding.fab.setOnClickListener(v -> search());

        FirebaseDatabase.getInstance().getReference().child("New").child("Player").child("Player")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        for (DataSnapshot player : dataSnapshot.getChildren()) {
                            // A missing Score gives null and ranks as 0; whole numbers come back
                            // as doubles, so a stored 30 appears as 30.0.
                            Double score = player.child("Score").getValue(Double.class);
                            players.add(new Model(String.valueOf(player.child("Names").getValue()), score == null ? 0 : score));
                        }
                        // Comparing b to a gives descending order, so scores 12, 30, 21 become 30,
                        // 21, 12; List.sort is stable, so equal scores keep their load order.
                        players.sort((a, b) -> Double.compare(b.getScore(), a.getScore()));
                        // Applies whatever is already typed in search_rent; with nothing typed,
                        // every name matches.
                        search();
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {

                    }
                });
    }

    private void search() {
        String text = binding.searchRent.getText().toString();
        shown.clear();
        for (Model player : players) {
            // The match is case-sensitive and may fall anywhere in the name: "Lee" keeps "Ann Lee"
            // and "Cara Lee", but "lee" keeps neither.
            if (player.getNames().contains(text)) {
                shown.add(player);
            }
        }
        // A full refresh, because any rows may have appeared or gone.
        binding.myRecRent.getAdapter().notifyDataSetChanged();
    }
}
