/*
 * Binds the games layout to typed fields. inflate builds the view tree from R.layout.games and
 * hands its root to bind, which looks up twenty-five child views by id in a fixed order and passes
 * them, with the root, to the private constructor. A binding exists only when every lookup
 * succeeds. Otherwise the first id not found ends the lookups and is named in a
 * NullPointerException. The root must itself be a LinearLayout for the final cast, and all fields
 * are final once set.
 */
package sollarix.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sollarix.fantasy.R;

/**
 * Holds only references into one view tree; getRoot returns that tree's top view for the caller to
 * display or attach.
 */
public final class GamesBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which satisfies the ViewBinding interface.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * a1 to a4 are fetched by their own ids, so this class does not tie them to the position group;
   * any grouping comes from the layout.
   */
  @NonNull
  public final RadioButton a1;

  @NonNull
  public final RadioButton a2;

  @NonNull
  public final RadioButton a3;

  @NonNull
  public final RadioButton a4;

  @NonNull
  public final LinearLayout algola;

  @NonNull
  public final Button algolaBtn;

  @NonNull
  public final RadioButton choose;

  @NonNull
  public final RadioGroup chooseAll;

  @NonNull
  public final LinearLayout kleen;

  @NonNull
  public final Button kleenBtn;

  @NonNull
  public final ListView matchesListView;

  @NonNull
  public final LinearLayout negm;

  @NonNull
  public final Button negmBtn;

  @NonNull
  public final RadioButton noCleanSheet;

  @NonNull
  public final Button okAlogola;

  @NonNull
  public final Button okKleen;

  @NonNull
  public final Button okNegm;

  @NonNull
  public final TextView pastAlgola;

  @NonNull
  public final TextView pastKleen;

  @NonNull
  public final TextView pastNegm;

  @NonNull
  public final RadioGroup position;

  @NonNull
  public final Spinner team;

  @NonNull
  public final TextView tvItemSelected;

  @NonNull
  public final WebView web;

  @NonNull
  public final TextView week;

  /**
   * Private, so instances come only from bind, where each argument has already been null-checked;
   * it just stores the references.
   */
  private GamesBinding(@NonNull LinearLayout rootView, @NonNull RadioButton a1,
      @NonNull RadioButton a2, @NonNull RadioButton a3, @NonNull RadioButton a4,
      @NonNull LinearLayout algola, @NonNull Button algolaBtn, @NonNull RadioButton choose,
      @NonNull RadioGroup chooseAll, @NonNull LinearLayout kleen, @NonNull Button kleenBtn,
      @NonNull ListView matchesListView, @NonNull LinearLayout negm, @NonNull Button negmBtn,
      @NonNull RadioButton noCleanSheet, @NonNull Button okAlogola, @NonNull Button okKleen,
      @NonNull Button okNegm, @NonNull TextView pastAlgola, @NonNull TextView pastKleen,
      @NonNull TextView pastNegm, @NonNull RadioGroup position, @NonNull Spinner team,
      @NonNull TextView tvItemSelected, @NonNull WebView web, @NonNull TextView week) {
    this.rootView = rootView;
    this.a1 = a1;
    this.a2 = a2;
    this.a3 = a3;
    this.a4 = a4;
    this.algola = algola;
    this.algolaBtn = algolaBtn;
    this.choose = choose;
    this.chooseAll = chooseAll;
    this.kleen = kleen;
    this.kleenBtn = kleenBtn;
    this.matchesListView = matchesListView;
    this.negm = negm;
    this.negmBtn = negmBtn;
    this.noCleanSheet = noCleanSheet;
    this.okAlogola = okAlogola;
    this.okKleen = okKleen;
    this.okNegm = okNegm;
    this.pastAlgola = pastAlgola;
    this.pastKleen = pastKleen;
    this.pastNegm = pastNegm;
    this.position = position;
    this.team = team;
    this.tvItemSelected = tvItemSelected;
    this.web = web;
    this.week = week;
  }

  /**
   * Returns the same view that was passed to bind, not a copy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has nothing to build layout params from, so the root's layout_
   * attributes are dropped until the caller supplies params.
   */
  @NonNull
  public static GamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with false and the root is added afterwards, so the returned
   * binding wraps the inflated root rather than the parent. parent must be non-null whenever
   * attachToParent is true.
   */
  @NonNull
  public static GamesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A non-null parent here still lets the inflater create layout params of the parent's type for
    // the root before it is attached.
    View root = inflater.inflate(R.layout.games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so on a missing id the exception is thrown with the root already
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds these ids, since findViewById searches the view and its
   * descendants; if an id occurs twice, the view found first is bound.
   */
  @NonNull
  public static GamesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // A break from this labeled block skips the constructor and lands on the exception code below,
    // where id still holds the failing lookup.
    missingId: {
      // Because lookups run in this order, when several ids are missing only the earliest,
      // starting with a1, is reported.
      id = R.id.a1;
      RadioButton a1 = rootView.findViewById(R.id.a1);
      if (a1 == null) {
        break missingId;
      }

      id = R.id.a2;
      RadioButton a2 = rootView.findViewById(R.id.a2);
      if (a2 == null) {
        break missingId;
      }

      id = R.id.a3;
      RadioButton a3 = rootView.findViewById(R.id.a3);
      if (a3 == null) {
        break missingId;
      }

      id = R.id.a4;
      RadioButton a4 = rootView.findViewById(R.id.a4);
      if (a4 == null) {
        break missingId;
      }

      id = R.id.algola;
      LinearLayout algola = rootView.findViewById(R.id.algola);
      if (algola == null) {
        break missingId;
      }

      id = R.id.algola_btn;
      Button algolaBtn = rootView.findViewById(R.id.algola_btn);
      if (algolaBtn == null) {
        break missingId;
      }

      id = R.id.choose;
      RadioButton choose = rootView.findViewById(R.id.choose);
      if (choose == null) {
        break missingId;
      }

      id = R.id.choose_all;
      RadioGroup chooseAll = rootView.findViewById(R.id.choose_all);
      if (chooseAll == null) {
        break missingId;
      }

      id = R.id.kleen;
      LinearLayout kleen = rootView.findViewById(R.id.kleen);
      if (kleen == null) {
        break missingId;
      }

      id = R.id.kleen_btn;
      Button kleenBtn = rootView.findViewById(R.id.kleen_btn);
      if (kleenBtn == null) {
        break missingId;
      }

      id = R.id.matchesListView;
      ListView matchesListView = rootView.findViewById(R.id.matchesListView);
      if (matchesListView == null) {
        break missingId;
      }

      id = R.id.negm;
      LinearLayout negm = rootView.findViewById(R.id.negm);
      if (negm == null) {
        break missingId;
      }

      id = R.id.negm_btn;
      Button negmBtn = rootView.findViewById(R.id.negm_btn);
      if (negmBtn == null) {
        break missingId;
      }

      id = R.id.no_clean_sheet;
      RadioButton noCleanSheet = rootView.findViewById(R.id.no_clean_sheet);
      if (noCleanSheet == null) {
        break missingId;
      }

      id = R.id.ok_alogola;
      Button okAlogola = rootView.findViewById(R.id.ok_alogola);
      if (okAlogola == null) {
        break missingId;
      }

      id = R.id.ok_kleen;
      Button okKleen = rootView.findViewById(R.id.ok_kleen);
      if (okKleen == null) {
        break missingId;
      }

      id = R.id.ok_negm;
      Button okNegm = rootView.findViewById(R.id.ok_negm);
      if (okNegm == null) {
        break missingId;
      }

      id = R.id.past_algola;
      TextView pastAlgola = rootView.findViewById(R.id.past_algola);
      if (pastAlgola == null) {
        break missingId;
      }

      id = R.id.past_kleen;
      TextView pastKleen = rootView.findViewById(R.id.past_kleen);
      if (pastKleen == null) {
        break missingId;
      }

      id = R.id.past_negm;
      TextView pastNegm = rootView.findViewById(R.id.past_negm);
      if (pastNegm == null) {
        break missingId;
      }

      id = R.id.position;
      RadioGroup position = rootView.findViewById(R.id.position);
      if (position == null) {
        break missingId;
      }

      id = R.id.team;
      Spinner team = rootView.findViewById(R.id.team);
      if (team == null) {
        break missingId;
      }

      id = R.id.tvItemSelected;
      TextView tvItemSelected = rootView.findViewById(R.id.tvItemSelected);
      if (tvItemSelected == null) {
        break missingId;
      }

      id = R.id.web;
      WebView web = rootView.findViewById(R.id.web);
      if (web == null) {
        break missingId;
      }

      id = R.id.week;
      TextView week = rootView.findViewById(R.id.week);
      if (week == null) {
        break missingId;
      }

      // Reached only with all twenty-five views non-null; a root of another type throws
      // ClassCastException here.
      return new GamesBinding((LinearLayout) rootView, a1, a2, a3, a4, algola, algolaBtn, choose,
          chooseAll, kleen, kleenBtn, matchesListView, negm, negmBtn, noCleanSheet, okAlogola,
          okKleen, okNegm, pastAlgola, pastKleen, pastNegm, position, team, tvItemSelected, web,
          week);
    }
    // Turns the int into its package:type/entry name, so an absent a1 is reported by a name ending
    // in id/a1 rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly filled binding is ever returned; the caller gets this exception instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
