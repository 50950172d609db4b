/*
 * Wraps the names layout, whose root must be a ConstraintLayout; with no ids to look up, bind only
 * null-checks and casts the root.
 */
package sollarix.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import sollarix.fantasy.R;

public final class NamesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private NamesBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * No child lookup can fail here. After inflation, the remaining failure paths are a null parent
   * with attachToParent true and a root that is not a ConstraintLayout.
   */
  @NonNull
  public static NamesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.names, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NamesBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new NamesBinding((ConstraintLayout) rootView);
  }
}
