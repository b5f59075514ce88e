// Stand-in for the platform (not part of the plug-in): its query builder, on JPA criteria.
package org.fenlario.core.db;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.persistence.Tuple;
import javax.persistence.TypedQuery;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;
import javax.persistence.metamodel.SingularAttribute;

/** A select over one entity, with conditions on its metamodel attributes. */
public class Q {
    private final Class entityClass;
    private final List<Object[]> conditions = new ArrayList<>();
    private SingularAttribute[] selects = new SingularAttribute[0];
    private Integer limit;

    private Q(Class entityClass) {
        this.entityClass = entityClass;
    }

    public static Q New(Class entityClass) {
        return new Q(entityClass);
    }

    public Q eq(SingularAttribute attr, Object value) {
        conditions.add(new Object[]{"eq", attr, value});
        return this;
    }

    public Q in(SingularAttribute attr, Collection values) {
        conditions.add(new Object[]{"in", attr, values});
        return this;
    }

    public Q select(SingularAttribute... attrs) {
        selects = attrs;
        return this;
    }

    public Q limit(int limit) {
        this.limit = limit;
        return this;
    }

    @SuppressWarnings("unchecked")
    private Predicate[] where(CriteriaBuilder cb, Root root) {
        List<Predicate> ps = new ArrayList<>();
        for (Object[] c : conditions) {
            SingularAttribute attr = (SingularAttribute) c[1];
            if (c[0].equals("in")) {
                ps.add(((Collection) c[2]).isEmpty() ? cb.disjunction() : root.get(attr).in((Collection) c[2]));
            } else {
                ps.add(c[2] == null ? cb.isNull(root.get(attr)) : cb.equal(root.get(attr), c[2]));
            }
        }
        return ps.toArray(new Predicate[0]);
    }

    @SuppressWarnings("unchecked")
    private <K> List<K> run() {
        return DatabaseFacadeImpl.inTx(em -> {
            CriteriaBuilder cb = em.getCriteriaBuilder();
            CriteriaQuery q = selects.length > 1 ? cb.createTupleQuery() : cb.createQuery();
            Root root = q.from(entityClass);
            if (selects.length == 0) {
                q.select(root);
            } else if (selects.length == 1) {
                q.select(root.get(selects[0]));
            } else {
                List sel = new ArrayList();
                for (SingularAttribute a : selects) {
                    sel.add(root.get(a));
                }
                q.multiselect(sel);
            }
            q.where(where(cb, root));
            TypedQuery tq = em.createQuery(q);
            if (limit != null) {
                tq.setMaxResults(limit);
            }
            return tq.getResultList();
        });
    }

    public <K> K find() {
        limit = 1;
        List<K> l = run();
        return l.isEmpty() ? null : l.get(0);
    }

    public <K> K findValue() {
        return find();
    }

    public <K> List<K> list() {
        return run();
    }

    public <K> List<K> listValues() {
        return run();
    }

    public List<Tuple> listTuple() {
        return run();
    }

    @SuppressWarnings("unchecked")
    public Long count() {
        return DatabaseFacadeImpl.inTx(em -> {
            CriteriaBuilder cb = em.getCriteriaBuilder();
            CriteriaQuery<Long> q = cb.createQuery(Long.class);
            Root root = q.from(entityClass);
            q.select(cb.count(root)).where(where(cb, root));
            return em.createQuery(q).getSingleResult();
        });
    }

    public boolean isExists() {
        return count() > 0;
    }
}
