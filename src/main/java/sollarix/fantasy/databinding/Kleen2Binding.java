/*
 * Binds the kleen2 layout. inflate builds it from R.layout.kleen2, and bind fetches seven views by
 * id in a fixed order, constructing the binding only when all are found. The first id not found is
 * reported by name in a NullPointerException, and a root that is not a LinearLayout fails the cast
 * instead. Several ids here, such as choose, choose_all and week, are the same R.id constants that
 * GamesBinding looks up, so each lookup resolves only within the tree passed to bind.
 */
package sollarix.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sollarix.fantasy.R;

/**
 * Fields are final and set once; they point into the same tree that getRoot returns.
 */
public final class Kleen2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton choose;

  /**
   * Handle for reading which button is checked; choose and noCleanSheet are bound separately as
   * plain RadioButtons.
   */
  @NonNull
  public final RadioGroup chooseAll;

  @NonNull
  public final RadioButton noCleanSheet;

  @NonNull
  public final Button ok;

  @NonNull
  public final TextView past;

  @NonNull
  public final TextView tvItemSelected;

  @NonNull
  public final TextView week;

  private Kleen2Binding(@NonNull LinearLayout rootView, @NonNull RadioButton choose,
      @NonNull RadioGroup chooseAll, @NonNull RadioButton noCleanSheet, @NonNull Button ok,
      @NonNull TextView past, @NonNull TextView tvItemSelected, @NonNull TextView week) {
    this.rootView = rootView;
    this.choose = choose;
    this.chooseAll = chooseAll;
    this.noCleanSheet = noCleanSheet;
    this.ok = ok;
    this.past = past;
    this.tvItemSelected = tvItemSelected;
    this.week = week;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Kleen2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When given, parent supplies layout params during inflation. The root is attached by addView
   * afterwards, and only if attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static Kleen2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kleen2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Kleen2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      // This order decides which id is reported when several are missing: choose is checked first
      // and week last.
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

      id = R.id.no_clean_sheet;
      RadioButton noCleanSheet = rootView.findViewById(R.id.no_clean_sheet);
      if (noCleanSheet == null) {
        break missingId;
      }

      id = R.id.ok;
      Button ok = rootView.findViewById(R.id.ok);
      if (ok == null) {
        break missingId;
      }

      id = R.id.past;
      TextView past = rootView.findViewById(R.id.past);
      if (past == null) {
        break missingId;
      }

      id = R.id.tvItemSelected;
      TextView tvItemSelected = rootView.findViewById(R.id.tvItemSelected);
      if (tvItemSelected == null) {
        break missingId;
      }

      id = R.id.week;
      TextView week = rootView.findViewById(R.id.week);
      if (week == null) {
        break missingId;
      }

      return new Kleen2Binding((LinearLayout) rootView, choose, chooseAll, noCleanSheet, ok, past,
          tvItemSelected, week);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
