/*
 * Concrete binding for the cash tab: it locates the layout's views, keeps a bit set of pending
 * changes, and on each rebind copies the current member's avatar, level name and mobile4 value
 * into the header views. Setting vm or ff, a change to vm.member, or invalidateAll each set a bit
 * and request a rebind. executeBindings then takes and clears those bits under the instance lock
 * and updates only the views the bits cover. Five click listeners, each carrying its own source
 * id, are attached on a full rebind and forward every click to the fragment's onViewClick.
 */
package gotone.eagle.pos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import gotone.eagle.pos.R;

public class FragmentTabCashBindingImpl extends FragmentTabCashBinding implements gotone.eagle.pos.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that carry no binding tag to their slot in the bindings array.
        // Slots 0 to 8 are the tagged views and slots 9 to 21 come from this table, which gives
        // the 22 slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout2, 9);
        sViewsWithIds.put(R.id.group_user, 10);
        sViewsWithIds.put(R.id.linearLayout10, 11);
        sViewsWithIds.put(R.id.title1, 12);
        sViewsWithIds.put(R.id.tv_price_title, 13);
        sViewsWithIds.put(R.id.tv_price_show, 14);
        sViewsWithIds.put(R.id.tv_why, 15);
        sViewsWithIds.put(R.id.recycler_oil_type, 16);
        sViewsWithIds.put(R.id.group, 17);
        sViewsWithIds.put(R.id.title2, 18);
        sViewsWithIds.put(R.id.recycler_gun, 19);
        sViewsWithIds.put(R.id.title3, 20);
        sViewsWithIds.put(R.id.recycler_employee, 21);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback17;
    /**
     * Each listener carries a fixed source id: mCallback16 is 1 on titleBack, mCallback17 is 2 on
     * commonTitle, mCallback18 is 3 on imgSwitch, mCallback19 is 4 on tvSwitch and mCallback20 is
     * 5 on tvNext.
     */
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback18;

    public FragmentTabCashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 22-slot array, using the tags or the id
        // table above, so the private constructor can cast each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentTabCashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of watched observables: only vm.member, in local field slot 0. The
        // slot order below must match the parent constructor's parameter order; for example, slot
        // 2 becomes commonTitle and slot 15 becomes tvWhy.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[17]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (gotone.eagle.pos.view.widget.RoundImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            );
        // The tags on these views were only used to locate them; they are cleared now that each
        // view is held in a field.
        this.commonTitle.setTag(null);
        this.imgHeader.setTag(null);
        this.imgSwitch.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBack.setTag(null);
        this.tvLever.setTag(null);
        this.tvNext.setTag(null);
        this.tvSwitch.setTag(null);
        this.tvUserName.setTag(null);
        // setRootTag stores this binding on the root view, which lets a later bind call on the
        // same view find it again.
        setRootTag(root);
        // listeners
        mCallback17 = new gotone.eagle.pos.generated.callback.OnClickListener(this, 2);
        mCallback19 = new gotone.eagle.pos.generated.callback.OnClickListener(this, 4);
        mCallback20 = new gotone.eagle.pos.generated.callback.OnClickListener(this, 5);
        mCallback16 = new gotone.eagle.pos.generated.callback.OnClickListener(this, 1);
        mCallback18 = new gotone.eagle.pos.generated.callback.OnClickListener(this, 3);
        // Forces the first full rebind; invalidateAll is the only path that sets bit 0x8, so it is
        // the only path that attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags, overwriting the initial all-ones value; 0x8
                // falls inside the 0xb mask, so one full pass both attaches the listeners and
                // re-reads the member.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x4, which setFf sets even though no view
            // depends on it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable ids 4 and 2 are the ids this layout declares; any other id returns false, so a
        // caller can tell the variable does not belong to this layout.
        boolean variableSet = true;
        // 4: vm, 2: ff
        if (4 == variableId) {
            setVm((gotone.eagle.pos.ui.vm.OrderPayViewModel) variable);
        }
        else if (2 == variableId) {
            setFf((gotone.eagle.pos.ui.cashier.TabPayFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable gotone.eagle.pos.ui.vm.OrderPayViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 falls inside the 0xb mask, so a new view model makes executeBindings read
            // its member and move the slot 0 observer onto that LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setFf(@Nullable gotone.eagle.pos.ui.cashier.TabPayFragment Ff) {
        this.mFf = Ff;
        synchronized(this) {
            // Bit 0x4 is in no mask in executeBindings, because the fragment is read from mFf only
            // when a click arrives.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the vm.member LiveData registered in executeBindings; no other slot
        // exists because the field count is 1.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMember((androidx.lifecycle.MutableLiveData<gotone.eagle.pos.database.MemberBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMember(androidx.lifecycle.MutableLiveData<gotone.eagle.pos.database.MemberBean> VmMember, int fieldId) {
        // Field id 0 means the whole value changed; setting 0x1 and returning true makes the base
        // class schedule a rebind of the member views.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmMemberAvatar = null;
        java.lang.String vmMemberMobile4 = null;
        gotone.eagle.pos.database.MemberBean vmMemberValue = null;
        gotone.eagle.pos.ui.vm.OrderPayViewModel vm = mVm;
        boolean vmMemberValueNotNull = false;
        boolean levelVisible = false;
        java.lang.String vmMemberLevelName = null;
        androidx.lifecycle.MutableLiveData<gotone.eagle.pos.database.MemberBean> vmMember = null;

        // 0xb combines a member change (0x1), a new view model (0x2) and a full rebind (0x8); a
        // change to ff alone (0x4) skips all of the member work.
        if ((dirtyFlags & 0xbL) != 0) {
                if (vm != null) {
                    // read vm.member
                    vmMember = vm.getMember();
                }
                // Runs even when vmMember is null, so slot 0 always tracks the LiveData of the
                // current view model rather than an earlier one.
                updateLiveDataRegistration(0, vmMember);


                if (vmMember != null) {
                    // read vm.member.getValue()
                    vmMemberValue = vmMember.getValue();
                }


                if (vmMemberValue != null) {
                    // read vm.member.levelName
                    vmMemberLevelName = vmMemberValue.getLevelName();
                    // read vm.member.avatar
                    vmMemberAvatar = vmMemberValue.getAvatar();
                    // read vm.member.mobile4
                    vmMemberMobile4 = vmMemberValue.getMobile4();
                }


                // The branch bits 0x20 (member present) and 0x10 (member absent) are set only in
                // the local copy and only steer the level check below.
                vmMemberValueNotNull = (vmMemberValue != null);
                if ((dirtyFlags & 0xbL) != 0) {
                    if (vmMemberValueNotNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
        }

                // level is shown only when a member exists and its level name is not empty
                boolean vmMemberLevelNameNotEmpty = false;


                if ((dirtyFlags & 0x20L) != 0) {
                    // Example: a level name of "" makes isEmpty true, so this becomes false and
                    // the level view is hidden; a name such as "VIP" gives true.
                    vmMemberLevelNameNotEmpty = !((vmMemberLevelName != null) ? vmMemberLevelName.isEmpty() : false);
                }
                // With no member, levelVisible stays false, so setVisOrGone receives false.
                if ((dirtyFlags & 0xbL) != 0 && vmMemberValueNotNull) {
                    levelVisible = vmMemberLevelNameNotEmpty;
                }

        // The listeners depend on no variable, so they are attached only on a full rebind, not
        // when vm or ff changes.
        if ((dirtyFlags & 0x8L) != 0) {
            this.commonTitle.setOnClickListener(mCallback17);
            this.imgSwitch.setOnClickListener(mCallback18);
            this.titleBack.setOnClickListener(mCallback16);
            this.tvNext.setOnClickListener(mCallback20);
            this.tvSwitch.setOnClickListener(mCallback19);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // With no member, every value read above stays null: the header image call gets a null
            // avatar alongside the icon_header drawable, and both text views receive null text.
            gotone.eagle.pos.util.BindingAdapters.setPayCode(this.imgHeader, vmMemberAvatar, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imgHeader.getContext(), R.drawable.icon_header), (java.lang.Integer) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLever, vmMemberLevelName);
            gotone.eagle.pos.util.BindingAdapters.setVisOrGone(this.tvLever, levelVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, vmMemberMobile4);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // ff
        gotone.eagle.pos.ui.cashier.TabPayFragment ff = mFf;

        // All five source ids share one branch, so the fragment has to tell the sources apart from
        // the clicked view it receives; a null ff drops the click.
        switch(sourceId) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5: {
                if (ff != null) {
                    // ff.onViewClick(v)
                    ff.onViewClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
