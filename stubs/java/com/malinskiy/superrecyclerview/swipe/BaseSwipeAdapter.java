// Stand-in for malinskiy SuperRecyclerView swipe support (served only on the old support library).
package com.malinskiy.superrecyclerview.swipe;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** An adapter whose rows hold a SwipeLayout; a row that is recycled or closed by position shuts its swipe. */
public abstract class BaseSwipeAdapter<VH extends BaseSwipeAdapter.BaseSwipeableViewHolder> extends RecyclerView.Adapter<VH> {
    private RecyclerView recyclerView;

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = null;
    }

    @Override
    public void onViewRecycled(@NonNull VH holder) {
        if (holder.swipeLayout != null) {
            holder.swipeLayout.close();
        }
    }

    public void closeItem(int position) {
        RecyclerView.ViewHolder holder = recyclerView == null ? null : recyclerView.findViewHolderForLayoutPosition(position);
        if (holder instanceof BaseSwipeableViewHolder && ((BaseSwipeableViewHolder) holder).swipeLayout != null) {
            ((BaseSwipeableViewHolder) holder).swipeLayout.close();
        }
    }

    /** Finds the row's SwipeLayout: the row view itself or the first one inside it. */
    public static class BaseSwipeableViewHolder extends RecyclerView.ViewHolder {
        public SwipeLayout swipeLayout;
        public int position;

        public BaseSwipeableViewHolder(View itemView) {
            super(itemView);
            swipeLayout = find(itemView);
        }

        private static SwipeLayout find(View view) {
            if (view instanceof SwipeLayout) {
                return (SwipeLayout) view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    SwipeLayout found = find(group.getChildAt(i));
                    if (found != null) {
                        return found;
                    }
                }
            }
            return null;
        }
    }
}
