// Stand-in for OkHttp's RealCall (renamed): one call the dispatcher tracks.
package connection

class RealCall
