/*
 * Maps names to view ids that are generated on first request and kept; as a Registry it reads
 * entries from the same map and hands parsing to FileNameBuilder.
 */
package view.ids;

import android.view.View;

import org.json.JSONObject;

import androidx.collection.ArrayMap;
import entries.RegistryEntry;
import helpers.FileNameBuilder;

public final class ViewIdRegistry implements Registry {
    public final ArrayMap ids;
    public ViewIdRegistry(int kind) {
        // Both kinds build the same empty map, so kind has no other effect.
        switch (kind) {
            case 1:
                this.ids = new ArrayMap(0);
                return;
            default:
                this.ids = new ArrayMap(0);
                return;
        }
    }

    public int idFor(String name) {
        // A null name maps to View.NO_ID and is never stored.
        if (name == null) {
            return View.NO_ID;
        }
        Object i = this.ids.get(name);
        if (i == null) {
            // Storing the generated id means every later call with the same name returns the same
            // id.
            i = View.generateViewId();
            this.ids.put(name, i);
        }
        // Read through Number; a RegistryEntry stored under this name would throw
        // ClassCastException here.
        return ((Number) i).intValue();
    }

    @Override
    public RegistryEntry get(String id)
    {
        // Reads the same map idFor fills with Integer ids; a name that only holds an id has no
        // entry.
        Object entry = this.ids.get(id);
        return entry instanceof RegistryEntry ? (RegistryEntry) entry : null;
    }

    @Override
    public RegistryEntry parse(String id, JSONObject args)
    {
        // Delegates to FileNameBuilder.parseEntry and passes this registry along.
        return FileNameBuilder.parseEntry(this,id,args);
    }
}
