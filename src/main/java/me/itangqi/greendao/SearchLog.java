/*
 * Holds one row of the SEARCH_LOG table: an id, type, name, content and date as nullable values,
 * and imgicon as a primitive int. SearchLogDao creates these objects from cursor rows and binds
 * their fields into statements.
 */
package me.itangqi.greendao;

// Written by hand in the form of greenDAO 3 generated code (the generator does not run in this build).
/**
 * Entity mapped to table "SEARCH_LOG".
 */
public class SearchLog {

    /**
     * Null until inserted; SearchLogDao then replaces it with the id SQLite assigned.
     */
    private Long id;
    private String type;
    private String name;
    private String content;
    /**
     * A primitive int, so it is never null and is 0 on an object built with the empty constructor;
     * it maps to a NOT NULL column.
     */
    private int imgicon;
    private String date;

    public SearchLog() {
    }

    public SearchLog(Long id, String type, String name, String content, int imgicon, String date) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.content = content;
        this.imgicon = imgicon;
        this.date = date;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getImgicon() {
        return imgicon;
    }

    public void setImgicon(int imgicon) {
        this.imgicon = imgicon;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
