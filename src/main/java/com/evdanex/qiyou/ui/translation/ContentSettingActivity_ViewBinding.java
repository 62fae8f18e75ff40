/*
 * Binds the ContentSettingActivity view fields in the ButterKnife style. The constructor looks up
 * each field's view by id under a root view and assigns it straight into the activity's
 * package-private fields, which is why those fields cannot be private. unbind undoes this once by
 * clearing every field it set.
 */
package com.evdanex.qiyou.ui.translation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.widget.AppComNesdScroll;
import com.evdanex.qiyou.widget.SpaceTextView;

public class ContentSettingActivity_ViewBinding implements Unbinder {
  private ContentSettingActivity target;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * layout.
   */
  public ContentSettingActivity_ViewBinding(ContentSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType fails with an exception naming the field when an id is absent or its
   * view has a different type, so the layout must contain all of these views.
   */
  public ContentSettingActivity_ViewBinding(ContentSettingActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rb_vertical = Utils.findRequiredViewAsType(source, R.id.rb_vertical, "field 'rb_vertical'", RadioButton.class);
    target.rb_horizontal = Utils.findRequiredViewAsType(source, R.id.rb_horizontal, "field 'rb_horizontal'", RadioButton.class);
    target.rg_orientation = Utils.findRequiredViewAsType(source, R.id.rg_orientation, "field 'rg_orientation'", RadioGroup.class);
    target.ll_window = Utils.findRequiredViewAsType(source, R.id.ll_window, "field 'll_window'", LinearLayout.class);
    target.tv_wind_width = Utils.findRequiredViewAsType(source, R.id.tv_wind_width, "field 'tv_wind_width'", TextView.class);
    target.sb_wind_width = Utils.findRequiredViewAsType(source, R.id.sb_wind_width, "field 'sb_wind_width'", SeekBar.class);
    target.tv_wind_height = Utils.findRequiredViewAsType(source, R.id.tv_wind_height, "field 'tv_wind_height'", TextView.class);
    target.sb_wind_height = Utils.findRequiredViewAsType(source, R.id.sb_wind_height, "field 'sb_wind_height'", SeekBar.class);
    target.tv_save_config = Utils.findRequiredViewAsType(source, R.id.tv_save_config, "field 'tv_save_config'", TextView.class);
    // The field names do not follow the ids here: sc_trans comes from R.id.sc_width and sc_trans1
    // from R.id.sc_height.
    target.sc_trans = Utils.findRequiredViewAsType(source, R.id.sc_width, "field 'sc_trans'", AppComNesdScroll.class);
    target.sc_trans1 = Utils.findRequiredViewAsType(source, R.id.sc_height, "field 'sc_trans1'", AppComNesdScroll.class);
    target.tv_trans = Utils.findRequiredViewAsType(source, R.id.tv_trans, "field 'tv_trans'", SpaceTextView.class);
    target.tv_trans_1 = Utils.findRequiredViewAsType(source, R.id.tv_trans_1, "field 'tv_trans_1'", SpaceTextView.class);
    target.tv_line_Space = Utils.findRequiredViewAsType(source, R.id.tv_line_Space, "field 'tv_line_Space'", TextView.class);
    target.sb_line_space = Utils.findRequiredViewAsType(source, R.id.sb_line_space, "field 'sb_line_space'", SeekBar.class);
    target.tv_line_line = Utils.findRequiredViewAsType(source, R.id.tv_line_line, "field 'tv_line_line'", TextView.class);
    target.sb_line_line = Utils.findRequiredViewAsType(source, R.id.sb_line_line, "field 'sb_line_line'", SeekBar.class);
  }

  @Override
  public void unbind() {
    ContentSettingActivity target = this.target;
    // A second unbind call fails here, because the target reference was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views once bindings are released.
    target.title = null;
    target.rb_vertical = null;
    target.rb_horizontal = null;
    target.rg_orientation = null;
    target.ll_window = null;
    target.tv_wind_width = null;
    target.sb_wind_width = null;
    target.tv_wind_height = null;
    target.sb_wind_height = null;
    target.tv_save_config = null;
    target.sc_trans = null;
    target.sc_trans1 = null;
    target.tv_trans = null;
    target.tv_trans_1 = null;
    target.tv_line_Space = null;
    target.sb_line_space = null;
    target.tv_line_line = null;
    target.sb_line_line = null;
  }
}
