/*
 * Binds MedalManagerActivity's RecyclerView and title fields to views in its layout and nulls them
 * on unbind; it sets up no click handlers. A missing or wrongly typed view throws during lookup,
 * and a second unbind throws IllegalStateException.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

public class MedalManagerActivity_ViewBinding implements Unbinder {
  private MedalManagerActivity target;

  public MedalManagerActivity_ViewBinding(MedalManagerActivity target) {
    // Looks views up under the window's decor view, which is the root of the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public MedalManagerActivity_ViewBinding(MedalManagerActivity target, View source) {
    this.target = target;

    target.rc_medal = Utils.findRequiredViewAsType(source, R.id.rc_medal, "field 'rc_medal'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    MedalManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_medal = null;
    target.title = null;
  }
}
