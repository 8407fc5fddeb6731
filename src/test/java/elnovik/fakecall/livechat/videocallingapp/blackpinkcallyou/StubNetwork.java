package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/**
 * Starts the local stand-in server (stubs/stubserver) once per test JVM, serving target/stub-data,
 * and writes the files that a test serves from it.
 */
public final class StubNetwork {
    public static final File DATA = new File("target/stub-data").getAbsoluteFile();

    private StubNetwork() {
    }

    public static void start() throws IOException {
        StubServer.start(DATA);
    }

    /** Writes DATA/path (folders made as needed) and returns the file. */
    public static File put(String path, byte[] content) throws IOException {
        File file = new File(DATA, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content);
        return file;
    }

    /**
     * Runs the main looper until done is true (the network and image loads work on other threads),
     * failing after 20 s.
     */
    public static void await(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }
}
