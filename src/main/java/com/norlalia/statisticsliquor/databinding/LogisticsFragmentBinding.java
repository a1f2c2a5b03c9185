/*
 * Gives direct access to the views of the logistics_fragment layout: a ScrollView root, a PieChart
 * and two TextViews. The binding has no included layouts and no observed fields. mDirtyFlags is
 * its only state: invalidateAll sets it to 1, hasPendingBindings tests it, and executeBindings
 * zeroes it. inflate and bind create an instance, and bind first checks the root view's layout
 * tag.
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

import com.github.mikephil.charting.charts.PieChart;
import com.norlalia.statisticsliquor.R;

public class LogisticsFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 so work counts as pending until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final PieChart mPieChart;
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    public final TextView timeLength;
    @NonNull
    public final TextView zhunShi;

    public LogisticsFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 is the root ScrollView, 1 mPieChart, 2 zhunShi and 3 timeLength, as set in
        // sViewsWithIds; field order differs from slot order.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mPieChart = (PieChart) bindings[1];
        this.mboundView0 = (ScrollView) bindings[0];
        // The root's layout tag has passed bind's check, so it is cleared before setRootTag
        // records this binding on the root.
        this.mboundView0.setTag(null);
        this.timeLength = (TextView) bindings[3];
        this.zhunShi = (TextView) bindings[2];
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
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, as the 0 passed to super shows, so no change ever asks for a
        // rebind.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Zeroing under the lock ends the pending state; no view takes a value from the flags.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static LogisticsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LogisticsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (LogisticsFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.logistics_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static LogisticsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LogisticsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return bind(inflater.inflate(R.layout.logistics_fragment, null, false), component);
    }

    @NonNull
    public static LogisticsFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LogisticsFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only a view tagged layout/logistics_fragment_0 is accepted; any other tag, null
        // included, throws a RuntimeException naming it.
        if ("layout/logistics_fragment_0".equals(view.getTag())) {
            return new LogisticsFragmentBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id is mapped to the slot its field reads in the constructor; a slot changed here
        // must also change there.
        sViewsWithIds.put(R.id.mPieChart, 1);
        sViewsWithIds.put(R.id.zhunShi, 2);
        sViewsWithIds.put(R.id.timeLength, 3);
    }
}
