package com.galdarix.diy.haierdiy;

import com.galdarix.diy.util.ServerSetting;

import java.io.IOException;

import standin.StandInServer;

/**
 * The stand-in server for the tests: started once, in this process, on a free port, with the app's
 * setting pointed at it. Call it before the app starts (a @BeforeClass), as the app reads the
 * setting once.
 */
public class TestServer {

    private static StandInServer server;

    public static synchronized StandInServer get() {
        if (server == null) {
            try {
                server = new StandInServer().start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:" + server.port());
        }
        return server;
    }
}
