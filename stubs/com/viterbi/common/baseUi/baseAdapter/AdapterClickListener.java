// Stand-in for the com.viterbi.common base framework (not served by any registry): the adapter
// click listener type; the app only holds one and calls none of its members.
package com.viterbi.common.baseUi.baseAdapter;

public interface AdapterClickListener {
}
