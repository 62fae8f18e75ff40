package com.evdanex.qiyou.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evdanex.qiyou.util.UnitUtil;

import java.util.ArrayList;

/**
 * Rows of the post manager popup, one text item each.
 */
public class PopManagerAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<String> data;

    public PopManagerAdapter(Context context, ArrayList<String> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public String getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = new TextView(context);
            int padding = UnitUtil.dip2px(context, 12);
            textView.setPadding(padding, padding, padding, padding);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(14);
        }
        textView.setText(data.get(position));
        return textView;
    }
}
