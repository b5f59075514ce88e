// Stand-in for the platform (not part of the plug-in): its database, JPA on H2.
package org.fenlario.core.db;

import java.util.function.Function;

import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.EntityTransaction;
import javax.persistence.PersistenceException;

import org.fenlario.standin.ClassScanner;
import org.hibernate.cfg.Configuration;
import org.springframework.dao.DataAccessException;
import org.springframework.orm.jpa.vendor.HibernateJpaDialect;

/**
 * JPA through Hibernate on an H2 database in MySQL mode; the schema is made from the entities.
 * Work nested in a batch shares the batch's transaction. A JPA failure reaches the caller as
 * Spring's DataAccessException, e.g. a DataIntegrityViolationException naming the constraint.
 */
public class DatabaseFacadeImpl implements DatabaseFacade {
    private static EntityManagerFactory emf;
    private static final ThreadLocal<EntityManager> current = new ThreadLocal<>();
    private static final HibernateJpaDialect dialect = new HibernateJpaDialect();

    public DatabaseFacadeImpl() {
        if (emf == null) {
            Configuration cfg = new Configuration()
                    .setProperty("hibernate.connection.url", System.getProperty("standin.db.url", "jdbc:h2:mem:zwatch;MODE=MySQL;DB_CLOSE_DELAY=-1"))
                    .setProperty("hibernate.connection.driver_class", "org.h2.Driver")
                    .setProperty("hibernate.dialect", "org.hibernate.dialect.H2Dialect")
                    .setProperty("hibernate.hbm2ddl.auto", "update");
            ClassScanner.annotatedWith(Entity.class).forEach(cfg::addAnnotatedClass);
            emf = cfg.buildSessionFactory();
        }
    }

    static <T> T inTx(Function<EntityManager, T> work) {
        EntityManager em = current.get();
        if (em != null) {
            return work.apply(em);
        }
        em = emf.createEntityManager();
        current.set(em);
        EntityTransaction tx = em.getTransaction();
        try {
            tx.begin();
            T ret = work.apply(em);
            tx.commit();
            return ret;
        } catch (PersistenceException e) {
            DataAccessException translated = dialect.translateExceptionIfPossible(e);
            throw translated == null ? e : translated;
        } finally {
            if (tx.isActive()) {
                tx.rollback();
            }
            current.remove();
            em.close();
        }
    }

    public <T> T persist(T entity) {
        return inTx(em -> {
            em.persist(entity);
            return entity;
        });
    }

    public <T> T persistAndRefresh(T entity) {
        return inTx(em -> {
            em.persist(entity);
            em.flush();
            em.refresh(entity);
            return entity;
        });
    }

    @SuppressWarnings("unchecked")
    public <T> T reload(T entity) {
        return inTx(em -> (T) em.find(entity.getClass(), emf.getPersistenceUnitUtil().getIdentifier(entity)));
    }

    public <T> T update(T entity) {
        return inTx(em -> em.merge(entity));
    }

    public <T> T updateAndRefresh(T entity) {
        return inTx(em -> {
            T merged = em.merge(entity);
            em.flush();
            em.refresh(merged);
            return merged;
        });
    }

    public void remove(Object entity) {
        inTx(em -> {
            em.remove(em.contains(entity) ? entity : em.merge(entity));
            return null;
        });
    }

    public <T> T findByUuid(String uuid, Class<T> entityClass) {
        return inTx(em -> em.find(entityClass, uuid));
    }
}
