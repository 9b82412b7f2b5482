// Stand-in for the com.kathline.library file picker (not served by any registry): holds the
// callback of its file query helper, ILil_2.
package com.kathline.library.Ilil;

import com.kathline.library.content.ZFileBean;

import java.util.List;

public final class IL1Iii_2 {
    private IL1Iii_2() {
    }

    public interface ILil_2 {
        void ILil(List<ZFileBean> list);
    }
}
