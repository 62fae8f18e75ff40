/*
 * Forwards a title string to a HeaderView's setTitle.
 */
package com.evdanex.qiyou.util;

import com.evdanex.qiyou.widget.HeaderView;

public class BindingAdapterUtil {
  public static void setText(HeaderView headerView, String title) {
    headerView.setTitle(title);
  }

}
