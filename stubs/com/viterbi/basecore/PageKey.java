// Stand-in for the com.viterbi.basecore ad manager (not served by any registry): the pages it is
// told about.
package com.viterbi.basecore;

public enum PageKey {
    MAIN_TWO, MAIN_THREE
}
