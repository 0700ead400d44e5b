// R8 name of DivKit's storage statement (see storage.Statement).
package statements

typealias Statement = storage.Statement
