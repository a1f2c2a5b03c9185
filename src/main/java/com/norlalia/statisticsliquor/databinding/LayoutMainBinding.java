/*
 * Gives direct access to a RelativeLayout root, a SlidingMenu, and the bindings of two included
 * layouts: the slide menu and the main activity content. The constructor maps the tree, makes both
 * included bindings children, tags the root and marks everything dirty. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings act on this binding and then on
 * menuList and mainContent, in that order. mDirtyFlags holds bit 1 for a mainContent change, bit 2
 * for a menuList change and bit 4 for a full invalidation.
 */
package com.norlalia.statisticsliquor.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.norlalia.statisticsliquor.R;
import com.norlalia.statisticsliquor.view.SlidingMenu;

public class LayoutMainBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final LayoutActivityMainBinding mainContent;
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    public final LayoutSlidemenuBinding menuList;
    @NonNull
    public final SlidingMenu slideMenu1;

    public LayoutMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        // mapBindings fills 4 slots: 0 is the root RelativeLayout, 1 the SlidingMenu, 2 the
        // slide-menu include and 3 the main-content include, with slots 2 and 3 taken from
        // sIncludes.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mainContent = (LayoutActivityMainBinding) bindings[3];
        setContainedBinding(this.mainContent);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.menuList = (LayoutSlidemenuBinding) bindings[2];
        setContainedBinding(this.menuList);
        this.slideMenu1 = (SlidingMenu) bindings[1];
        // sViewsWithIds is null, so mapBindings finds slideMenu1 by its tag rather than by id; the
        // tag is cleared once the view is mapped.
        this.slideMenu1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 4 is the full-invalidation bit, kept above bits 1 and 2; both child bindings are
            // invalidated too, so all three rebind together.
            this.mDirtyFlags = 4;
        }

        this.menuList.invalidateAll();
        this.mainContent.invalidateAll();

        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // This returns true if this binding or either child has pending work; menuList is checked
        // before mainContent.
        if (this.menuList.hasPendingBindings()) {
            return true;
        }
        if (this.mainContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);

        this.menuList.setLifecycleOwner(lifecycleOwner);
        this.mainContent.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is mainContent and field 1 is menuList, matching the count of 2 passed to
        // super; other ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeMainContent((LayoutActivityMainBinding) object, fieldId);
            case 1:
                return onChangeMenuList((LayoutSlidemenuBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeMainContent(LayoutActivityMainBinding viewHolder, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeMenuList(LayoutSlidemenuBinding viewHolder, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // If both children report a change before a rebind, the flags become 1 | 2 = 3
                    // until executeBindings zeroes them.
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            // Flags are read and zeroed under the lock; the pass then runs the two children's
            // pending bindings, menuList first, then mainContent.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.menuList);
        executeBindingsOn(this.mainContent);

    }

    @NonNull
    public static LayoutMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (LayoutMainBinding) DataBindingUtil.inflate(inflater, R.layout.layout_main, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return bind(inflater.inflate(R.layout.layout_main, null, false), component);
    }

    @NonNull
    public static LayoutMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMainBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only a view tagged layout/layout_main_0 is accepted; any other tag, null included,
        // throws a RuntimeException.
        if ("layout/layout_main_0".equals(view.getTag())) {
            return new LayoutMainBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Both includes hang under slot 1, the SlidingMenu: layout_slidemenu is bound into slot 2
        // and layout_activity_main into slot 3.
        sIncludes.setIncludes(1, new String[]{"layout_slidemenu", "layout_activity_main"}, new int[]{2, 3}, new int[]{R.layout.layout_slidemenu, R.layout.layout_activity_main});
        // No view here is looked up by id.
        sViewsWithIds = null;
    }
}
