/*
 * Lets the user pick up to three labels from two flow layouts and returns them to the caller.
 * initData fetches a SheetLabel and fills fl_game from its soft list and fl_app from its game
 * list, each with its own item listener. Each listener puts a check-change handler on every
 * CheckBox that adds or removes the Label in cateList. The handler then redraws the chip row in
 * tag_choice and locks or unlocks boxes around the three-label limit. isApp records which layout
 * made the last accepted change, so a check from the other layout is undone while any label is
 * held. Tapping a chip unchecks its box, and commit sends the list back.
 */
package com.evdanex.qiyou.ui;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.LabelFlowAdapter;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.entity.Game;
import com.evdanex.qiyou.entity.Label;
import com.evdanex.qiyou.entity.SheetLabel;
import com.evdanex.qiyou.entity.Soft;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.util.dialog.ToastUtil;
import com.evdanex.qiyou.widget.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ChoiceLabelActivity extends BaseCompatActivity {
    @BindView(R.id.fl_game)
    FlowLayout fl_game;
    @BindView(R.id.fl_app)
    FlowLayout fl_app;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.commit)
    TextView commit;
    @BindView(R.id.tag_choice)
    LinearLayout tag_choice;

    /**
     * Selected labels in the order they were checked. It never grows past three, because reaching
     * three makes every unselected box unclickable. update draws chips from it and commit returns
     * it.
     */
    private final List<Label> cateList = new ArrayList<>();
    /**
     * Listener for the fl_game boxes. It runs once per holder and only installs the check-change
     * handler on that holder's CheckBox.
     */
    private final LabelFlowAdapter.ItemListener itemListener = new LabelFlowAdapter.ItemListener() {
        @Override
        public void onItemClick(LabelFlowAdapter.FlowViewHolder holder, int position, Label data) {
            ((CheckBox) holder.itemView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // isApp is 0 here when the last accepted change came from fl_app, so a change
                    // made while labels are held is rejected. At start isApp is 0 but the list is
                    // empty, so the first check passes. The setChecked(false) below fires this
                    // handler again, which hits the same guard and returns.
                    if (cateList.size() != 0&&isApp==0) {
                        ToastUtil.show("只能选择同一类标签");
                        buttonView.setChecked(false);
                        return;
                    }
                    if (isChecked) {
                        cateList.add(data);
                    } else {
                        cateList.remove(data);
                    }
                    update();
                    // At three, only the chosen boxes stay clickable, so they can still be
                    // unchecked. Below three, every box is clickable again.
                    if (cateList.size() == 3) {
                        setCheckable();
                    } else {
                        setAllCheckable();
                    }
                    // Marks fl_game as the source of the last change; the guard in itemListener1
                    // reads this.
                    isApp=1;
                }
            });
        }
    };

    /**
     * Mirror of itemListener for the fl_app boxes, with the guard and the isApp flag swapped.
     */
    private final LabelFlowAdapter.ItemListener itemListener1 = new LabelFlowAdapter.ItemListener() {
        @Override
        public void onItemClick(LabelFlowAdapter.FlowViewHolder holder, int position,Label data) {
            ((CheckBox) holder.itemView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (cateList.size() != 0&&isApp==1) {
                        ToastUtil.show("只能选择同一类标签");
                        buttonView.setChecked(false);
                        return;
                    }
                    if (isChecked) {
                        cateList.add(data);
                    } else {
                        cateList.remove(data);
                    }
                    update();
                    if (cateList.size() == 3) {
                        setCheckable();
                    } else {
                        setAllCheckable();
                    }
                    isApp=0;
                }
            });
        }
    };
    /**
     * Takes the values 0 and 1, set by the two handlers. Its initial 0 lets either layout supply
     * the first label.
     */
    private int isApp;

    /**
     * First locks every box in both layouts, then unlocks each box whose tag equals a selected
     * Label. Matching uses Label.equals against the view tag.
     */
    private void setCheckable() {
        for (int i = 0; i < fl_game.getChildCount(); i++) {
            fl_game.getChildAt(i).setClickable(false);
        }
        for (int i = 0; i < fl_app.getChildCount(); i++) {
            fl_app.getChildAt(i).setClickable(false);
        }
        for (Label label : cateList) {
            for (int i = 0; i < fl_game.getChildCount(); i++) {
                if (label.equals(fl_game.getChildAt(i).getTag())) {
                    fl_game.getChildAt(i).setClickable(true);
                }
            }
            for (int i = 0; i < fl_app.getChildCount(); i++) {
                if (label.equals(fl_app.getChildAt(i).getTag())) {
                    fl_app.getChildAt(i).setClickable(true);
                }
            }
        }
    }

    private void setAllCheckable() {
        for (int i = 0; i < fl_game.getChildCount(); i++) {
            fl_game.getChildAt(i).setClickable(true);
        }
        for (int i = 0; i < fl_app.getChildCount(); i++) {
            fl_app.getChildAt(i).setClickable(true);
        }
    }

    /**
     * Hides every tag_choice child, index 0 included, then shows children 1 to size. tag_choice
     * therefore needs at least size+1 children. With two labels, children 1 and 2 show their names
     * while 0 and 3 stay hidden. Each chip keeps its Label as a tag so cancelOne can find the
     * matching box.
     */
    private void update() {
        for (int i = 0; i < tag_choice.getChildCount(); i++) {
            tag_choice.getChildAt(i).setVisibility(View.GONE);
        }
        for (int i = 0; i < cateList.size(); i++) {
            tag_choice.getChildAt(i + 1).setVisibility(View.VISIBLE);
            TextView view = (TextView) tag_choice.getChildAt(i + 1);
            view.setText(cateList.get(i).getName());
            view.setTag(cateList.get(i));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Object o = v.getTag();
                    cancelOne(o);
                }
            });

        }
    }

    /**
     * Removes the label, then unchecks the first box whose tag equals it, searching fl_game before
     * fl_app. The uncheck fires that box's handler, which removes again (a no-op now) and calls
     * update, so the chip row refreshes. If no box matches, nothing changes.
     */
    private void cancelOne(Object o) {
        for (int i = 0; i < fl_game.getChildCount(); i++) {
            if (o.equals(fl_game.getChildAt(i).getTag())) {
                cateList.remove(o);
                ((CheckBox) fl_game.getChildAt(i)).setChecked(false);
                return;
            }
        }
        for (int i = 0; i < fl_app.getChildCount(); i++) {
            if (o.equals(fl_app.getChildAt(i).getTag())) {
                cateList.remove(o);
                ((CheckBox) fl_app.getChildAt(i)).setChecked(false);
                return;
            }
        }
    }

    @Override
    protected int getRes() {
        return R.layout.activity_choicelabel;
    }

    @Override
    protected void initView() {
        title.setText("标签选择");
        commit.setText("提交");
        commit.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        super.initData();
        HttpUtil.getInstance().getSheetLabel(new ResultCallback<SheetLabel>() {

            @Override
            public void onSuccess(ResultEntity<SheetLabel> result) {
                List<Soft> soft = result.getData().getSoft();
                LabelFlowAdapter flowAdapter = new LabelFlowAdapter(getActivity(), soft);
                flowAdapter.setItemListener(itemListener);
                fl_game.setAdapter(flowAdapter);
                fl_game.setMaxLines(3);
                List<Game> game = result.getData().getGame();
                LabelFlowAdapter flowAdapter1 = new LabelFlowAdapter(getActivity(), game);
                flowAdapter1.setItemListener(itemListener1);
                fl_app.setAdapter(flowAdapter1);
                fl_app.setMaxLines(5);
            }
        });
    }

    @OnClick(R.id.commit)
    public void onClick(View v) {
        Intent data = new Intent();
        // Copied into an array because the extra is a Parcelable[], so Label must be Parcelable.
        // An empty selection sends a zero-length array.
        Parcelable[] params = new Parcelable[cateList.size()];
        for (int i = 0; i < cateList.size(); i++) {
            params[i] = cateList.get(i);
        }
        data.putExtra("cates", params);
        // The caller reads the labels under "cates" with result code 5.
        setResult(5, data);
        finish();
    }

}
