/*
 * Gives typed access to the views of the fragment_commattr_layout layout: a ScrollView root
 * holding several TextViews, an ImageView and a PieChart. A static table gives each view id a
 * slot; mapBindings fills an 11-slot array from the root, and the constructor casts each slot into
 * its field, tags the root and marks the binding dirty. The inflate overloads and bind are the
 * ways to get an instance, and bind rejects a root without the expected layout tag. mDirtyFlags,
 * locked on the instance, is set by invalidateAll, cleared by executeBindings and read by
 * hasPendingBindings.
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

import com.github.mikephil.charting.charts.PieChart;
import com.norlalia.statisticsliquor.R;

public class FragmentCommattrLayoutBinding extends ViewDataBinding {

    /**
   * 厂家
   */
  @NonNull
  public final TextView brandTv;
  /**
   * 酒类
   */
  @NonNull
  public final TextView categoryTv;
  /**
   * 流通
   */
  @NonNull
  public final TextView circulateTv;
  /**
   * 日期
   */
  @NonNull
  public final TextView dateTv;
  @NonNull
  public final TextView disparkTv;
  /**
   * 分布图表
   */
  @NonNull
  public final PieChart mPieChart;
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The slot numbers here must agree with the constructor's casts; for example, R.id.mPieChart
    // maps to 10 and is read as a PieChart from bindings[10], and R.id.more maps to 2 and is read
    // as an ImageView.
    sViewsWithIds.put(R.id.date_tv, 1);
    sViewsWithIds.put(R.id.more, 2);
    sViewsWithIds.put(R.id.categoryTv, 3);
    sViewsWithIds.put(R.id.brandTv, 4);
    sViewsWithIds.put(R.id.singleTv, 5);
    sViewsWithIds.put(R.id.circulateTv, 6);
    sViewsWithIds.put(R.id.strategyTv, 7);
    sViewsWithIds.put(R.id.disparkTv, 8);
    sViewsWithIds.put(R.id.otherTv, 9);
    sViewsWithIds.put(R.id.mPieChart, 10);
  }
  // views
  @NonNull
  private final ScrollView mboundView0;
  /**
   * 酒类品牌（更多）
   */
  @NonNull
  public final ImageView more;
  @NonNull
  public final TextView otherTv;
  /**
   * 名优单瓶
   */
  @NonNull
  public final TextView singleTv;
  /**
   * 战略合作
   */
  @NonNull
  public final TextView strategyTv;
  // all bindings start out dirty
  private long mDirtyFlags = -1L;

  public FragmentCommattrLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // An array size of 11 fits the ten mapped ids in slots 1 to 10 plus the root in slot 0.
    final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
    this.brandTv = (TextView) bindings[4];
    this.categoryTv = (TextView) bindings[3];
    this.circulateTv = (TextView) bindings[6];
    this.dateTv = (TextView) bindings[1];
    this.disparkTv = (TextView) bindings[8];
    this.mPieChart = (PieChart) bindings[10];
    this.mboundView0 = (ScrollView) bindings[0];
    // After this the root no longer carries its layout tag, so a second bind call on the same view
    // throws.
    this.mboundView0.setTag(null);
    this.more = (ImageView) bindings[2];
    this.otherTv = (TextView) bindings[9];
    this.singleTv = (TextView) bindings[5];
    this.strategyTv = (TextView) bindings[7];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The dirty bit is set under the instance lock before the rebind request, so a concurrent
        // hasPendingBindings call sees it.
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
    // The switch has no cases, so no field change is ever handled and the method always returns
    // false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Taking the flags and resetting them to zero in one locked step clears the pending state;
      // no view is updated here.
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static FragmentCommattrLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentCommattrLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates the layout, adds it to root when attachToRoot is true, and builds
    // the binding from the result.
    return DataBindingUtil.<FragmentCommattrLayoutBinding>inflate(inflater, com.norlalia.statisticsliquor.R.layout.fragment_commattr_layout, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentCommattrLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentCommattrLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached with a null parent, so the root's XML layout params are not applied, and
    // then runs the tag check in bind.
    return bind(inflater.inflate(com.norlalia.statisticsliquor.R.layout.fragment_commattr_layout, null, false), bindingComponent);
  }
  @NonNull
  public static FragmentCommattrLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentCommattrLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Any root without the layout/fragment_commattr_layout_0 tag, including one with a null tag,
    // throws a RuntimeException here.
    if (!"layout/fragment_commattr_layout_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentCommattrLayoutBinding(bindingComponent, view);
  }
}
