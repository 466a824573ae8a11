/*
 * Describes one role entry with an id, an icon resource value, a name, an explanation, a link and
 * a role type; it does not implement Serializable.
 */
package com.garsario.mafiaonline.model;

public class Roles {
    private Integer id;
    private Integer srcOfIcon;
    private String name;
    private String explain;
    private String link;
    private int role_type;

    /**
     * Arguments are assigned in a different order than declared, but each goes to its namesake
     * field; role_type is a primitive and can't be null, while id and srcOfIcon can.
     */
    public Roles(Integer id, Integer srcOfIcon, String name, String explain, String link, int role_type ) {
        this.srcOfIcon = srcOfIcon;
        this.name = name;
        this.explain = explain;
        this.link=link;
        this.role_type=role_type;
        this.id=id;
    }

    /**
     * The guide's form (GuideActivity): icon, name, explanation and link, with no id or role type.
     */
    public Roles(Integer srcOfIcon, String name, String explain, String link) {
        this(null, srcOfIcon, name, explain, link, 0);
    }


    public String getName() {
        return name;
    }

    /**
     * Returns the same field as getSrcOfIcon; the two differ only in the case of their names.
     */
    public Integer getsrcOfIcon() {return srcOfIcon;}

    public String getExplain() {
        return explain;
    }

    public Integer getSrcOfIcon() {
        return srcOfIcon;
    }

    public String getLink() {
        return link;
    }

    public int getRole_type() {
        return role_type;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setRole_type(int role_type) {
        this.role_type = role_type;
    }

    public void setLink(String link) {
        this.link = link;
    }


    public void setExplain(String explain) {
        this.explain = explain;
    }

    public void setSrcOfIcon(Integer srcOfIcon) {
        this.srcOfIcon = srcOfIcon;
    }

    public void setName(String name) {
        this.name = name;
    }
}
