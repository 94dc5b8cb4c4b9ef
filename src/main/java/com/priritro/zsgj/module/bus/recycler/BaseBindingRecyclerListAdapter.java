/*
 * Drives a RecyclerView from a list whose rows are inflated from a data-binding layout. For each
 * row, onCreateViewHolder inflates getLayoutId() into a holder that attaches click listeners to
 * the views named by getBindClickIds(). The framework's onBindViewHolder then stores the item at
 * that position in the holder and calls the subclass's typed onBindViewHolder, where
 * holder.getData() and holder.getBinding() are ready to use. A click on any wired view reports the
 * view, the holder's current item and its adapter position to the shared OnItemClickListener.
 */
package com.priritro.zsgj.module.bus.recycler;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import support.executor.NThreadTask;

    public abstract class BaseBindingRecyclerListAdapter<T, E extends ViewDataBinding> extends RecyclerView
            .Adapter implements ClickAdapter {
        /**
         * Must be non-null once the adapter is attached, because getItemCount and getObject read
         * it without a check.
         */
        public List<T> mainDatas;
        OnItemClickListener<T> mOnItemClickListener;

        public List<T> getMainDatas() {
            return mainDatas;
        }

        public void setMainDatas(List<T> mainDatas) {
            this.mainDatas = mainDatas;
            // The list is swapped first and only then is the full refresh handed to
            // NThreadTask.quickDoInMainThread, so the refresh already sees the new list.
            NThreadTask.quickDoInMainThread(() -> notifyDataSetChanged());
        }

        public BaseBindingRecyclerListAdapter(List<T> mainDatas) {
            this.mainDatas = mainDatas;
        }

        public OnItemClickListener<T> getOnItemClickListener() {
            return mOnItemClickListener;
        }

        public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
            this.mOnItemClickListener = onItemClickListener;
        }

        @Override
        public int getItemCount() {
            return mainDatas.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    getLayoutId(), parent, false);
            // The unchecked cast to E selects the binding constructor, which takes its item view
            // from the binding's root.
            return new BaseRecyclerViewHolder((E) inflate);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            BaseRecyclerViewHolder holder1 = (BaseRecyclerViewHolder) holder;
            // The item is stored before the subclass bind runs, so getData() already returns this
            // row's item inside it.
            holder1.setData(getObject(position));
            onBindViewHolder(holder1, position);
        }

        public T getObject(int pos) {
            return this.mainDatas.get(pos);
        }

        public abstract void onBindViewHolder(BaseRecyclerViewHolder holder, int position);


        public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {
            T data;
            E binding;

            /**
             * 由于有时候我们 无法获取到ViewBinding 所以提供两个构造方法 进行处理
             *
             * @param view
             */
            public BaseRecyclerViewHolder(View view) {
                super(view);
                // Takes the binding already attached to a view that was inflated from a
                // data-binding layout.
                binding = (E)DataBindingUtil.bind(view);
                bindOnClickEvent(view);//将当前ItemView 所有的点击事件都给绑定了
            }

            public BaseRecyclerViewHolder(E binding) {
                super(binding.getRoot());
                this.binding = binding;
                bindOnClickEvent(itemView);
            }

            public T getData() {
                return data;
            }

            public void setData(T data) {
                this.data = data;
            }


            /**
             * Field initializers run before the constructor body, so this listener already exists
             * when bindOnClickEvent attaches it.
             */
            View.OnClickListener onItemClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads data at click time, so a recycled holder reports the item it was last
                    // bound to. A listener must be set before any wired view is clicked, because
                    // the getter's result is used without a check.
                    getOnItemClickListener().onItemClick(v, data, getAdapterPosition());
                }
            };

            private void bindOnClickEvent(View view) {
                int[] bindClickIds = getBindClickIds();
                for (int id : bindClickIds) {
                    // Each id must exist in the row layout, because the lookup result is used
                    // without a null check.
                    view.findViewById(id).setOnClickListener(onItemClick);
                }
            }

            public E getBinding() {
                return binding;
            }

            public void setBinding(E binding) {
                this.binding = binding;
            }
        }

        @Override
        public int[] getBindClickIds() {
            // With this default of no ids, no click listeners are attached unless a subclass
            // overrides it.
            return new int[]{};
        }


        public abstract int getLayoutId();
    }
