// Stand-in for a view-bound scope interface (R8-renamed).
package scope

interface ViewScope
