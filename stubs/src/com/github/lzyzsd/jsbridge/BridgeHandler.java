// Stand-in for JsBridge (com.github.lzyzsd.jsbridge), which no registry serves: a Java handler that
// page script can call by name. Called members only.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
