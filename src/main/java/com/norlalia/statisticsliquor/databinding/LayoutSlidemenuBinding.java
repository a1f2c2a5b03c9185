/*
 * Gives direct access to the root LinearLayout and the ListView with id lv_menu of the
 * layout_slidemenu layout. The binding has no included layouts and no observed fields, so its only
 * state is mDirtyFlags: invalidateAll sets it to 1, hasPendingBindings reports whether it is
 * nonzero, and executeBindings zeroes it. The static inflate and bind factories create an
 * instance; bind first checks the root view's layout tag.
 */
package com.norlalia.statisticsliquor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.norlalia.statisticsliquor.R;

public class LayoutSlidemenuBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 so work counts as pending until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final ListView lvMenu;
    @NonNull
    private final LinearLayout mboundView0;

    public LayoutSlidemenuBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 passed here means no fields are observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0);
        // Two slots: 0 is the root LinearLayout and 1 is the lv_menu ListView, the slot set in
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.lvMenu = (ListView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag bit this binding uses.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // The flags are zeroed under the lock; no view in this layout takes a value from them,
            // so the pass does no other work.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static LayoutSlidemenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutSlidemenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (LayoutSlidemenuBinding) DataBindingUtil.inflate(inflater, R.layout.layout_slidemenu, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutSlidemenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutSlidemenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return bind(inflater.inflate(R.layout.layout_slidemenu, null, false), component);
    }

    @NonNull
    public static LayoutSlidemenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutSlidemenuBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only a view tagged layout/layout_slidemenu_0 is accepted; any other tag, null included,
        // throws a RuntimeException.
        if ("layout/layout_slidemenu_0".equals(view.getTag())) {
            return new LayoutSlidemenuBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The lv_menu id maps to slot 1; slot 0 is always the root.
        sViewsWithIds.put(R.id.lv_menu, 1);
    }
}
