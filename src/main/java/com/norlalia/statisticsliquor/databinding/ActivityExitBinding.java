/*
 * Binds the activity_exit layout, finding the root RelativeLayout, the exitHM container and the
 * exit and reLogin text views by id and keeping them as fields. Construction goes through inflate
 * or bind, and bind refuses any view whose tag does not name this layout's root. There are no
 * bindable variables, so the dirty flag is the only state: invalidateAll raises it and
 * executeBindings clears it.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlalia.statisticsliquor.R;

public class ActivityExitBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots of the bindings array, leaving slot 0 for the root: exitHM at 1,
        // exit at 2, reLogin at 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.exitHM, 1);
        sViewsWithIds.put(R.id.exit, 2);
        sViewsWithIds.put(R.id.reLogin, 3);
    }

    @NonNull
    public final TextView exit;
    @NonNull
    public final RelativeLayout exitHM;
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView reLogin;

    public ActivityExitBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Array length 4 covers slot 0 and the three ids above; each slot is cast to its view type
        // in the lines that follow.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.exit = (TextView) bindings[2];
        this.exitHM = (RelativeLayout) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Drops the layout tag from the root now that it has been matched; setRootTag then ties
        // the root to this binding.
        this.mboundView0.setTag(null);
        this.reLogin = (TextView) bindings[3];
        setRootTag(root);
        // Moves the flag from -1 to 1 and requests a rebind, so a pending binding exists right
        // after construction.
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
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Reading and clearing happen inside one synchronized block, so a concurrent
            // invalidateAll cannot be lost between them.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityExitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityExitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityExitBinding) DataBindingUtil.inflate(inflater, R.layout.activity_exit, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityExitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityExitBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates unattached with no parent and passes the result to bind, so the tag check
        // applies on this path too.
        return bind(inflater.inflate(R.layout.activity_exit, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityExitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityExitBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/activity_exit_0".equals(view.getTag())) {
            return new ActivityExitBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported.
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
