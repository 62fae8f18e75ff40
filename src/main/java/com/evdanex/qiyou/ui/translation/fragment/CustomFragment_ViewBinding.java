/*
 * Binds the layout of a CustomFragment to its fields and its click handler. The constructor finds
 * each required view in the given root and stores four TextViews into the fragment. It then
 * attaches a debouncing listener to eight views, and each listener forwards the click to the
 * fragment's onClick. unbind undoes all of this once.
 */
package com.evdanex.qiyou.ui.translation.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

public class CustomFragment_ViewBinding implements Unbinder
{
	/**
	 * A null value here marks the bindings as cleared, which is the state unbind checks before
	 * clearing again.
	 */
	private CustomFragment target;

	/**
	 * These views are kept only so unbind can detach their listeners, including the four layout
	 * rows that have no field on the fragment.
	 */
	private View tvOpenView;
	private View tvFromView;
	private View tvToView;
	private View llSdkSettingView;
	private View llStyleSettingView;
	private View llTranslationSettingView;
	private View llTranslationRecordView;
	private View llCountView;

	public CustomFragment_ViewBinding(final CustomFragment target, View view)
	{
		this.target = target;

		View view1;
		// findRequiredView throws with the description text when the id is absent, so a missing
		// view fails here rather than later on a null field.
		view1 = Utils.findRequiredView(view, R.id.tv_open, "field 'tv_open' and method 'onClick'");
		target.tv_open = Utils.castView(view1, R.id.tv_open, "field 'tv_open'", TextView.class);
		tvOpenView = view1;
		// DebouncingOnClickListener drops a click that arrives while an earlier one is still
		// pending, so a quick double tap runs onClick once.
		view1.setOnClickListener(new DebouncingOnClickListener()
		{
			public void doClick(View p0)
			{
				target.onClick(p0);
			}

		});
		// This view is display-only: it gets no listener and so has no saved view for unbind to
		// clear.
		target.tv_trans_count = Utils.findRequiredViewAsType(view, R.id.tv_trans_count, "field 'tv_trans_count'", TextView.class);
		view1 = Utils.findRequiredView(view, R.id.tv_from, "field 'tv_from' and method 'onClick'");
		target.tv_from = Utils.castView(view1, R.id.tv_from, "field 'tv_from'", TextView.class);
		tvFromView = view1;
		view1.setOnClickListener(new DebouncingOnClickListener()
		{
			public void doClick(View p0)
			{
				target.onClick(p0);
			}

		});
		view1 = Utils.findRequiredView(view, R.id.tv_to, "field 'tv_to' and method 'onClick'");
		target.tv_to = Utils.castView(view1, R.id.tv_to, "field 'tv_to'", TextView.class);
		tvToView = view1;
		view1.setOnClickListener(new DebouncingOnClickListener()
		{
			public void doClick(View p0)
			{
				target.onClick(p0);
			}

		});
		// These rows have no fragment field, so target.onClick has to tell them apart by view id.
		view1 = Utils.findRequiredView(view, R.id.ll_sdk_setting, "method 'onClick'");
		llSdkSettingView = view1;
		view1.setOnClickListener(new DebouncingOnClickListener()
		{
			public void doClick(View p0)
			{
				target.onClick(p0);
			}

		});
		view1 = Utils.findRequiredView(view, R.id.ll_style_setting, "method 'onClick'");
		llStyleSettingView = view1;
		view1.setOnClickListener(new DebouncingOnClickListener()
		{
			public void doClick(View p0)
			{
				target.onClick(p0);
			}

		});
		view1 = Utils.findRequiredView(view, R.id.ll_translation_setting, "method 'onClick'");
		llTranslationSettingView = view1;
		view1.setOnClickListener(new DebouncingOnClickListener()
		{
			public void doClick(View p0)
			{
				target.onClick(p0);
			}

		});
		view1 = Utils.findRequiredView(view, R.id.ll_translation_record, "method 'onClick'");
		llTranslationRecordView = view1;
		view1.setOnClickListener(new DebouncingOnClickListener()
		{
			public void doClick(View p0)
			{
				target.onClick(p0);
			}

		});
		view1 = Utils.findRequiredView(view, R.id.ll_count, "method 'onClick'");
		llCountView = view1;
		view1.setOnClickListener(new DebouncingOnClickListener()
		{
			public void doClick(View p0)
			{
				target.onClick(p0);
			}

		});
	}

	public void unbind()
	{
		CustomFragment target = this.target;
		if (target == null)
		{
			// A second call throws, so each binding must be unbound exactly once.
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;
		target.tv_open = null;
		target.tv_trans_count = null;
		target.tv_from = null;
		target.tv_to = null;
		// Each anonymous listener holds the fragment, so clearing the listeners keeps the views
		// from holding the fragment after unbind.
		tvOpenView.setOnClickListener(null);
		tvOpenView = null;
		tvFromView.setOnClickListener(null);
		tvFromView = null;
		tvToView.setOnClickListener(null);
		tvToView = null;
		llSdkSettingView.setOnClickListener(null);
		llSdkSettingView = null;
		llStyleSettingView.setOnClickListener(null);
		llStyleSettingView = null;
		llTranslationSettingView.setOnClickListener(null);
		llTranslationSettingView = null;
		llTranslationRecordView.setOnClickListener(null);
		llTranslationRecordView = null;
		llCountView.setOnClickListener(null);
		llCountView = null;
	}

}
