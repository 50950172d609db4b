/*
 * Binds the point layout. bind finds an ImageView and two TextViews by id inside a LinearLayout
 * root and stores them as final fields, or throws a NullPointerException naming the first id not
 * found.
 */
package sollarix.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sollarix.fantasy.R;

public final class PointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView articleDetailImg;

  /**
   * Comes from resource id id_. bind holds it in idView because its int tracker is already called
   * id.
   */
  @NonNull
  public final TextView id;

  @NonNull
  public final TextView point;

  private PointBinding(@NonNull LinearLayout rootView, @NonNull ImageView articleDetailImg,
      @NonNull TextView id, @NonNull TextView point) {
    this.rootView = rootView;
    this.articleDetailImg = articleDetailImg;
    this.id = id;
    this.point = point;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true appends the root to parent after inflation and needs parent non-null;
   * either way, getRoot on the result returns the inflated root.
   */
  @NonNull
  public static PointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      // The image is checked first, so a root with none of the three ids reports articleDetailImg.
      id = R.id.articleDetailImg;
      ImageView articleDetailImg = rootView.findViewById(R.id.articleDetailImg);
      if (articleDetailImg == null) {
        break missingId;
      }

      id = R.id.id_;
      TextView idView = rootView.findViewById(R.id.id_);
      if (idView == null) {
        break missingId;
      }

      id = R.id.point;
      TextView point = rootView.findViewById(R.id.point);
      if (point == null) {
        break missingId;
      }

      return new PointBinding((LinearLayout) rootView, articleDetailImg, idView, point);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
