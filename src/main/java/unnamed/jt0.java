package unnamed;

import android.util.Log;

import java.util.concurrent.Executor;

/**
 * A single asynchronous result: what every ApiService method returns (made by ApiClient's call
 * adapter) and what PermissionRequester hands back. Nothing runs until subscribe.
 */
public final class jt0<T> {

    /** Produces the result and hands it, or its failure, to the emitter. */
    public interface Source<T> {
        void subscribe(Emitter<T> emitter) throws Exception;
    }

    public interface Emitter<T> {
        void onNext(T value);

        void onError(Throwable error);
    }

    public interface Transformer<T> {
        jt0<T> apply(jt0<T> upstream);
    }

    private final Source<T> source;

    public jt0(Source<T> source) {
        this.source = source;
    }

    public jt0<T> compose(Transformer<T> transformer) {
        return transformer.apply(this);
    }

    /** Starts the source on executor instead of the subscribing thread. */
    public jt0<T> subscribeOn(final Executor executor) {
        return new jt0<>(emitter -> executor.execute(() -> run(source, emitter)));
    }

    /** Hands the result and the failure to the emitter on executor. */
    public jt0<T> observeOn(final Executor executor) {
        return new jt0<>(emitter -> source.subscribe(new Emitter<T>() {
            @Override
            public void onNext(T value) {
                executor.execute(() -> emitter.onNext(value));
            }

            @Override
            public void onError(Throwable error) {
                executor.execute(() -> emitter.onError(error));
            }
        }));
    }

    public RxDisposable subscribe(RxConsumer<T> onNext) {
        return subscribe(onNext, error -> Log.e("jt0", "unhandled error", error));
    }

    /**
     * onNext gets the result, onError the failure, including one thrown by onNext. After dispose
     * neither is called.
     */
    public RxDisposable subscribe(RxConsumer<T> onNext, RxConsumer<Throwable> onError) {
        Subscriber<T> subscriber = new Subscriber<>(onNext, onError);
        run(source, subscriber);
        return subscriber;
    }

    private static <T> void run(Source<T> source, Emitter<T> emitter) {
        try {
            source.subscribe(emitter);
        } catch (Throwable e) {
            emitter.onError(e);
        }
    }

    private static final class Subscriber<T> implements Emitter<T>, RxDisposable {
        private final RxConsumer<T> onNext;
        private final RxConsumer<Throwable> onError;
        private volatile boolean disposed;

        Subscriber(RxConsumer<T> onNext, RxConsumer<Throwable> onError) {
            this.onNext = onNext;
            this.onError = onError;
        }

        @Override
        public void onNext(T value) {
            if (disposed) {
                return;
            }
            try {
                onNext.accept(value);
            } catch (Throwable e) {
                onError(e);
            }
        }

        @Override
        public void onError(Throwable error) {
            if (disposed) {
                return;
            }
            disposed = true;
            try {
                onError.accept(error);
            } catch (Throwable e) {
                Log.e("jt0", "onError failed", e);
            }
        }

        @Override
        public void dispose() {
            disposed = true;
        }
    }
}
