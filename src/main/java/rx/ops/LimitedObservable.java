package rx.ops;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public abstract class LimitedObservable<T> extends io.reactivex.flowables.ConnectableFlowable<T> {

    public abstract void subscribeLimited(Consumer<? super Disposable> observer);

    /** ConnectableFlowable's connect is this copy's subscribeLimited. */
    @Override
    public void connect(Consumer<? super Disposable> observer) {
        subscribeLimited(observer);
    }

    public Flowable<T> take(int count) {
        // Passes the io.reactivex.internal.functions.Functions.emptyConsumer() observer, so take(n) behaves as takeWith(n, io.reactivex.internal.functions.Functions.emptyConsumer()).
        return takeWith(count, io.reactivex.internal.functions.Functions.emptyConsumer());
    }



    /**
     * For a count of zero or less, calls {@link #subscribeLimited} right away and returns this source;
     * otherwise wraps this source together with the count and the observer.
     */
    public Flowable<T> takeWith(int count, Consumer<? super Disposable> observer) {

        // A count of zero or less runs subscribeLimited during this call, so each such call
        // subscribes again even if the result is never used.
        if (count <= 0) {
            subscribeLimited(observer);
            return io.reactivex.plugins.RxJavaPlugins.onAssembly(this);
        }

        return io.reactivex.plugins.RxJavaPlugins.onAssembly(new io.reactivex.internal.operators.flowable.FlowableAutoConnect<>(this, count, observer));
    }

    public Flowable<T> first() {
        return take(1);
    }
}
