// Stand-in for the com.viterbi.common base framework (not served by any registry): hears a click
// on a view of a row, with the row's position and item.
package com.viterbi.common.baseUi.baseAdapter;

import android.view.View;

public interface BaseOnClickListener {
    void baseOnClick(View view, int position, Object item);
}
