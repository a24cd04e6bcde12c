/*
 * Holds one vehicle entry for a list view: a view type, an info type, an int image reference, a
 * title and subtitle, five text items and two int ids. Each setter returns this, so changes can be
 * chained, e.g. car.setTitle(t).setSubtitle(s).setItem1(a); the getters are plain reads.
 */
package com.torlavan.total.v2.model.carpojo;

public class Car {

    /**
     * Constants 1 and 0 for callers to use; the constructor and setters accept any int, so no
     * field is held to these two values.
     */
    public static final int SAVE_TYPE=1;
    public static final int ADD_TYPE=0;

    private int viewTpye, infoType,image,id, vecID;
    private String title, subtitle,item1, item2, item3, item4,item5;

    /**
     * The two ids come last, after the five items; id and vecID are both int, so swapping them
     * still compiles and goes unnoticed.
     */
    public Car(int viewTpye, int infoType, int image, String title, String subtitle, String item1, String item2, String item3, String item4, String item5, int id, int vecID) {
        this.viewTpye = viewTpye;
        this.infoType = infoType;
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
        this.item1 = item1;
        this.item2 = item2;
        this.item3 = item3;
        this.item4 = item4;
        this.item5 = item5;
        this.id = id;
        this.vecID = vecID;
    }

    /**
     * vecID is set only by the constructor or setVecID and is independent of id; nothing keeps the
     * two in step.
     */
    public int getVecID() {
        return vecID;
    }

    public Car setVecID(int vecID) {
        this.vecID = vecID;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getInfoType() {
        return infoType;
    }

    public int getImage() {
        return image;
    }

    public int getViewTpye() {
        return viewTpye;
    }


    public String getItem1() {
        return item1;
    }

    public String getItem2() {
        return item2;
    }

    public String getItem3() {
        return item3;
    }

    public String getItem4() {
        return item4;
    }

    public String getItem5() {
        return item5;
    }

    public int getId() {
        return id;
    }

    public Car setId(int id) {
        this.id = id;
        return this;
    }

    public Car setImage(int image) {
        this.image = image;
        return this;
    }

    public Car setItem1(String item1) {
        this.item1 = item1;
        return this;
    }

    public Car setItem2(String item2) {
        this.item2 = item2;
        return this;
    }

    public Car setItem3(String item3) {
        this.item3 = item3;
        return this;
    }

    public Car setItem4(String item4) {
        this.item4 = item4;
        return this;
    }

    public Car setTitle(String title) {
        this.title = title;
        return this;
    }

    public Car setViewTpye(int viewTpye) {
        this.viewTpye = viewTpye;
        return this;
    }

    public Car setItem5(String item5) {
        this.item5 = item5;
        return this;
    }

    public Car setInfoType(int infoType) {
        this.infoType = infoType;
        return this;
    }

    public Car setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }
}
