/*
 * Binds the home layout. inflate builds it from R.layout.home, and bind looks up four TextViews by
 * id. A binding is returned only when all four are present and the root is a LinearLayout;
 * otherwise the first missing id is named in a NullPointerException.
 */
package sollarix.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sollarix.fantasy.R;

public final class HomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view whose resource id is id_, not id.
   */
  @NonNull
  public final TextView id;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView point;

  @NonNull
  public final TextView textViewScore;

  private HomeBinding(@NonNull LinearLayout rootView, @NonNull TextView id, @NonNull TextView name,
      @NonNull TextView point, @NonNull TextView textViewScore) {
    this.rootView = rootView;
    this.id = id;
    this.name = name;
    this.point = point;
    this.textViewScore = textViewScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root itself when asked. So parent must be non-null
   * if attachToParent is true, and bind receives the root, never the parent.
   */
  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      // The int tracker already uses the name id, so this TextView is held as idView and only
      // becomes the id field in the constructor.
      id = R.id.id_;
      TextView idView = rootView.findViewById(R.id.id_);
      if (idView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      id = R.id.point;
      TextView point = rootView.findViewById(R.id.point);
      if (point == null) {
        break missingId;
      }

      id = R.id.textViewScore;
      TextView textViewScore = rootView.findViewById(R.id.textViewScore);
      if (textViewScore == null) {
        break missingId;
      }

      return new HomeBinding((LinearLayout) rootView, idView, name, point, textViewScore);
    }
    // Converts the failing int into its resource name; if the first lookup fails, the name ends in
    // id/id_.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
