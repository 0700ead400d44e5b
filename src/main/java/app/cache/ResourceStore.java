/*
 * Contract for a store of resources keyed by string id: loading, getting, creating holders from
 * options and a factory, observer registration, removal, clearing and flushing.
 */
package app.cache;

import entry.ResourceEntry;

import factory.ResourceFactory;

import holder.ResourceHolder;

import observer.ResourceObserver;

import options.ResourceOptions;

public interface ResourceStore {
    ResourceEntry load(String id);

    void register(ResourceObserver observer);

    void remove(ResourceEntry entry);

    void clear();

    ResourceHolder create(String id, ResourceOptions options, ResourceFactory factory);

    Object get(String id);

    void flush();
}
