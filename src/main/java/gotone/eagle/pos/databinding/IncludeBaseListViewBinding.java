/*
 * Wraps the include_base_list_view layout as a ViewBinding with no data-binding expressions. Its
 * root is a SmartRefreshLayout that holds a RecyclerView. inflate builds the layout detached,
 * optionally adds it to the parent, and passes the root to bind. bind looks up the RecyclerView by
 * id and throws when it is absent.
 */
package gotone.eagle.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import gotone.eagle.pos.R;

public final class IncludeBaseListViewBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerListBase;

  /**
   * The same object as rootView, because the layout root is itself the refresh layout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayoutBase;

  private IncludeBaseListViewBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView recyclerListBase, @NonNull SmartRefreshLayout refreshLayoutBase) {
    this.rootView = rootView;
    this.recyclerListBase = recyclerListBase;
    this.refreshLayoutBase = refreshLayoutBase;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBaseListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBaseListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view itself. This way bind always gets the
    // layout's own root, not the parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.include_base_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBaseListViewBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a missing view breaks out to the error path below, which puts the resource
    // name of the absent id in the exception message.
    missingId: {
      id = R.id.recycler_list_base;
      RecyclerView recyclerListBase = rootView.findViewById(id);
      if (recyclerListBase == null) {
        break missingId;
      }

      // Casts the root itself; a root of any other type fails with ClassCastException.
      SmartRefreshLayout refreshLayoutBase = (SmartRefreshLayout) rootView;

      return new IncludeBaseListViewBinding((SmartRefreshLayout) rootView, recyclerListBase,
          refreshLayoutBase);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
