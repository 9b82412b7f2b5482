// Stand-in for the com.viterbi.common base framework (not served by any registry): spaces the rows
// of a list by the given number of dp.
package com.viterbi.common.widget.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ItemDecorationPading extends RecyclerView.ItemDecoration {
    private final int padding;

    public ItemDecorationPading(int padding) {
        this.padding = padding;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {
        int space = Math.round(padding * view.getResources().getDisplayMetrics().density);
        outRect.set(space, space / 2, space, space / 2);
    }
}
