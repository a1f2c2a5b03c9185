/*
 * Gives typed access to the views of the fragment_jiumama layout: a ScrollView root holding many
 * TextViews and a LineChart. The static id table assigns each of the 18 ids a slot. mapBindings
 * fills a 19-slot array from the root, and the constructor casts each slot into its field, clears
 * the root's layout tag, tags the root with this binding and marks it dirty. Instances come from
 * the inflate overloads, which use either DataBindingUtil.inflate or a detached inflate followed
 * by bind, and bind checks the layout tag. One dirty flag, locked on the instance, connects
 * invalidateAll, executeBindings and hasPendingBindings; no variables are bound.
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

public class FragmentJiumamaBinding extends ViewDataBinding {

    @NonNull
  public final TextView bigMoney;
  @NonNull
  public final TextView bottomText;
  @NonNull
  public final LineChart lineChart;
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id's slot here is the index the constructor reads back; for example, R.id.line_chart
    // maps to 18 and is cast to a LineChart from bindings[18], while R.id.one_one maps to 4 and
    // becomes the oneOne field.
    sViewsWithIds.put(R.id.todaySaleTv, 1);
    sViewsWithIds.put(R.id.monthAvgPriceTv, 2);
    sViewsWithIds.put(R.id.bigMoney, 3);
    sViewsWithIds.put(R.id.one_one, 4);
    sViewsWithIds.put(R.id.yesterdaySale, 5);
    sViewsWithIds.put(R.id.one_two, 6);
    sViewsWithIds.put(R.id.yesterdayOrders, 7);
    sViewsWithIds.put(R.id.one_three, 8);
    sViewsWithIds.put(R.id.yesterdayGrossProfit, 9);
    sViewsWithIds.put(R.id.two_one, 10);
    sViewsWithIds.put(R.id.thisMonthSale, 11);
    sViewsWithIds.put(R.id.two_two, 12);
    sViewsWithIds.put(R.id.thisMonthOrders, 13);
    sViewsWithIds.put(R.id.two_three, 14);
    sViewsWithIds.put(R.id.thisMonthGrossProfit, 15);
    sViewsWithIds.put(R.id.bottom_text, 16);
    sViewsWithIds.put(R.id.presentDate, 17);
    sViewsWithIds.put(R.id.line_chart, 18);
  }
  // views
  @NonNull
  private final ScrollView mboundView0;
  /**
   * 月均价
   */
  @NonNull
  public final TextView monthAvgPriceTv;
  /**
   * 营业额
   */
  @NonNull
  public final TextView oneOne;
  /**
   * 昨日毛利
   */
  @NonNull
  public final TextView oneThree;
  /**
   * 昨日订单
   */
  @NonNull
  public final TextView oneTwo;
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
  @NonNull
  public final TextView thisMonthSale;
  /**
   * 今日销售额
   */
  @NonNull
  public final TextView todaySaleTv;
  /**
   * 营业额
   */
  @NonNull
  public final TextView twoOne;
  /**
   * 本月毛利
   */
  @NonNull
  public final TextView twoThree;
  /**
   * 本月订单
   */
  @NonNull
  public final TextView twoTwo;
  /**
   * 昨日毛利
   */
  @NonNull
  public final TextView yesterdayGrossProfit;
  @NonNull
  public final TextView yesterdayOrders;
  /**
   * 昨日销售额
   */
  @NonNull
  public final TextView yesterdaySale;
  // all bindings start out dirty
  private long mDirtyFlags = -1L;

  public FragmentJiumamaBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // A size of 19 is the eighteen mapped ids in slots 1 to 18 plus the root in slot 0; any slot
    // number above 18 in the table would not fit this array.
    final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
    this.bigMoney = (TextView) bindings[3];
    this.bottomText = (TextView) bindings[16];
    this.lineChart = (LineChart) bindings[18];
    this.mboundView0 = (ScrollView) bindings[0];
    // Clears the root's layout tag after mapping, so only the first bind on this view passes the
    // tag check.
    this.mboundView0.setTag(null);
    this.monthAvgPriceTv = (TextView) bindings[2];
    this.oneOne = (TextView) bindings[4];
    this.oneThree = (TextView) bindings[8];
    this.oneTwo = (TextView) bindings[6];
    this.presentDate = (TextView) bindings[17];
    this.thisMonthGrossProfit = (TextView) bindings[15];
    this.thisMonthOrders = (TextView) bindings[13];
    this.thisMonthSale = (TextView) bindings[11];
    this.todaySaleTv = (TextView) bindings[1];
    this.twoOne = (TextView) bindings[10];
    this.twoThree = (TextView) bindings[14];
    this.twoTwo = (TextView) bindings[12];
    // The field names drop the underscores of their ids, as with R.id.two_one becoming twoOne from
    // slot 10, but each cast is decided by the slot number alone.
    this.yesterdayGrossProfit = (TextView) bindings[9];
    this.yesterdayOrders = (TextView) bindings[7];
    this.yesterdaySale = (TextView) bindings[5];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The dirty bit is written under the instance lock that hasPendingBindings and
        // executeBindings also take, and then a rebind is requested.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The switch has no cases, so a change to any field is reported as not handled and does not
    // mark the binding dirty.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Zeroing the flags inside the lock makes hasPendingBindings return false afterwards; the
      // pass writes no text or chart data to the views.
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static FragmentJiumamaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentJiumamaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates fragment_jiumama into root, attaching it only when attachToRoot is
    // true, and returns the binding built for the result.
    return DataBindingUtil.<FragmentJiumamaBinding>inflate(inflater, com.norlalia.statisticsliquor.R.layout.fragment_jiumama, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentJiumamaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentJiumamaBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // With a null parent, the root's XML layout params are not applied; the detached view then
    // goes through the tag check in bind.
    return bind(inflater.inflate(com.norlalia.statisticsliquor.R.layout.fragment_jiumama, null, false), bindingComponent);
  }
  @NonNull
  public static FragmentJiumamaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentJiumamaBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Throws a RuntimeException that shows the found tag unless the root carries exactly
    // layout/fragment_jiumama_0; a null tag fails as well.
    if (!"layout/fragment_jiumama_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentJiumamaBinding(bindingComponent, view);
  }
}
