// Stand-in for a DI provider interface (javax.inject.Provider, R8-renamed).
package app.inject

interface ValueProvider { fun get(): Any? }
