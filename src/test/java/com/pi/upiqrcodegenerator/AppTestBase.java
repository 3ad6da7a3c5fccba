package com.pi.upiqrcodegenerator;

import org.junit.After;
import org.junit.Before;

import stubserver.StubServer;

/**
 * Each test starts from a new process's state, with the stub server up and the app pointed at it.
 */
public abstract class AppTestBase {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        AppRun.reset();
        server = AppRun.server(AppRun.INSTALLED_VERSION);
    }

    @After
    public void stopServer() {
        server.close();
    }
}
