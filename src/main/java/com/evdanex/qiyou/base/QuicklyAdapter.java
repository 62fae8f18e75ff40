/*
 * Adapts a RecyclerView over a private list of items, creating BaseHolder rows and leaving the
 * choice of layout and the binding to subclasses. onCreateViewHolder inflates the layout named by
 * getItemRes, or asks getHolder when that returns -1. onBindViewHolder calls onBindData and then
 * every registered ItemListener with the same holder, position and item. The mutators change the
 * list first and only then send the matching RecyclerView notification, so the view reads the
 * updated size.
 */
package com.evdanex.qiyou.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView.Adapter
 *
 * @param <T> List<T> 类型
 */
public abstract class QuicklyAdapter<T> extends RecyclerView.Adapter<BaseHolder> {
    /**
     * Used to get a LayoutInflater and handed to subclasses through getContext.
     */
    private final Context context;
    /**
     * Backing list; getSet returns this same instance, so changes made through it skip the notify
     * calls below.
     */
    private final List<T> set;
    private final List<ItemListener<T>> itemListeners;

    public QuicklyAdapter(Context context) {
        this.context = context;
        this.set = new ArrayList<>();
        this.itemListeners = new ArrayList<>();
    }

    /**
     * @param parent   布局View父类
     * @param viewType 布局Id（对应子类布局泛型Id）
     */
    @NonNull
    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A subclass that builds its own holder returns -1 for that view type and overrides
        // getHolder; whatever getHolder returns is passed straight back to RecyclerView.
        if (getItemRes(viewType) == -1) return getHolder(viewType, parent);
        View view = LayoutInflater.from(context).inflate(getItemRes(viewType), parent, false);
        return new BaseHolder(view);
    }

    /**
     * @param holder   View
     * @param position 下标
     */
    @Override
    public void onBindViewHolder(@NonNull BaseHolder holder, int position) {
        // Subclass binding runs before the listeners, so each listener sees the row's views
        // already filled in.
        onBindData(holder, position, set.get(position));
        for (ItemListener<T> itemListener : itemListeners) {
            itemListener.onItemListener(holder, position, set.get(position));
        }
    }

    /**
     * @return 数据集合长度
     */
    @Override
    public int getItemCount() {
        return set.size();
    }

    /**
     * @param viewType 对应子类布局泛型Id
     * @return int
     */
    @LayoutRes
    protected abstract int getItemRes(int viewType);

    protected abstract void onBindData(BaseHolder holder, int position, T currentModel);


    /**
     * @return 构造对象Context
     */
    protected Context getContext() {
        return context;
    }

    /**
     * @return 数据集合
     */
    public List<T> getSet() {
        return set;
    }

    /**
     * @param newList 添加集合数据，并更新视图
     */
    public void addAll(List<? extends T> newList) {
        int previousDataSize = set.size();
        set.addAll(newList);
        // Reports the appended range as inserted; e.g. 5 items plus 3 new inserts positions 5 to 7.
        notifyItemRangeInserted(previousDataSize, newList.size());
    }


    /**
     * @param t ,添加集合数据，并更新视图
     */
    public void add(T t) {
        set.add(t);
        notifyDataSetChanged();
    }

    /**
     * @param t     ,添加集合数据，并更新视图
     * @param index 插入的下标
     */
    public void add(int index, T t) {
        set.add(index, t);
        notifyDataSetChanged();
    }

    /**
     * @param index ,删除下标对应数据，并更新视图
     */
    public void remove(int index) {
        set.remove(index);
        notifyItemRemoved(index);
        // Items after index shift down by one, so their rows are rebound with new positions; e.g.
        // removing index 1 of 5 leaves 4 items and rebinds from position 1.
        notifyItemRangeChanged(index, set.size());
    }

    /**
     * 清除数据，并更新视图
     */
    public void removeAll() {
        set.clear();
        notifyDataSetChanged();
    }

    /**
     * @param newList 更新数据改变集合
     */
    public void initDataChanged(List<? extends T> newList) {
        // Null is treated as empty, so passing null clears the adapter.
        if (newList == null) newList = new ArrayList<>();
        set.clear();
        set.addAll(newList);
        notifyDataSetChanged();
    }

    /**
     * 数据绑定监听
     */
    public interface ItemListener<T> {
        void onItemListener(BaseHolder holder, int position, T currentModel);
    }


    /**
     * 设置外部设置布局Holder  RecyclerView.Adapter 通用
     */
    protected BaseHolder getHolder(int viewType, ViewGroup parent) {
        // Default for adapters whose layouts come from getItemRes; it is only reached when
        // getItemRes returns -1.
        return null;
    }

    /**
     * 添加数据绑定监听
     */
    public void addItemListener(ItemListener<T> itemListener) {
        itemListeners.add(itemListener);
    }
}
