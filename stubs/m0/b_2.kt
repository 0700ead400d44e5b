// Stand-in for a library marker interface (R8-renamed) of the merged helper.
package m0

interface b_2
