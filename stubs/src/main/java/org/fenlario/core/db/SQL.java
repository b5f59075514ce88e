// Stand-in for the platform (not part of the plug-in): its JPQL runner.
package org.fenlario.core.db;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.persistence.Tuple;
import javax.persistence.metamodel.SingularAttribute;

/** JPQL text with named parameters, or a delete of one entity's rows by attribute. */
public class SQL {
    private final String jpql;
    private final Class entityOrResult;
    private final Map<String, Object> params = new LinkedHashMap<>();
    private Integer limit;
    private int offset;

    private SQL(String jpql, Class entityOrResult) {
        this.jpql = jpql;
        this.entityOrResult = entityOrResult;
    }

    public static SQL New(Class entityClass) {
        return new SQL(null, entityClass);
    }

    public static SQL New(String jpql, Class resultClass) {
        return new SQL(jpql, resultClass);
    }

    public SQL param(String name, Object value) {
        params.put(name, value);
        return this;
    }

    public SQL eq(SingularAttribute attr, Object value) {
        return param(attr.getName(), value);
    }

    public SQL limit(int limit) {
        this.limit = limit;
        return this;
    }

    private String deleteText() {
        StringBuilder sb = new StringBuilder("delete from " + entityOrResult.getSimpleName() + " e");
        String sep = " where ";
        for (String name : params.keySet()) {
            sb.append(sep).append("e.").append(name).append(" = :").append(name);
            sep = " and ";
        }
        return sb.toString();
    }

    private Query query(EntityManager em, String text) {
        Query q = entityOrResult == Tuple.class ? em.createQuery(text, Tuple.class) : em.createQuery(text);
        params.forEach(q::setParameter);
        if (limit != null) {
            q.setMaxResults(limit);
            q.setFirstResult(offset);
        }
        return q;
    }

    @SuppressWarnings("unchecked")
    public <K> K find() {
        List<K> l = list();
        return l.isEmpty() ? null : l.get(0);
    }

    @SuppressWarnings("unchecked")
    public <K> List<K> list() {
        return DatabaseFacadeImpl.inTx(em -> query(em, jpql).getResultList());
    }

    public int hardDelete() {
        return DatabaseFacadeImpl.inTx(em -> query(em, deleteText()).executeUpdate());
    }

    /** Reads total rows in pages of the limit, giving each page to the consumer. */
    public <T> void paginate(long total, Consumer<List<T>> page) {
        int size = limit == null ? (int) total : limit;
        for (offset = 0; offset < total; offset += size) {
            page.accept(list());
        }
    }
}
