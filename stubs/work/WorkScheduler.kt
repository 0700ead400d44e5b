// Stand-in for Google datatransport's WorkInitializer (R8-renamed): the executor it posts to.
package work

class WorkScheduler(@JvmField val executor: Any?)
