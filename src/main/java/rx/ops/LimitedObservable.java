package rx.ops;

import io.reactivex.h_2;
import m9.b_2;
import p9.f_2;

public abstract class LimitedObservable<T> extends h_2<T> {

    public abstract void subscribeLimited(f_2<? super b_2> observer);

    public h_2<T> take(int count) {
        // Passes the r9.a_2.g() observer, so take(n) behaves as takeWith(n, r9.a_2.g()).
        return takeWith(count, r9.a_2.g());
    }



    /**
     * For a count of zero or less, calls {@link #subscribeLimited} right away and returns this source;
     * otherwise wraps this source together with the count and the observer.
     */
    public h_2<T> takeWith(int count, f_2<? super b_2> observer) {

        // A count of zero or less runs subscribeLimited during this call, so each such call
        // subscribes again even if the result is never used.
        if (count <= 0) {
            subscribeLimited(observer);
            return ha.a_2.q(this);
        }

        return ha.a_2.m(new v9.b_2<>(this, count, observer));
    }

    public h_2<T> first() {
        return take(1);
    }
}
