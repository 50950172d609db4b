/*
 * Shows the info layout with the action bar hidden; it loads no data and has no other behaviour.
 */
package sollarix.fantasy;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;

public class Information extends AppCompatActivity {
    public static final String MyPREFERENCES = "fantasy";
    SharedPreferences sharedpreferences;
    private SharedPreferences.Editor editor;
    private FirebaseAuth mFirebaseAuth;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info);
        // getSupportActionBar returns null when the theme has no action bar, hence the check.
        ActionBar actionBar = getSupportActionBar();
// Hide the action bar
        if (actionBar != null) {
            actionBar.hide();
        }
    }
}
