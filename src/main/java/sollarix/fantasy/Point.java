/*
 * Shows the saved player's id and database score on the point layout. onCreate reads the id from
 * the "fantasy" preferences. readData then fetches Score once from Firebase and passes it through
 * a MyCallback that writes it to the point view.
 */
package sollarix.fantasy;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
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

public class Point extends AppCompatActivity{

    public static final String MyPREFERENCES = "fantasy";
    SharedPreferences sharedpreferences;

    private SharedPreferences.Editor editor;
    private FirebaseAuth mFirebaseAuth;
    private DatabaseReference db;
    String name;
    int id;
    private TextView txtScore, id_txt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.point);
        ActionBar actionBar = getSupportActionBar();
// Hide the action bar
        if (actionBar != null) {
            actionBar.hide();
        }
        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        editor = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE)
                .edit();
        // db already ends at New/Player, so readData's extra "Player" child gives
        // New/Player/Player/<id>, the same node Home reads.
        db= FirebaseDatabase.getInstance().getReference().child("New").child("Player");
        name = sharedpreferences.getString("name","");
        // When no id has been saved, the default 404 is both displayed and used as the key.
        id = sharedpreferences.getInt("id",404);
        txtScore=findViewById(R.id.point);
        id_txt=findViewById(R.id.id_); id_txt.setText(id+"");
        readData(new MyCallback(){
            @Override
            public void onCallback(int number) {
                txtScore.setText(number+"");
            }
        }, id);

    }
    /**
     * A missing Score gives a null that fails unboxing, and a value that is not an integer throws
     * on conversion. Both are caught and shown as 0. On cancellation the callback is not called.
     */
    public void readData(MyCallback myCallback, int id){
        db.child("Player").child(String.valueOf(id)).addListenerForSingleValueEvent(new ValueEventListener() {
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
}
