/*
 * Gives typed access to the views of the fragment_khapp layout. The static inflate methods either
 * hand the work to DataBindingUtil or inflate the layout here and pass the root to bind, which
 * checks the root tag before it constructs the binding. The constructor gives mapBindings the
 * static id table to collect eleven identified views plus the root into one array, then copies
 * each slot into a field. The layout has no variables or observed fields, so the dirty flags only
 * record that a rebind was requested, and executeBindings has nothing to write into the views.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlalia.statisticsliquor.R;

public class FragmentKhappBinding extends ViewDataBinding {
    /**
     * Stays null, so mapBindings handles no child layouts as separately bound includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings builds; slot 0 belongs to the
     * root, so numbering starts at 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout bottomNav;
    @NonNull
    public final ImageView dataIv;
    @NonNull
    public final LinearLayout dataLl;
    @NonNull
    public final TextView dataTv;
    @NonNull
    public final ImageView hostIv;
    @NonNull
    public final LinearLayout hostLl;
    @NonNull
    public final TextView hostTv;
    @NonNull
    public final FrameLayout khFragment;
    /**
     * Pending-work bits: -1 while the constructor runs, 1 after invalidateAll, 0 once
     * executeBindings has run; read and written only under the instance lock.
     */
    private long mDirtyFlags;
    /**
     * The root view taken from slot 0; it is used here only to clear its tag.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final ImageView orderSizeIv;
    @NonNull
    public final LinearLayout orderSizeLl;
    @NonNull
    public final TextView orderSizeTv;

    /**
     * The layout declares no variables, so both arguments are ignored and nothing is stored or
     * rebound.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @NonNull
    public static FragmentKhappBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent gives whatever component was set on DataBindingUtil, or null if none
        // was.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentKhappBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root, attaching only when attachToRoot is true, and
        // returns the binding for this layout id.
        return (FragmentKhappBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_khapp, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentKhappBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentKhappBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with a null parent and no attach means the root's XML layout params are not
        // resolved against any parent; bind then checks the tag.
        return bind(inflater.inflate(R.layout.fragment_khapp, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentKhappBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentKhappBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The marker tag shows the view is a root inflated from this layout. A view from another
        // layout, or a root whose tag an earlier binding already cleared, reaches the exception.
        if ("layout/fragment_khapp_0".equals(view.getTag())) {
            return new FragmentKhappBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // The lock keeps this write from racing the read-and-reset in executeBindings.
            this.mDirtyFlags = 1;
        }
        // Asks the base class to schedule executeBindings.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings resets the flags.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is reported and nothing is marked
        // dirty.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Taking and clearing the flags under one lock means no invalidation is lost; with no
            // expressions, clearing them is the only effect.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Example: R.id.data_iv maps to 3, so mapBindings puts that ImageView at bindings[3],
        // which the constructor casts into dataIv.
        sViewsWithIds.put(R.id.bottom_nav, 1);
        sViewsWithIds.put(R.id.data_ll, 2);
        sViewsWithIds.put(R.id.data_iv, 3);
        sViewsWithIds.put(R.id.data_tv, 4);
        sViewsWithIds.put(R.id.order_size_ll, 5);
        sViewsWithIds.put(R.id.order_size_iv, 6);
        sViewsWithIds.put(R.id.order_size_tv, 7);
        sViewsWithIds.put(R.id.host_ll, 8);
        sViewsWithIds.put(R.id.host_iv, 9);
        sViewsWithIds.put(R.id.host_tv, 10);
        sViewsWithIds.put(R.id.khFragment, 11);
    }

    public FragmentKhappBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 tells the base class there are no observable fields to track.
        super(bindingComponent, root, 0);
        // All bits stay dirty while the views are mapped.
        this.mDirtyFlags = -1;
        // 12 is the array size, the root at slot 0 plus slots 1 to 11 from sViewsWithIds; it must
        // exceed the largest index in the table.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.bottomNav = (LinearLayout) bindings[1];
        this.dataIv = (ImageView) bindings[3];
        this.dataLl = (LinearLayout) bindings[2];
        this.dataTv = (TextView) bindings[4];
        this.hostIv = (ImageView) bindings[9];
        this.hostLl = (LinearLayout) bindings[8];
        this.hostTv = (TextView) bindings[10];
        this.khFragment = (FrameLayout) bindings[11];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the marker tag means a later bind on this same root fails the tag check.
        this.mboundView0.setTag(null);
        this.orderSizeIv = (ImageView) bindings[6];
        this.orderSizeLl = (LinearLayout) bindings[5];
        this.orderSizeTv = (TextView) bindings[7];
        // Stores this binding on the root view so the library can find it from the view.
        setRootTag(root);
        // Narrows the flags to the single bit 1 and requests the first rebind.
        invalidateAll();
    }
}
