/*
 * Declares the binding for the fragment_zxl_capture layout. It exposes a CameraX PreviewView, a
 * ViewfinderView from com.king.zxing, three AppCompatImageView icons and two TextViews as public
 * final fields. It declares no bindable variables, so it only hands out view references. The
 * static inflate overloads create the layout through ViewDataBinding.inflateInternal with the
 * fragment_zxl_capture id. The bind overloads wrap an already inflated root, and each returns the
 * concrete subclass as this type.
 */
package gotone.eagle.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.king.zxing.ViewfinderView;

import gotone.eagle.pos.R;

public abstract class FragmentZxlCaptureBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView commonBack;

  @NonNull
  public final AppCompatImageView ivFlashLight;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final AppCompatImageView svgCode;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final ViewfinderView viewFinderView;

  /**
   * Each field is assigned once, from views the subclass resolves. _localFieldCount is the number
   * of observable fields that subclass tracks.
   */
  protected FragmentZxlCaptureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView commonBack, AppCompatImageView ivFlashLight, PreviewView previewView,
      AppCompatImageView svgCode, TextView textView33, TextView tvBack,
      ViewfinderView viewFinderView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonBack = commonBack;
    this.ivFlashLight = ivFlashLight;
    this.previewView = previewView;
    this.svgCode = svgCode;
    this.textView33 = textView33;
    this.tvBack = tvBack;
    this.viewFinderView = viewFinderView;
  }

  /**
   * Uses DataBindingUtil's default component. When attachToRoot is false, root only supplies
   * layout params.
   */
  @NonNull
  public static FragmentZxlCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentZxlCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here decides which concrete binding inflateInternal returns.
    return ViewDataBinding.<FragmentZxlCaptureBinding>inflateInternal(inflater, R.layout.fragment_zxl_capture, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentZxlCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the result is detached.
   */
  @NonNull
  @Deprecated
  public static FragmentZxlCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentZxlCaptureBinding>inflateInternal(inflater, R.layout.fragment_zxl_capture, null, false, component);
  }

  public static FragmentZxlCaptureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated. The view must be the root of an inflated fragment_zxl_capture layout.
   */
  @Deprecated
  public static FragmentZxlCaptureBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentZxlCaptureBinding)bind(component, view, R.layout.fragment_zxl_capture);
  }
}
