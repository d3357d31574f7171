package app.network;

import e.b.d_2;
import e.b.i_2;

import io.reactivex.Scheduler;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class ServiceInvocationHandler implements InvocationHandler {
    public final Class service;

    public ServiceInvocationHandler(Class service) {
        this.service = service;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (method.getReturnType() == d_2.class) {
            Callable callable = new Callable() {
                @Override
                public Object call() throws Exception {
                    Object service = ApiClient.create(ServiceInvocationHandler.this.service);
                    Method m = ApiClient.resolveMethod(service, method);
                    return ((d_2) m.invoke(service, args)).m(e.b.q.a_2.c);
                }
            };

            return new e.b.m.e.b.b_2<>(callable).m(e.b.q.a_2.a);

        } else if (method.getReturnType() == i_2.class) {

            Callable callable = new Callable() {
                @Override
                public Object call() throws Exception {
                    Object service = ApiClient.create(ServiceInvocationHandler.this.service);
                    Method m = ApiClient.resolveMethod(service, method);
                    i_2 source = (i_2) m.invoke(service, args);
                    Scheduler scheduler = e.b.q.a_2.c;
                    Objects.requireNonNull(scheduler, "scheduler is null");
                    return new e.b.m.e.c.b_2<>(source, scheduler);
                }
            };

            e.b.m.e.c.a_2 fromCallable = new e.b.m.e.c.a_2<>(callable);
            Scheduler scheduler = e.b.q.a_2.a;
            Objects.requireNonNull(scheduler, "scheduler is null");
            return new e.b.m.e.c.b_2<>(fromCallable, scheduler);
        } else {
            Object service = ApiClient.create(this.service);
            Method m = ApiClient.resolveMethod(service, method);
            return m.invoke(service, args);
        }
    }
}
