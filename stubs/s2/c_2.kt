// Stand-in for a library marker interface (R8-renamed) of the merged helper.
package s2

interface c_2
