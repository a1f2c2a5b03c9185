/*
 * Gives direct access to the views of the mytoolbar layout: a FrameLayout root, a Toolbar and
 * three TextViews, looked up by id in one pass. The binding has no included layouts and no
 * observed fields. mDirtyFlags is its only state: invalidateAll sets it to 1, hasPendingBindings
 * tests it, and executeBindings zeroes it. LayoutActivityMainBinding holds an instance of this
 * class as a child and forwards invalidation, pending checks and bindings to it.
 */
package com.norlalia.statisticsliquor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.norlalia.statisticsliquor.R;

public class MytoolbarBinding extends ViewDataBinding {
    @NonNull
    public final TextView affirm;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 so work counts as pending until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView title;
    @NonNull
    public final Toolbar toolbarMain;

    public MytoolbarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: 0 is the root FrameLayout, 1 toolbarMain, 2 title, 3 affirm and 4 time, as
        // set in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.affirm = (TextView) bindings[3];
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root's layout tag has passed bind's check, so it is cleared before setRootTag
        // records this binding on the root.
        this.mboundView0.setTag(null);
        this.time = (TextView) bindings[4];
        this.title = (TextView) bindings[2];
        this.toolbarMain = (Toolbar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag bit; a parent's invalidateAll reaches this method as well.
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
        // No fields are observed, as the 0 passed to super shows, so this always returns false.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Zeroing under the lock ends the pending state that the parent binding checks; no
            // view takes a value from the flags.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static MytoolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MytoolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (MytoolbarBinding) DataBindingUtil.inflate(inflater, R.layout.mytoolbar, root, attachToRoot, component);
    }

    @NonNull
    public static MytoolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MytoolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return bind(inflater.inflate(R.layout.mytoolbar, null, false), component);
    }

    @NonNull
    public static MytoolbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MytoolbarBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only a view tagged layout/mytoolbar_0 is accepted; any other tag, null included, throws
        // a RuntimeException naming it.
        if ("layout/mytoolbar_0".equals(view.getTag())) {
            return new MytoolbarBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id is mapped to the slot its field reads in the constructor, so the two must change
        // together.
        sViewsWithIds.put(R.id.toolbar_main, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.affirm, 3);
        sViewsWithIds.put(R.id.time, 4);
    }
}
