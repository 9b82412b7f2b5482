// Stand-in for the com.lxj.xpopup popup library (not served by any registry): hears the row picked
// in a list popup.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
