// Stand-in for DivKit's loadable image view interface (not served; R8-renamed).
package widgets

interface LoadableImage
