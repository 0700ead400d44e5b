// Stand-in for DivKit's resolved radial-gradient centre (not served; R8-renamed): h1 gives the drawable's centre.
package B5

import J3.Center

abstract class d_2 {
    abstract fun h1(): Center
}
