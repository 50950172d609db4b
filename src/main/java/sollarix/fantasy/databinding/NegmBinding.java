/*
 * Binds the negm layout. inflate builds it from R.layout.negm, and bind looks up nine child views
 * in field order, building the binding only when each one is found. A missing id stops the lookups
 * at that point and is named in a NullPointerException. The root must be a LinearLayout for the
 * final cast. The a1 to a4 buttons, position, ok, past and week reuse R.id constants also looked
 * up by other bindings here, so each lookup is scoped to the tree passed to bind.
 */
package sollarix.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sollarix.fantasy.R;

public final class NegmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton a1;

  @NonNull
  public final RadioButton a2;

  @NonNull
  public final RadioButton a3;

  @NonNull
  public final RadioButton a4;

  /**
   * Exposed as a FrameLayout container; this class adds nothing to it, so any content is placed by
   * callers.
   */
  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final Button ok;

  @NonNull
  public final TextView past;

  /**
   * The RadioGroup with id position; a1 to a4 are fetched by their own ids, so this class does not
   * link them to this group.
   */
  @NonNull
  public final RadioGroup position;

  @NonNull
  public final TextView week;

  private NegmBinding(@NonNull LinearLayout rootView, @NonNull RadioButton a1,
      @NonNull RadioButton a2, @NonNull RadioButton a3, @NonNull RadioButton a4,
      @NonNull FrameLayout adViewContainer, @NonNull Button ok, @NonNull TextView past,
      @NonNull RadioGroup position, @NonNull TextView week) {
    this.rootView = rootView;
    this.a1 = a1;
    this.a2 = a2;
    this.a3 = a3;
    this.a4 = a4;
    this.adViewContainer = adViewContainer;
    this.ok = ok;
    this.past = past;
    this.position = position;
    this.week = week;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NegmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns the inflated root's binding rather than the parent, because the inflater is called
   * with false and attaching is done separately. attachToParent true with a null parent fails at
   * addView.
   */
  @NonNull
  public static NegmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.negm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NegmBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    missingId: {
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

      // Checked between the buttons and ok, so a layout lacking both ad_view_container and ok
      // reports ad_view_container.
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = rootView.findViewById(R.id.ad_view_container);
      if (adViewContainer == null) {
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

      id = R.id.position;
      RadioGroup position = rootView.findViewById(R.id.position);
      if (position == null) {
        break missingId;
      }

      id = R.id.week;
      TextView week = rootView.findViewById(R.id.week);
      if (week == null) {
        break missingId;
      }

      return new NegmBinding((LinearLayout) rootView, a1, a2, a3, a4, adViewContainer, ok, past,
          position, week);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
