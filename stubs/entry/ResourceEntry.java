// Stand-in for a library store type (unidentified; used as a type only).
package entry;

public interface ResourceEntry {}
