/*
 * Home screen that shows the saved player's id, name and database score, checks for a newer app
 * version, and opens the app's other screens. onCreate reads "name" and "id" from the "fantasy"
 * preferences. readData then fetches New/Player/Player/<id>/Score once from Firebase and passes it
 * through a MyCallback that writes it to the point view. On each onResume, readVersion reads
 * New/FPL/Version and, through another MyCallback, opens Update when that number is above
 * BuildConfig.VERSION_CODE. The methods that take a View start other activities, and
 * FetchPlayerScoreTask reads a points value from a fixed web API into textViewScore.
 */
package sollarix.fantasy;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import sollarix.fantasy.Arrange.Arrange;
import sollarix.fantasy.games.v2.Games;

import org.json.JSONException;
import org.json.JSONObject;

public class Home extends AppCompatActivity {

    private TextView textViewScore;
    private FirebaseAuth mFirebaseAuth;
    /**
     * Root of the "New" subtree; readData and readVersion both build their paths from it.
     */
    private DatabaseReference db;
    public static final String MyPREFERENCES = "fantasy";
    SharedPreferences sharedpreferences;
    private SharedPreferences.Editor editor;
    String name;
    int id;
    private TextView txtScore, id_txt, name_txt;
    /**
     * Fixed endpoint, read only by FetchPlayerScoreTask.
     */
    private static final String API_URL = "https://fantasy.premierleague.com/api/entry/2183367/event/38/picks/";
    private int version=1;
    /**
     * Installed version code, compared against the database value in onResume.
     */
    private int versionCode;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home);

        ActionBar actionBar = getSupportActionBar();
// Hide the action bar
        if (actionBar != null) {
            actionBar.hide();
        }
        versionCode=BuildConfig.VERSION_CODE;
        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        editor = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE)
                .edit();
        mFirebaseAuth = FirebaseAuth.getInstance();
        // Must be set before readData is called below, because readData and readVersion both use
        // db.
        db= FirebaseDatabase.getInstance().getReference().child("New");
        name = sharedpreferences.getString("name","");
        // When no id has been saved, the default 404 is both shown and used as the database key.
        id = sharedpreferences.getInt("id",404);
        txtScore=findViewById(R.id.point);
        id_txt=findViewById(R.id.id_); id_txt.setText(id+"");
        name_txt=findViewById(R.id.name); name_txt.setText(name);
        textViewScore=findViewById(R.id.textViewScore);
        // The result arrives later, after onCreate has returned, and the callback then fills the
        // point view.
        readData(new MyCallback(){
            @Override
            public void onCallback(int number) {
                txtScore.setText(number+"");
            }
        }, id);


    }
    /**
     * Reads the Score child of New/Player/Player/<id> once. If Score is absent, getValue returns
     * null and unboxing it throws. A value that is not an integer also throws. Both cases are
     * caught and reported as 0. If the read is cancelled, the callback never runs and the view
     * keeps its layout text.
     */
    public void readData(MyCallback myCallback, int id){
        db.child("Player").child("Player").child(String.valueOf(id)).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                int number=0;
                try{
                     number =dataSnapshot.child("Score").getValue(Integer.class);
                } catch (Exception e){
                    number=0;
                }
                myCallback.onCallback(number);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });

    }
    @Override
    protected void onResume() {
        super.onResume();


        // Runs on every resume, so returning from any other screen repeats the check. For example,
        // a stored version of 20 against code 19 starts Update, while 19 or lower does nothing.
        readVersion(new MyCallback() {
            @Override
            public void onCallback(int number) {
                if(number>versionCode){
                    Intent intent = new Intent(Home.this, Update.class);
                    startActivity(intent);
                }
            }
        });
    }
    public void old(View v){
        Intent a = new Intent(Home.this, Users_details.class);
        startActivity(a);
    }
    public void games(View v){
        Intent a = new Intent(Home.this, Games.class);
        startActivity(a);
    }
    /**
     * Downloads the API_URL JSON on a background thread, takes entry_history.points and shows it
     * in textViewScore. A network or JSON failure leaves the result null, which onPostExecute
     * shows as a failure message.
     */
    private class FetchPlayerScoreTask extends AsyncTask<Void, Void, Integer> {

        @Override
        protected Integer doInBackground(Void... voids){
            Integer playerScore = null;
            try {
                URL url = new URL(API_URL);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");

                InputStream inputStream = connection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder response = new StringBuilder();
                String line;
                // Lines are joined without separators, which the JSON parser does not need.
                while ((line = reader.readLine()) != null) {
                    response.append(line);
                }
                JSONObject json = new JSONObject(response.toString());
                JSONObject entryHistory = json.getJSONObject("entry_history");
                playerScore = entryHistory.getInt("points");

                reader.close();
                inputStream.close();
                connection.disconnect();
            } catch ( IOException | JSONException e) {
                e.printStackTrace();
            }
            return playerScore;
        }

        @Override
        protected void onPostExecute(Integer result) {
            if (result != null) {

                String scoreText = "Player Score: " + result;
                textViewScore.setText(scoreText);
            } else {

                textViewScore.setText("Failed to fetch player score.");
            }
        }
    }
    public void point(View v){
        Intent a = new Intent(Home.this, Point.class);
        startActivity(a);
    }
    public void arrange (View v){
        Intent a = new Intent(Home.this, Arrange.class);
        startActivity(a);
    }
    public void info (View v){
        Intent a = new Intent(Home.this, Information.class);
        startActivity(a);
    }

    /**
     * Reads every child of New/FPL/Version and keeps the integer of the last one in Firebase's key
     * order. With no children the callback gets the default 1, which is not above the current
     * version code of 19, so no update screen opens.
     */
    public void readVersion(MyCallback myCallback) {
        db.child("FPL").child("Version").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                int number=1;

                for (DataSnapshot items : dataSnapshot.getChildren()) {
                    number=items.getValue(Integer.class);
                }
                myCallback.onCallback(number);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }
    public void fixtures(View a){
        Intent intent= new Intent(Home.this, fixtures.class);
        startActivity(intent);
    }
}
