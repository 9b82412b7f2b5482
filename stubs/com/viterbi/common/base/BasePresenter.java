// Stand-in for the com.viterbi.common base framework (not served by any registry): the presenter
// type that the screens' presenters extend.
package com.viterbi.common.base;

public interface BasePresenter {
}
