/*
 * Binds the activity_login layout: a root ScrollView containing the tourist_tv, loginTv and bottom
 * text views and the numberEt and pwdEt input fields, each found by id and held in a field.
 * Callers get an instance from inflate or bind, and bind accepts only a view tagged as this
 * layout's root. The layout has no variables, so mDirtyFlags is the sole state. invalidateAll sets
 * it and executeBindings clears it without touching any view.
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
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.norlalia.statisticsliquor.R;

public class ActivityLoginBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot indexes in the mapBindings result, with 0 reserved for the root; for example
        // R.id.pwdEt maps to 3, so bindings[3] is cast to EditText pwdEt.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tourist_tv, 1);
        sViewsWithIds.put(R.id.numberEt, 2);
        sViewsWithIds.put(R.id.pwdEt, 3);
        sViewsWithIds.put(R.id.loginTv, 4);
        sViewsWithIds.put(R.id.bottom, 5);
    }

    @NonNull
    public final TextView bottom;
    @NonNull
    public final TextView loginTv;
    private long mDirtyFlags;
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    public final EditText numberEt;
    @NonNull
    public final EditText pwdEt;
    @NonNull
    public final TextView touristTv;

    public ActivityLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Six slots: the ScrollView root plus the five ids mapped above.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.bottom = (TextView) bindings[5];
        this.loginTv = (TextView) bindings[4];
        this.mboundView0 = (ScrollView) bindings[0];
        // Clears the root's layout tag after mapping, before setRootTag associates the root with
        // this binding.
        this.mboundView0.setTag(null);
        this.numberEt = (EditText) bindings[2];
        this.pwdEt = (EditText) bindings[3];
        this.touristTv = (TextView) bindings[1];
        setRootTag(root);
        // Replaces the initial -1 with 1 and requests a rebind, so hasPendingBindings reports true
        // until executeBindings runs.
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
            // Resetting to 0 is the whole binding pass; text typed into numberEt or pwdEt is not
            // read or written here.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityLoginBinding) DataBindingUtil.inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then relies on bind for the tag check
        // and construction.
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Fails for a view from any other layout or with a null tag, ending in RuntimeException.
        if ("layout/activity_login_0".equals(view.getTag())) {
            return new ActivityLoginBinding(bindingComponent, view);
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
