/*
 * Plain holder for one FUNCTION_LOG row, filled and read by FunctionLogDao through the
 * four-argument constructor and the setters; id stays null until the row is inserted.
 */
package me.itangqi.greendao;

// Written by hand in the form of greenDAO 3 generated code (the generator does not run in this build).
/**
 * Entity mapped to table "FUNCTION_LOG".
 */
public class FunctionLog {

    private Long id;
    private String name;
    private String content;
    /**
     * Primitive int because its column is NOT NULL; a new entity holds 0 until set.
     */
    private int imgicon;

    public FunctionLog() {
    }

    public FunctionLog(Long id, String name, String content, int imgicon) {
        this.id = id;
        this.name = name;
        this.content = content;
        this.imgicon = imgicon;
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
}
