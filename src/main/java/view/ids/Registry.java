/*
 * Looks up registry entries by string id and builds entries from an id plus JSON arguments.
 */
package view.ids;

import org.json.JSONObject;

import entries.RegistryEntry;

public interface  Registry {
    public RegistryEntry parse(String id, JSONObject args);

    public RegistryEntry get(String id);
}
