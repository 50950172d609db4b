/*
 * Binds one row from R.layout.list_item_team. bind requires a ConstraintLayout root holding a
 * TextView with id team_name_text_view, and throws a NullPointerException naming that id when it
 * is absent. Because bind accepts an existing view, a view inflated earlier can be bound again
 * without inflating.
 */
package sollarix.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import sollarix.fantasy.R;

public final class ListItemTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView teamNameTextView;

  private ListItemTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView teamNameTextView) {
    this.rootView = rootView;
    this.teamNameTextView = teamNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false gives a root with the parent's layout params but
   * not added to it; true appends it with addView.
   */
  @NonNull
  public static ListItemTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTeamBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.team_name_text_view;
      TextView teamNameTextView = rootView.findViewById(R.id.team_name_text_view);
      if (teamNameTextView == null) {
        break missingId;
      }

      // The cast requires the row root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ListItemTeamBinding((ConstraintLayout) rootView, teamNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
