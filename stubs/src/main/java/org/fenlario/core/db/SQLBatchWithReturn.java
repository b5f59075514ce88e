// Stand-in for the platform (not part of the plug-in): its transactional batch with a result.
package org.fenlario.core.db;

import org.springframework.beans.factory.annotation.Configurable;

/** Runs scripts() in one transaction and returns its value. */
@Configurable
public abstract class SQLBatchWithReturn<T> {
    protected abstract T scripts();

    private final SQLBatch batch = new SQLBatch() {
        protected void scripts() {
        }
    };

    public T execute() {
        return DatabaseFacadeImpl.inTx(em -> scripts());
    }

    protected <K> K persist(K entity) {
        return batch.persist(entity);
    }

    protected <K> K reload(K entity) {
        return batch.reload(entity);
    }

    protected <K> K findByUuid(String uuid, Class<K> entityClass) {
        return batch.findByUuid(uuid, entityClass);
    }

    protected Q q(Class entityClass) {
        return Q.New(entityClass);
    }

    protected SQL sql(String jpql, Class resultClass) {
        return SQL.New(jpql, resultClass);
    }

    protected void flush() {
        batch.flush();
    }
}
