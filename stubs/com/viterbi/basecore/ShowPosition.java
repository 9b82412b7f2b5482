// Stand-in for the com.viterbi.basecore ad manager (not served by any registry): the places a page
// is shown at.
package com.viterbi.basecore;

public enum ShowPosition {
    MY_PAGE
}
