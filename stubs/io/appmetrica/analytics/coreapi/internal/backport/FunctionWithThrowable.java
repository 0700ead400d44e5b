// Stand-in for AppMetrica's internal FunctionWithThrowable (core-api internals, not public API).
package io.appmetrica.analytics.coreapi.internal.backport;

public interface FunctionWithThrowable<T, R> {
    R apply(T t) throws Throwable;
}
