/*
 * Gives typed access to the fragment_member_layout views: six text views and a CombinedChart from
 * the MPAndroidChart library, under a ScrollView root. The inflate overloads either let
 * DataBindingUtil inflate and bind, or inflate without a parent and route the root through bind's
 * tag check. The constructor fills an eight-slot array through mapBindings and the static id
 * table, then casts each slot into its field. No variables or observed fields exist, so
 * invalidating and executing bindings only set and clear the dirty flags.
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
import android.widget.ScrollView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.CombinedChart;
import com.norlalia.statisticsliquor.R;

public class FragmentMemberLayoutBinding extends ViewDataBinding {
    /**
     * Null, so no included layouts get bindings of their own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table for mapBindings; slot 0 is the root, so ids use 1 to 7.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CombinedChart barChart;
    @NonNull
    public final TextView date;
    @NonNull
    public final TextView lastMonthRePurchaseMember;
    @NonNull
    public final TextView lastMonthRegisterMember;
    /**
     * Pending-work bits, changed only under the instance lock: -1 during construction, then 1,
     * then 0 after executeBindings.
     */
    private long mDirtyFlags;
    /**
     * Root ScrollView from slot 0, kept to clear its tag.
     */
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    public final TextView thisMonthRePurchaseMember;
    @NonNull
    public final TextView thisMonthRegisterMember;
    @NonNull
    public final TextView thisMonthmemberOrders;

    /**
     * There are no layout variables; any id and value are ignored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @NonNull
    public static FragmentMemberLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component may be null when none was set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMemberLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentMemberLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_member_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMemberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMemberLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent the root's XML layout params are not applied to a parent; bind then
        // checks the tag.
        return bind(inflater.inflate(R.layout.fragment_member_layout, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentMemberLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMemberLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root still carrying this layout's marker tag is accepted; other views, or a root
        // already bound once, throw.
        if ("layout/fragment_member_layout_0".equals(view.getTag())) {
            return new FragmentMemberLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // Written under the lock so it cannot interleave with executeBindings.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true after construction until executeBindings resets the flags.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes are never reported.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Read and reset together under the lock; with no expressions bound, resetting is all
            // that happens.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.this_monthmember_orders, 1);
        sViewsWithIds.put(R.id.thisMonthRegisterMember, 2);
        sViewsWithIds.put(R.id.thisMonthRePurchaseMember, 3);
        sViewsWithIds.put(R.id.lastMonthRegisterMember, 4);
        sViewsWithIds.put(R.id.lastMonthRePurchaseMember, 5);
        sViewsWithIds.put(R.id.date, 6);
        // Example: R.id.bar_chart maps to 7, so the chart lands in bindings[7] and is cast to
        // CombinedChart as barChart.
        sViewsWithIds.put(R.id.bar_chart, 7);
    }

    public FragmentMemberLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means no observable fields for the base class to watch.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 8 slots: the root at 0 plus ids 1 to 7; the size must exceed the highest index in
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.barChart = (CombinedChart) bindings[7];
        this.date = (TextView) bindings[6];
        this.lastMonthRePurchaseMember = (TextView) bindings[5];
        this.lastMonthRegisterMember = (TextView) bindings[4];
        this.mboundView0 = (ScrollView) bindings[0];
        // Removes the marker tag, so a second bind on this root fails the check.
        this.mboundView0.setTag(null);
        this.thisMonthRePurchaseMember = (TextView) bindings[3];
        this.thisMonthRegisterMember = (TextView) bindings[2];
        this.thisMonthmemberOrders = (TextView) bindings[1];
        // Attaches this binding to the root view for later lookup by the library.
        setRootTag(root);
        // Sets the single dirty bit and schedules the first rebind.
        invalidateAll();
    }
}
