/*
 * Gives typed access to the kh_city_order_sales layout: six text views and one ImageView under a
 * ScrollView root. The inflate overloads either delegate to DataBindingUtil or inflate without a
 * parent and send the root to bind, which accepts only a root carrying this layout's marker tag.
 * The constructor has mapBindings fill an eight-slot array from the static id table and casts each
 * slot to its field. Without variables or observed fields, the dirty-flag methods only track
 * whether a rebind is pending.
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
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.norlalia.statisticsliquor.R;

public class KhCityOrderSalesBinding extends ViewDataBinding {
    /**
     * Null, meaning the layout contributes no included-layout bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to a slot 1 to 7; slot 0 is reserved for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView city;
    @NonNull
    public final TextView commonDelivery;
    @NonNull
    public final TextView currDate;
    @NonNull
    public final TextView immediatelyDelivery;
    /**
     * Pending-work bits guarded by the instance lock: -1 while constructing, 1 after
     * invalidateAll, 0 after executeBindings.
     */
    private long mDirtyFlags;
    /**
     * Root ScrollView from slot 0, held only to clear its tag.
     */
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    public final ImageView more;
    @NonNull
    public final TextView province;
    @NonNull
    public final TextView todatOrderCount;

    /**
     * No variables exist in this layout, so the arguments have no effect.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @NonNull
    public static KhCityOrderSalesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the DataBindingUtil default component, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static KhCityOrderSalesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (KhCityOrderSalesBinding) DataBindingUtil.inflate(inflater, R.layout.kh_city_order_sales, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static KhCityOrderSalesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static KhCityOrderSalesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, so no parent resolves the root's XML layout params,
        // then validates via bind.
        return bind(inflater.inflate(R.layout.kh_city_order_sales, null, false), bindingComponent);
    }

    @NonNull
    public static KhCityOrderSalesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static KhCityOrderSalesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or a root whose tag an earlier binding cleared, fails this
        // check and throws.
        if ("layout/kh_city_order_sales_0".equals(view.getTag())) {
            return new KhCityOrderSalesBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // Locked so the write does not race the reset in executeBindings.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from the constructor's invalidateAll until executeBindings runs.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no field change is ever reported.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Flags are read and cleared atomically; there are no expressions to apply.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.curr_date, 1);
        sViewsWithIds.put(R.id.more, 2);
        sViewsWithIds.put(R.id.province, 3);
        sViewsWithIds.put(R.id.city, 4);
        sViewsWithIds.put(R.id.todatOrderCount, 5);
        sViewsWithIds.put(R.id.immediatelyDelivery, 6);
        // Example: R.id.commonDelivery maps to 7, so mapBindings stores that TextView at
        // bindings[7], later cast into commonDelivery.
        sViewsWithIds.put(R.id.commonDelivery, 7);
    }

    public KhCityOrderSalesBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 tells the base class no observable fields are tracked.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Size 8 covers the root at slot 0 and ids 1 to 7.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.city = (TextView) bindings[4];
        this.commonDelivery = (TextView) bindings[7];
        this.currDate = (TextView) bindings[1];
        this.immediatelyDelivery = (TextView) bindings[6];
        this.mboundView0 = (ScrollView) bindings[0];
        // Clearing the marker tag makes a repeated bind on the same root throw.
        this.mboundView0.setTag(null);
        this.more = (ImageView) bindings[2];
        this.province = (TextView) bindings[3];
        this.todatOrderCount = (TextView) bindings[5];
        // Records this binding on the root view for library lookup.
        setRootTag(root);
        // Leaves only bit 1 set and requests the first rebind.
        invalidateAll();
    }
}
