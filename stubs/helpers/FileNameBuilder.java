// Stand-in for a DivKit internal (DivKit is not served here): TemplateProvider.getOrThrow: the entry under an id, or an error.
package helpers;

import org.json.JSONObject;

import entries.RegistryEntry;
import view.ids.Registry;

public final class FileNameBuilder {
    public static RegistryEntry parseEntry(Registry registry, String id, JSONObject json) {
        RegistryEntry entry = registry.get(id);
        if (entry == null) {
            throw new IllegalStateException("Template '" + id + "' is missing");
        }
        return entry;
    }
}
