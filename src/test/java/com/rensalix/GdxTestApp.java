/*
 * Gives the tests one shared libGDX application. The first run call starts the application on its
 * own thread and waits for create. After that, each task is posted to the render thread, and the
 * caller blocks until the task finishes. The static thread and the creation latch are the shared
 * state, and each is set once per JVM.
 */
package com.rensalix;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * One LWJGL3 application per test JVM (run under xvfb-run), started once on a daemon thread; GL
 * work runs on its render thread through {@link #run(Task)}.
 */
public final class GdxTestApp {
    /** Work for the render thread. */
    public interface Task {
        void run() throws Exception;
    }

    /**
     * Counted down once in create; after that, every await returns immediately.
     */
    private static final CountDownLatch CREATED = new CountDownLatch(1);
    private static Thread thread;

    private GdxTestApp() {
    }

    /**
     * Synchronized so that callers on parallel threads cannot start two applications.
     */
    private static synchronized void start() throws InterruptedException {
        if (thread == null) {
            final Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
            config.setWindowedMode(450, 800);
            config.setInitialVisible(false);
            config.disableAudio(true);
            // The Lwjgl3Application constructor runs the main loop and does not return, so it gets
            // a thread of its own.
            thread = new Thread(() -> new Lwjgl3Application(new ApplicationAdapter() {
                @Override
                public void create() {
                    CREATED.countDown();
                }
            }, config), "gdx-test-app");
            // A daemon thread, so the hidden window does not keep the JVM alive after the tests
            // end.
            thread.setDaemon(true);
            thread.start();
        }
        if (!CREATED.await(30, TimeUnit.SECONDS)) {
            throw new IllegalStateException("The LWJGL3 test application did not start");
        }
    }

    /** Runs the task on the render thread and waits for it; its failure is rethrown here. */
    public static void run(Task task) throws Exception {
        start();
        // The array slot lets the lambda record a failure. The countDown before await returns
        // makes that write visible on this thread.
        final Throwable[] failure = new Throwable[1];
        final CountDownLatch done = new CountDownLatch(1);
        Gdx.app.postRunnable(() -> {
            try {
                task.run();
            } catch (Throwable t) {
                failure[0] = t;
            } finally {
                done.countDown();
            }
        });
        // After a timeout, the task may still be running on the render thread.
        if (!done.await(60, TimeUnit.SECONDS)) {
            throw new IllegalStateException("The render thread did not run the task");
        }
        // Exceptions, checked or not, are rethrown unchanged; any other failure is rethrown as an
        // Error.
        if (failure[0] instanceof Exception) {
            throw (Exception) failure[0];
        }
        if (failure[0] != null) {
            throw (Error) failure[0];
        }
    }
}
