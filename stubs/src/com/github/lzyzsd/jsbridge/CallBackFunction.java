// Stand-in for JsBridge (com.github.lzyzsd.jsbridge), which no registry serves: the answer a Java
// handler sends back to page script. Called members only.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
