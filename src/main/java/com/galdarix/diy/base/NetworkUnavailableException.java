package com.galdarix.diy.base;

import java.io.IOException;

/**
 * Thrown by the network interceptor when the device has no connection.
 */
public class NetworkUnavailableException extends IOException {

    public NetworkUnavailableException() {
    }
}
