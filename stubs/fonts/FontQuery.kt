// Stand-in name for androidx.core's FontRequest (R8-renamed): the served class itself.
package fonts

typealias FontQuery = androidx.core.provider.FontRequest
