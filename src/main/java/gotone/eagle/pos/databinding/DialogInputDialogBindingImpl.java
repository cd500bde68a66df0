/*
 * Concrete binding for dialog_input_dialog: maps the inflated tree into six slots, passes those
 * views to the parent constructor and then tracks a single dirty flag. The layout declares no
 * variables and observes no fields, so executeBindings writes nothing to the views and only clears
 * the flag that invalidateAll sets.
 */
package gotone.eagle.pos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import gotone.eagle.pos.R;

public class DialogInputDialogBindingImpl extends DialogInputDialogBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Only slots 2 to 5 are found by view id; slot 0, the root, and slot 1, the LinearLayoutCompat,
   * are found through their binding tags.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.key_view, 2);
    sViewsWithIds.put(R.id.tv_input_money, 3);
    sViewsWithIds.put(R.id.iv_clear, 4);
    sViewsWithIds.put(R.id.close_icon, 5);
  }

  public DialogInputDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 6 is the slot count, covering indices 0 to 5 read below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private DialogInputDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , bindings[2] != null ? LayoutKeyViewBinding.bind((android.view.View) bindings[2]) : null
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
        , (android.widget.EditText) bindings[3]
        );
    // Clears the binding tags that mapBindings used to locate these two views, now that they are
    // stored in fields.
    this.dialogRoot.setTag(null);
    this.linearLayoutCompat.setTag(null);
    // setRootTag links the root view to this binding, so a later bind on the same root can find
    // this instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any variable id and reports it as set while storing nothing.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // After this, hasPendingBindings returns false until invalidateAll runs again.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
