// Stand-in for the default view-bound scope (R8-renamed).
package scopeimpl

class DefaultViewScope : scope.ViewScope
