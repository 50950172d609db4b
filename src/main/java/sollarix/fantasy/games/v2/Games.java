/*
 * Lets the player make one pick in each of three games for the current week and writes each pick
 * under that player's node for the week. onCreate wires the section buttons, the pick lists and
 * the three OK buttons, then reads the week through fixtures. The match list and the deduplicated
 * team list are filled from that week's fixtures, and readPast fills the labels with picks already
 * saved. week stays null until that read returns, and save refuses to write before then.
 */
package sollarix.fantasy.games.v2;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Toast;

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

import sollarix.fantasy.R;
import sollarix.fantasy.databinding.GamesBinding;
import sollarix.fantasy.databinding.ListItemTeamBinding;
import sollarix.fantasy.fixtures;

/**
 * The current week's three prediction games: the round (a match), the clean sheet (a team and
 * whether it keeps one) and the star (a position). Each pick is saved in the player's node of that
 * week, New/Player/Player/<id>/<year>/Week/<week>, as Algola, Kleen and Negm.
 */
public class Games extends AppCompatActivity {
    public static final String MyPREFERENCES = "fantasy";
    private GamesBinding binding;
    /**
     * Points at the player's Week node for the configured year; the week key is appended on each
     * read or write.
     */
    private DatabaseReference weeks;
    private String week;
    /**
     * Backs the single-choice list, so a checked position indexes straight into it.
     */
    private final List<String> matches = new ArrayList<>();
    /**
     * Each team appears once, in order of first appearance; this list backs the team selector.
     */
    private final List<String> teams = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = GamesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        // With no saved id this is 404, the same default as in Home.
        int id = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE).getInt("id", 404);
        // For id 7 this is New/Player/Player/7/<year>/Week.
        weeks = FirebaseDatabase.getInstance().getReference().child("New").child("Player").child("Player")
                .child(String.valueOf(id)).child(getString(R.string.year)).child("Week");

        // Each button shows its own section and hides the other two.
        binding.algolaBtn.setOnClickListener(v -> show(binding.algola));
        binding.kleenBtn.setOnClickListener(v -> show(binding.kleen));
        binding.negmBtn.setOnClickListener(v -> show(binding.negm));

        ArrayAdapter<String> matchesAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, matches);
        binding.matchesListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        binding.matchesListView.setAdapter(matchesAdapter);
        BaseAdapter teamsAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return teams.size();
            }

            @Override
            public Object getItem(int position) {
                return teams.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Binds a recycled row when there is one and inflates a new row only otherwise.
                ListItemTeamBinding row = convertView == null
                        ? ListItemTeamBinding.inflate(getLayoutInflater(), parent, false)
                        : ListItemTeamBinding.bind(convertView);
                row.teamNameTextView.setText(teams.get(position));
                return row.getRoot();
            }
        };
        binding.team.setAdapter(teamsAdapter);
        binding.team.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long rowId) {
                // Mirrors the chosen team into tvItemSelected; the text is cleared when the
                // selection goes.
                binding.tvItemSelected.setText(teams.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                binding.tvItemSelected.setText("");
            }
        });

        binding.okAlogola.setOnClickListener(v -> {
            // INVALID_POSITION means no match is checked; the null pick then makes save show the
            // toast instead of writing.
            int checked = binding.matchesListView.getCheckedItemPosition();
            save("Algola", checked == ListView.INVALID_POSITION ? null : matches.get(checked));
        });
        binding.okKleen.setOnClickListener(v -> {
            // With no radio button checked the id is View.NO_ID, findViewById returns null, and
            // the pick is null again.
            RadioButton choice = findViewById(binding.chooseAll.getCheckedRadioButtonId());
            Object team = binding.team.getSelectedItem();
            // Both a team and a choice are needed: team A with a button labelled X is saved as "A:
            // X".
            save("Kleen", choice == null || team == null ? null : team + ": " + choice.getText());
        });
        binding.okNegm.setOnClickListener(v -> {
            RadioButton position = findViewById(binding.position.getCheckedRadioButtonId());
            // The button's own label is the saved pick.
            save("Negm", position == null ? null : position.getText().toString());
        });

        // readPast is reached only inside this callback, after week is set, because it reads
        // weeks.child(week).
        fixtures.readWeek(week -> {
            this.week = week;
            binding.week.setText(week);
            fixtures.readMatches(week, (homes, aways) -> {
                for (int i = 0; i < homes.size(); i++) {
                    matches.add(homes.get(i) + " - " + aways.get(i));
                    // A team that plays in two matches is added once, while matches keeps one row
                    // per match.
                    for (String team : new String[]{homes.get(i), aways.get(i)}) {
                        if (!teams.contains(team)) {
                            teams.add(team);
                        }
                    }
                }
                // Both lists were changed in place, so both adapters must be told.
                matchesAdapter.notifyDataSetChanged();
                teamsAdapter.notifyDataSetChanged();
            });
            readPast();
        });
    }

    /** Shows one game's section and hides the other two. */
    private void show(View section) {
        for (View game : new View[]{binding.algola, binding.kleen, binding.negm}) {
            // The clicked section is compared by identity with each of the three views.
            game.setVisibility(game == section ? View.VISIBLE : View.GONE);
        }
    }

    private void save(String game, String pick) {
        // week is null until readWeek answers, so a tap before then is treated like an empty
        // choice and only shows the toast.
        if (pick == null || week == null) {
            Toast.makeText(this, R.string.nothing_chosen, Toast.LENGTH_SHORT).show();
            return;
        }
        // Overwrites any earlier pick of the same game for this week.
        weeks.child(week).child(game).setValue(pick);
        // Reads the week back so the past labels show the new pick; the client includes its own
        // pending write in this read.
        readPast();
    }

    /** Shows the picks already saved for this week. */
    private void readPast() {
        // A single read per call, so picks saved elsewhere appear only after the next save or a
        // new screen.
        weeks.child(week).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                binding.pastAlgola.setText(past(dataSnapshot, "Algola"));
                binding.pastKleen.setText(past(dataSnapshot, "Kleen"));
                binding.pastNegm.setText(past(dataSnapshot, "Negm"));
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    private static String past(DataSnapshot week, String game) {
        // A game with no saved pick shows as an empty label.
        String pick = week.child(game).getValue(String.class);
        return pick == null ? "" : pick;
    }
}
