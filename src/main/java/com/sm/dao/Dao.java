/*
 * Generic CRUD contract for an entity type T, where save returns an optional identifier of type I.
 */
package com.sm.dao;

import java.util.Collection;
import java.util.Optional;

public interface Dao<T,I> {
    Optional<T> get(int id);

    Collection<T> getAll();

    Optional<I> save(T t);

    void update(T t);

    void delete(T t);


}
