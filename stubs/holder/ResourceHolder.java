// Stand-in for a library store type (unidentified; used as a type only).
package holder;

public interface ResourceHolder {}
