/*
 * Shared column mapping for label tables: a uuid primary key plus key, operator and value strings.
 * Entity subclasses inherit these columns, and each subclass supplies its own table.
 */
package org.fenlario.zwatch.alarm;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;

/**
 * A label of an alarm or an event subscription: key, the name of a Label.Operator constant, and
 * value.
 */
@MappedSuperclass
public class LabelAO {
    @Id
    @Column
    private String uuid;

    /**
     * Quoted with backticks so the database accepts key as a column name, because key is a
     * reserved word in common SQL dialects.
     */
    @Column(name = "`key`")
    private String key;

    /**
     * Holds the constant's name as text, not an enum column.
     */
    @Column
    private String operator;

    /**
     * Quoted for the same reason as key.
     */
    @Column(name = "`value`")
    private String value;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
