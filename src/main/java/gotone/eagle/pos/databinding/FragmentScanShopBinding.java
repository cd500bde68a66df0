/*
 * Exposes the views of the fragment_scan_shop layout, together with one bindable ShopScanFragment
 * variable. The views are a camera preview, a result list, a code text field with a clear icon, a
 * flashlight icon, a confirm button, a constraint group and an included title. Layout expressions
 * read that fragment: setFf is abstract here, and getFf returns the last value set. Instances come
 * from the inflate overloads, which inflate the layout, or from bind, which wraps an existing
 * view. The overloads without a component use DataBindingUtil's default one.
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import gotone.eagle.pos.R;
import gotone.eagle.pos.ui.cashier.ShopScanFragment;

public abstract class FragmentScanShopBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSure;

  @NonNull
  public final TextView editCode;

  @NonNull
  public final Group group2;

  @NonNull
  public final CommonTitleBinding include;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final AppCompatImageView ivFlashlight;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final RecyclerView recyclerScan;

  @Bindable
  protected ShopScanFragment mFf;

  /**
   * Each view reference is stored once here and never reassigned, since every field is final; the
   * local field count sizes the observer slots in ViewDataBinding.
   */
  protected FragmentScanShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSure,
      TextView editCode,
      Group group2,
      CommonTitleBinding include,
      AppCompatImageView ivClear,
      AppCompatImageView ivFlashlight,
      PreviewView previewView,
      RecyclerView recyclerScan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSure = btnSure;
    this.editCode = editCode;
    this.group2 = group2;
    this.include = include;
    this.ivClear = ivClear;
    this.ivFlashlight = ivFlashlight;
    this.previewView = previewView;
    this.recyclerScan = recyclerScan;
  }

  /**
   * Implementations store the fragment in mFf and request a rebind, so the views pick up its
   * values on a later binding pass rather than at once.
   */
  public abstract void setFf(@Nullable ShopScanFragment ff);

  @Nullable
  public ShopScanFragment getFf() {
    return mFf;
  }

  @NonNull
  public static FragmentScanShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   */
  @NonNull
  @Deprecated
  public static FragmentScanShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root and attachToRoot follow LayoutInflater's rules: with a null root nothing is attached.
    return ViewDataBinding.<FragmentScanShopBinding>inflateInternal(inflater, R.layout.fragment_scan_shop, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScanShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScanShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentScanShopBinding>inflateInternal(inflater, R.layout.fragment_scan_shop, null, false, component);
  }

  public static FragmentScanShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScanShopBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is created for the given view.
    return (FragmentScanShopBinding)bind(component, view, R.layout.fragment_scan_shop);
  }
}
