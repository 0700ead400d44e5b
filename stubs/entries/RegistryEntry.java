// Stand-in for a DivKit internal (DivKit is not served here): the template type of TemplateProvider, a type only.
package entries;

public interface RegistryEntry {}
