// Stand-in for AppMetrica's plugin error details (analytics service, not rebuilt).
package io.appmetrica.analytics.plugins

class PluginErrorDetails(@JvmField val exceptionClass: String?, @JvmField val message: String?)
