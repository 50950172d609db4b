/*
 * Signs a player in with Facebook, mirrors that login into Firebase Auth, and routes the player
 * onward. A tap on the login button returns through onActivityResult into the callback manager.
 * Its success callback starts two independent async jobs: the Firebase credential sign-in in
 * handleFacebookAccessToken, and a Graph request for the profile name. When the name arrives it is
 * saved under "name" in the shared "fantasy" preferences and passed to Put_Number. onResume skips
 * this screen for a player already signed in to Firebase, choosing Home or Put_Number by whether a
 * player id is stored.
 */
package sollarix.fantasy.Login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import sollarix.fantasy.Home;
import sollarix.fantasy.R;

import org.json.JSONException;
import org.json.JSONObject;

public class FaceBook_signup extends AppCompatActivity {
    private static final String TAG = "FaceBook_signup";

    CallbackManager callbackManager;
    /**
     * Preferences file name shared with Put_Number, which reads and writes the same "name" and
     * "id" keys.
     */
    public static final String MyPREFERENCES = "fantasy";
    FirebaseUser currentUser;
    LoginManager loginManager;
    /**
     * Receives the login button's activity results; it must be the same instance given to
     * registerCallback and used in onActivityResult.
     */
    private CallbackManager mCallbackManager;
    private FirebaseAuth mFirebaseAuth;
    SharedPreferences sharedpreferences;
    private SharedPreferences.Editor editor;

    private DatabaseReference db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK is set up before setContentView so that the LoginButton inflated from the layout
        // finds it initialised.
        FacebookSdk.setClientToken("YOUR_FACEBOOK_CLIENT_TOKEN");
        FacebookSdk.sdkInitialize(getApplicationContext());
        setContentView(R.layout.facebook);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        mFirebaseAuth = FirebaseAuth.getInstance();

        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        editor = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE).edit();

        // Same New/Player node that Put_Number uses for the player counter and the player records.
        db = FirebaseDatabase.getInstance().getReference().child("New").child("Player");



        mCallbackManager = CallbackManager.Factory.create();

        LoginButton facebookLoginButton = findViewById(R.id.login_button);
        // The name field requested below falls under public_profile.
        facebookLoginButton.setPermissions("public_profile", "email");
        facebookLoginButton.registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {

                Log.i(TAG, "onSuccess: logged in successfully");
                // Firebase sign-in and the Graph request below are both asynchronous and neither
                // waits for the other, so their completion order is not fixed.
                handleFacebookAccessToken(loginResult.getAccessToken());

                GraphRequest request = GraphRequest.newMeRequest(
                        loginResult.getAccessToken(),
                        new GraphRequest.GraphJSONObjectCallback() {
                            @Override
                            public void onCompleted(JSONObject object, GraphResponse response) {

                                Log.i(TAG, "onCompleted: response: " + response.toString());
                                // A failed request, such as a network error, gives no object.
                                if (object == null) {
                                    return;
                                }

                                try {
                                    // getString throws JSONException when the field is absent,
                                    // which skips the save and the navigation below and leaves the
                                    // player on this screen.
                                    String name = object.getString("name");

                                    editor.putString("name", name);
                                    editor.apply();

                                    Intent resultIntent = new Intent(FaceBook_signup.this, Put_Number.class);
                                    resultIntent.putExtra("name", name);
                                    startActivity(resultIntent);
                                    // finish removes this screen from the back stack, so Back from
                                    // Put_Number does not return to the login button.
                                    finish();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Log.i(TAG, "onCompleted: JSON exception");
                                }

                            }
                        });

                Bundle parameters = new Bundle();
                // Limits the response to the name field, the only one read in onCompleted.
                parameters.putString("fields", "name");
                request.setParameters(parameters);
                request.executeAsync();
            }

            @Override
            public void onCancel() {
                Log.d(TAG, "facebook:onCancel");
            }

            @Override
            public void onError(FacebookException error) {
                Log.d(TAG, "facebook:onError", error);
            }
        });


    }


    @Override
    public void onResume() {


        super.onResume();
        currentUser = mFirebaseAuth.getCurrentUser();

        // 404 is the missing-value default for both keys. With no stored id but a Firebase user,
        // the player goes to Put_Number, carrying "404" as the name if no name was saved either.
        int id = sharedpreferences.getInt("id", 404);
        String name = sharedpreferences.getString("name", "404");

        // Both branches need a Firebase user; without one nothing happens and the login button
        // stays on screen.
        if (id != 404 && currentUser != null) {
            Intent resultIntent = new Intent(FaceBook_signup.this, Home.class);
            startActivity(resultIntent);
            finish();
        } else if (id == 404 && currentUser != null) {

            Intent resultIntent = new Intent(FaceBook_signup.this, Put_Number.class);
            resultIntent.putExtra("name", name);
            startActivity(resultIntent);
            finish();

        }


    }

    private void handleFacebookAccessToken(AccessToken token) {
        Log.d(TAG, "handleFacebookAccessToken:" + token);

        // Exchanges the Facebook token for a Firebase credential. The listener is bound to this
        // activity, so it is dropped if the activity stops before the task completes.
        AuthCredential credential = FacebookAuthProvider.getCredential(token.getToken());
        mFirebaseAuth.signInWithCredential(credential).addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(@NonNull Task<AuthResult> task) {
                if (task.isSuccessful()) {
                    // Sign in succeeded; log the signed-in user
                    Log.d(TAG, "signInWithCredential:success");
                    Log.i(TAG, "onComplete: login completed with user: " + mFirebaseAuth.getCurrentUser().getDisplayName());
                } else {
                    // If sign in fails, display a message to the user.
                    Log.w(TAG, "signInWithCredential:failure", task.getException());
                    Toast.makeText(FaceBook_signup.this, "Authentication failed.",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passing the result to the callback manager is what delivers onSuccess, onCancel or
        // onError to the login button's callback.
        mCallbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }


}
