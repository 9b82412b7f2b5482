/*
 * Recycler adapter for File items with two row layouts: a full row with open, share, swipe, rename
 * and delete controls, and a simple row that only opens the file. setViewType picks one layout for
 * every position, onCreateViewHolder inflates the matching binding, and onBindViewHolder wires the
 * click handlers and hands the File to the binding. Each handler reads the holder's current
 * position at click time. It then passes the view, that position and the item there to the
 * optional listener registered through the matching setter.
 */
package com.seldelix.new_tool_102.ui.mime.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.killua.ui.adapter.BaseRecyclerAdapter;
import com.killua.ui.adapter.BaseViewHolder;
import com.seldelix.new_tool_102.databinding.ItemFileBinding;
import com.seldelix.new_tool_102.databinding.ItemFileSimpleBinding;
import com.seldelix.new_tool_102.utils.DocumentUtils;

import java.io.File;

public class FileRecycleAdapter extends BaseRecyclerAdapter<File> {
    public static final int VIEWTYPE_DEFAULT = 1;
    public static final int VIEWTYPE_SIMPLE = 2;
    private String[] filterFormat = DocumentUtils.ALL_FORMAT;
    private String searchStr;

    /**
     * Starts as VIEWTYPE_DEFAULT, so rows use the full layout until setViewType is called.
     */
    private int viewType = VIEWTYPE_DEFAULT;
    private OnItemDeleteClickListener<File> onItemDeleteClickListener;
    private OnItemReNameClickListener<File> onItemReNameClickListener;
    private OnItemShareClickListener<File> onItemShareClickListener;
    private OnItemSwipeClickListener<File> onItemSwipeClickListener;

    public FileRecycleAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the same type for every position, so the list never mixes the two layouts.
        return viewType;
    }

    public void setOnItemDeleteClickListener(OnItemDeleteClickListener<File> onItemClickListener) {
        this.onItemDeleteClickListener = onItemClickListener;
    }

    public void setOnItemReNameClickListener(OnItemReNameClickListener<File> onItemClickListener) {
        this.onItemReNameClickListener = onItemClickListener;
    }

    public void setOnItemShareClickListener(OnItemShareClickListener<File> onItemClickListener) {
        this.onItemShareClickListener = onItemClickListener;
    }

    public void setOnItemSwipeClickListener(OnItemSwipeClickListener<File> onItemSwipeClickListener) {
        this.onItemSwipeClickListener = onItemSwipeClickListener;
    }

    public void setViewType(int viewType) {
        // Only holders created afterwards use the new layout; rows already built keep theirs until
        // the adapter is notified and recreates them.
        this.viewType = viewType;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The item is read once here for setFile. The click handlers look it up again because the
        // position can shift after binding.
        File f = getItem(position);
        if (holder instanceof FileViewHolder) {
            FileViewHolder fileHolder = (FileViewHolder) holder;
            // A new listener object is set on every bind, and it reads the position from the
            // holder at click time instead of capturing the bound position.
            fileHolder.getViewDataBinding().layoutConstraint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The NO_POSITION check skips clicks on a row being removed or not yet laid
                    // out, where getItem would receive an invalid index.
                    if (onItemClickListener != null && holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                        // Any exception from the open callback is caught and answered with a short
                        // toast and a stack trace, so it does not propagate out of the click.
                        try {
                            onItemClickListener.onItemClick(v, holder.getBindingAdapterPosition(), getItem(holder.getBindingAdapterPosition()));
                        } catch (Exception e) {
                            ToastUtils.showShort("该文件已损坏或格式有误");
                            e.printStackTrace();
                        }
                    }
                }
            });
            fileHolder.getViewDataBinding().ivShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemShareClickListener != null && holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                        onItemShareClickListener.onItemShareClick(v, holder.getBindingAdapterPosition(), getItem(holder.getBindingAdapterPosition()));
                    }
                }
            });
            fileHolder.getViewDataBinding().ivSwipe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemSwipeClickListener != null && holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                        // The swipe listener, if any, runs first; the menu then toggles whether or
                        // not a listener is set.
                        onItemSwipeClickListener.onItemSwipeClick(v, holder.getBindingAdapterPosition(), getItem(holder.getBindingAdapterPosition()));
                    }
                    // toggle the swipe menu: close it when open, open it otherwise
                    if (fileHolder.getViewDataBinding().layoutSwipe.I11li1()) {
                        fileHolder.getViewDataBinding().layoutSwipe.Lil(true);
                    } else {
                        fileHolder.getViewDataBinding().layoutSwipe.L丨lLLL(true);
                    }
                }
            });
            fileHolder.getViewDataBinding().tvRename.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemReNameClickListener != null && holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                        onItemReNameClickListener.onItemReNameClick(v, holder.getBindingAdapterPosition(), getItem(holder.getBindingAdapterPosition()));
                    }
                }
            });
            fileHolder.getViewDataBinding().tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemDeleteClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        onItemDeleteClickListener.onItemDeleteClick(v, holder.getAdapterPosition(), getItem(holder.getAdapterPosition()));
                    }
                }
            });
            // setFile hands the file to the row layout's bindings, which render it.
            fileHolder.getViewDataBinding().setFile(f);
        } else if (holder instanceof FileSimpleViewholder) {
            FileSimpleViewholder viewholder = (FileSimpleViewholder) holder;
            // The simple row listens on its whole itemView, using the same position guard and
            // toast handling as the full row's open handler.
            viewholder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null && holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                        try {
                            onItemClickListener.onItemClick(v, holder.getBindingAdapterPosition(), getItem(holder.getBindingAdapterPosition()));
                        } catch (Exception e) {
                            ToastUtils.showShort("该文件已损坏或格式有误");
                            e.printStackTrace();
                        }
                    }
                }
            });
            viewholder.getViewDataBinding().setFile(f);
        }
    }

    /**
     * Holder for the full row; its binding provides layoutConstraint, ivShare, ivSwipe,
     * layoutSwipe, tvRename and tvDelete.
     */
    static class FileViewHolder extends BaseViewHolder<ItemFileBinding> {

        public FileViewHolder(ItemFileBinding binding) {
            super(binding);
        }
    }

    static class FileSimpleViewholder extends BaseViewHolder<ItemFileSimpleBinding> {

        public FileSimpleViewholder(ItemFileSimpleBinding binding) {
            super(binding);
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, so it is whatever value setViewType last stored.
        if (VIEWTYPE_DEFAULT == viewType) {
            return new FileViewHolder(ItemFileBinding.inflate(mLayoutInflater, parent, false));
        } else if (VIEWTYPE_SIMPLE == viewType) {
            return new FileSimpleViewholder(ItemFileSimpleBinding.inflate(mLayoutInflater, parent, false));
        }
        return null;
    }

    /**
     * All four callbacks share one shape: the clicked view, the position read at click time and
     * the item at that position.
     */
    public interface OnItemShareClickListener<T> {
        void onItemShareClick(View view, int i, T item);
    }

    public interface OnItemSwipeClickListener<T> {
        void onItemSwipeClick(View view, int i, T item);
    }

    public interface OnItemReNameClickListener<T> {
        void onItemReNameClick(View view, int i, T item);
    }

    public interface OnItemDeleteClickListener<T> {
        void onItemDeleteClick(View view, int i, T item);
    }
}
