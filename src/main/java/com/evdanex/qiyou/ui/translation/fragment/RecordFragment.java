/*
 * Supplies fragment_record as the layout that BaseFragment inflates, and adds no behaviour of its
 * own.
 */
package com.evdanex.qiyou.ui.translation.fragment;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.BaseFragment;

public class RecordFragment extends BaseFragment {
  @Override
  protected int getRes() {
    return R.layout.fragment_record;
  }
}
