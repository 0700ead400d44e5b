// Stand-in for a library store type (unidentified; used as a type only).
package factory;

public interface ResourceFactory {}
