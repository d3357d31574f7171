package app.framework.network;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of one API call: hands the converted {@code data} of a successful response to
 * {@link #onSuccess}. Failures (a {@link com.ralvalor.framework.network.ApiException} for an
 * error code, an IOException for the connection) reach {@link #onError}.
 */
public abstract class ApiObserver<T> implements Observer<T> {

    public abstract void onSuccess(T data);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T data) {
        onSuccess(data);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
    }
}
