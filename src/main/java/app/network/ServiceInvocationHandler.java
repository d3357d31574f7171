/*
 * Backs the proxies made by ApiClient.newService: each call is forwarded to the same-named method
 * of a Retrofit implementation created for that call.
 */
package app.network;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

public final class ServiceInvocationHandler implements InvocationHandler {
    /**
     * The interface the proxy implements, passed to ApiClient.create on every call.
     */
    public final Class service;

    public ServiceInvocationHandler(Class service) {
        this.service = service;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // For Observable and Single returns, creating the implementation and calling it are
        // deferred until subscription and run on the single-thread scheduler, while the returned
        // request itself is subscribed on the io scheduler.
        if (method.getReturnType() == Observable.class) {
            Callable callable = new Callable() {
                @Override
                public Object call() throws Exception {
                    Object service = ApiClient.create(ServiceInvocationHandler.this.service);
                    Method m = ApiClient.resolveMethod(service, method);
                    return ((Observable) m.invoke(service, args)).subscribeOn(Schedulers.io());
                }
            };

            return Observable.defer(callable).subscribeOn(Schedulers.single());

        } else if (method.getReturnType() == Single.class) {

            Callable callable = new Callable() {
                @Override
                public Object call() throws Exception {
                    Object service = ApiClient.create(ServiceInvocationHandler.this.service);
                    Method m = ApiClient.resolveMethod(service, method);
                    return ((Single) m.invoke(service, args)).subscribeOn(Schedulers.io());
                }
            };

            return Single.defer(callable).subscribeOn(Schedulers.single());
        } else {
            // Any other return type is forwarded at once on the caller's thread.
            Object service = ApiClient.create(this.service);
            Method m = ApiClient.resolveMethod(service, method);
            return m.invoke(service, args);
        }
    }
}
