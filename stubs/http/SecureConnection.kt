// Stand-in for OkHttp's connection internals under R8 names (not public): a connection and the
// certificates of its TLS handshake.
package http

import java.security.cert.Certificate

class SecureConnection(var handshake: ConnectionHandshake?)

class ConnectionHandshake(private val certificates: () -> List<Certificate>) {
    fun peerCertificates(): List<Certificate> = certificates()
}
