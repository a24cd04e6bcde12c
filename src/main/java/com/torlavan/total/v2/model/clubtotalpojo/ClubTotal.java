/*
 * Holds one item with title, date, description and image text, filled through the constructor. Its
 * setters return the same object so calls can be chained, as in item.setTitle(t).setDate(d).
 */
package com.torlavan.total.v2.model.clubtotalpojo;

public class ClubTotal {
    /**
     * The fields are package-private, so other classes in this package can read or change them
     * without going through the accessors.
     */
    String title, date, desciption, image;

    public ClubTotal(String title, String date, String desciption, String image) {
        this.title = title;
        this.date = date;
        this.desciption = desciption;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public  String getDate() {
        return date;
    }

    public  String getDesciption() {
        return desciption;
    }
    public  String getImage() {
        return image;
    }

    public ClubTotal setTitle(String title) {
        this.title = title;
        return this;
    }

    public ClubTotal setDate(String date) {
        this.date = date;
        return this;
    }

    public ClubTotal setDesciption(String desciption) {
        this.desciption = desciption;
        return this;
    }
    public ClubTotal setImage(String image) {
        this.image = image;
        return this;
    }


}
