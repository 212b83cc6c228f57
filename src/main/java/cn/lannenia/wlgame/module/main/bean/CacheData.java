/*
 * Maps one row of a key-value cache for greenDAO: a generated long id, a key the table keeps
 * unique, and the key's string value.
 */
package cn.lannenia.wlgame.module.main.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

/**
 * One cached value under its key (table CACHE_DATA, see dao.CacheDataDao); a key is stored once.
 */
@Entity
public class CacheData {
    @Id(autoincrement = true)
    private Long id;
    /**
     * Inserting a second row with an existing key fails on the unique constraint instead of adding
     * a duplicate.
     */
    @Unique
    private String key;
    private String value;

    /**
     * Pass a null id for a row not yet stored so the database assigns one.
     */
    public CacheData(Long id, String key, String value) {
        this.id = id;
        this.key = key;
        this.value = value;
    }

    public CacheData() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
