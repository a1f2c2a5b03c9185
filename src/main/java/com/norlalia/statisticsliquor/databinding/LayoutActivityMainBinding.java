/*
 * Gives direct access to the root LinearLayout, the FrameLayout with id fragmentContainer and the
 * binding of the included toolbar layout, all found in one pass over the view tree. The
 * constructor maps the tree, makes the toolbar binding a child, tags the root and marks everything
 * dirty. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each act on this
 * binding first and then on the toolbar binding. mDirtyFlags is the shared state: bit 1 records a
 * toolbar change, bit 2 a full invalidation, and executeBindings zeroes it.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.norlalia.statisticsliquor.R;

public class LayoutActivityMainBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout fragmentContainer;
    /**
     * Starts at -1, with every bit set, so work counts as pending until the constructor's
     * invalidateAll narrows it to 2.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    public final MytoolbarBinding toolbar;

    public LayoutActivityMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // mapBindings fills a 3-slot array: slot 0 is the root LinearLayout, slot 1 the toolbar
        // include set up in sIncludes, and slot 2 the fragmentContainer view set up in
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.fragmentContainer = (FrameLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag has already passed bind's check, so it is cleared before
        // setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        this.toolbar = (MytoolbarBinding) bindings[1];
        // Makes the toolbar binding a child of this one before the first rebind is requested.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-invalidation bit, kept apart from bit 1, which onChangeToolbar sets;
            // the toolbar is then invalidated as well, so both rebind in the same pass.
            this.mDirtyFlags = 2;
        }

        this.toolbar.invalidateAll();

        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar also counts as pending here, so the answer covers the whole
        // layout.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);

        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the toolbar, exists, matching the count of 1 passed to super; any other
     * id returns false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((MytoolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeToolbar(MytoolbarBinding viewHolder, int fieldId) {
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

    protected void executeBindings() {
        synchronized (this) {
            // Flags are read and zeroed under the lock, so a change that arrives during the pass
            // sets new bits for the next pass; the only work done here is running the toolbar's
            // bindings.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.toolbar);

    }

    @NonNull
    public static LayoutActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (LayoutActivityMainBinding) DataBindingUtil.inflate(inflater, R.layout.layout_activity_main, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return bind(inflater.inflate(R.layout.layout_activity_main, null, false), component);
    }

    @NonNull
    public static LayoutActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only a view tagged layout/layout_activity_main_0 is accepted; any other tag, null
        // included, throws a RuntimeException that names the tag it found.
        if ("layout/layout_activity_main_0".equals(view.getTag())) {
            return new LayoutActivityMainBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Slot 0, the root, holds the include named mytoolbar, which is bound into slot 1 from
        // R.layout.mytoolbar.
        sIncludes.setIncludes(0, new String[]{"mytoolbar"}, new int[]{1}, new int[]{R.layout.mytoolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragmentContainer, 2);
    }
}
