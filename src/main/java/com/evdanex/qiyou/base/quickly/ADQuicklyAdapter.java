/*
 * RecyclerView adapter over an untyped list of objects. Subclasses map each view type to a layout,
 * or to -1 for a hand-built holder, and fill holders in onBindData, after which every registered
 * item listener runs for the same position. Its mutation methods pair each list change with a
 * change notice.
 */
package com.evdanex.qiyou.base.quickly;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class ADQuicklyAdapter extends RecyclerView.Adapter<BaseHolder> {

    private final Context context;
    /**
     * Returned as-is by getDataSet, so edits made through that list send no change notice.
     */
    private final List<Object> dataSet = new ArrayList<>();
    private final List<ItemListener<Object>> itemListeners = new ArrayList<>();


    public ADQuicklyAdapter(Context context) {
        this.context = context;
    }


    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    public Object getItem(int index) {
        return dataSet.get(index);
    }

    /**
     * -1 means the subclass builds the holder in createHolder, whose default returns null, so any
     * subclass using -1 must override it.
     */
    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //自定义holder
        if (onItemResId(viewType) == -1)
            return createHolder(viewType, parent);


        return new BaseHolder(LayoutInflater.from(context).inflate(onItemResId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        // onBindData runs first, then the listeners in the order they were added.
        onBindData(holder, position, dataSet.get(position));
        for (ItemListener<Object> itemListener : itemListeners) {
            itemListener.onItemListener(holder, position, dataSet.get(position));
        }
    }

    protected Context getContext() {
        return context;
    }

    /**
     * 获取数据源
     */
    public List<Object> getDataSet() {
        return dataSet;
    }

    /**
     * 增加一条数据
     */
    public void insert(Object item) {
        // Appends and refreshes the whole list, whereas addIndex notifies only the inserted slot.
        dataSet.add(item);
        notifyDataSetChanged();
    }

    /**
     * 指定位置插入一条数据
     */
    public void addIndex(Object item, int index) {
        dataSet.add(index, item);
        notifyItemInserted(index);
    }

    /**
     * 指定位置增加数据
     */
    public void insert(int index, Object item) {
        dataSet.add(index, item);
        notifyDataSetChanged();
    }

    /**
     * 指定位置删除一个
     */
    public void remove(int index) {
        // An index past the end is ignored; a negative one reaches ArrayList.remove and throws
        // IndexOutOfBoundsException.
        if (index >= dataSet.size()) {
            return;
        }
        dataSet.remove(index);
        notifyItemRemoved(index);
        // Rebinds the items from the removed slot on, so their bound position values shift down by
        // one.
        notifyItemRangeChanged(index, dataSet.size());
    }

    protected abstract int onItemResId(int viewtype);

    protected abstract void onBindData(BaseHolder holder, int position, Object item);

    public void addItemListener(ItemListener<Object> itemListener) {
        this.itemListeners.add(itemListener);
    }

    public interface ItemListener<T> {
        void onItemListener(BaseHolder holder, int position, Object item);
    }

    protected BaseHolder createHolder(int viewType, ViewGroup parent) {
        return null;
    }

}
