// Stand-in for Google datatransport's SynchronizationGuard.CriticalSection (R8-renamed).
package app.sync

interface GuardedTask { fun execute(): Any? }
