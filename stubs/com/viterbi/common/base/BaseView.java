// Stand-in for the com.viterbi.common base framework (not served by any registry): the view type
// that the screens' views extend.
package com.viterbi.common.base;

public interface BaseView {
}
