/*
 * Typed RecyclerView adapter over a list of T. Subclasses pick a layout per view type, or -1 for a
 * holder from createHolder, and bind data in onBindData, after which each registered item listener
 * runs for the same position. Besides single-item edits it offers initData to replace the whole
 * list and addAll to append a page. Each of these sends a change notice sized to what changed.
 */
package com.evdanex.qiyou.base.quickly;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class QuicklyAdapter<T> extends RecyclerView.Adapter<BaseHolder> {

    private final Context context;
    /**
     * Returned directly by getDataSet, so changes made through that reference send no notice.
     */
    private final List<T> dataSet = new ArrayList<>();
    private final List<ItemListener<T>> itemListeners = new ArrayList<>();


    public QuicklyAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    public T getItem(int index) {
        return dataSet.get(index);
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //自定义holder
        if (onItemResId(viewType) == -1)
            return createHolder(viewType, parent);
        // Inflated with the parent for layout params but not attached, as RecyclerView attaches
        // holders itself.
        return new BaseHolder(LayoutInflater.from(context).inflate(onItemResId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        // Binding order is subclass data first, then listeners in registration order.
        onBindData(holder, position, dataSet.get(position));
        for (ItemListener<T> itemListener : itemListeners) {
            itemListener.onItemListener(holder, position, dataSet.get(position));
        }
    }

    protected Context getContext() {
        return context;
    }

    /**
     * 获取数据源
     */
    public List<T> getDataSet() {
        return dataSet;
    }

    /**
     * 加载更多时
     */
    public void addAll(List<? extends T> data) {
        // A null page is ignored and sends no notice.
        if (data == null) {
            return;
        }
        // The size is taken before appending so the inserted range starts at the first new item.
        int curSize = this.dataSet.size();
        this.dataSet.addAll(data);
        // Reports the appended range as inserted, e.g. 10 existing plus 5 new inserts positions 10
        // to 14.
        notifyItemRangeInserted(curSize, data.size());
    }

    /**
     * 增加一条数据
     */
    public void insert(T item) {
        // Full refresh; addIndex is the variant that notifies only the inserted slot.
        dataSet.add(item);
        notifyDataSetChanged();
    }

    /**
     * 指定位置插入一条数据
     */
    public void addIndex(T item, int index) {
        // index may range from 0 to the current size; outside that ArrayList.add throws.
        dataSet.add(index, item);
        notifyItemInserted(index);
    }

    /**
     * 指定位置增加数据
     */
    public void insert(int index, T item) {
        dataSet.add(index, item);
        notifyDataSetChanged();
    }

    /**
     * 指定位置删除一个
     */
    public void remove(int index) {
        // Past-the-end indexes are ignored; negative ones throw from ArrayList.remove.
        if (index >= dataSet.size()) {
            return;
        }
        dataSet.remove(index);
        notifyItemRemoved(index);
        // Rebinds the items after the removed one so their bound positions move down by one.
        notifyItemRangeChanged(index, dataSet.size());
    }

    /**
     * 清空数据
     */
    public void removeAll() {
        dataSet.clear();
        notifyDataSetChanged();
    }

    /**
     * 加载成功后调用此方法初始化数据
     */
    public void initData(List<? extends T> data) {
        // Null becomes an empty list, so initData(null) clears the adapter.
        data = data == null ? new ArrayList<>() : data;
        dataSet.clear();
        dataSet.addAll(data);
        notifyDataSetChanged();
    }

    protected abstract int onItemResId(int viewtype);

    protected abstract void onBindData(BaseHolder holder, int position, T t);

    /**
     * There is no duplicate check, so adding the same listener twice runs it twice per bind.
     */
    public void addItemListener(ItemListener<T> itemListener) {
        this.itemListeners.add(itemListener);
    }

    public interface ItemListener<T> {
        void onItemListener(BaseHolder holder, int position, T t);
    }

    /**
     * Default null; subclasses returning -1 from onItemResId must override this.
     */
    protected BaseHolder createHolder(int viewType, ViewGroup parent) {
        return null;
    }

}
