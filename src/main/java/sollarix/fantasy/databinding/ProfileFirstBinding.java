/*
 * Binds the profile_first layout. bind collects a FloatingActionButton, a RecyclerView and an
 * EditText from a LinearLayout root, in that order. It constructs the binding only when all three
 * are found, and otherwise throws a NullPointerException that names the first missing id.
 */
package sollarix.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import sollarix.fantasy.R;

public final class ProfileFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  /**
   * This class sets neither an adapter nor a layout manager on it; callers configure it.
   */
  @NonNull
  public final RecyclerView myRecRent;

  /**
   * No listeners are attached here, so text changes reach code only through what callers register.
   */
  @NonNull
  public final EditText searchRent;

  private ProfileFirstBinding(@NonNull LinearLayout rootView, @NonNull FloatingActionButton fab,
      @NonNull RecyclerView myRecRent, @NonNull EditText searchRent) {
    this.rootView = rootView;
    this.fab = fab;
    this.myRecRent = myRecRent;
    this.searchRent = searchRent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFirstBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.fab;
      // findViewById is generic, so the cast happens at this assignment; if the view with id fab
      // is not a FloatingActionButton, a ClassCastException is thrown here rather than at first
      // use.
      FloatingActionButton fab = rootView.findViewById(R.id.fab);
      if (fab == null) {
        break missingId;
      }

      id = R.id.my_rec_rent;
      RecyclerView myRecRent = rootView.findViewById(R.id.my_rec_rent);
      if (myRecRent == null) {
        break missingId;
      }

      id = R.id.search_rent;
      EditText searchRent = rootView.findViewById(R.id.search_rent);
      if (searchRent == null) {
        break missingId;
      }

      return new ProfileFirstBinding((LinearLayout) rootView, fab, myRecRent, searchRent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
