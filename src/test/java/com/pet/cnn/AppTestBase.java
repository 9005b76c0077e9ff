/*
 * Sets up every job test. Its Robolectric runner shares one backend across sandboxes, and a
 * class-level hook starts that backend once per JVM and points the base URL at it. A per-test hook
 * turns main-thread exceptions into failures, and helpers pump the main looper and log in.
 * startServer must run before any app code reads cnn.baseUrl.
 */
package com.pet.cnn;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.login.verify.LoginModel;
import com.pet.cnn.util.SPUtil;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Base of the job tests: one backend stand-in for the whole run, on a free loopback port that the
 * app's setting (cnn.baseUrl, read by ApiConfig) points at before the app first loads it.
 */
@RunWith(AppTestBase.Runner.class)
public abstract class AppTestBase {

    /**
     * Loads the backend stand-in outside Robolectric's sandboxes (one a graphics mode), so every
     * test of the run shares the one backend that the app's setting names.
     */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            // Leaving backend classes to the parent loader makes BackendServer one class in every
            // sandbox; otherwise the cast of the stored object would fail with ClassCastException.
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                    .doNotAcquirePackage("backend.")
                    .build();
        }
    }

    protected static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Locks on System.class, which is one class for all sandbox loaders, so two test classes
        // cannot both start a server.
        synchronized (System.class) {
            // Kept in system properties as well as the static field, because each sandbox loads
            // its own AppTestBase with its own fields, while the properties are shared by the
            // whole JVM.
            server = (BackendServer) System.getProperties().get("cnn.backend");
            if (server == null) {
                // Port 0 lets the system pick a free port, which is read back through port().
                server = BackendServer.start(0);
                System.getProperties().put("cnn.backend", server);
                System.setProperty("cnn.baseUrl", "http://127.0.0.1:" + server.port() + "/");
            }
        }
    }

    /** On a device an exception that reaches the main thread's handler ends the app: here it fails the test. */
    @Before
    public void failOnUncaughtExceptions() {
        // The handler is set on the test's own thread, which Robolectric uses as the main thread;
        // rethrowing as AssertionError makes the failure that test's own.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> {
            throw new AssertionError("uncaught on the main thread", e);
        });
    }

    /** Runs the main looper until the condition holds (network replies arrive from other threads). */
    protected static void waitFor(BooleanSupplier condition) {
        // Gives up after 10 seconds.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // idle() runs every task already queued on the main looper, so replies posted from
            // network threads are handled before the check.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            try {
                // A short sleep lets other threads post new work between polls.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Logs in by SMS code through the app's own ApiService and keeps the session as LoginActivity does. */
    protected static LoginModel login(String mobile) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        // blockingFirst waits for the reply; the code must be requested first so the server holds
        // one for this number.
        ApiManager.getApiService().sendCheckSms(map).blockingFirst();
        // The same map is reused for the login fields.
        map.clear();
        map.put("memberName", mobile);
        map.put("validCodeKey", "");
        // The code is read from the server's record for this number, not from an SMS.
        map.put("validCodeValue", server.api.smsCode(mobile));
        LoginModel model = ApiManager.getApiService().login(map).blockingFirst();
        SPUtil.putString("token", model.result.token);
        SPUtil.putString("id", model.result.memberInfo.id);
        SPUtil.putString("name", model.result.memberInfo.nickName);
        return model;
    }
}
