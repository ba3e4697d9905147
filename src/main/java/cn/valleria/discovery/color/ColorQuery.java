/*
 * Holds one colour generation request: which mode was used, the entered bounds as text, and the
 * results, so the request can be stored in history and replayed. It is Serializable because
 * ColorQueryHistory writes the list of these objects with Java object streams. equals decides
 * which entries count as duplicates in that history.
 */
package cn.valleria.discovery.color;

import java.io.Serializable;

public class ColorQuery implements Serializable{

    /**
     * Kept fixed so history written earlier can still be deserialised after compatible changes to
     * the class.
     */
    public static final long serialVersionUID = 1L;

    /**
     * equals treats 1 as the RGB mode and 2 as the HEX mode; for any other value or null it
     * returns false.
     */
    private Integer tabCode;
    private String redmin;
    private String redmax;
    private String gremin;
    private String gremax;
    private String blumin;
    private String blumax;
    private String hexmin;
    private String hexmax;
    private String generesult;
    private String genefontresult;

    public Integer getTabCode() {
        return tabCode;
    }

    public void setTabCode(Integer tabCode) {
        this.tabCode = tabCode;
    }

    public String getRedmin() {
        return redmin;
    }

    public void setRedmin(String redmin) {
        this.redmin = redmin;
    }

    public String getRedmax() {
        return redmax;
    }

    public void setRedmax(String redmax) {
        this.redmax = redmax;
    }

    public String getGremin() {
        return gremin;
    }

    public void setGremin(String gremin) {
        this.gremin = gremin;
    }

    public String getGremax() {
        return gremax;
    }

    public void setGremax(String gremax) {
        this.gremax = gremax;
    }

    public String getBlumin() {
        return blumin;
    }

    public void setBlumin(String blumin) {
        this.blumin = blumin;
    }

    public String getBlumax() {
        return blumax;
    }

    public void setBlumax(String blumax) {
        this.blumax = blumax;
    }

    public String getHexmin() {
        return hexmin;
    }

    public void setHexmin(String hexmin) {
        this.hexmin = hexmin;
    }

    public String getHexmax() {
        return hexmax;
    }

    public void setHexmax(String hexmax) {
        this.hexmax = hexmax;
    }

    public String getGeneresult() {
        return generesult;
    }

    public void setGeneresult(String generesult) {
        this.generesult = generesult;
    }

    public String getGenefontresult() {
        return genefontresult;
    }

    public void setGenefontresult(String genefontresult) {
        this.genefontresult = genefontresult;
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (obj == null || (this.getClass() != obj.getClass()))
            return false;

        // When this object's tabCode is 1, equality needs matching red and green bounds and a
        // matching generesult. When it is 2, equality needs matching hex bounds and a matching
        // generesult. A null field on this object gives false even when the other object's field
        // is also null.
        ColorQuery colorQuery = (ColorQuery) obj;
        return (tabCode != null && tabCode == 1 &&
                redmin != null && redmin.equals(colorQuery.redmin) &&
                redmax != null && redmax.equals(colorQuery.redmax) &&
                gremin  != null && gremin.equals(colorQuery.gremin) &&
                gremax != null && gremax.equals(colorQuery.gremax) &&
                generesult != null && generesult.equals(colorQuery.generesult)) ||

                (tabCode != null && tabCode == 2 &&
                hexmin != null && hexmin.equals(colorQuery.hexmin) &&
                hexmax != null && hexmax.equals(colorQuery.hexmax) &&
                generesult != null && generesult.equals(colorQuery.generesult));
    }

    @Override
    public int hashCode() {
        // Equal queries always share generesult, so hashing only that field stays consistent with
        // equals.
        return generesult.hashCode();
    }
}
