package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class RxSchedulers {
    private static final ExecutorService IO = Executors.newCachedThreadPool();
    private static final Executor MAIN = command -> new Handler(Looper.getMainLooper()).post(command);

    private RxSchedulers() {
    }

    /** The work runs off the main thread; its result and failure reach the consumers on it. */
    public static <T> jt0.Transformer<T> applySchedulers() {
        return upstream -> upstream.subscribeOn(IO).observeOn(MAIN);
    }
}
