/*
 * Gives typed access to the views of sales_status_fragment: a ScrollView root, ten TextViews and a
 * LineChart. bind accepts only a view carrying the layout's tag, and the inflate overloads end
 * either in bind or in DataBindingUtil.inflate. The constructor then collects the views into
 * twelve slots by the ids in sViewsWithIds and queues a rebind. Nothing is bound to these views
 * here, so values for them must be set on the public fields directly.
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

import com.github.mikephil.charting.charts.LineChart;
import com.norlalia.statisticsliquor.R;

/**
 * Binding for sales_status_fragment: the root ScrollView is in slot 0, the two tabs in 1 and 2,
 * bigMoney in 3, the six figures in 4 to 9, presentDate in 10 and lineChart in 11.
 */
public class SalesStatusFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each resource id to a slot index. The slot number, not the field order, decides which
     * array entry each field reads in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView bigMoney;
    /**
     * Filled from slot 11, which belongs to the view with id line_chart; the field name differs
     * from that id.
     */
    @NonNull
    public final LineChart lineChart;
    /**
     * Starts with all bits set. The constructor's invalidateAll narrows it to 1, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final ScrollView mboundView0;
    /**
     * 月均价
     */
    @NonNull
    public final TextView monthAvgPriceTv;
    @NonNull
    public final TextView presentDate;
    /**
     * 本月毛利
     */
    @NonNull
    public final TextView thisMonthGrossProfit;
    /**
     * 本月订单
     */
    @NonNull
    public final TextView thisMonthOrders;
    /**
     * 本月销售额
     */
    @NonNull
    public final TextView thisMonthSale;
    /**
     * 今日销售额
     */
    @NonNull
    public final TextView todaySaleTv;
    /**
     * 昨日毛利
     */
    @NonNull
    public final TextView yesterdayGrossProfit;
    /**
     * 昨日订单
     */
    @NonNull
    public final TextView yesterdayOrders;
    /**
     * 昨日销售额
     */
    @NonNull
    public final TextView yesterdaySale;

    public SalesStatusFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 12 is the slot count. It must be one more than the highest index in sViewsWithIds,
        // here 11.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        // Each cast must match the view type that the layout has at that id, or construction
        // throws ClassCastException; for example, slot 3 must hold a TextView.
        this.bigMoney = (TextView) bindings[3];
        this.lineChart = (LineChart) bindings[11];
        this.mboundView0 = (ScrollView) bindings[0];
        // The root's layout tag has served mapBindings and is cleared.
        this.mboundView0.setTag(null);
        this.monthAvgPriceTv = (TextView) bindings[2];
        this.presentDate = (TextView) bindings[10];
        this.thisMonthGrossProfit = (TextView) bindings[9];
        this.thisMonthOrders = (TextView) bindings[8];
        this.thisMonthSale = (TextView) bindings[7];
        this.todaySaleTv = (TextView) bindings[1];
        this.yesterdayGrossProfit = (TextView) bindings[6];
        this.yesterdayOrders = (TextView) bindings[5];
        this.yesterdaySale = (TextView) bindings[4];
        // Binds this object to the root view so DataBindingUtil can find it from the view.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Queues executeBindings; hasPendingBindings reports true until it has run.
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
        // No fields are observed, since the base class was told 0, so no change is handled.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Only clears the flag; no expression writes to any view.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static SalesStatusFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SalesStatusFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (SalesStatusFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.sales_status_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static SalesStatusFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SalesStatusFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // With a null parent, the root's layout_ attributes go unresolved. bind then checks the
        // inflated root's tag.
        return bind(inflater.inflate(R.layout.sales_status_fragment, null, false), component);
    }

    @NonNull
    public static SalesStatusFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SalesStatusFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only a view tagged "layout/sales_status_fragment_0" is accepted. Any other tag,
        // including null, throws with that tag in the message.
        if ("layout/sales_status_fragment_0".equals(view.getTag())) {
            return new SalesStatusFragmentBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for any id or value.
        return true;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices must stay contiguous from 1 and below the 12 slots passed to mapBindings. Adding
        // a view means a new index here and a larger count there.
        sViewsWithIds.put(R.id.todaySaleTv, 1);
        sViewsWithIds.put(R.id.monthAvgPriceTv, 2);
        sViewsWithIds.put(R.id.bigMoney, 3);
        sViewsWithIds.put(R.id.yesterdaySale, 4);
        sViewsWithIds.put(R.id.yesterdayOrders, 5);
        sViewsWithIds.put(R.id.yesterdayGrossProfit, 6);
        sViewsWithIds.put(R.id.thisMonthSale, 7);
        sViewsWithIds.put(R.id.thisMonthOrders, 8);
        sViewsWithIds.put(R.id.thisMonthGrossProfit, 9);
        sViewsWithIds.put(R.id.presentDate, 10);
        sViewsWithIds.put(R.id.line_chart, 11);
    }
}
