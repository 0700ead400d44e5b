// Stand-ins for DivKit storage holders under R8 names (not served): a component that has a
// database, and an owner of the database store.
package database

class DatabaseComponent(val database: Any?)

class DatabaseOwner(val store: Any?)
