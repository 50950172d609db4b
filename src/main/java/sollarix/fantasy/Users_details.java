/*
 * Lists the weeks recorded for the saved player and opens a week's detail screen when one is
 * tapped. onCreate points db at New/Player/Player/<id> and creates an adapter over weeksList.
 * listWeeks attaches a child listener under <year>/Week whose additions grow the list, and
 * onDestroy removes that listener. Tapping a row passes the week key and the id as strings to
 * Users_details_Week. The class also initialises Mobile Ads and has methods that load and show a
 * rewarded ad, sharing rewardedAd and isLoading between them.
 */
package sollarix.fantasy;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.List;

public class Users_details extends AppCompatActivity {
    private String from;
    private TextView count_txt;
    public static final String MyPREFERENCES = "fantasy";
    SharedPreferences sharedpreferences;
    private SharedPreferences.Editor editor;
    private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    private DatabaseReference db;
    private ListView weeksListView;

    ArrayAdapter<String> adapter;
    ArrayList<String> weeksList;

    boolean isLoading;
    private RewardedAd rewardedAd;
    private RewardedInterstitialAd rewardedInterstitialAd;

    private int id;
    String week_number="Week7";

    private List<String> scheduleIdList;
    /**
     * Kept so that onDestroy can detach the same listener instance that listWeeks registered.
     */
    private ChildEventListener weeksListener;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_details);
        ActionBar actionBar = getSupportActionBar();
// Hide the action bar
        if (actionBar != null) {
            actionBar.hide();
        }

        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        editor = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE)
                .edit();

        // When no id has been saved, the default 1000 becomes part of the database path below.
        id = sharedpreferences.getInt("id",1000);
        db= FirebaseDatabase.getInstance().getReference().child("New").child("Player").child("Player").child(String.valueOf(id));


        weeksListView = findViewById(R.id.listview);
        weeksList = new ArrayList<>();
        // The adapter shares weeksList. Items added to the list show up only after
        // notifyDataSetChanged.
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, weeksList);

        // listWeeks uses weeksListView and adapter, so it must run after both are set above.
        listWeeks();
        weeksListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long rowId) {
                // The item is the week key string that listWeeks stored in weeksList.
                String week= adapterView.getAdapter().getItem(position).toString();
                Intent intent = new Intent(Users_details.this, Users_details_Week.class);
                intent.putExtra("week",week);
                // The id is put as a String extra, so it is read back as a string rather than an
                // int.
                intent.putExtra("id",""+id);
                startActivity(intent);
            }
        });

        // Initialisation runs asynchronously, and the completion listener does nothing.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
    }
    /**
     * Starts a load only when no ad is held. A successful load stores the ad in rewardedAd for
     * showRewardedVideo, and a failure clears rewardedAd and isLoading.
     */
    private void loadRewardedAd() {
        if (rewardedAd == null) {
            isLoading = true;
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedAd.load(this, AD_UNIT_ID, adRequest, new RewardedAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

                    // Handle the error.

                    rewardedAd = null;
                    Users_details.this.isLoading = false;

                }

                @Override
                public void onAdLoaded(@NonNull RewardedAd rewardedAd) {

                    Users_details.this.rewardedAd = rewardedAd;
                    Users_details.this.isLoading = true;


                }
            });
        }
    }
    /**
     * onChildAdded fires once for each existing child and again for each later one, so the list
     * fills in step by step. A child keyed "Week" is skipped; every other key is appended and the
     * adapter refreshed. A changed child only refreshes the adapter without editing the list.
     * Removals, moves and cancellation are ignored, so a removed week stays listed while the
     * screen is open.
     */
    public void listWeeks(){
        // Lists the weeks recorded for this player
        weeksListener = db.child(getString(R.string.year)).child("Week").addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {
                String item=dataSnapshot.getKey();
                if(item.equals("Week"))
                {

                }
                else {
                    weeksList.add(item);



                    adapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onChildChanged(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onChildRemoved(@NonNull DataSnapshot dataSnapshot) {

            }

            @Override
            public void onChildMoved(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });


        // Setting the adapter after registering the listener is fine, because Firebase delivers
        // the child events later on the main thread.
        weeksListView.setAdapter(adapter);
    }
    @Override
    protected void onDestroy() {
        // The path is rebuilt from db and the same string resource, so it matches the
        // registration. Without this removal the listener would keep changing this activity's list
        // after it is destroyed.
        db.child(getString(R.string.year)).child("Week").removeEventListener(weeksListener);
        super.onDestroy();
    }
    /**
     * Does nothing when no ad is loaded. Both dismissal and a failure to show clear rewardedAd, so
     * each loaded ad is shown at most once and a new one has to be loaded before the next show.
     */
    private void showRewardedVideo() {
        if (rewardedAd == null) {
            return;
        }

        rewardedAd.setFullScreenContentCallback(
                new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        // Code to be executed when the ad fails to show on full screen content.
                        rewardedAd = null;

                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when the ad dismisses full screen content.
                        rewardedAd = null;

                    }
                });

        rewardedAd.show(
                Users_details.this,
                new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                        // Handle the reward.
                        int rewardAmount = rewardItem.getAmount();
                        String rewardType = rewardItem.getType();
                    }
                });
    }
}
