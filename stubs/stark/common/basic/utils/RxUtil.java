// Stand-in for the maker's framework (stark.common.basic), not served: runs doBackground on
// RxJava's io thread and hands each emitted value to accept on the main thread.
package stark.common.basic.utils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RxUtil {

    public interface Callback<T> extends Consumer<T> {
        void doBackground(ObservableEmitter<T> emitter) throws Throwable;
    }

    public static <T> void create(Callback<T> callback) {
        Observable.<T>create(callback::doBackground)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback, Throwable::printStackTrace);
    }
}
