// Stand-in for an AppMetrica throwable filter under its obfuscated name (renamed library interface).
package io.appmetrica.analytics.impl;

public interface m6_2 {
    boolean a(Throwable throwable);
}
