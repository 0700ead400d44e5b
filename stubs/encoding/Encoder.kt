// Stand-in for kotlinx.serialization's Encoder (R8-renamed).
package encoding

interface Encoder
