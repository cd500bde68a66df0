/*
 * Concrete binding for fragment_tab_setting. It maps the inflated views into the parent's fields
 * and keeps a bit set of dirty flags that decides what executeBindings refreshes. setFf stores the
 * fragment, raises flag 0x1 and schedules a rebind, while invalidateAll sets flag 0x2.
 * executeBindings snapshots and clears those flags, then points one cached OnClickListenerImpl at
 * the fragment on eleven views. Only after a full invalidation does it also run seven
 * BindingAdapters.checkVisiblePermission calls. The listener forwards every click to
 * TabSettingFragment.onViewClick along with the clicked view.
 */
package gotone.eagle.pos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import gotone.eagle.pos.R;

public class FragmentTabSettingBindingImpl extends FragmentTabSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no expressions, keyed to their slot in the bindings array. They
        // take slots 12 to 16, after the twelve views with expressions in slots 0 to 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_head, 12);
        sViewsWithIds.put(R.id.tv_username, 13);
        sViewsWithIds.put(R.id.tv_phone_title, 14);
        sViewsWithIds.put(R.id.visitor_red_point, 15);
        sViewsWithIds.put(R.id.iv_next, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mFfOnViewClickAndroidViewViewOnClickListener;

    public FragmentTabSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 17 slots, one for each view index 0 to 16 that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentTabSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[15]
            );
        // Clears the tags mapBindings used to locate the views that carry expressions; the views
        // in slots 12 to 16 were found by id instead.
        this.clickFeedBack.setTag(null);
        this.clickOther.setTag(null);
        this.clickPayType.setTag(null);
        this.clickPrint.setTag(null);
        this.clickPsw.setTag(null);
        this.clickRestart.setTag(null);
        this.clickSpeak.setTag(null);
        this.clickSystem.setTag(null);
        this.clickUpdate.setTag(null);
        this.ivLogo.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvVersion.setTag(null);
        // Records this binding on the root, so a later bind call on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the flags. 0x2 alone still satisfies the 0x3 mask in
                // executeBindings, so both the listeners and the permission checks run.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Id 2 is the same property id that setFf notifies. Any other id returns false and changes
        // nothing.
        if (2 == variableId) {
            setFf((gotone.eagle.pos.ui.setting.TabSettingFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFf(@Nullable gotone.eagle.pos.ui.setting.TabSettingFragment Ff) {
        this.mFf = Ff;
        synchronized(this) {
            // Flag 0x1 refreshes only the listeners; the permission checks wait for a 0x2
            // invalidation.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        // Schedules the pass instead of running it now, so several setter calls can share one
        // executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever marks this binding dirty.
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the lock keeps a setFf that arrives during this
        // pass: it sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        gotone.eagle.pos.ui.setting.TabSettingFragment ff = mFf;
        android.view.View.OnClickListener ffOnViewClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null fragment the listener stays null, so the calls below strip click
                // handling from all eleven views. For example, setFf(null) leaves flags at 0x1;
                // 0x1 & 0x3 is nonzero, so every view gets null.
                if (ff != null) {
                    // reuse the cached listener, pointing it at the current fragment
                    ffOnViewClickAndroidViewViewOnClickListener = (((mFfOnViewClickAndroidViewViewOnClickListener == null) ? (mFfOnViewClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFfOnViewClickAndroidViewViewOnClickListener).setValue(ff));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                this.clickFeedBack.setOnClickListener(ffOnViewClickAndroidViewViewOnClickListener);
                this.clickOther.setOnClickListener(ffOnViewClickAndroidViewViewOnClickListener);
                this.clickPayType.setOnClickListener(ffOnViewClickAndroidViewViewOnClickListener);
                this.clickPrint.setOnClickListener(ffOnViewClickAndroidViewViewOnClickListener);
                this.clickPsw.setOnClickListener(ffOnViewClickAndroidViewViewOnClickListener);
                this.clickRestart.setOnClickListener(ffOnViewClickAndroidViewViewOnClickListener);
                this.clickSpeak.setOnClickListener(ffOnViewClickAndroidViewViewOnClickListener);
                this.clickSystem.setOnClickListener(ffOnViewClickAndroidViewViewOnClickListener);
                this.clickUpdate.setOnClickListener(ffOnViewClickAndroidViewViewOnClickListener);
                this.ivLogo.setOnClickListener(ffOnViewClickAndroidViewViewOnClickListener);
                this.tvVersion.setOnClickListener(ffOnViewClickAndroidViewViewOnClickListener);
        }
        // After setFf alone, the flags are 0x1 and 0x1 & 0x2 is 0, so this block is skipped. The
        // feedback, restart, logo and version views get listeners but no permission check.
        if ((dirtyFlags & 0x2L) != 0) {
                gotone.eagle.pos.util.BindingAdapters.checkVisiblePermission(this.clickOther, "mp_pos_setting_other");
                gotone.eagle.pos.util.BindingAdapters.checkVisiblePermission(this.clickPayType, "mp_pos_setting_paytype");
                gotone.eagle.pos.util.BindingAdapters.checkVisiblePermission(this.clickPrint, "mp_pos_setting_print");
                gotone.eagle.pos.util.BindingAdapters.checkVisiblePermission(this.clickPsw, "mp_pos_setting_change_psw");
                gotone.eagle.pos.util.BindingAdapters.checkVisiblePermission(this.clickSpeak, "mp_pos_setting_speak");
                gotone.eagle.pos.util.BindingAdapters.checkVisiblePermission(this.clickSystem, "mp_pos_setting_system");
                gotone.eagle.pos.util.BindingAdapters.checkVisiblePermission(this.clickUpdate, "mp_pos_setting_app_update");
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Fragment that receives clicks. It is replaced on each binding pass with the current mFf.
         */
        private gotone.eagle.pos.ui.setting.TabSettingFragment value;
        public OnClickListenerImpl setValue(gotone.eagle.pos.ui.setting.TabSettingFragment value) {
            this.value = value;
            // Returning null for a null fragment makes the caller install no listener at all,
            // rather than one with no fragment to call.
            return value == null ? null : this;}
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onViewClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ff
        flag 1 (0x2L): null
    flag mapping end*/
}
