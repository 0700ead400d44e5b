// Stand-in for an OkHttp HTTP/2 internal (renamed, library internal): a named task on a connection (kind 0 = degraded ping).
package app.timeout

class ConnectionTask(val kind: Int, val writer: ConnectionWriter, val name: String)
