/*
 * Abstract binding for the activity_about layout. It holds final references to the header view,
 * three LinearLayout rows and three text views, plus a bindable Kf item. The static inflate
 * overloads create the binding by inflating R.layout.activity_about. The bind overloads wrap a
 * view that was already inflated from that layout. Every route uses the default binding component
 * unless a component is passed, and subclasses implement setData and fill the views.
 */
package com.evdanex.qiyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.entity.Kf;
import com.evdanex.qiyou.widget.HeaderView;

public abstract class ActivityAboutBinding extends ViewDataBinding {

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final LinearLayout llAgree;

  @NonNull
  public final LinearLayout llCallPhone;

  @NonNull
  public final LinearLayout llCallQq;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView version;

  /**
   * Holds the item last passed to setData. getData returns it, and the subclass reads it when
   * binding. It stays null until setData is called.
   */
  @Bindable
  protected Kf mData;

  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderView headerView, LinearLayout llAgree, LinearLayout llCallPhone,
      LinearLayout llCallQq, TextView tvPhone, TextView tvQq, TextView version) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.llAgree = llAgree;
    this.llCallPhone = llCallPhone;
    this.llCallQq = llCallQq;
    this.tvPhone = tvPhone;
    this.tvQq = tvQq;
    this.version = version;
  }

  public abstract void setData(@Nullable Kf data);

  @Nullable
  public Kf getData() {
    return mData;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, so this overload and the next both end in
    // inflateInternal with the activity_about layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is not attached to any
    // ViewGroup.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic binding created for the activity_about layout id to this type.
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}
