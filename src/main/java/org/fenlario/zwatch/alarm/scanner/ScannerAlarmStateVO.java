/*
 * JPA entity that stores one alarm state per scanner, alarm type and alarm key. The table's unique
 * constraint allows at most one row for each such triple, so a writer must find an existing row
 * and update it, because inserting a duplicate triple violates the constraint.
 */
package org.fenlario.zwatch.alarm.scanner;

import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

/**
 * 扫描器告警状态持久化实体
 */
@Entity
@Table(uniqueConstraints = {
    @UniqueConstraint(columnNames = {"scannerName", "alarmType", "alarmKey"})
})
public class ScannerAlarmStateVO {
    
    // Primary key with no generation strategy, so callers must set the uuid before persisting.
    @Id
    @Column
    private String uuid;
    
    // scannerName, alarmType and alarmKey are all required, and together they form the unique key.
    @Column(nullable = false)
    private String scannerName;
    
    @Column(nullable = false)
    private String alarmType;
    
    @Column(nullable = false)
    private String alarmKey;
    
    // The state is stored as free text rather than an enum, so any non-null string is accepted.
    @Column(nullable = false)
    private String state;
    
    // Required timestamp of the row's most recent change.
    @Column(nullable = false)
    private Timestamp lastUpdateTime;
    
    public String getUuid() {
        return uuid;
    }
    
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
    
    public String getScannerName() {
        return scannerName;
    }
    
    public void setScannerName(String scannerName) {
        this.scannerName = scannerName;
    }
    
    public String getAlarmType() {
        return alarmType;
    }
    
    public void setAlarmType(String alarmType) {
        this.alarmType = alarmType;
    }
    
    public String getAlarmKey() {
        return alarmKey;
    }
    
    public void setAlarmKey(String alarmKey) {
        this.alarmKey = alarmKey;
    }
    
    public String getState() {
        return state;
    }
    
    public void setState(String state) {
        this.state = state;
    }
    
    public Timestamp getLastUpdateTime() {
        return lastUpdateTime;
    }
    
    public void setLastUpdateTime(Timestamp lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }
}
