/*
 * Holds one row of the NAME_LOG table as a plain mutable object, an id plus name and date text,
 * which NameLogDao builds from cursor rows and binds into statements.
 */
package me.itangqi.greendao;

// Written by hand in the form of greenDAO 3 generated code (the generator does not run in this build).
/**
 * Entity mapped to table "NAME_LOG".
 */
public class NameLog {

    /**
     * Stays null until the entity is inserted; NameLogDao then copies the id that SQLite picked
     * into this field.
     */
    private Long id;
    private String name;
    private String date;

    public NameLog() {
    }

    public NameLog(Long id, String name, String date) {
        this.id = id;
        this.name = name;
        this.date = date;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
