// Stand-in for the platform (not part of the plug-in): its transactional batch.
package org.fenlario.core.db;

import javax.persistence.EntityManager;

import org.springframework.beans.factory.annotation.Configurable;

/** Runs scripts() in one transaction. */
@Configurable
public abstract class SQLBatch {
    protected abstract void scripts();

    private EntityManager em() {
        return DatabaseFacadeImpl.inTx(em -> em);
    }

    public void execute() {
        DatabaseFacadeImpl.inTx(em -> {
            scripts();
            return null;
        });
    }

    protected <T> T persist(T entity) {
        em().persist(entity);
        return entity;
    }

    /** What the batch wrote so far is flushed first, so the entity reads it back. */
    protected <T> T reload(T entity) {
        em().flush();
        em().refresh(entity);
        return entity;
    }

    protected <T> T findByUuid(String uuid, Class<T> entityClass) {
        em().flush();
        return em().find(entityClass, uuid);
    }

    protected Q q(Class entityClass) {
        return Q.New(entityClass);
    }

    protected SQL sql(Class entityClass) {
        return SQL.New(entityClass);
    }

    protected SQL sql(String jpql, Class resultClass) {
        return SQL.New(jpql, resultClass);
    }

    protected void flush() {
        em().flush();
    }
}
