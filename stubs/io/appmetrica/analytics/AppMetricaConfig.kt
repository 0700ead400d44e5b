// Stand-in for AppMetrica's activation config (analytics service, not rebuilt): the API key.
package io.appmetrica.analytics

class AppMetricaConfig(@JvmField val apiKey: String)
