/*
 * Binds the activity_compat_status_bar layout: a root LinearLayout holding a status bar
 * placeholder View and a FrameLayout content slot, both exposed as fields. Instances come from
 * bind or from inflate. inflate either delegates to DataBindingUtil or inflates unattached and
 * then calls bind. bind rejects any view lacking this layout's root tag. With no variables, the
 * only state is mDirtyFlags, which invalidateAll sets and executeBindings clears.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.norlalia.statisticsliquor.R;

public class ActivityCompatStatusBarBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers index the array from mapBindings; slot 0 is the root, so
        // view_status_bar_place lands at 1 and frame_layout_content_place at 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_status_bar_place, 1);
        sViewsWithIds.put(R.id.frame_layout_content_place, 2);
    }

    @NonNull
    public final FrameLayout frameLayoutContentPlace;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final View viewStatusBarPlace;

    public ActivityCompatStatusBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Set to all bits and immediately overwritten with 1 by invalidateAll below.
        this.mDirtyFlags = -1;
        // Three slots: the root and the two mapped ids.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.frameLayoutContentPlace = (FrameLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout marker tag from the root; setRootTag next links the root to this
        // binding.
        this.mboundView0.setTag(null);
        this.viewStatusBarPlace = (View) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True whenever any flag bit remains, which holds from construction until
            // executeBindings runs.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Only resets the flag; there are no expressions, so the views keep whatever the
            // layout gave them.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityCompatStatusBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompatStatusBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCompatStatusBarBinding) DataBindingUtil.inflate(inflater, R.layout.activity_compat_status_bar, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCompatStatusBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompatStatusBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with a null parent and attachToRoot false leaves the root unattached; bind
        // then checks its tag before constructing.
        return bind(inflater.inflate(R.layout.activity_compat_status_bar, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCompatStatusBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompatStatusBarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including null, makes this comparison false and leads to the
        // RuntimeException below.
        if ("layout/activity_compat_status_bar_0".equals(view.getTag())) {
            return new ActivityCompatStatusBarBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
