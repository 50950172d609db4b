/*
 * Gives a signed-in player a numeric player id and a record in the Realtime Database, then opens
 * Home. onResume first reads the counter at New/Player/id through readData. check then loads every
 * record under New/Player/Player through readPlayers and looks for the name passed in by the
 * launching intent. A name already present reuses its stored id; a new name claims the next
 * counter value in a transaction and gets a record with that id and a zero score. Either way the
 * name and id are saved to the shared "fantasy" preferences, which FaceBook_signup reads to choose
 * between this screen and Home.
 */
package sollarix.fantasy.Login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import sollarix.fantasy.Home;
import sollarix.fantasy.MyCallback;
import sollarix.fantasy.MyCallback3;
import sollarix.fantasy.R;

public class Put_Number extends AppCompatActivity {
    private static final String TAG = "Put_Number";
    CallbackManager callbackManager;
    public static final String MyPREFERENCES = "fantasy" ;
    FirebaseUser currentUser;
    LoginManager loginManager;
    private CallbackManager mCallbackManager;
    private FirebaseAuth mFirebaseAuth;
    SharedPreferences sharedpreferences;
    private SharedPreferences.Editor editor;
    private DatabaseReference db;
    private TextView r1,r2;

    /**
     * Name from the launching intent's "name" extra; it is the key used to find or create the
     * player record.
     */
    String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mFirebaseAuth = FirebaseAuth.getInstance();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.put_number);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        Intent intent=getIntent();
        name=intent.getStringExtra("name");
        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        editor = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE).edit();

        db = FirebaseDatabase.getInstance().getReference().child("New").child("Player");
        r1=findViewById(R.id.r1);
        r2=findViewById(R.id.r2);
        // Captured once here, so onResume sees the Firebase user as it was when the activity was
        // created, not any later sign-in.
        currentUser=mFirebaseAuth.getCurrentUser();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Without a user only r1 and r2 are shown and no database read happens.
        if(currentUser!=null){
            r1.setVisibility(View.GONE);
            r2.setVisibility(View.GONE);
            readData(new MyCallback() {
                @Override
                public void onCallback(int id) {
                    // The counter value read here only serves as the fallback in check's
                    // transaction when the counter node is empty.
                    check(name,id);
                }
            });


        }
        else{
            r1.setVisibility(View.VISIBLE);
            r2.setVisibility(View.VISIBLE);
        }

    }

    private void check(String name,int id){
        readPlayers(new MyCallback3() {
            @Override
            public void onCallback(List names,List ids) {
                if(names.contains(name)){
                    // readPlayers fills names and ids in the same order, so one index gives the
                    // matching id; with duplicate names, indexOf picks the first. Firebase
                    // delivers numbers as Long, hence the cast and the narrowing to int.
                    long x=(Long)ids.get(names.indexOf(name));
                    editor.putString("name", name);
                    editor.putInt("id", (int) x);

                    editor.apply();}
                else{
                    // The counter is claimed in one transaction, so two players who register at
                    // the same time never get the same number.
                    db.child("id").runTransaction(new Transaction.Handler() {
                        @NonNull
                        @Override
                        public Transaction.Result doTransaction(@NonNull MutableData currentData) {
                            Integer current = currentData.getValue(Integer.class);
                            // Example: a counter of 7 becomes 8 and the player claims 7. If the
                            // node is empty, the fallback id from readData is used the same way,
                            // so 404 becomes 405.
                            currentData.setValue((current == null ? id : current) + 1);
                            return Transaction.success(currentData);
                        }

                        @Override
                        public void onComplete(@Nullable DatabaseError databaseError, boolean committed, @Nullable DataSnapshot currentData) {
                            if (!committed) {
                                Toast.makeText(Put_Number.this, "Database error.", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // The committed value is one past the number taken, so subtracting one
                            // recovers the number this transaction claimed.
                            int claimed = currentData.getValue(Integer.class) - 1;
                            // The record key and its Id field are both the claimed number.
                            DatabaseReference db1=db.child("Player").child(String.valueOf(claimed));
                            db1.child("Names").setValue(name);
                            db1.child("Id").setValue(claimed);
                            db1.child("Score").setValue(0);
                            editor.putString("name", name);
                            editor.putInt("id", claimed);

                            editor.apply();
                            Intent resultIntent = new Intent(Put_Number.this, Home.class);
                            startActivity(resultIntent);
                            finish();
                        }
                    });
                    // Returns so that the Home launch below runs only for existing players; new
                    // players reach Home from onComplete after their writes are issued.
                    return;
                }
                Intent resultIntent = new Intent(Put_Number.this, Home.class);
                startActivity(resultIntent);
                finish();
            }
        });



    }

    public void readData(MyCallback myCallback) {
        db.child("id").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // 404 stays when the counter is missing or not an integer, because unboxing a null
                // value throws and the empty catch keeps the default.
                int main = 404;
                try {
                    main = dataSnapshot.getValue(Integer.class);
                } catch (Exception e) {
                }

                myCallback.onCallback(main);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                // The callback is never called on failure, so the screen stays as it is after the
                // toast.
                Toast.makeText(Put_Number.this, "Database error.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void readPlayers(MyCallback3 myCallback) {
        db.child("Player").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                ArrayList<String> names=new ArrayList<>();
                ArrayList<Long> ids=new ArrayList<>();

                for(DataSnapshot snap:dataSnapshot.getChildren() ) {
                // Each child is expected to be a map holding Names and Id.
                HashMap<String,Object> map= (HashMap<String,Object>) snap.getValue();



                    // Both lists skip the same null children, so their indices stay aligned. A
                    // record without Names is added as the string "null", and a record without Id
                    // adds a null entry.
                    if(map!=null)
                        names.add(String.valueOf(map.get("Names")));
                    if(map!=null)
                        ids.add((Long) map.get("Id"));
                }
                myCallback.onCallback(names,(List) ids);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                Toast.makeText(Put_Number.this, "Database error.", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
