// Stand-in for the platform (not part of the plug-in): called members only.
package org.fenlario.core.db;

public interface DatabaseFacade {
    <T> T persist(T entity);

    <T> T persistAndRefresh(T entity);

    <T> T reload(T entity);

    <T> T update(T entity);

    <T> T updateAndRefresh(T entity);

    void remove(Object entity);

    <T> T findByUuid(String uuid, Class<T> entityClass);
}
