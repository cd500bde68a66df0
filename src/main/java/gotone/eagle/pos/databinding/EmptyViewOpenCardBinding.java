/*
 * View binding for empty_view_open_card: a LinearLayout root with two text views, empty_btn1 and
 * empty_btn2, plus an image view, error_img, and a text view, error_text. inflate inflates without
 * attaching, adds the root to the parent when asked and hands it to bind. bind looks up the four
 * children in order and throws on the first one missing.
 */
package gotone.eagle.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import gotone.eagle.pos.R;

public final class EmptyViewOpenCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyBtn1;

  @NonNull
  public final TextView emptyBtn2;

  @NonNull
  public final AppCompatImageView errorImg;

  @NonNull
  public final TextView errorText;

  private EmptyViewOpenCardBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyBtn1,
      @NonNull TextView emptyBtn2, @NonNull AppCompatImageView errorImg,
      @NonNull TextView errorText) {
    this.rootView = rootView;
    this.emptyBtn1 = emptyBtn1;
    this.emptyBtn2 = emptyBtn2;
    this.errorImg = errorImg;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewOpenCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewOpenCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent with attachToRoot false keeps its layout params without adding the
    // view; addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.empty_view_open_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewOpenCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first; a null result breaks out of the block, so the throw names exactly
    // the view that failed.
    missingId: {
      // The lookup order is empty_btn1, empty_btn2, error_img, error_text; with several views
      // absent, the earliest in this order is reported.
      id = R.id.empty_btn1;
      TextView emptyBtn1 = rootView.findViewById(id);
      if (emptyBtn1 == null) {
        break missingId;
      }

      id = R.id.empty_btn2;
      TextView emptyBtn2 = rootView.findViewById(id);
      if (emptyBtn2 == null) {
        break missingId;
      }

      id = R.id.error_img;
      AppCompatImageView errorImg = rootView.findViewById(id);
      if (errorImg == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      // All four views were found; only the LinearLayout cast of the root can still fail.
      return new EmptyViewOpenCardBinding((LinearLayout) rootView, emptyBtn1, emptyBtn2, errorImg,
          errorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the integer id into package:id/name form for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
