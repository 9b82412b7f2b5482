// Stand-in for the ad SDK's event pipeline request callback (an ad service: not rebuilt): told
// the response, or the request itself when the pipeline has no answer.
package com.bytedance.sdk.component.zc.g;

import com.bytedance.sdk.component.zc.aw.aw_2;

public interface o {
    void aw(aw_2 response);

    void aw(com.bytedance.sdk.component.zc.aw.a request);
}
