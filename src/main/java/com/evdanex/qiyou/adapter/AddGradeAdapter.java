/*
 * Backs a ListView of preset grade amounts followed by one free-input row, and keeps one row
 * selected through mCheckedIndex. An index below mList.size() selects a preset, and the index
 * equal to mList.size() selects the input row. Changes of selection and edits of the input text
 * are reported to BuyChangeListener.buyGrade, and getInputGrade returns the value of the current
 * selection.
 */
package com.evdanex.qiyou.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.util.SysUtil;

import java.util.ArrayList;
import java.util.List;

public class AddGradeAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> mList;

    /**
     * Selected row: values below mList.size() are presets, and mList.size() is the input row.
     */
    private int mCheckedIndex = 0;
    /**
     * The input row's EditText from the latest getView call; preset clicks and getInputGrade use
     * it.
     */
    private EditText mInputView;
    private BuyChangeListener mBuyChangeListener;

    public AddGradeAdapter(Context context, BuyChangeListener listener) {
        this.mContext = context;
        this.mBuyChangeListener = listener;
    }

    /**
     * The first call with a non-empty list creates mList, selects its last entry and reports it.
     * Example: ["10", "50", "100"] selects index 2 and reports "100".
     */
    public void addData(List<String> data) {
        if (mList == null && data.size() > 0) {
            mList = new ArrayList<>();
            mCheckedIndex = data.size() - 1;
            mBuyChangeListener.buyGrade(data.get(mCheckedIndex));
        }
        // When the first call passes an empty list, mList stays null and nothing is added.
        if (mList != null)
            mList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Returns the selected preset, or the trimmed input text when the input row is selected.
     */
    public String getInputGrade() {
        if (mCheckedIndex < mList.size())
            return mList.get(mCheckedIndex);
        return mInputView.getText().toString().trim();
    }

    @Override
    public int getCount() {
        // One more than the presets for the input row; with no presets the count is 1.
        return (mList == null ? 0 : mList.size()) + 1;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public String getItem(int position) {
        return position < mList.size() ? mList.get(position) : "";
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is the input row, which is the last position, or the only one while mList is
        // null; type 0 is a preset.
        return mList == null || position >= mList.size() ? 1 : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == 1) {
            InputHolder inputHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_grade_input, null);
                inputHolder = new InputHolder();
                inputHolder.rootView = convertView.findViewById(R.id.ll_root);
                inputHolder.inputView = convertView.findViewById(R.id.et_grade);
                convertView.setTag(R.id.key_add_grade, inputHolder);
            } else {
                inputHolder = (InputHolder) convertView.getTag(R.id.key_add_grade);
            }
            // Tapping the input row only moves the selection; the value is reported by the focus
            // and text listeners below.
            inputHolder.rootView.setOnClickListener(v -> {
                mCheckedIndex = position;
                notifyDataSetChanged();
            });
            if (position == mCheckedIndex) {
                inputHolder.rootView.setBackgroundResource(R.drawable.shape_item_add_grade_pressed);
                inputHolder.inputView.setTextColor(Color.WHITE);
                inputHolder.inputView.setHintTextColor(Color.WHITE);
            } else {
                inputHolder.rootView.setBackgroundResource(R.drawable.shape_item_add_grade_normal);
                inputHolder.inputView.setTextColor(Color.parseColor("#13B270"));
                inputHolder.inputView.setHintTextColor(Color.parseColor("#8E8D92"));
            }
            mInputView = inputHolder.inputView;
            // Gaining focus selects the last row and reports the current text, so starting to type
            // after choosing a preset switches the selection.
            mInputView.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    mCheckedIndex = getCount() - 1;
                    mBuyChangeListener.buyGrade(mInputView.getText().toString().trim());
                    notifyDataSetChanged();
                }
            });
            mInputView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Each edit reports the trimmed text.
                    mBuyChangeListener.buyGrade(s.toString().trim());
                }
            });
            return convertView;
        }

        GradeHolder gradeHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_add_grade, null);
            gradeHolder = new GradeHolder();
            gradeHolder.rootView = convertView.findViewById(R.id.ll_root);
            gradeHolder.gradeView = convertView.findViewById(R.id.tv_grade);
            convertView.setTag(R.id.key_add_grade, gradeHolder);
        } else {
            gradeHolder = (GradeHolder) convertView.getTag(R.id.key_add_grade);
        }

        String grade = getItem(position);

        gradeHolder.gradeView.setText(grade + "积分");
        // Choosing a preset takes focus from the input row and hides the keyboard before reporting
        // the preset.
        gradeHolder.rootView.setOnClickListener(v -> {
            mCheckedIndex = position;
            mInputView.clearFocus();
            SysUtil.hide(mContext, mInputView);
            notifyDataSetChanged();
            mBuyChangeListener.buyGrade(mList.get(mCheckedIndex));
        });
        // The selected row gets the pressed background and white text; the others get the normal
        // background and green text.
        if (position == mCheckedIndex) {
            gradeHolder.rootView.setBackgroundResource(R.drawable.shape_item_add_grade_pressed);
            gradeHolder.gradeView.setTextColor(Color.WHITE);
        } else {
            gradeHolder.rootView.setBackgroundResource(R.drawable.shape_item_add_grade_normal);
            gradeHolder.gradeView.setTextColor(Color.parseColor("#13B270"));
        }
        return convertView;
    }

    static class GradeHolder {
        private TextView gradeView;
        private RelativeLayout rootView;
    }

    static class InputHolder {
        private EditText inputView;
        private RelativeLayout rootView;
    }


    /**
     * Receives the chosen grade as a string, either a preset or the trimmed input text, which may
     * be empty.
     */
    public interface BuyChangeListener {
        void buyGrade(String price);
    }
}
