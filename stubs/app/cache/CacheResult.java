// Stand-in for the result type of an unidentified library cache (used as a type only).
package app.cache;

public class CacheResult {}
